// Stand-in for the CustomLib file helper.
package com.CustomLib.utils;

import java.io.File;

public class FileUtils {
    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
