/*
 * Passed as a builder lambda when a kotlinx.serialization Json instance is created, where it
 * relaxes parsing and registers threeten date types.
 */
package cyvatix.flights.booking.assisted.data.api

import cyvatix.flights.booking.assisted.data.internal.serialization.LocalDateSerializer
import cyvatix.flights.booking.assisted.data.internal.serialization.YearMonthSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

// Json settings for the assisted booking API, with contextual date serializers
internal object AssistedBookingJsonConfiguration : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            isLenient = true
            ignoreUnknownKeys = true
            useArrayPolymorphism = true
            // Unknown JSON keys are skipped, and coerceInputValues puts property defaults in place
            // of nulls for non-nullable fields and of unknown enum values.
            coerceInputValues = true
            // Properties that equal their defaults are left out of encoded request bodies.
            encodeDefaults = false
            serializersModule = SerializersModule {
                // Being contextual, these serializers apply only to properties marked @Contextual.
                contextual(LocalDate::class, LocalDateSerializer)
                contextual(YearMonth::class, YearMonthSerializer)
            }
        }
    }
}
