/*
 * Creates, for Dagger, a LocaleRepositoryImpl, a SearchEngine or a MediaBannerRepository,
 * depending on which module overload built the factory. Each overload stores a classId, the module
 * and four untyped providers. get() casts the four slots to the types its branch needs and passes
 * them positionally to the constructor. A provider of the wrong type is caught only in get(), as a
 * ClassCastException. Every call asks all four providers again, and nothing is cached here.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.ads.core.FlightsAdvertisementProvider
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.ads.mediabanner.MediaBannerTargetingParamsFactory
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader

import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.di.CalbelorSdkModule
import com.calbelor.sdk.engine.SearchEngine
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.repositories.locale.LocaleRepositoryImpl

// One merged factory class serving three modules; classId selects which one
class AppModule_ProvideLocaleRepositoryFactory : Factory<Any> {
    /**
     * 0 for AppModule, 1 for CalbelorSdkModule, 2 for MediaBannerModule. Any value other than 0
     * or 1 falls to the MediaBannerRepository branch.
     */
    @JvmField val classId: Int
    @JvmField val module: Any
    /**
     * Slots are positional, and the names fit only classId 0. For classId 1 this slot must yield a
     * CalbelorApi and regionProvider a BuildInfo, and for classId 2 this slot must yield a
     * FlightsAdvertisementProvider and regionProvider an OkHttpClient.
     */
    @JvmField val applicationProvider: Provider<*>
    /**
     * This slot also changes meaning: AppPreferences for classId 0, RxSchedulers for 1 and
     * MediaBannerTargetingParamsFactory for 2.
     */
    @JvmField val appPreferencesProvider: Provider<*>
    /**
     * This slot yields DefaultRegionProvider for classId 0, CurrencyRepository for 1 and
     * MediaBannerWebPageLoader for 2.
     */
    @JvmField val defaultRegionProvider: Provider<*>
    @JvmField val regionProvider: Provider<*>
    // region constructors
    constructor(module: AppModule, applicationProvider: Provider<*>,
                appPreferencesProvider: Provider<*>,
                defaultRegionProvider: Provider<*>,
                regionProvider: Provider<*>) {
        // classId is fixed here and never changes, so one instance always builds the same kind of
        // object.
        this.classId = 0
        this.module = module
        this.applicationProvider = applicationProvider
        this.appPreferencesProvider = appPreferencesProvider
        this.defaultRegionProvider = defaultRegionProvider
        this.regionProvider = regionProvider
    }

    constructor(module: CalbelorSdkModule, applicationProvider: Provider<*>,
                appPreferencesProvider: Provider<*>,
                defaultRegionProvider: Provider<*>,
                regionProvider: Provider<*>) {
        this.classId = 1
        this.module = module
        this.applicationProvider = applicationProvider
        this.appPreferencesProvider = appPreferencesProvider
        this.defaultRegionProvider = defaultRegionProvider
        this.regionProvider = regionProvider
    }

    /**
     * Unqualified and not imported, so MediaBannerModule resolves within ru.cyvatix.di.
     */
    constructor(module: MediaBannerModule, applicationProvider: Provider<*>,
                appPreferencesProvider: Provider<*>,
                defaultRegionProvider: Provider<*>,
                regionProvider: Provider<*>) {
        this.classId = 2
        this.module = module
        this.applicationProvider = applicationProvider
        this.appPreferencesProvider = appPreferencesProvider
        this.defaultRegionProvider = defaultRegionProvider
        this.regionProvider = regionProvider
    }
    // endregion constructors

    override fun get(): Any {
        // Each branch reads all four providers once, in slot order, and passes the values in that
        // order. Reordering the slots at the wiring site breaks the casts.
        when (classId) {
            0 -> return LocaleRepositoryImpl(applicationProvider.get() as Application,
                    appPreferencesProvider.get() as AppPreferences,
                    defaultRegionProvider.get() as DefaultRegionProvider,
                    regionProvider.get() as RegionProvider)
            // SearchEngine takes CalbelorApi, RxSchedulers, CurrencyRepository and BuildInfo,
            // matching the slot order.
            1 -> return SearchEngine(applicationProvider.get() as CalbelorApi,
                    appPreferencesProvider.get() as RxSchedulers,
                    defaultRegionProvider.get() as CurrencyRepository,
                    regionProvider.get() as BuildInfo)
            else -> return MediaBannerRepository(applicationProvider.get() as FlightsAdvertisementProvider,
                    appPreferencesProvider.get() as MediaBannerTargetingParamsFactory,
                    defaultRegionProvider.get() as MediaBannerWebPageLoader,
                    regionProvider.get() as OkHttpClient)
        }
    }
}
