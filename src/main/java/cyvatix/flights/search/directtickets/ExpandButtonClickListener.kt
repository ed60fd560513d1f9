/*
 * Forwards each click that reaches onSafeClick to the view's expand listener, so
 * DirectTicketsView.listener must be assigned first.
 */
package cyvatix.flights.search.directtickets

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener

internal class ExpandButtonClickListener(
    private val view: DirectTicketsView,
) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        view.listener.onDirectTicketsExpandButtonClicked()
    }
}
