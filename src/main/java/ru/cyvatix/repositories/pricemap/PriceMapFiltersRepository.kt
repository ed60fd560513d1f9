/*
 * Builds default price map filters when the repository is created. The origin code comes from
 * preferences, and the duration and price filters use fixed bounds. The exact interval comes from
 * two DateUtils calls. The custom interval runs from the next Friday to the Sunday two days later,
 * and all visa and trip flags are off except isVisaNotMatters.
 */
package ru.cyvatix.repositories.pricemap

import android.content.SharedPreferences

import cyvatix.common.date.legacy.DateUtils
import cyvatix.shared.profile.domain.repository.ProfileRepository

import java.util.Calendar

import ru.cyvatix.repositories.profile.ProfileStorage

class PriceMapFiltersRepository(
    val preferences: SharedPreferences,
    val profileRepository: ProfileRepository,
    profileStorage: ProfileStorage
) {

    init {
        // Falls back to "MOW" when no origin has been saved under this key.
        val originIata = preferences.getString("pref_price_map_city_iata", "MOW")
        val durationInDaysFilter = BaseNumericFilter(30, 1, 30, 1)
        val priceFilter = BaseNumericFilter(100000, 1000, 100000, 1000)
        val departDate = DateUtils.getNextWeekdaysPlusDays(3, 14)
        val returnDate = DateUtils.getNextWeekdaysPlusDays(3, 16)
        val exactDateInterval = PriceMapDateInterval(1244, departDate, returnDate, 0)
        // The calendar starts at the current moment, and if today is already Friday the loop
        // leaves it unchanged.
        val currentDate = Calendar.getInstance()
        // Move forward to the next Friday
        while (currentDate[Calendar.DAY_OF_WEEK] != Calendar.FRIDAY) {
            // Adding to DAY_OF_WEEK moves the calendar forward by one whole day.
            currentDate.add(Calendar.DAY_OF_WEEK, 1)
        }
        val date = currentDate.time
        val startDate = DateUtils.dateToServerDateFormat(date)
        // Two days after Friday is the following Sunday, which becomes the interval's end date.
        currentDate.add(Calendar.DAY_OF_WEEK, 2)
        val date2 = currentDate.time
        val endDate = DateUtils.dateToServerDateFormat(date2)
        val customDateInterval = PriceMapDateInterval(1245, startDate, endDate, 85)
        PriceMapFilters(
            true, false, false, false, false, false, originIata,
            1243, durationInDaysFilter, priceFilter, exactDateInterval, customDateInterval
        )
    }
}
