/*
 * Calls structOffers directly, with a DirectionOffersFilterParamsRepository whose params each step
 * sets through updateParams. The navigator is a stub whose methods do nothing or return an empty
 * list.
 */
package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository
import cyvatix.explore.direction.offers.domain.model.DirectionOffersFilterParams
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import cyvatix.explore.direction.offers.view.DirectionOffersType
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Explore, offers of a direction: the filters (direct only, weekdays) drop offers, the chosen offer stands apart, and the
 * rest is grouped by month in calendar order with the cheapest-marked offers first, then by price.
 */
class DirectionOffersInteractorTest {

    private val navigator = object : DirectionOffersExternalNavigator {
        override fun handleOfferDirectionChosen(direction: OffersDirection, offersType: DirectionOffersType) = Unit
        override fun loadOffers(params: DirectionOffersFilterParams): Single<List<OffersDirection>> = Single.just(emptyList())
        override fun handleWeekDayFilterApplying(filterValues: Set<DayOfWeek>) = Unit
    }

    private fun offer(sig: String, date: String, price: Long, direct: Boolean = true) =
        OffersDirection("MOW", "Moscow", "LED", "St Petersburg", LocalDate.parse(date), null, price, direct, "Y", sig)

    @Test
    fun filtersSetsTheChosenApartAndGroupsByMonthCheapestFirst() {
        val repository = DirectionOffersFilterParamsRepository(isDirectOnly = false, isFlexibleTicketsAvailable = false)
        val interactor = DirectionOffersInteractor(repository, navigator)
        // Every date is a Monday except may-tue. may-stops, the only offer with stops, is the
        // cheapest at 100.
        val offers = listOf(
            offer("jun-a", "2030-06-03", 3000), // Monday
            offer("may-a", "2030-05-06", 5000), // Monday
            offer("may-b", "2030-05-13", 4000), // Monday
            offer("may-c", "2030-05-20", 6000), // Monday
            offer("may-chosen", "2030-05-27", 1000), // Monday
            offer("may-stops", "2030-05-13", 100, direct = false), // Monday
            offer("may-tue", "2030-05-07", 200), // Tuesday
        )

        // Direct only, Mondays only: may-stops and may-tue drop out.
        repository.updateParams(DirectionOffersFilterParams(true, false, setOf(DayOfWeek.MONDAY)))
        val result = interactor.structOffers(offers, "may-chosen", listOf("may-c")).blockingGet()

        assertEquals("may-chosen", result.selectedOffer?.signature)
        // In May, may-c comes first because it is marked cheapest, despite its 6000. Then may-b at
        // 4000 precedes may-a at 5000, while may-chosen has left the list for selectedOffer.
        assertEquals(listOf(listOf("may-c", "may-b", "may-a"), listOf("jun-a")), result.offers.map { m -> m.map { it.signature } })

        // Both calls share one interactor, and only the repository's params change between them.
        repository.updateParams(DirectionOffersFilterParams(false, false, emptySet()))
        // With no chosen offer and none marked, may-chosen stays in the list, and May is ordered
        // by price alone: 100, 200, 1000, 4000, 5000, 6000.
        val unfiltered = interactor.structOffers(offers, null, emptyList()).blockingGet()
        assertEquals(null, unfiltered.selectedOffer)
        assertEquals(listOf(listOf("may-stops", "may-tue", "may-chosen", "may-b", "may-a", "may-c"), listOf("jun-a")),
            unfiltered.offers.map { m -> m.map { it.signature } })
    }
}
