package com.talrivex.huasheng.utils;

import com.bumptech.glide.Glide;
import com.talrivex.huasheng.MyApp;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's image cache (the disk cache folder under the app's cache dir).
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * Size of Glide's disk cache, e.g. "0B", "12.50KB", "3.20MB".
     */
    public String getCacheSize() {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(MyApp.myApplication)));
    }

    /**
     * Clears the memory cache (call on the main thread) and the disk cache. Glide only clears the
     * disk on a background thread, so this waits for that thread: the size reads 0 right after.
     */
    public void cleanCatchDisk() {
        Glide.get(MyApp.myApplication).clearMemory();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(MyApp.myApplication).clearDiskCache();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    private String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024d;
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gb = mb / 1024d;
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
