/*
 * Switches the offers screen from content to placeholder: showPlaceholder hides the content,
 * applies the state, replaces the button listener (null included), then shows the placeholder.
 * placeholderActions is exposed so the placeholder action classes can call it.
 */
package cyvatix.explore.direction.offers.view

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cyvatix.explore.ui.placeholder.ExplorePlaceholderState
import cyvatix.explore.ui.placeholder.ExplorePlaceholderView
import cyvatix.explore.ui.placeholder.PlaceholderActions

class DirectionOffersContentController(
    val placeholderView: ExplorePlaceholderView,
    val contentView: View,
    val placeholderActions: PlaceholderActions,
) {
    fun showPlaceholder(state: ExplorePlaceholderState, onButtonClicked: (() -> Unit)?) {
        contentView.isGone = true
        placeholderView.setState(state)
        placeholderView.buttonClickListener = onButtonClicked
        placeholderView.isVisible = true
    }
}
