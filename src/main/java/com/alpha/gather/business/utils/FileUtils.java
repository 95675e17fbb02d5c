/*
 * Reads file sizes and turns byte counts into display strings or a 15 MB cap flag; the static
 * methods share no state.
 */
package com.alpha.gather.business.utils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * 获取文件大小
     */
    public static long getFileSizes(File f) throws Exception{
        long size = 0;

        if(f.exists()){
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            // Size comes from the stream's available() count; a missing file is created empty
            // instead and 0 is returned.
            size = fis.available();

            fis.close();
        }else{
            f.createNewFile();
        }
        return size;
    }

    public static String formentFileSizeString(long fileS) {

        DecimalFormat df = new DecimalFormat("#.00");

        String fileSizeString = "";

        // Units step by 1024, e.g. 1536 bytes → 1.5 → "1.50K"; the "#.00" pattern omits a leading
        // zero, so 0 prints ".00B".
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }


        return fileSizeString;
    }


    /**
     * 文件超过 15M 时返回 15，否则返回 0
     */
    public static double formentFileSize(long fileS) {

        double size = 0;

        // Size is in MiB; 1 GiB or more is set to 16 so the test below returns 15, while exactly
        // 15 MiB gives 15.0 and returns 0.
        if (fileS >= 1048576 && fileS < 1073741824) {
            size = (double) fileS / 1048576;
        } else if (fileS >= 1073741824) {
            size = 16;
        }

        if (size > 15) {
            return 15;
        }

        return 0;
    }
}
