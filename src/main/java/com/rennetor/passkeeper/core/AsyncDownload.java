/*
 * Keeps one shared instance whose configuration selects the executor and timeouts. download takes
 * the configuration current at the call and queues the transfer on that executor. Every listener
 * call is posted to a Handler on the main looper, so listener methods run on the main thread in
 * this order: onStart, any progress updates, then onSuccess or onFailure, then onFinish. init and
 * download lock the same instance, so no download is queued on an executor that init has already
 * replaced.
 */
package com.rennetor.passkeeper.core;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into a file on the executor of its configuration, reporting to the listener on
 * the main thread.
 */
public class AsyncDownload {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static AsyncDownload asyncDownload = new AsyncDownload();
    private DownloadConfiguration configuration = new DownloadConfiguration.Builder().build();

    public static AsyncDownload getInstance() {
        return asyncDownload;
    }

    /**
     * A later configuration replaces the earlier one, whose executor ends once its downloads are
     * done.
     */
    public synchronized void init(DownloadConfiguration configuration) {
        // shutdown lets queued downloads finish but refuses new ones. Later downloads read the new
        // field under the same lock.
        this.configuration.executor.shutdown();
        this.configuration = configuration;
    }

    public synchronized void download(final DownloadParams params, final DownloadListener listener) {
        // Captured so the task uses the timeouts it was queued with, even if init runs before the
        // task starts.
        final DownloadConfiguration conf = configuration;
        final Handler main = new Handler(Looper.getMainLooper());
        conf.executor.execute(new Runnable() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                String failure = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(params.url).openConnection();
                    connection.setConnectTimeout(conf.connectionTimeout);
                    connection.setReadTimeout(conf.socketTimeout);
                    // A non-200 status takes the failure path, with a message such as "HTTP 404".
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // getContentLength is -1 when the length is unknown. percent then stays -1,
                    // never exceeds last, and no progress is posted.
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(params.savePath);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        int last = -1;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // The arithmetic is done in long to avoid overflow. With total 20000,
                            // the first 8192-byte read gives 819200 / 20000 = 40.
                            final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            // Posts only when the percentage rises, so there are at most 101
                            // updates (0 through 100), not one per read.
                            if (percent > last) {
                                last = percent;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(percent);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Closing in finally releases the file and the stream even when a read or
                        // write throws, before the catch below runs.
                        out.close();
                        in.close();
                    }
                } catch (IOException e) {
                    // String.valueOf turns a null message into "null", because a null failure
                    // below means success.
                    failure = String.valueOf(e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final String msg = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg == null) {
                            listener.onSuccess();
                        } else {
                            listener.onFailure(msg);
                        }
                        // Follows either outcome, inside the same posted Runnable, so it always
                        // comes last.
                        listener.onFinish();
                    }
                });
            }
        });
    }
}
