/*
 * One Dagger Factory builds one of four unrelated objects, chosen by an integer id fixed at
 * construction. Ids 0, 1 and 2 each read both providers, cast the results to the expected types
 * and pass them to a constructor. Any other id builds a Retrofit travel-restrictions service on
 * the OkHttp client from the first provider. The second constructor fixes the id at 3, so its
 * instances always take the Retrofit path. Each get call reads its providers again and returns a
 * newly built object.
 */
package ru.cyvatix.screen.searching

import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorStatistics
import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.shared.travelrestrictions.restrictiondetails.data.api.RestrictionsApiService

import com.calbelor.core.filters.Filters
import com.calbelor.ui.screen.filters.userlanguage.UserLanguageFilterInteractor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.Factory

import io.reactivex.schedulers.Schedulers

import java.util.Objects

import javax.inject.Provider

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.di.TravelRestrictionsDataModule

/**
 * Shared factory for several bindings; [classId] selects which object [get] creates.
 */
class ShouldUseBannerConfigUseCase_Factory : Factory<Any> {
    /**
     * Picks the branch in get. Values other than 0, 1 and 2, including negative ones, fall through
     * to the Retrofit branch.
     */
    @JvmField
    val classId: Int

    @JvmField
    val featureFlagsRepositoryProvider: Provider<*>

    /**
     * Typed Any because it holds a Provider when built by the first constructor and a
     * TravelRestrictionsDataModule when built by the second.
     */
    @JvmField
    val flagrRemoteConfigRepositoryProvider: Any

    constructor(featureFlagsRepositoryProvider: Provider<*>, flagrRemoteConfigRepositoryProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider
        this.flagrRemoteConfigRepositoryProvider = flagrRemoteConfigRepositoryProvider
    }

    /**
     * Builds an instance whose get always runs the Retrofit branch.
     */
    constructor(flagrRemoteConfigRepositoryProvider: TravelRestrictionsDataModule, featureFlagsRepositoryProvider: Provider<*>) {
        this.classId = 3
        this.flagrRemoteConfigRepositoryProvider = flagrRemoteConfigRepositoryProvider
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider
    }

    override fun get(): Any {
        return when (classId) {
            0 -> {
                // Each cast throws ClassCastException if the provider yields an object of another
                // type.
                val repository = featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                // Casting this field back to Provider holds for ids 0 to 2, because the first
                // constructor always stores a Provider here.
                val remoteConfigRepository = (flagrRemoteConfigRepositoryProvider as Provider<*>).get() as AsRemoteConfigRepository
                ShouldUseBannerConfigUseCase(repository, remoteConfigRepository)
            }
            1 -> {
                val statistics = featureFlagsRepositoryProvider.get() as AssistedBookingStatistics
                val model = (flagrRemoteConfigRepositoryProvider as Provider<*>).get() as UnexpectedErrorModel
                UnexpectedErrorStatistics(statistics, model)
            }
            2 -> {
                val filters = featureFlagsRepositoryProvider.get() as Filters
                val stringProvider = (flagrRemoteConfigRepositoryProvider as Provider<*>).get() as StringProvider
                UserLanguageFilterInteractor(filters, stringProvider)
            }
            else -> {
                // Travel restrictions API service built on the provided OkHttp client
                val client = featureFlagsRepositoryProvider.get() as OkHttpClient
                // Unknown keys in JSON responses are ignored, so extra server fields do not fail
                // decoding.
                val json = Json { ignoreUnknownKeys = true }
                // The RxJava2 adapter subscribes calls on the io scheduler. The kotlinx converter
                // encodes and decodes bodies as application/json.
                val service = Retrofit.Builder()
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    .baseUrl("https://travel-service.example/aggregated/")
                    .build()
                    .create(RestrictionsApiService::class.java)
                // Throws NullPointerException with this message if Retrofit returned null, and
                // otherwise lets the service through unchanged.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                service
            }
        }
    }
}
