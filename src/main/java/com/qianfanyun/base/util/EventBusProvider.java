/*
 * A shared instance forwards posted events to a Delegate installed by the app; only post is
 * exposed here.
 */
package com.qianfanyun.base.util;

/**
 * 基础模块使用的事件总线，由应用设置实现
 */
public class EventBusProvider {
    public static final EventBusProvider INSTANCE = new EventBusProvider();
    private Delegate delegate;

    public interface Delegate {
        void register(Object obj);

        void postSticky(Object obj);

        void post(Object obj);

        void unregister(Object obj);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void post(Object obj) {
        // Events posted before a delegate is set are dropped, not queued.
        if (delegate != null) {
            delegate.post(obj);
        }
    }
}
