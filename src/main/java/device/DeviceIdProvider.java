package device;

import com.qianfanyun.base.util.DeviceInfo;

/**
 * This device's id, as the app reports it to the server.
 */
public class DeviceIdProvider {

    /**
     * Read on every call; nothing is stored in this class.
     */
    public static String getDeviceId() {
        return DeviceInfo.getDeviceKey();
    }
}
