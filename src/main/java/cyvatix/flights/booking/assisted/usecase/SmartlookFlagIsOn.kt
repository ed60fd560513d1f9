/*
 * Maps a flag variant to a Boolean that is true only when the variant's key exactly equals "on"
 * and false otherwise.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.common.flagr.domain.model.Variant
import io.reactivex.functions.Function

internal object SmartlookFlagIsOn : Function<Variant, Boolean> {
    override fun apply(variant: Variant): Boolean {
        return variant.key == "on"
    }
}
