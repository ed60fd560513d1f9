/*
 * Holds a LocaleRepository as a public property and declares no methods.
 */
package cyvatix.flights.search.travelrestrictions

import cyvatix.common.locale.LocaleRepository

class CreateRestrictionDetailsParamsUseCase(
    val localeRepository: LocaleRepository,
)
