package f.d.a.t;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the ads this session has already shown as read.
 */
public class a {

    /**
     * Kept in memory only, so it is empty again in a new process; access is synchronized.
     */
    private static final Set<String> READ = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Whether the ad with this id has been read.
     */
    public static boolean f(String id) {
        return READ.contains(id);
    }
}
