package cyvatix.common.locale

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import java.util.Locale

@SuppressLint("DefaultLocale")
object LocaleUtil {

    @JvmField
    val availableDatabaseLanguages = listOf(
        "fr", // French
        "de", // Deutsch
        "it", // Italian
        "es", // Spanish
        "th", // Thai
        "in", // Indonesian
        "pl", // Polish
        "pt", // Portuguese
        "ko", // Korean
        "ms", // Malay
        "tr", // Turkish
        "tl", // Filipino
        "vi", // Vietnamese
        "ja", // Japanese
        "zh", // Chinese S
        "ru", // Russian
    )

    /**
     * Fix for:
     * - Legacy language code of Indonesian, when [Locale] returns language as "in" instead of expected "id";
     * - Visual language groups code for Norwegian
     * - Fil language
     * - Compat regional chinese code handling
     */
    @JvmStatic
    fun getDatabaseLanguage(): String {
        // The default locale is read on every call, so a changed default applies to the next call.
        val locale = Locale.getDefault()
        val language = locale.language
        val country = locale.country
        val iso3Language= locale.isO3Language
        // Unlisted languages fall back to "en"; Filipino is matched by ISO3 code "fil" and stored
        // as "tl".
        val validLanguage = when {
            language in availableDatabaseLanguages -> language
            iso3Language == "fil" -> "tl"
            else -> "en"
        }
        // Compat mapping runs after the fallback, so listed "in" becomes "id" and "zh" gains a
        // script suffix by country.
        return getCompatLanguage(validLanguage, country)
    }

    @JvmStatic
    fun getServerSupportedLocale(): String {
        val locale = Locale.getDefault()
        // The suffix is added only when a country is set, e.g. pt_BR gives "pt-BR_BR", zh_TW gives
        // "zh-Hant_TW", plain fr gives "fr".
        val countrySpecification = locale.country.takeIf { it.isNotEmpty() }?.let { "_${locale.country}" }.orEmpty()

        return getCompatLanguage(locale.language, locale.country) + countrySpecification
    }

    @VisibleForTesting
    @JvmStatic
    fun getCompatLanguage(languageCode: String, countryName: String): String {
        // "zh" with any country other than CN, empty included, maps to "zh-Hant".
        return when (languageCode) {
            "in" -> "id"

            "nb", "nn" -> "no"

            "fil" -> "tl"

            "pt" -> if (countryName == "BR") "pt-BR" else languageCode

            "zh" -> if (countryName == "CN") "$languageCode-Hans" else "$languageCode-Hant"

            else -> languageCode
        }
    }
}
