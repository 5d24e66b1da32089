/*
 * Stores the partner passed to init in a static field, separate from the public partnerCode.
 */
package tongdun;

import android.content.Context;

/**
 * 同盾设备指纹：此处没有同盾SDK，只记录partner
 */
public class TongdunHelper {
    public static String partnerCode = "";
    private static String initedPartner;

    public static void init(Context context, String partner) {
        initedPartner = partner;
    }
}
