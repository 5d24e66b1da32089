/*
 * Holds page-source constants, grouped per page; both TYPE classes use 1 for HOME_TAB.
 */
package com.pelmevex.app107059.util;

/**
 * 页面参数常量
 */
public class StaticUtil {

    public static class Pai_WeekorMonthHotWithChooseFragment {
        /** 页面的来源 */
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        /** 页面的来源 */
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
