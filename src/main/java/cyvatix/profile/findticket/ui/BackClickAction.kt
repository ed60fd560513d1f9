/*
 * Rx Action that, when run, hands the given controller to the view model's back-or-close logic.
 */
package cyvatix.profile.findticket.ui

import androidx.navigation.NavController
import io.reactivex.functions.Action

internal class BackClickAction(
    private val viewModel: FindTicketFeatureViewModel,
    private val controller: NavController
) : Action {
    override fun run() {
        viewModel.backOrClose(controller)
    }
}
