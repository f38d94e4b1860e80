package com.rennetor.passkeeper.core;

/**
 * What to download, and where to save it.
 */
public class DownloadParams {
    final String url;
    final String savePath;

    public DownloadParams(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }
}
