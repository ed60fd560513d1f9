/*
 * One Dagger factory class whose get() builds one of four objects, chosen by classId: the
 * Application's ContentResolver, a BookingsInfoRepositoryImpl, a HotelBannerInteractor or an
 * AsRemoteConfigRepository. The public constructors fix classId and decide how the two stored
 * values are read. For id 0 the module field holds an AppModule. For other ids it holds a second
 * Provider, whose value becomes the second dependency. Each get() asks the providers again rather
 * than caching.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.profile.findticket.data.repository.BookingsInfoRepositoryImpl
import cyvatix.profile.findticket.data.service.BookingsInfoService

import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.RemoteConfigLogger
import ru.cyvatix.source.DeviceDataProvider

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideContentResolverFactory private constructor(
    private val classId: Int,
    private val module: Any,
    private val appProvider: Provider<*>
) : Factory<Any> {
    constructor(appProvider: Provider<*>, module: Provider<*>, classId: Int) : this(classId, module, appProvider)
    constructor(module: AppModule, appProvider: Provider<Application>) : this(0, module, appProvider)

  override fun get(): Any = when (classId) {
        0 -> {
            // The cast only checks the module's type and its value is not used further, so a wrong
            // module fails here with ClassCastException before the Application is read.
            module as AppModule
            val app = appProvider.get() as Application
            app.contentResolver
        }
        1 -> {
            val api = appProvider.get() as BookingsInfoService
            // Treating module as a Provider works only for ids given through the first
            // constructor; the AppModule constructor always sets 0, so it never reaches this
            // branch.
            val deviceDataProvider = (module as Provider<*>).get() as DeviceDataProvider
            BookingsInfoRepositoryImpl(api, deviceDataProvider)
        }
        2 -> {
            val hotelRepository = appProvider.get() as HotelInfoRepository
            val remoteConfigRepository = (module as Provider<*>).get() as HlRemoteConfigRepository
            HotelBannerInteractor(hotelRepository, remoteConfigRepository)
        }
        else -> {
            // Reached for every id other than 0, 1 and 2, e.g. 3 or 7, so any unexpected id still
            // builds a remote-config repository.
            val remoteConfig = appProvider.get() as RemoteConfig
            val remoteConfigLogger = (module as Provider<*>).get() as RemoteConfigLogger
            AsRemoteConfigRepository(remoteConfig, remoteConfigLogger)
        }
    }
}
