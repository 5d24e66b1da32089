/*
 * Static holder for the app's RouterDelegate. isTopActivity asks it for the class of a page type
 * and tests the activity against that class.
 */
package router;

import android.app.Activity;

import com.qianfanyun.base.router.QfRouterClass;

/**
 * 路由入口：页面类型到页面类的对应由应用的RouterDelegate提供
 */
public class QfRouter {
    private static RouterDelegate delegate;

    public static void setDelegate(RouterDelegate routerDelegate) {
        delegate = routerDelegate;
    }

    public static RouterDelegate getDelegate() {
        return delegate;
    }

    /**
     * activity是否为type对应的页面
     */
    public static boolean isTopActivity(Activity activity, QfRouterClass type) {
        // The result is false for a null activity, before setDelegate has run, or when the
        // delegate knows no class for the type; an instance of a subclass also matches.
        if (activity == null || delegate == null) {
            return false;
        }
        Class target = delegate.getTargetClass(type);
        return target != null && target.isInstance(activity);
    }
}
