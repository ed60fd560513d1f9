/*
 * Decides which identity documents a passenger may choose, from nationality, passenger type and
 * the set of countries the trip touches. Russian nationals flying only within Russia, or Russia
 * plus one country from a fixed list, get domestic choices, narrowed for non-adults; otherwise
 * only RUSSIAN_PASSPORT. Other nationals get NON_RUSSIAN_PASSPORT, plus UNKNOWN_DOCUMENT when
 * every flight country is their own.
 */
package cyvatix.flights.booking.assisted.passengerform.usecase

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.Nationality
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.PassengerType
import cyvatix.shared.places.CountryCode

internal object GetAvailableDocumentTypesUseCase {

    @JvmStatic
    operator fun invoke(
        passengerType: PassengerType,
        nationality: Nationality,
        flightCountries: Set<CountryCode>,
    ): Set<DocumentType> {
        if (nationality.countryCode == "RU") {
            // Example: {RU, KZ} gives true, {RU, KZ, BY} false because its size is 3, and {KZ}
            // false because RU is absent; an empty set is false too.
            val isOnlyRussianFlights = flightCountries.contains(CountryCode("RU")) && when (flightCountries.size) {
                1 -> true
                2 -> {
                    // Russia plus exactly one of these countries
                    val commonCountries = setOf(
                        CountryCode("AB"),
                        CountryCode("AM"),
                        CountryCode("BY"),
                        CountryCode("KX"),
                        CountryCode("KZ"),
                        CountryCode("KG"),
                    )
                    // With two elements and RU among them, removing RU leaves exactly one code,
                    // which must be in the list.
                    commonCountries.containsAll(flightCountries - CountryCode("RU"))
                }
                else -> false
            }

            return if (isOnlyRussianFlights) {
                if (passengerType == PassengerType.ADULT) {
                    setOf(
                        DocumentType.RUSSIAN_INTERNAL_PASSPORT,
                        DocumentType.RUSSIAN_PASSPORT,
                        DocumentType.RUSSIAN_BIRTH_CERTIFICATE,
                        DocumentType.UNKNOWN_DOCUMENT,
                    )
                } else {
                    // Non-adults get the same set as adults minus RUSSIAN_INTERNAL_PASSPORT.
                    setOf(
                        DocumentType.RUSSIAN_BIRTH_CERTIFICATE,
                        DocumentType.RUSSIAN_PASSPORT,
                        DocumentType.UNKNOWN_DOCUMENT,
                    )
                }
            } else {
                setOf(DocumentType.RUSSIAN_PASSPORT)
            }
        } else {
            // Set equality: {DE} matches a DE national, while {DE, FR} or an empty set does not.
            return if (flightCountries == setOf(CountryCode(nationality.countryCode))) {
                // Flights only within the passenger's own country
                setOf(
                    DocumentType.NON_RUSSIAN_PASSPORT,
                    DocumentType.UNKNOWN_DOCUMENT,
                )
            } else {
                setOf(DocumentType.NON_RUSSIAN_PASSPORT)
            }
        }
    }
}
