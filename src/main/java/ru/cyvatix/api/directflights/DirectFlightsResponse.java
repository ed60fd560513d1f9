/*
 * Converts a JSON response of available direct-flight dates into DirectFlightsData. Depart and
 * return dates arrive as map keys in year-month-day form and become sorted Date lists, and the
 * recommended combination's two dates are parsed separately. Any part missing from the payload is
 * skipped, leaving the target's own default for it.
 */
package ru.cyvatix.api.directflights;

import cyvatix.common.date.legacy.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DirectFlightsResponse {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    @SerializedName("depart_dates")
    private Map<String, List<String>> departDates;
    @SerializedName("return_dates")
    private Map<String, List<String>> returnDates;
    @SerializedName("recommended_combination")
    private RecommendedFlightCombination recommendedCombination;

    /**
     * Only the keys are used; the string lists stored as values are ignored. Sorting gives
     * ascending order whatever order the map iterates in.
     */
    private List<Date> getDatesList(Map<String, List<String>> datesMap) {
        List<Date> result = new ArrayList<>();
        for (String dateString : datesMap.keySet()) {
            result.add(DateUtils.parseDateString(dateString, DATE_PATTERN));
        }
        Collections.sort(result, Date::compareTo);
        return result;
    }

    public DirectFlightsData toDirectFlightsData() {
        DirectFlightsData directFlightsData = new DirectFlightsData();

        if (departDates != null) {
            List<Date> departDatesList = getDatesList(departDates);
            directFlightsData.setDepartDates(departDatesList);
        }

        if (returnDates != null) {
            List<Date> returnDatesList = getDatesList(returnDates);
            directFlightsData.setReturnDates(returnDatesList);
        }

        if (recommendedCombination != null) {
            // Each recommended date is checked on its own, so a payload with only a depart date
            // still sets that one.
            if (recommendedCombination.getDepartDate() != null) {
                directFlightsData.setRecommendedDepartDate(DateUtils.parseDateString(recommendedCombination.getDepartDate(), DATE_PATTERN));
            }
            if (recommendedCombination.getReturnDate() != null) {
                directFlightsData.setRecommendedReturnDate(DateUtils.parseDateString(recommendedCombination.getReturnDate(), DATE_PATTERN));
            }
        }

        return directFlightsData;
    }
}
