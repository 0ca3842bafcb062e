/*
 * Turns a slash-separated date string into its weekday name in Chinese.
 */
package com.seldelix.new_tol_173.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class VTBTimeUtils {
    /** The weekday of a yyyy/MM/dd date, such as 星期一. */
    public static String formatDate(String date) {
        try {
            // Parsing uses the device's default locale; only the output is pinned to Chinese.
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat("yyyy/MM/dd").parse(date));
        } catch (ParseException e) {
            // Unparseable input is rethrown unchecked, with the input as the message.
            throw new IllegalArgumentException(date, e);
        }
    }
}
