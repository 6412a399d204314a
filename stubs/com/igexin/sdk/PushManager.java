// Stand-in for Getui push (its server can't be had): initialize() registers the device by
// giving it a client id made here.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // The id is made here at once; Getui's real id comes from its server.
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
