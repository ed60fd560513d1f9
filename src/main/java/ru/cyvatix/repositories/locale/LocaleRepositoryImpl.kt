/*
 * Applies a region to the app locale and persists it. detectAndApplyRegion takes the saved region
 * once detection has run, or else the default provider's region. changeRegion sets the JVM default
 * locale and the resource configuration before storing the region, and the getters then read
 * language and country from that default locale.
 */
package ru.cyvatix.repositories.locale

import android.app.Application
import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.locale.LocaleUtil
import cyvatix.common.preferences.AppPreferences
import com.calbelor.utils.kotlin.isRtl
import java.util.Locale
import ru.cyvatix.core.locale.RegionProvider

class LocaleRepositoryImpl(
    val application: Application,
    val appPreferences: AppPreferences,
    val defaultRegionProvider: DefaultRegionProvider,
    val regionProvider: RegionProvider
) : LocaleRepository {

    /**
     * Rebuilds the locale with a new language or region while keeping its script and extensions;
     * an ill-formed code makes Locale.Builder throw IllformedLocaleException.
     */
    private fun Locale.copy(
        language: String = getLanguage(),
        country: String = getCountry()
    ): Locale {
        return Locale.Builder()
            .setLocale(this)
            .setLanguage(language)
            .setRegion(country)
            .build()
    }

    override fun changeRegion(region: String) {
        // A blank region leaves both the locale and the stored region untouched.
        if (region.isBlank()) return

        // RTL locales are replaced with English for the same region
        val updatedLocale = Locale.getDefault().copy(country = region).let {
            if (it.isRtl) it.copy(language = "en") else it
        }

        Locale.setDefault(updatedLocale)
        application.resources.apply {
            configuration.setLocale(updatedLocale)
            @Suppress("DEPRECATION")
            updateConfiguration(configuration, displayMetrics)
        }
        appPreferences.appRegion.set(region)
    }

    override fun detectAndApplyRegion() {
        // The detected flag is set before the default region is read, so detection runs only once
        // even if applying it fails.
        val region = if (appPreferences.isRegionDetected.get()) {
            appPreferences.appRegion.get()
        } else {
            appPreferences.isRegionDetected.set(true)
            defaultRegionProvider.defaultRegion()

        }
        changeRegion(region)
    }

    override fun getCurrentLanguage(): String = Locale.getDefault().language

    override fun getCurrentRegion(): String = Locale.getDefault().country

    override fun getServerSupportedLocale(): String = LocaleUtil.getServerSupportedLocale()

    /**
     * Falls back to the current locale's country when the system provider returns null.
     */
    override fun getSystemRegion(): String = regionProvider.systemRegion() ?: getCurrentRegion()

    override fun isLanguageEquals(language: String): Boolean =
        getCurrentLanguage().equals(language, true)

    override fun isRegionEquals(region: String): Boolean = getCurrentRegion().equals(region, true)
}
