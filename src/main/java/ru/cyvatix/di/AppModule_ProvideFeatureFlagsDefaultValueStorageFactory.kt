/*
 * A Dagger factory that, by classId, builds a FeatureFlagsDefaultValueStorage (0), a Retrofit
 * instance for the find-ticket feature (1) or AnalyticsPreferences (2 and above). Each public
 * constructor pins one id, according to the module type it takes. The single provider field
 * supplies the Application, or the OkHttpClient for id 1. Every get() constructs a new object.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.profile.findticket.di.FindTicketFeatureModule

import com.calbelor.analytics.di.BaseAnalyticsModule
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage

import dagger.internal.Factory

import io.reactivex.schedulers.Schedulers

import javax.inject.Provider

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideFeatureFlagsDefaultValueStorageFactory private constructor(
    private val classId: Int,
    private val module: Any,
    private val appProvider: Provider<*>
) : Factory<Any> {
    /**
     * The provider passed here must yield an OkHttpClient, not an Application, despite the field
     * name it is stored under.
     */
    constructor(module: FindTicketFeatureModule, clientProvider: Provider<*>) : this(1, module, clientProvider)
    constructor(module: BaseAnalyticsModule, appProvider: Provider<Application>) : this(2, module, appProvider)
    constructor(module: AppModule, appProvider: Provider<Application>) : this(0, module, appProvider)

  override fun get(): Any = when (classId) {
        0 -> {
            module as AppModule
            val application = appProvider.get() as Application
            FeatureFlagsDefaultValueStorage(application)
        }
        1 -> {
            module as FindTicketFeatureModule
            val client = appProvider.get() as OkHttpClient
            // With ignoreUnknownKeys set, response fields that the serializable classes do not
            // declare are skipped instead of failing the decode.
            val json = Json { ignoreUnknownKeys = true }
            // Calls made through this Retrofit are subscribed on the RxJava io scheduler. Bodies
            // are converted as JSON with the Json configured above, and the base URL is a fixed
            // literal rather than one read from BuildInfo.
            Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .baseUrl("https://booking-info.example/")
                .build()
        }
        else -> {
            // Reached for id 2 and any id above it.
            this.module as BaseAnalyticsModule
            val application = appProvider.get() as Application
            AnalyticsPreferences(application)
        }
    }
}
