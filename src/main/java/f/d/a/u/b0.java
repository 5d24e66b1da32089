package f.d.a.u;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The device's network address. */
public class b0 {

    /**
     * The first IPv4 address of an interface that is up and not loopback, e.g. "192.168.1.5"; "" when none.
     */
    public static String a(Context context) {
        try {
            // Interfaces come in the order the system gives, so with both wifi and mobile up
            // either may win.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // An error and finding no address both end in the empty string.
            e.printStackTrace();
        }
        return "";
    }
}
