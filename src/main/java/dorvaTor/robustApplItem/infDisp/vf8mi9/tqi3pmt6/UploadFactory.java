/*
 * Static factories for the default upload components: a fixed-size thread pool whose threads come
 * from an ExecutorThreadFactory given the priority, a DefaultFileUploader and a
 * StringResponseProcessor.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.jmhivatnl.DefaultFileUploader;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.jmhivatnl.FileUploader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 生产各种需要的组件
 */
public class UploadFactory {

    /**
     * 创建默认线程池
     */
    public static ExecutorService createExecutor(int poolSize, int priority) {
        // The deque is unbounded, so once all poolSize threads are busy new tasks wait in the
        // queue instead of being rejected.
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        ExecutorThreadFactory threadFactory = createDefaultThreadFactory(priority);
        // Core and maximum sizes are both poolSize, so the pool never grows past it and the 30 ms
        // keep-alive does not retire core threads by default.
        return new ThreadPoolExecutor(poolSize, poolSize, 30, TimeUnit.MILLISECONDS, workQueue, threadFactory);
    }

    /**
     * 创建默认的文件上传器
     */
    public static FileUploader createFileUploader() {
        return new DefaultFileUploader();
    }

    /**
     * 创建默认的响应数据处理器
     */
    public static ResponseProcessor createResponseProcessor() {
        return new StringResponseProcessor();
    }

    private static ExecutorThreadFactory createDefaultThreadFactory(int priority) {
        return new ExecutorThreadFactory(priority);
    }

}
