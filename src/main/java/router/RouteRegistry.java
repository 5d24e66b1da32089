/*
 * Thread-safe set of registered route names in insertion order; registering a name twice keeps one
 * entry.
 */
package router;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 已登记的路由页面(类名)
 */
public class RouteRegistry {
    public static final RouteRegistry INSTANCE = new RouteRegistry();
    private final Set<String> routes = new LinkedHashSet<>();

    public synchronized void register(String name) {
        routes.add(name);
    }

    public synchronized boolean isRegistered(String name) {
        return routes.contains(name);
    }
}
