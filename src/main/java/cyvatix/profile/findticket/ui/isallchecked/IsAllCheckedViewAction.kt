/*
 * Lists the five user events the fragment passes to its view model's handleAction.
 */
package cyvatix.profile.findticket.ui.isallchecked

sealed class IsAllCheckedViewAction {
    object ScreenShowed : IsAllCheckedViewAction()
    object CloseClicked : IsAllCheckedViewAction()
    object ItineraryReceiptClicked : IsAllCheckedViewAction()
    object GotNothingClicked : IsAllCheckedViewAction()
    object WrongEmailClicked : IsAllCheckedViewAction()
}
