/*
 * Supplies the data behind a date-picker calendar. The constructor fetches search params and
 * counts calendar openings in SharedPreferences to decide on the FAQ. getFirstCalendarDate and
 * getLastCalendarDate bound the selectable range. putToCalendarModel averages one month's prices
 * and sorts each date into a below-, near- or above-average list, stored in a shared
 * CalendarPricesModel under a month key.
 */
package ru.cyvatix.screen.calendar.interactor;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import cyvatix.common.date.legacy.DateUtils;

import com.ixdelia.utils.AppBuildInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import ru.cyvatix.api.minprices.object.DatePrice;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.repositories.minprices.MinPricesRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;
import ru.cyvatix.screen.calendar.objects.CalendarPricesModel;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;

public class CalendarPickerInteractor {

    public final List<Date> selectedDates;
    public final MinPricesRepository minPricesRepository;
    public Date currentDate;
    public Date firstCalendarDate;
    public final SearchParamsStorage searchParamsStorage;
    public final BlockingPlacesRepository blockingPlacesRepository;
    public final SharedPreferences preferences;
    public final SearchParams searchParams;
    public final AppBuildInfo appBuildInfo;
    public boolean showMinPricesFaq;
    public Date returnDate;
    public boolean returnEnabled;

    public CalendarPickerInteractor(SharedPreferences preferences, MinPricesRepository repository,
            SearchParamsStorage searchParamsStorage,
            BlockingPlacesRepository blockingPlacesRepository, AppBuildInfo appBuildInfo) {
        this.selectedDates = new ArrayList<>();
        this.showMinPricesFaq = false;
        this.preferences = preferences;
        this.minPricesRepository = repository;
        this.searchParamsStorage = searchParamsStorage;
        this.blockingPlacesRepository = blockingPlacesRepository;
        this.searchParams = searchParamsStorage.getSimpleSearchParams(".search");
        this.appBuildInfo = appBuildInfo;
        // Read before the counter is updated below, so on the first run it still holds its default
        // of true even though the stored value is switched to false right after.
        showMinPricesFaq = preferences.getBoolean("show_calendar_faq", true);
        int shownCount = preferences.getInt("calendar_faq_shown_count", 0);
        SharedPreferences.Editor edit = preferences.edit();
        int newShownCount = shownCount + 1;
        // The counter grows on every construction, and only the value 1 triggers the switch below.
        edit.putInt("calendar_faq_shown_count", newShownCount).apply();
        // The FAQ is only shown on the first launch of the calendar
        if (newShownCount == 1) {
            preferences.edit().putBoolean("show_calendar_faq", false).apply();
        }
    }

    @NonNull
    public Date getFirstCalendarDate() {
        SimpleDateFormat simpleDateFormat = DateUtils.serverDateFormat;
        // Example: with a default zone of UTC+3 the offset is 10800000 ms, so the default result
        // lies 14 hours before the current instant.
        Date date = new Date();
        // Shift the current time back by 11 hours and by the local time zone offset
        date.setTime(date.getTime() - 39600000 - TimeZone.getDefault().getOffset(
                date.getTime()));
        // A firstCalendarDate set by a caller takes precedence; the shifted time is used only when
        // it is null.
        Date firstDate = this.firstCalendarDate;
        return firstDate != null ? firstDate : date;
    }

    /**
     * Returns one day short of a year from now, keeping the time of day: from 15 March the result
     * is 14 March of the next year.
     */
    public Date getLastCalendarDate() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, 1);
        instance.add(Calendar.DAY_OF_MONTH, -1);
        return instance.getTime();
    }

    public final CalendarPricesModel putToCalendarModel(CalendarPricesModel calendarPricesModel,
            List<DatePrice> prices,
            @NonNull Date startDate, int type) {
        int averagePrice;
        Date returnDate;
        Calendar instance = new GregorianCalendar();
        instance.setTime(startDate);
        int month = instance.get(Calendar.MONTH);
        int year = instance.get(Calendar.YEAR);
        ArrayList<Date> belowAverageDates = new ArrayList();
        ArrayList<Date> aboveAverageDates = new ArrayList();
        ArrayList<Date> equalsAveragePriceDates = new ArrayList<>();
        if (prices.isEmpty()) {
            averagePrice = 0;
        } else {
            int sum = 0;
            for (DatePrice datePrice : prices) {
                sum += datePrice.getPrice();
            }
            // Integer division truncates: prices 100 and 101 give 100. An empty list leaves the
            // average at zero and stores empty date lists.
            averagePrice = sum / prices.size();
        }
        // The band narrows as the average grows: an average of 15000 uses 5%, so prices from 14250
        // to 15750 inclusive count as equal to the average.
        float maximumPriceRatio = 0.07f; //Default for average price <= 10000
        if (averagePrice > 10000 && averagePrice <= 20000) {
            maximumPriceRatio = 0.05f;
        } else if (averagePrice > 20000 && averagePrice <= 40000) {
            maximumPriceRatio = 0.03f;
        } else if (averagePrice > 40000) {
            maximumPriceRatio = 0.01f;
        }
        // Every map is keyed by the month and year of startDate, not of the prices' own dates, so
        // all prices passed in are filed under that one month.
        synchronized (calendarPricesModel) {
            calendarPricesModel.averagePrices.put(CalendarPricesModel.getMonthUniqueIndex(month, year), averagePrice);
        }
        for (DatePrice datePrice : prices) {
            // Type 1 files each price under its return date; any other value uses the departure
            // date.
            if (type == 1) {
                returnDate = datePrice.getReturnDate();
            } else {
                returnDate = datePrice.getDepartDate();
            }
            // Comparisons are strict, so a price exactly on a band edge goes to the equal list.
            if (((float) datePrice.getPrice()) < ((float) averagePrice) - (((float) averagePrice) * maximumPriceRatio)) {
                belowAverageDates.add(returnDate);
            } else if (((float) datePrice.getPrice()) > ((float) averagePrice) + (((float) averagePrice) * maximumPriceRatio)) {
                aboveAverageDates.add(returnDate);
            } else {
                equalsAveragePriceDates.add(returnDate);
            }
        }
        // The three lists are stored in separate synchronized blocks, so another thread locking
        // the model between them can see the new below-average list beside older above- or
        // equal-average ones.
        synchronized (calendarPricesModel) {
            calendarPricesModel.datesBelowAveragePrice.put(CalendarPricesModel.getMonthUniqueIndex(month, year), belowAverageDates);
        }
        synchronized (calendarPricesModel) {
            calendarPricesModel.datesAboveAveragePrice.put(CalendarPricesModel.getMonthUniqueIndex(month, year), aboveAverageDates);
        }
        synchronized (calendarPricesModel) {
            calendarPricesModel.datesEqualsAveragePrice.put(CalendarPricesModel.getMonthUniqueIndex(month, year), equalsAveragePriceDates);
        }
        // The instance passed in is mutated and returned, not copied.
        return calendarPricesModel;
    }
}
