package com.mk.travelapp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the service sends them: local date and time of day, "yyyy-MM-dd'T'HH:mm:ss".
 */
public class DateUtils {

    public static Date parseString(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
    }
}
