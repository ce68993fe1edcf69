/*
 * Static helpers that turn a Date into text with a SimpleDateFormat in the default locale, treat
 * null, empty or the literal "null" as empty, and print byte counts with a binary unit suffix.
 */
package com.galdeza.education.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String TAG = DateUtils.class.getSimpleName();
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public static String format2(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.getDefault());
        return sdf.format(date);
    }

    public static String format3(Date date){
        // The pattern uses hh, which is the 12-hour clock field with no AM/PM marker, so 13:05:09
        // prints its hour as 01.
        return format2(date,"yyyy-MM-dd hh:mm:ss");
    }

	public static boolean isEmpty(String str){
		// The text "null" also counts as empty, so a value that was turned into a string from a
		// null reference reads as missing.
		return str == null || str.length() == 0 || str.equals("null");
	}

    /**
     * 格式化文件大小，并追加单位(B,KB,MB,GB)
     */
    public static String formatFileSize(long size){
        // Each branch divides by a power of 1024 and keeps one decimal place. For example, 1536 is
        // below 1024*1024, so it prints 1.5KB. The largest bound, 1024*1024*1024, still fits in an
        // int.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            double doubleValue = size / 1024.0;
            return String.format("%.1f", doubleValue) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            double doubleValue = size / (1024.0 * 1024);
            return String.format("%.1f", doubleValue) + "MB";
        } else {
            double doubleValue = size / (1024.0 * 1024 * 1024);
            return String.format("%.1f", doubleValue) + "GB";
        }
    }

}
