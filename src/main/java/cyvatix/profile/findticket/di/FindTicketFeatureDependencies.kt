/*
 * Lists what the find ticket component needs from outside it: Android and build context,
 * navigation, two HTTP clients, three find ticket DAOs, clipboard, e-mail composing, statistics,
 * strings and the flight booking info source. Each is a no-argument accessor that the host
 * implements, so adding one here means every implementer must provide it.
 */
package cyvatix.profile.findticket.di

import android.app.Application
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import cyvatix.common.clipboard.domain.ClipboardRepository
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import okhttp3.OkHttpClient
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.source.DeviceDataProvider

/**
 * What the find ticket feature takes from the screen that hosts it, through its dependencies
 * provider holder.
 */
interface FindTicketFeatureDependencies : ComponentDependencies {
    fun appBuildInfo(): AppBuildInfo
    fun application(): Application
    fun appRouter(): AppRouter

    /**
     * A client that signs requests for the signed-in user.
     */
    fun authOkHttpClient(): OkHttpClient
    fun clipboardRepository(): ClipboardRepository
    /**
     * This has the same OkHttpClient type as authOkHttpClient, so only the accessor called tells
     * the two apart, not the type.
     */
    fun defaultOkHttpClient(): OkHttpClient
    fun deviceDataProvider(): DeviceDataProvider
    fun emailComposer(): FeedbackEmailComposer
    fun findTicketContactSupportHistoryDao(): FindTicketContactSupportHistoryDao
    fun findTicketFinalInstructionDao(): FindTicketFinalInstructionDao
    fun findTicketSessionEventLogDao(): FindTicketSessionEventLogDao
    /**
     * Source of the last saved booking e-mail, read through GetLastBookingInfoUseCase.
     */
    fun flightsBookingInfoRepository(): FlightsBookingInfoRepository
    fun profileStorage(): ProfileStorage
    fun statisticsTracker(): StatisticsTracker
    fun stringProvider(): StringProvider
}
