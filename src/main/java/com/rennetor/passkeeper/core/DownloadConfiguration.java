/*
 * Holds settings that are fixed once built. The Builder collects the thread count and timeouts,
 * and the private constructor creates the executor from them, so each build() makes a new
 * executor. AsyncDownload reads the package-private fields directly.
 */
package com.rennetor.passkeeper.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor downloads run on and their timeouts.
 */
public class DownloadConfiguration {
    final ExecutorService executor;
    final int connectionTimeout;
    final int socketTimeout;

    private DownloadConfiguration(Builder builder) {
        // threads 0 (CACHED) gives a cached pool, 1 a single thread, and any other count a fixed
        // pool. setFixedThreadPool(0) therefore yields a cached pool, and a negative count makes
        // newFixedThreadPool throw IllegalArgumentException.
        executor = builder.threads == CACHED ? Executors.newCachedThreadPool()
                : builder.threads == 1 ? Executors.newSingleThreadExecutor()
                : Executors.newFixedThreadPool(builder.threads);
        connectionTimeout = builder.connectionTimeout;
        socketTimeout = builder.socketTimeout;
    }

    private static final int CACHED = 0;

    /**
     * Of the executor setters, the last call stands; without one, downloads run on one thread.
     */
    public static class Builder {
        private int threads = 1;
        /**
         * Defaults are 10 s to connect and 60 s between reads, used by setConnectTimeout and
         * setReadTimeout.
         */
        private int connectionTimeout = 10000;
        private int socketTimeout = 60000;

        public Builder setFixedThreadPool(int threads) {
            this.threads = threads;
            return this;
        }

        public Builder setSingleThreadExecutor() {
            threads = 1;
            return this;
        }

        public Builder setCachedThreadPool() {
            threads = CACHED;
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            socketTimeout = millis;
            return this;
        }

        public DownloadConfiguration build() {
            return new DownloadConfiguration(this);
        }
    }
}
