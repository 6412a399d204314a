/*
 * Pairs a view-model interface with an empty Presenter interface. The view model takes detail,
 * praise, hate, comment, collect, forward and login results, plus an error message to show.
 * setPresenter is how a presenter attaches itself to the view model.
 */
package mobile.xinhuamm.presenter.news.detail;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;

public interface WebNewsDetailWrapper {

    interface ViewModel {

        void handleNewsDetailResult(SimpleNewsDetailResult ret);

        void handlePraiseNews(long id, boolean doOrNot);

        void handleHateNews(long id, boolean doOrNot);

        void handleCommentResult(BaseResponse response);

        void handleCollectResult(BaseResponse response);

        void handleForwordNews(BaseResponse response);

        void handleLoginUserDataResult(LoginUserDataResult response);

        void showErrorTips(String errorMessage);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
    }
}
