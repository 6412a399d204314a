/*
 * Registers itself on the given view model during construction, so the link exists before any
 * caller uses it; the context is not stored.
 */
package mobile.xinhuamm.presenter.news.detail;

import android.content.Context;

public class WebNewsDetailPresenter implements WebNewsDetailWrapper.Presenter {

    private final WebNewsDetailWrapper.ViewModel mViewModel;

    public WebNewsDetailPresenter(Context context, WebNewsDetailWrapper.ViewModel viewModel) {
        this.mViewModel = viewModel;
        mViewModel.setPresenter(this);
    }
}
