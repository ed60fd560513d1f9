/*
 * Declares locale operations: read the language and regions, detect or change the region, compare
 * codes, and get a server-supported locale.
 */
package cyvatix.common.locale

interface LocaleRepository {
    fun getCurrentLanguage(): String
    fun getCurrentRegion(): String
    fun getSystemRegion(): String
    fun detectAndApplyRegion()
    fun changeRegion(code: String)
    fun isRegionEquals(code: String): Boolean
    fun isLanguageEquals(code: String): Boolean
    fun getServerSupportedLocale(): String
}
