package cyvatix.explore.common.domain.model

import java.util.TreeSet
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.YearMonth

/** Explore, trip time: stored with the explore params and read back, it keeps what the user chose. */
class TripTimeTest {

    @Test
    fun monthsComeBackAfterEncodingAndDecoding() {
        val chosen: TripTime = TripTime.Months(
            months = TreeSet(listOf(YearMonth.of(2030, 7), YearMonth.of(2030, 5))),
            tripDuration = TripDuration(fromDays = 7, toDays = 14),
        )

        val restored = Json.decodeFromString(TripTime.serializer(), Json.encodeToString(TripTime.serializer(), chosen))

        assertEquals(chosen, restored)
        assertEquals(listOf(YearMonth.of(2030, 5), YearMonth.of(2030, 7)), (restored as TripTime.Months).months.toList())
    }
}
