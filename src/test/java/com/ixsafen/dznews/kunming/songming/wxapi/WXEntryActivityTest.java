/*
 * Robolectric checks on the WeChat entry screen. Launching builds its presenter, any response
 * closes the screen, and a forward result shows a toast only when it succeeded.
 */
package com.ixsafen.dznews.kunming.songming.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobile.xinhuamm.model.BaseResponse;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final WXEntryActivity activity = Robolectric.setupActivity(WXEntryActivity.class);

    @Test
    public void launchMakesThePresenterAndResponseClosesTheScreen() {
        // mPresenter is reached from the same package; it must exist once setupActivity has run
        // onCreate.
        assertNotNull(activity.mPresenter);
        // Even an empty response must close the screen.
        activity.onResp(new BaseResp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forwardToastsOnlyASuccessfulMessage() {
        BaseResponse failed = new BaseResponse();
        failed.Message = "失败";
        // Status 0 is not 200, so the failed reply shows nothing. null is passed to check that it
        // is tolerated without a toast.
        activity.handleForwordNews(failed);
        activity.handleForwordNews(null);
        assertEquals(0, ShadowToast.shownToastCount());

        BaseResponse done = new BaseResponse();
        // Status 200 makes isSuccessful true, and the toast shows the reply's Message.
        done.Status = BaseResponse.STATUS_SUCCESS;
        done.Message = "转发成功";
        activity.handleForwordNews(done);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
    }
}
