package com.rennetor.passkeeper.core;

/**
 * AsyncDownload calls these on the main thread: onStart, onProgressUpdate as the percentage grows,
 * then onSuccess or onFailure, then onFinish.
 */
public interface DownloadListener {
    void onStart();

    void onSuccess();

    void onProgressUpdate(int progress);

    void onFailure(String msg);

    void onCancel();

    void onFinish();
}
