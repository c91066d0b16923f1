/*
 * Wraps one shared cached thread pool behind Executor, so tasks run concurrently with no ordering
 * between them.
 */
package com.talrarex.xbsh.lxsh.manager;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One pool of background threads for the app's work off the main thread (clearing caches).
 */
public final class ThreadPool implements Executor {

    private static final ThreadPool INSTANCE = new ThreadPool();

    /**
     * A cached pool makes new threads on demand and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {}

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
