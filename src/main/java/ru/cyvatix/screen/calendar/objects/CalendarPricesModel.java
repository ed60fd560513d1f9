package ru.cyvatix.screen.calendar.objects;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lowest prices shown on the flights calendar, by month (see {@link #getMonthUniqueIndex}):
 * the month's average price and its days priced below, about at and above the average. Filled
 * month by month as prices load; guarded by the instance's lock.
 */
public class CalendarPricesModel {

    public final Map<Integer, Integer> averagePrices = new HashMap<>();
    public final Map<Integer, List<Date>> datesBelowAveragePrice = new HashMap<>();
    public final Map<Integer, List<Date>> datesAboveAveragePrice = new HashMap<>();
    public final Map<Integer, List<Date>> datesEqualsAveragePrice = new HashMap<>();

    /** The key of a month ({@link java.util.Calendar#MONTH}, 0-based) of a year. */
    public static int getMonthUniqueIndex(int month, int year) {
        return year * 12 + month;
    }

    /** Forgets every month's prices. */
    public synchronized void clear() {
        averagePrices.clear();
        datesBelowAveragePrice.clear();
        datesAboveAveragePrice.clear();
        datesEqualsAveragePrice.clear();
    }
}
