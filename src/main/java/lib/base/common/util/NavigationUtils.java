package lib.base.common.util;

import com.pelmevex.app107059.util.ActivityNavigator;
import com.wangjing.utilslibrary.ClickUtil;

/**
 * Opening links (ActivityNavigator's), with the repeat-tap check beside them.
 */
public class NavigationUtils extends ActivityNavigator {

    public static boolean isFastClick() {
        // The same ClickUtil check that OnNoDoubleClickListener uses.
        return ClickUtil.isFastClick();
    }
}
