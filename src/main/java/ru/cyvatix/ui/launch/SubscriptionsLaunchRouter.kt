package ru.cyvatix.ui.launch

import android.os.Bundle
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.HasTicketUseCase
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.params.TicketOpenSource
import cyvatix.search.shared.modelids.TicketSign
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.navigation.SubscriptionsTab
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import timber.log.Timber

/**
 * Two routers share this class, each made with its own constructor:
 *
 * - launching the app into the subscriptions (a subscriptions link or the favourites widget):
 *   [openSubscriptions] opens the subscriptions tab and, when the launch names a ticket
 *   subscription that is still stored, that ticket;
 * - switching the ticket shown on a ticket screen: [invoke] loads another ticket of the same
 *   search into the screen.
 */
class SubscriptionsLaunchRouter private constructor(
    private val appRouter: AppRouter?,
    private val deviceDataProvider: DeviceDataProvider?,
    private val subscriptionsDBHandler: SubscriptionsDBHandler?,
    private val commonSubscriptionsRepository: CommonSubscriptionsRepository?,
    private val ticketFragmentFactory: TicketFragmentFactory?,
    private val ticketDataRepository: TicketDataRepository?,
    private val getCurrentTicket: zzael?,
    private val hasTicket: HasTicketUseCase?,
    private val ticketDataSource: TicketDataSource?,
    private val initialParams: TicketInitialParams?,
) {

    constructor(
        appRouter: AppRouter,
        deviceDataProvider: DeviceDataProvider,
        subscriptionsDBHandler: SubscriptionsDBHandler,
        commonSubscriptionsRepository: CommonSubscriptionsRepository,
        ticketFragmentFactory: TicketFragmentFactory,
    ) : this(
        appRouter, deviceDataProvider, subscriptionsDBHandler, commonSubscriptionsRepository,
        ticketFragmentFactory, null, null, null, null, null
    )

    internal constructor(
        ticketDataRepository: TicketDataRepository,
        getCurrentTicket: zzael,
        hasTicket: HasTicketUseCase,
        ticketDataSource: TicketDataSource,
        initialParams: TicketInitialParams,
    ) : this(
        null, null, null, null, null,
        ticketDataRepository, getCurrentTicket, hasTicket, ticketDataSource, initialParams
    )

    /**
     * Opens the subscriptions tab. The launch extras may name a ticket subscription
     * ([EXTRA_TICKET_ID]); a ticket still stored on the device is opened over the tab. The
     * subscriptions are refreshed from the server in the background, so the list shows the
     * prices the notification told about.
     */
    fun openSubscriptions(extras: Bundle?) {
        val router = checkNotNull(appRouter) { "Not a subscriptions launch router" }
        router.launch(SubscriptionsTab)

        if (deviceDataProvider?.token.isNullOrEmpty().not()) {
            commonSubscriptionsRepository?.updateSubscriptions()
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({}, { Timber.w(it, "Subscriptions were not updated on launch") })
        }

        val ticketId = extras?.getString(EXTRA_TICKET_ID)?.takeIf { it.isNotBlank() } ?: return
        val ticket = subscriptionsDBHandler?.getTicket(ticketId) ?: return
        val params = TicketInitialParams(
            ticketSign = TicketSign(ticket.proposal.sign),
            searchSign = SearchSign(LEGACY_SUBSCRIPTION_SEARCH_SIGN),
            source = TicketOpenSource(TICKET_OPEN_SOURCE)
        )
        val fragment = checkNotNull(ticketFragmentFactory).createSubscription(params, ticket.ticketId)
        router.openScreen(fragment, SubscriptionsTab)
    }

    /**
     * Shows the ticket with [ticketSign] on the ticket screen, with the offer type the screen was
     * opened with. Nothing happens when that ticket is already shown.
     */
    operator fun invoke(ticketSign: TicketSign) {
        val repository = checkNotNull(ticketDataRepository) { "Not a ticket router" }
        val offerType = checkNotNull(initialParams).offerType
        if (checkNotNull(hasTicket).invoke() && checkNotNull(getCurrentTicket).invoke().sign == ticketSign.origin) {
            return
        }
        checkNotNull(ticketDataSource).select(ticketSign.origin, offerType)
        repository.set(ticketSign.origin, offerType)
    }

    companion object {
        /** Launch extra with the id of the ticket subscription to open. */
        const val EXTRA_TICKET_ID = "ticket_id"

        private const val LEGACY_SUBSCRIPTION_SEARCH_SIGN = "Legacy subscription search sign"
        private const val TICKET_OPEN_SOURCE = "favourites"
    }
}
