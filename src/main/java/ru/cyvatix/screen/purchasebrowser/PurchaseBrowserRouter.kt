/*
 * Navigation for the purchase browser screen: exposes the app, mail, auth and payment-success
 * routers to callers and delegates ticket sharing.
 */
package ru.cyvatix.screen.purchasebrowser

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import cyvatix.profile.auth.api.AuthRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.screen.ticket.TicketMailRouter
import ru.cyvatix.screen.ticket.feature.sharing.TicketShareModel

class PurchaseBrowserRouter(
    provider: BaseActivityProvider,
    val appRouter: AppRouter,
    val sharingRouter: TicketMailRouter,
    val authRouter: AuthRouter,
    val paymentSuccessNavigator: PaymentSuccessNavigator
) : BaseRouter(provider) {

    /**
     * Creates a fresh ShareTicketHandler bound to this router on each call, invokes it with the
     * model and returns its result.
     */
    fun shareTicket(ticketShareModel: TicketShareModel) = ShareTicketHandler(this).invoke(ticketShareModel)
}
