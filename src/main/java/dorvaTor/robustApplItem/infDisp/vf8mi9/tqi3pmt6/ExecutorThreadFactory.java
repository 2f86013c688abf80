/*
 * Makes upload pool threads named upload-thread-1, upload-thread-2 and so on, each with the
 * priority given at construction.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上传线程池的线程工厂，按给定优先级创建线程
 */
class ExecutorThreadFactory implements ThreadFactory {
    /**
     * Shared by every thread this factory makes; being atomic, concurrent newThread calls get
     * distinct numbers.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final int priority;

    ExecutorThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "upload-thread-" + threadNumber.getAndIncrement());
        thread.setPriority(priority);
        return thread;
    }
}
