package testsupport;

import com.wangjing.utilslibrary.ClickUtil;

import java.lang.reflect.Field;

/** ClickUtil keeps the last tap in a static across tests (whose clocks restart): forget it. */
public class FastClicks {
    public static void forget() {
        try {
            Field lastClick = ClickUtil.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            // The field is static, so the receiver is null; 0 makes the next tap count as a fresh
            // one.
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
