/*
 * Decides whether a Region is usable: both fields must be present, and the country must look like
 * a short code that is not all digits.
 */
package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.screen.region.domain.entity.Region

class IsValidRegionUseCase {

    operator fun invoke(region: Region): Boolean = with(region) {
        // Example: ("Germany", "DE") passes, a "419" country fails as all digits, and "DE" named
        // "DE" fails the last check.
        country.isNotBlank() &&
            name.isNotBlank() &&
            !country.matches(COUNTRY_DIGIT_PATTERN) &&
            country.length <= 2 &&
            country != name
    }

    companion object {
        private val COUNTRY_DIGIT_PATTERN = "^[0-9]*$".toRegex()
    }
}
