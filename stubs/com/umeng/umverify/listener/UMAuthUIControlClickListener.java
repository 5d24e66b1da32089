// Stand-in for the Umeng one-click verify SDK's login-page click listener.
package com.umeng.umverify.listener;

public interface UMAuthUIControlClickListener {
}
