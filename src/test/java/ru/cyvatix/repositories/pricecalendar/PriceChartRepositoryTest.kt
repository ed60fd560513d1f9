package ru.cyvatix.repositories.pricecalendar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.api.minprices.`object`.PriceCalendarRequestParams
import ru.cyvatix.di.AppComponent
import ru.cyvatix.test.AppTestRunner

/**
 * Price chart data from the app's repository (remembered prices, so no server): the cheapest price of each
 * departure date, and for round trips a departure bar plus a return bar that add up to the trip's price.
 */
@RunWith(AppTestRunner::class)
class PriceChartRepositoryTest {

    private fun item(depart: String, ret: String?, price: Long) =
        PriceCalendarItem(true, depart, "LED", 600, 90, "MOW", ret, true, price, 0)

    private fun params(oneWay: Boolean) = PriceCalendarRequestParams("MOW", "LED", false, "Y", null, null, oneWay)

    @Test
    fun oneWayChartTakesEachDaysCheapestPrice() {
        val repository = AppComponent.appComponent.priceChartRepository()
        repository.cache.set(params(true), listOf(item("2030-05-01", null, 7000), item("2030-05-02", null, 5000)))

        val chart = repository.getPrices(params(true)).blockingGet()
        assertEquals(mapOf("2030-05-01" to 7000L, "2030-05-02" to 5000L), chart.departPriceMap)
        assertEquals(emptyMap<String, Map<String, Long>>(), chart.returnPriceMap)
    }

    @Test
    fun roundTripBarsAddUpToTheTripPrice() {
        val repository = AppComponent.appComponent.priceChartRepository()
        repository.cache.set(params(false), listOf(item("2030-05-01", "2030-05-08", 9001), item("2030-05-01", "2030-05-10", 12000)))

        val chart = repository.getPrices(params(false)).blockingGet()
        val depart = chart.departPriceMap.getValue("2030-05-01")
        assertEquals(4500L, depart)
        assertEquals(mapOf("2030-05-08" to 9001L - depart, "2030-05-10" to 12000L - depart), chart.returnPriceMap["2030-05-01"])
    }
}
