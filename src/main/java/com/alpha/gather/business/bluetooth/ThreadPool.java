package com.alpha.gather.business.bluetooth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Shared background thread for printer work: tasks added here run one after another, in order.
 */
public class ThreadPool {

    private static ThreadPool instance;

    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "printer-serial");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void addSerialTask(Runnable task) {
        serialExecutor.execute(task);
    }
}
