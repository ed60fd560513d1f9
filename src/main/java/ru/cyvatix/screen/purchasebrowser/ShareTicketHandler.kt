/*
 * Sends a shared ticket by email through the sharing router, tagging the source as "browser".
 */
package ru.cyvatix.screen.purchasebrowser

import ru.cyvatix.screen.ticket.feature.sharing.TicketShareModel

internal class ShareTicketHandler(
  private val router: PurchaseBrowserRouter
) : (TicketShareModel) -> Unit {

  override fun invoke(ticketShareModel: TicketShareModel) {
    router.sharingRouter.sendEmail(
      ticketShareModel,
      "browser"
    )
  }
}
