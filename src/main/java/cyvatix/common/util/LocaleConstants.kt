package cyvatix.common.util

/**
 * Groups of countries the app treats alike.
 */
object LocaleConstants {

    object Zone {
        /**
         * Codes of the countries of the Commonwealth of Independent States and its neighbours
         * that share its travel rules.
         */
        val CIS: List<String> = listOf("RU", "BY", "KZ", "UA", "AM", "AZ", "KG", "MD", "TJ", "UZ", "TM", "GE")
    }
}
