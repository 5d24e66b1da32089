package com.wangjing.utilslibrary;

import config.AppContext;

/**
 * The site's feature switches (bool resources).
 */
public class FeatureUtil {

    /**
     * Throws Resources.NotFoundException when the id is not a bool resource; ConfigUtil also
     * accepts string resources.
     */
    public static boolean getBoolean(int boolRes) {
        return AppContext.get().getResources().getBoolean(boolRes);
    }
}
