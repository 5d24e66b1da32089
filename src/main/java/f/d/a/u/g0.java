/*
 * Turns device state into the small integer codes that content requests carry: one for the SIM's
 * operator and one for the active connection type. Both methods read system services from the
 * given context. They return 0 when the service, the operator code or a connected network is
 * missing.
 */
package f.d.a.u;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** The connection and operator codes of content requests. */
public class g0 {

    /**
     * Operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or unknown (from the SIM's MCC+MNC).
     */
    public static int a(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        // A missing telephony service leads here as well, so both cases give 0.
        if (op == null) {
            return 0;
        }
        // Operator codes are matched as exact strings; for example, 46001 returns 2 and any code
        // not listed returns 0.
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Connection: 1 wifi, 2 2G, 3 3G, 4 4G (and newer), 0 none or unknown.
     */
    public static int c(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives 0 before any type is checked.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi is checked first, since the subtype switch below is only meaningful for mobile
        // networks.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA: case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS: case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A: case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA: case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B: case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            // Any subtype not listed above, including LTE, NR and NETWORK_TYPE_UNKNOWN, returns 4.
            default:
                return 4;
        }
    }
}
