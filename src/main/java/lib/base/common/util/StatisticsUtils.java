package lib.base.common.util;

import account.UserManager;
import statistics.StatisticsTracker;

/**
 * Counts taps on a list's modules in the content statistics.
 */
public class StatisticsUtils {

    /** A tap on item targetId (row type viewType) of the module at modulePosition; sourceId is what it came from. */
    public static void reportClick(int modulePosition, int targetId, int viewType, int sourceId) {
        // Sent under the current user's uid. modulePosition and sourceId share one field: 3 and 12
        // give "3|12".
        StatisticsTracker.getInstance().track(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(targetId),
                modulePosition + "|" + sourceId, viewType, "module_click");
    }
}
