/*
 * Converts prices between per-passenger and total forms, based on the total-price-per-passenger
 * preference, which is read again on every call.
 */
package cyvatix.common.priceutils

import cyvatix.common.preferences.AppPreferences

class PassengerPriceCalculator(
    private val appPreferences: AppPreferences
) {

    fun perPassengerToTotal(price: Long, passengerCount: Int, force: Boolean = false): Long {
        val preferencesValue = appPreferences.getTotalPricePerPassenger().get()
        // With the preference on and no force, the price is returned unchanged; otherwise 100 with
        // 3 passengers gives 300.
        return if (preferencesValue && !force) price else price * passengerCount
    }

    fun totalToPerPassenger(price: Long, passengerCount: Int, force: Boolean = false): Long {
        val preferencesValue = appPreferences.getTotalPricePerPassenger().get()
        // Long division truncates, so 100 with 3 passengers gives 33. A passengerCount of 0 throws
        // ArithmeticException.
        return if (preferencesValue || force) price / passengerCount else price
    }
}
