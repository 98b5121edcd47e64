/*
 * Converts between Date and text in the fixed pattern year-month-day hour:minute:second, as stored
 * in the posts date column; null stays null in both directions.
 */
package com.dranovia.data.db;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {

    // Unparseable values fall back to the current time.
    public static Date toDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return formatter.parse(date);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }
}
