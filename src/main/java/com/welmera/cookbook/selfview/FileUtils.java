/*
 * Measures, formats and clears cache files on disk. getDirSize and getFormatSize are static, so a
 * size can be computed and then shown as text. delete is reached through the shared instance from
 * getInst and empties a directory tree while keeping the top directory.
 */
package com.welmera.cookbook.selfview;

import java.io.File;
import java.util.Locale;

/**
 * 缓存工具：目录大小、大小格式化、清空目录
 */
public class FileUtils {

    private static final FileUtils INST = new FileUtils();

    public static FileUtils getInst() {
        return INST;
    }

    /**
     * 文件或目录（含子目录）的字节数
     */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that case counts as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数格式化为B/KB/MB/GB
     */
    public static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024d;
        int i = 0;
        // Divides until the value is below 1024 or the last unit is reached: 1536 gives "1.50KB",
        // 5242880 gives "5.00MB", and anything from 1024 GB up stays in GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Locale.US keeps the decimal separator a dot, whatever the device locale.
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }

    /**
     * 删除文件；目录则删除其中全部内容（目录本身保留，应用还在使用）
     */
    public void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Each child is emptied first so that child.delete() can remove a
                    // subdirectory, which fails while it still has content.
                    delete(child);
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }
}
