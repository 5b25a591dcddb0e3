/*
 * Pairs a ThreadDispatcher with an ExecutorProvider and builds a DispatchingExecutor whose
 * dispatcher calls are forwarded to that ThreadDispatcher. Each call to createExecutorAdapter
 * makes a new DispatcherAdapter, and all of them read the same two final fields of this factory.
 */
package com.milevik.app;

public final class ExecutorFactory {
    public final ThreadDispatcher dispatcher;
    public final ExecutorProvider executor;

    public ExecutorFactory(ThreadDispatcher dispatcher, ExecutorProvider executor) {
        this.dispatcher = dispatcher;
        this.executor = executor;
    }

    public final TaskExecutor createExecutorAdapter() {
        return new DispatchingExecutor(executor, createDispatcherAdapter());
    }

    public final DispatcherAdapter createDispatcherAdapter() {
        return new DispatcherAdapter(this);
    }

    /**
     * If bit 2 of mask is set, the passed executor is ignored and
     * ExecutorProvider.DEFAULT.create() supplies one; e.g. mask 2 replaces it and mask 0 keeps it.
     * kotlinMarker is not read.
     */
    public ExecutorFactory(ThreadDispatcher dispatcher, ExecutorProvider executor, int mask, Object kotlinMarker) {
        this(dispatcher, (mask & 2) != 0 ? ExecutorProvider.DEFAULT.create() : executor);
    }

    /**
     * Holds no dispatcher of its own: both calls go to owner.dispatcher when they are made.
     */
    public static final class DispatcherAdapter implements DispatchingExecutor.Dispatcher {
        public final ExecutorFactory owner;

        public DispatcherAdapter(ExecutorFactory owner) {
            this.owner = owner;
        }

        @Override
        public void runOnBackground(Runnable task) {
            owner.dispatcher.runOnBackground(task);
        }

        @Override
        public void runOnMain(Runnable task) {
            owner.dispatcher.runOnMain(task);
        }
    }

    public interface ThreadDispatcher {
        void runOnMain(Runnable task);

        void runOnBackground(Runnable task);
    }
}
