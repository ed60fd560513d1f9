/*
 * Lists the user events the ask-seller-name screen forwards to its view model, one stateless
 * object per event; handleAction handles each one.
 */
package cyvatix.profile.findticket.ui.asksellername

sealed class AskSellerNameViewAction {
    object ScreenShowed : AskSellerNameViewAction()
    object BackClicked : AskSellerNameViewAction()
    object CloseClicked : AskSellerNameViewAction()
    object RememberClicked : AskSellerNameViewAction()
    object DoNotRememberClicked : AskSellerNameViewAction()
    object FromCyvatixClicked : AskSellerNameViewAction()
}
