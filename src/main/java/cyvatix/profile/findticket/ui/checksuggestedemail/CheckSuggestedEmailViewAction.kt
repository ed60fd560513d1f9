/*
 * Closed set of events the suggested-email screen sends to its view model: ScreenShowed marks
 * first display, and the others map to taps.
 */
package cyvatix.profile.findticket.ui.checksuggestedemail

sealed class CheckSuggestedEmailViewAction {
    object ScreenShowed : CheckSuggestedEmailViewAction()
    object EmailClicked : CheckSuggestedEmailViewAction()
    object BackClicked : CheckSuggestedEmailViewAction()
    object CloseClicked : CheckSuggestedEmailViewAction()
    object CorrectEmailClicked : CheckSuggestedEmailViewAction()
    object IncorrectEmailClicked : CheckSuggestedEmailViewAction()
}
