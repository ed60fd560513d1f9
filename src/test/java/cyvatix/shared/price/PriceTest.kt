/*
 * Checks Price arithmetic and ordering within one currency, and that comparing or subtracting
 * prices in different currencies throws IllegalArgumentException.
 */
package cyvatix.shared.price

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Ticket prices as results sorting and the per-passenger price read them. */
class PriceTest {

    private val rub = Currency.UNIFIED

    @Test
    fun perPassengerAndOrdering() {
        // Multiplying doubles the amount to 600 but keeps 3 units, so perUnit is 600 / 3 = 200.
        val price = Price(300.0, rub, 3) * 2
        assertEquals(200.0, price.perUnit, 0.0)
        // Ordering follows totals (100 < 150), even though per unit the second price is cheaper.
        assertTrue(Price(100.0, rub, 1) < Price(150.0, rub, 4))
        assertEquals(Price(50.0, rub, 1), Price(150.0, rub, 2) - Price(100.0, rub, 1))
    }

    @Test
    fun currenciesDoNotMix() {
        assertThrows(IllegalArgumentException::class.java) { Price(1.0, rub, 1).compareTo(Price(1.0, Currency("usd"), 1)) }
        assertThrows(IllegalArgumentException::class.java) { Price(1.0, rub, 1) - Price(1.0, Currency("usd"), 1) }
    }
}
