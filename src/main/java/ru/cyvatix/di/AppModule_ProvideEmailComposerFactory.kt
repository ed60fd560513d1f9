/*
 * A Dagger factory whose get() returns one of five objects chosen by classId: the injected
 * EmailIntentWrapper itself, a PaymentSuccessPresenter, an EventLogsRepositoryImpl, a
 * ReviewsInteractor or a feature-flag storage. The AppModule constructor fixes id 0. The other
 * constructor takes the id plus a second Provider in the module slot, whose value becomes each
 * object's second dependency. Nothing is cached, so every get() reads the providers again.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.flagr.data.storage.PersistentStorage
import cyvatix.common.flagr.data.storage.StubStorage
import cyvatix.flights.booking.assisted.success.PaymentSuccessPresenter
import cyvatix.flights.booking.assisted.success.PaymentSuccessRouter
import cyvatix.flights.booking.assisted.success.statistics.PaymentSuccessStatistics
import cyvatix.profile.findticket.data.datasource.EventLogDescriptionDataSource
import cyvatix.profile.findticket.data.repository.EventLogsRepositoryImpl

import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.ixdelia.utils.AppBuildInfo

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.utils.email.EmailIntentWrapper

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideEmailComposerFactory private constructor(
    private val classId: Int,
    private val module: Any,
    private val emailIntentWrapperProvider: Provider<*>
) : Factory<Any> {
    /**
     * Ids 1 to 3 select the fixed branches below, while 4 or any larger id lands in the storage
     * branch.
     */
    constructor(emailIntentWrapperProvider: Provider<*>, module: Provider<*>, classId: Int) : this(classId, module, emailIntentWrapperProvider)
    constructor(module: AppModule, emailIntentWrapperProvider: Provider<EmailIntentWrapper>) : this(0, module, emailIntentWrapperProvider)

  override fun get(): Any = when (classId) {
        0 -> {
            module as AppModule
            val wrapper = emailIntentWrapperProvider.get() as EmailIntentWrapper
            // Id 0 passes the provided wrapper through unchanged; the AppModule cast above only
            // checks the module type.
            wrapper
        }
        1 -> {
            val router = emailIntentWrapperProvider.get() as PaymentSuccessRouter
            val statistics = (module as Provider<*>).get() as PaymentSuccessStatistics
            PaymentSuccessPresenter(router, statistics)
        }
        2 -> {
            val eventLogDao = emailIntentWrapperProvider.get() as FindTicketSessionEventLogDao
            val eventLogDataSource = (module as Provider<*>).get() as EventLogDescriptionDataSource
            EventLogsRepositoryImpl(eventLogDao, eventLogDataSource)
        }
        3 -> {
            val hotelRatingsRepository = emailIntentWrapperProvider.get() as HotelRatingsRepository
            val hotelReviewsRepository = (module as Provider<*>).get() as HotelReviewsRepository
            ReviewsInteractor(hotelRatingsRepository, hotelReviewsRepository)
        }
        else -> {
            // For any id above 3, e.g. 4, the first provider must yield the Application and the
            // module provider must yield AppBuildInfo.
            val application = emailIntentWrapperProvider.get() as Application
            val buildInfo = (module as Provider<*>).get() as AppBuildInfo
            // Debug builds get a new PersistentStorage bound to the Application. Other builds get
            // StubStorage, referenced as a single object, so every call returns that same
            // instance.
            if (buildInfo.debug) PersistentStorage(application) else StubStorage
        }
    }
}
