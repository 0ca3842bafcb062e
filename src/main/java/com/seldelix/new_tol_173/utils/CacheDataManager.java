package com.seldelix.new_tol_173.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The size of the app's cache folders, internal and external, and their clearing. */
public class CacheDataManager {
    public static String getTotalCacheSize(Context context) {
        long size = walk(context.getCacheDir(), false) + walk(context.getExternalCacheDir(), false);
        return size > 0 && size < 1024 * 1024 ? String.format(Locale.ROOT, "%.1fKB", size / 1024.0)
                : String.format(Locale.ROOT, "%.1fM", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        walk(context.getCacheDir(), true);
        walk(context.getExternalCacheDir(), true);
    }

    /** The size of what the folder holds, deleted on the way when asked. */
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] children = dir == null ? null : dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            size += child.isDirectory() ? walk(child, delete) : child.length();
            if (delete) {
                child.delete();
            }
        }
        return size;
    }
}
