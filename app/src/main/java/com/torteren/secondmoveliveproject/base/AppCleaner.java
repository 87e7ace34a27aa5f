package com.torteren.secondmoveliveproject.base;

import java.io.File;

/** Clears what the app keeps for the signed-in user besides its preferences and database: the cache folder. */
public class AppCleaner {
    public static void clearAll() {
        delete(BaseAppLication.getAppContext().getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child, true);
        if (self) file.delete();
    }
}
