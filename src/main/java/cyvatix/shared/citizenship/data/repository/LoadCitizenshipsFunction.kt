/*
 * Turns a countries response into one Citizenship per country, in response order, keeping its iata
 * and naming it from the translation for the requested language or, failing that, for "en".
 */
package cyvatix.shared.citizenship.data.repository

import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.country.data.datasource.dto.CasesDto
import cyvatix.shared.country.data.datasource.dto.CountriesResponse

import io.reactivex.functions.Function

internal class LoadCitizenshipsFunction(
    private val language: String
) : Function<CountriesResponse, List<Citizenship>> {

    override fun apply(response: CountriesResponse): List<Citizenship> {
        // The name is the translation's su field. No entry in either language, a null CasesDto or
        // a null su throws IllegalStateException, which fails the whole fetch. Example: "fr" with
        // keys "en" and "de" gives the "en" name.
        return response.data.countryDtos
            .map { dto ->
                Citizenship(
                    iata = dto.iata,
                    name =
                    (dto.translations.entries.findLanguage(language)
                        ?: dto.translations.entries.findLanguage(DEFAULT_LANGUAGE))
                        ?.value
                        ?.su
                        ?: error("There is no citizenship for $language locale")
                )
            }
    }

    // Falls back to the default language only when no entry for the requested one exists
    private fun Iterable<Map.Entry<String, CasesDto?>>.findLanguage(lang: String): Map.Entry<String, CasesDto?>? {
        // Keys compare case-insensitively, so "EN" matches "en"; the first matching entry wins.
        return find { it.key.equals(lang, ignoreCase = true) }
    }

    private companion object {

        private const val DEFAULT_LANGUAGE: String = "en"
    }
}
