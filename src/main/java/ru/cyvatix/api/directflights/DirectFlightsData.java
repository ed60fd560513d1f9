package ru.cyvatix.api.directflights;

import java.util.Date;
import java.util.List;

/**
 * Dates on which the searched route has direct flights, and the pair of dates the service
 * recommends. A list is null when the service gave no such section.
 */
public class DirectFlightsData {

    private List<Date> departDates;
    private List<Date> returnDates;
    private Date recommendedDepartDate;
    private Date recommendedReturnDate;

    public List<Date> getDepartDates() {
        return departDates;
    }

    public void setDepartDates(List<Date> departDates) {
        this.departDates = departDates;
    }

    public List<Date> getReturnDates() {
        return returnDates;
    }

    public void setReturnDates(List<Date> returnDates) {
        this.returnDates = returnDates;
    }

    public Date getRecommendedDepartDate() {
        return recommendedDepartDate;
    }

    public void setRecommendedDepartDate(Date recommendedDepartDate) {
        this.recommendedDepartDate = recommendedDepartDate;
    }

    public Date getRecommendedReturnDate() {
        return recommendedReturnDate;
    }

    public void setRecommendedReturnDate(Date recommendedReturnDate) {
        this.recommendedReturnDate = recommendedReturnDate;
    }
}
