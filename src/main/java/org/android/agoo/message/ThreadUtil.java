/*
 * Hands out one shared single-thread scheduled executor, whose thread is named by
 * AgooThreadFactory.
 */
package org.android.agoo.message;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ThreadUtil {

    public static final String TAG = "ThreadUtil";

    /**
     * The holder class loads on the first getExecutor call, so the executor is created lazily,
     * once.
     */
    private static class ExecutorHolder {
        private static final ScheduledThreadPoolExecutor INSTANCE = new ScheduledThreadPoolExecutor(
                1, new AgooThreadFactory());
    }

    /**
     * INSTANCE is non-null once the holder loads, so any instantiation throws.
     */
    private ThreadUtil() {
        if (ExecutorHolder.INSTANCE != null) {
            throw new IllegalStateException("Already instantiated");
        }
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return ExecutorHolder.INSTANCE;
    }

}
