/*
 * Pairs a country code with its name; equality compares both fields.
 */
package cyvatix.shared.places

import cyvatix.shared.contextstring.ContextString

data class Country(
    val code: CountryCode,
    val name: ContextString,
)
