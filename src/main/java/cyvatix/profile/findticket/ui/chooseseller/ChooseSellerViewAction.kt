/*
 * Actions the choose-seller screen sends: showing, back, close, edits to the search text, picking
 * a seller by its `Long` id, choosing no match, and next.
 */
package cyvatix.profile.findticket.ui.chooseseller

sealed class ChooseSellerViewAction {
    object ScreenShowed : ChooseSellerViewAction()
    object BackClicked : ChooseSellerViewAction()
    object CloseClicked : ChooseSellerViewAction()
    data class InputChanged(val text: String) : ChooseSellerViewAction()
    data class SellerItemClicked(val id: Long) : ChooseSellerViewAction()
    object NoMatchesClicked : ChooseSellerViewAction()
    object NextClicked : ChooseSellerViewAction()
}
