/*
 * Shows one full-screen WapView and loads the launching intent's data URI into it, if there is
 * one. It also finishes itself when the app broadcasts DZApp.KILL_ACTIVITY_ACTION. The receiver is
 * registered in onCreate and removed in onDestroy, so it never outlives the screen.
 */
package com.ixsafen.dznews;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixsafen.dznews.view.WapView;

/**
 * 启动页:用WapView打开传入的网址
 */
public class MainActivity extends Activity {

    private final BroadcastReceiver mKillReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WapView wapView = new WapView(this);
        setContentView(wapView);
        // An intent with no data, such as a plain launcher start, gives null, and then nothing is
        // loaded.
        if (getIntent().getDataString() != null) {
            wapView.loadUrl(getIntent().getDataString());
        }
        registerReceiver(mKillReceiver, new IntentFilter(DZApp.KILL_ACTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mKillReceiver);
        super.onDestroy();
    }
}
