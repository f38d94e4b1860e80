/*
 * Resolves cache paths for the app, using the external cache directory when external storage is
 * mounted or built in, and the internal cache directory otherwise. It also deletes single files.
 */
package com.rennetor.passkeeper.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    private Context mContext;

    public FileUtil(Context context) {
        mContext = context;
    }

    //指定文件名创建
    public File getDiskCacheDir(String uniqueName) {
        String cachePath;
        // Either a mounted card or non-removable external storage is enough to choose the external
        // cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //优先外部缓存目录/sdcard/Android/data/
            cachePath = mContext.getExternalCacheDir().getPath();
        } else {
            //私有目录/data/data下.
            cachePath = mContext.getCacheDir().getPath();
        }
        // Only builds a File path. Nothing is created on disk.
        return new File(cachePath + File.separator + uniqueName);
    }

    //不指定文件名创建
    public File getDiskCacheDir() {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //优先外部缓存目录
            cachePath = mContext.getExternalCacheDir().getPath();
        } else {
            //私有目录/data/data下.
            cachePath = mContext.getCacheDir().getPath();
        }
        // Same choice as above. The trailing separator is just part of the path string, and the
        // File names the cache directory itself.
        return new File(cachePath + File.separator);
    }

    public void deleteFile(File file) {
        if (file.exists()) {//判断文件是否存在
            // Directories are left in place, and only a regular file is deleted.
            if (file.isFile()) {//判断是否是文件
                file.delete();//删除文件
            }
        }
    }

    /**
     * 获取SD卡的路径
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
