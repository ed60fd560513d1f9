/*
 * Turns OtherAction taps into navigation through OtherRouter.
 */
package cyvatix.profile.home.other

import androidx.lifecycle.ViewModel
import cyvatix.profile.home.other.rateapp.RateAppDialogFragment
import ru.bruimafia.officialtickets.R

class OtherViewModel(
    val otherRouter: OtherRouter,
) : ViewModel() {

    fun handleAction(action: OtherAction) {
        when (action) {
            AirlinesClicked -> {
                val rootNavController = otherRouter.navigationHolder.findNavController()
                // The safe call means no navigation happens when the holder has no nav controller.
                rootNavController?.navigate(R.id.action_profileHomeFragment_to_airlinesFragment)
            }
            // Shows RateAppDialogFragment as a modal bottom sheet, passed by class to the app
            // router.
            RateAppClicked -> {
                // open a dialog fragment
                otherRouter.appRouter.openModalBottomSheet(RateAppDialogFragment::class)
            }
        }
    }
}
