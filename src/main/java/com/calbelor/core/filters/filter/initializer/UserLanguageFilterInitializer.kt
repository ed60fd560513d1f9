/*
 * Lists the lowercase language codes for which FiltersImpl may offer the user-language filter.
 */
package com.calbelor.core.filters.filter.initializer

object UserLanguageFilterInitializer {

    val SUPPORTED_LANGUAGES = listOf("ru", "es", "de", "fr", "it", "pt", "th", "ko", "zh", "ja")
}
