// Stand-in for Umeng push's PushAgent: no push service on this host.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    /** No push service: the callback hears that the alias is gone. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(true, null);
    }
}
