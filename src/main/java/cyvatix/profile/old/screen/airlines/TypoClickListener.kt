package cyvatix.profile.old.screen.airlines

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.screen.airlines.model.AirlineViewModel
import ru.cyvatix.ottoevents.information.TypoClickedEvent

/**
 * Reports a mistake in the shown airline's info: posts the event that opens the typo dialog.
 */
class TypoClickListener(
    private val airlineModel: AirlineViewModel,
    private val fragment: AirlineInfoFragment,
) : MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        fragment.eventBus.post(TypoClickedEvent(airlineModel.name))
    }
}
