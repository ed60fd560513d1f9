/*
 * Lists every input the email-accuracy screen passes to its view model. Each is a stateless
 * singleton that handleAction matches in its when.
 */
package cyvatix.profile.findticket.ui.emailaccuracy

internal sealed class EmailAccuracyViewAction {
    object ScreenShowed : EmailAccuracyViewAction()
    object BackClicked : EmailAccuracyViewAction()
    object CloseClicked : EmailAccuracyViewAction()
    object CorrectEmailClicked : EmailAccuracyViewAction()
    object WrongEmailClicked : EmailAccuracyViewAction()
    object NotSureClicked : EmailAccuracyViewAction()
}
