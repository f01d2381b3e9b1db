package com.soltanex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a message timestamp (milliseconds since 1970, in a string) for display. */
public class Utils {
    /** The day, "dd/MM/yyyy", as MessageView compares it with today. */
    public static String getDate(String timestamp) {
        // The string must hold a decimal number, or Long.parseLong throws NumberFormatException.
        // The default time zone is used.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(Long.parseLong(timestamp)));
    }

    /** The time of day, "HH:mm". */
    public static String getTimestamp(String timestamp) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(timestamp)));
    }
}
