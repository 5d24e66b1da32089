package f.d.a.u;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Records clicks on info-flow modules: module type, tab, feed index, item id. */
public class a1 {
    /**
     * Never cleared here, so it grows with every click; touch it only under the class lock.
     */
    static final List<int[]> clicks = new ArrayList<>();

    public static synchronized void b(int moduleType, int tab, int index, int itemId) {
        clicks.add(new int[]{moduleType, tab, index, itemId});
        Log.d("ModuleClick", moduleType + "/" + tab + "/" + index + "/" + itemId);
    }
}
