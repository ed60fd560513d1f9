/*
 * A list row whose reset button sends OffersUiAction.ResetFilterAction into the shared uiActions
 * relay when clicked; bindTo never reads the bound model.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class ToughRoomFiltersView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ItemView<ListItem.ToughFiltersListItem> {

    /**
     * Must be assigned before the reset button is clicked, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>

    override fun bindTo(model: ListItem.ToughFiltersListItem) {
        findViewById<TextView>(R.id.resetFiltersButton).onSafeClick {
            uiActions.accept(OffersUiAction.ResetFilterAction)
        }
    }
}
