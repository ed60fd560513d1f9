/*
 * Lets one factory object build one of three things for Dagger: a Firebase instance-id
 * implementation or stub, a BookingsInfoService made by Retrofit, or a PropertyTracker. The
 * constructor overload fixes classId and stores the module plus one untyped provider. get()
 * switches on classId and casts the provider's value to the type that branch needs.
 */
package ru.cyvatix.di

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.profile.findticket.data.service.BookingsInfoService
import cyvatix.profile.findticket.di.FindTicketFeatureModule

import com.calbelor.analytics.di.BaseAnalyticsModule
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdImpl
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdStub

// One merged factory class serving three modules; classId selects which one
class AppModule_ProvideFirebaseInstanceIdFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val module: Any
    /**
     * Despite its name, this slot yields AppBuildInfo for classId 0, Retrofit for 1 and
     * StatisticsTracker for 2. A wrong type fails as a ClassCastException inside get(), not at
     * construction.
     */
    @JvmField val buildInfoProvider: Provider<*>
    // region constructors
    constructor(module: AppModule, buildInfoProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.buildInfoProvider = buildInfoProvider
    }

    constructor(module: FindTicketFeatureModule, buildInfoProvider: Provider<*>) {
        classId = 1
        this.module = module
        this.buildInfoProvider = buildInfoProvider
    }

    constructor(module: BaseAnalyticsModule, buildInfoProvider: Provider<*>) {
        classId = 2
        this.module = module
        this.buildInfoProvider = buildInfoProvider
    }
    // endregion constructors

    override fun get(): Any {
        when (classId) {
            0 -> {
                val info = buildInfoProvider.get() as AppBuildInfo
                return if (info.appType == BuildInfo.AppType.SDK) FirebaseInstanceIdStub() else FirebaseInstanceIdImpl()
            }
            1 -> {
                val retrofit = buildInfoProvider.get() as Retrofit
                val service: BookingsInfoService? = retrofit.create(BookingsInfoService::class.java)
                // A null from retrofit.create becomes an IllegalStateException with this message
                // instead of a null result.
                return checkNotNull(service) { "Cannot return null from a non-@Nullable @Provides method" }
            }
            else -> {
                val tracker = buildInfoProvider.get() as StatisticsTracker
                val propertyTracker: PropertyTracker? = (module as BaseAnalyticsModule).propertyTracker
                // The module's own tracker wins when it is non-null; otherwise a new
                // PropertyTracker wraps the injected StatisticsTracker, which is fetched from the
                // provider in either case.
                return propertyTracker ?: PropertyTracker(tracker)
            }
        }
    }
}
