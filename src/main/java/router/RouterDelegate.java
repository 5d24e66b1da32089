/*
 * Routing operations the app installs through QfRouter.setDelegate: page jumps from a URL, an
 * Intent builder, and the page-type to class lookup that QfRouter.isTopActivity relies on.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

/**
 * 路由的实现，由应用设置(QfRouter.setDelegate)
 */
public interface RouterDelegate {
    void jumpWithTag(Context context, int fId, String text, String url, String tagUrl, int returnType, String text2);

    int jumpWithCheck(Context context, String url, Boolean requestCheckSession);

    void jumpWithIds(Context context, String url, int fId, int sId);

    Intent getIntent(Context context, String url, Bundle bundle);

    Class getTargetClass(QfRouterClass type);
}
