/*
 * Callback activity that extends WXCallbackActivity and also implements the news-detail view
 * contract so it can report forward results. onCreate builds a WebNewsDetailPresenter and passes
 * this activity to it twice. Of the view callbacks, only handleForwordNews does anything. onReq
 * and onResp pass straight to the parent class.
 */
package com.ixsafen.dznews.kunming.songming.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailPresenter;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailWrapper;

public class WXEntryActivity extends WXCallbackActivity implements WebNewsDetailWrapper.ViewModel {

    WebNewsDetailWrapper.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WebNewsDetailPresenter(this, this);
    }

    @Override
    public void handleNewsDetailResult(SimpleNewsDetailResult ret) {

    }

    @Override
    public void handlePraiseNews(long id, boolean doOrNot) {

    }

    @Override
    public void handleHateNews(long id, boolean doOrNot) {

    }

    @Override
    public void handleCommentResult(BaseResponse response) {

    }

    @Override
    public void handleCollectResult(BaseResponse response) {

    }

    @Override
    public void handleForwordNews(BaseResponse response) {
        // A toast with the server message appears only for a non-null, successful response;
        // failures show nothing.
        if (response != null) {
            if (response.isSuccessful()) {
                Toast.makeText(this, response.Message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handleLoginUserDataResult(LoginUserDataResult response) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only the parent's handling runs; the response is not inspected here.
        super.onResp(baseResp);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
    }

    @Override
    public void showErrorTips(String errorMessage) {

    }

    @Override
    public void setPresenter(WebNewsDetailWrapper.Presenter presenter) {

    }
}
