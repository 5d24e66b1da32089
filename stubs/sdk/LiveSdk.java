// Stand-in for the Echuzhou CCB service-chat SDK: startChat opens the CCB SDK stand-in page for the user.
package sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ccbsdk.ui.activity.CCBDefaultWebViewActivity;

public class LiveSdk {
    private static final LiveSdk INSTANCE = new LiveSdk();
    private Application application;

    public static LiveSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void startChat(Context context, int userId) {
        context.startActivity(new Intent(context, CCBDefaultWebViewActivity.class).putExtra("uid", userId));
    }
}
