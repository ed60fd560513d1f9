/*
 * A Dagger factory whose get() builds either a FeatureFlagsRepository (id 0) or a
 * PoiZoneSelectorInteractor (any other id), chosen by the module type passed to the public
 * constructor. For id 0 the three providers supply build info and the overridden and default flag
 * storages. For id 1 the same fields carry a CalbelorApi, a HotelOffersRepository and a
 * StringProvider. Both objects are built fresh on each call.
 */
package ru.cyvatix.di

import com.google.android.gms.internal.ads.zzbks
import com.calbelor.api.CalbelorApi
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.Factory

import javax.inject.Provider

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideFeatureFlagsRepositoryFactory private constructor(
    private val classId: Int,
    private val module: Any,
    private val appBuildInfoProvider: Provider<*>,
    private val overriddenStorageProvider: Provider<*>,
    private val defaultStorageProvider: Provider<*>
) : Factory<Any> {
    constructor(module: AppModule, appBuildInfoProvider: Provider<AppBuildInfo>, overriddenStorageProvider: Provider<FeatureFlagsOverriddenValueStorage>, defaultStorageProvider: Provider<FeatureFlagsDefaultValueStorage>) : this(0, module, appBuildInfoProvider, overriddenStorageProvider, defaultStorageProvider)
    /**
     * The fields are reused here: appBuildInfoProvider holds the api, overriddenStorageProvider
     * the offers repository and defaultStorageProvider the string provider.
     */
    constructor(module: zzbks, calbelorApiProvider: Provider<*>, hotelOffersRepositoryProvider: Provider<*>, stringProviderProvider: Provider<*>) : this(1, module, calbelorApiProvider, hotelOffersRepositoryProvider, stringProviderProvider)

  override fun get(): Any = when (classId) {
        0 -> {
            module as AppModule
            val appBuildInfo = appBuildInfoProvider.get() as AppBuildInfo
            val overriddenStorage = overriddenStorageProvider.get() as FeatureFlagsOverriddenValueStorage
            val defaultValueStorage = defaultStorageProvider.get() as FeatureFlagsDefaultValueStorage
            // The third argument is true only when the build type is DEV; any other BuildType
            // value gives false.
            FeatureFlagsRepository(
                overriddenStorage,
                defaultValueStorage,
                appBuildInfo.buildType == BuildInfo.BuildType.DEV
            )
        }
        else -> {
            // The cast only checks that the module is a zzbks; its value is not used further.
            this.module as zzbks
            val calbelorApi = appBuildInfoProvider.get() as CalbelorApi
            val hotelOffersRepository = overriddenStorageProvider.get() as HotelOffersRepository
            val stringProvider = defaultStorageProvider.get() as StringProvider
            // Only the repository's searchParams value, read once per get(), is passed on, not the
            // repository itself.
            PoiZoneSelectorInteractor(
                calbelorApi,
                hotelOffersRepository.searchParams,
                stringProvider
            )
        }
    }
}
