/*
 * Stores the Context passed to its constructor and exposes nothing else.
 */
package com.ixsafen.dznews;

import android.content.Context;

public class JavaScriptInterface {

    private final Context mContext;

    public JavaScriptInterface(Context context) {
        this.mContext = context;
    }
}
