/*
 * Binds a room's closing row. The button's visibility and plural label follow hiddenOffersCount,
 * and a tap sends OnShowAllRoomOffers with the room id into uiActions.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * Closing row of a room: a button showing the room's hidden offers, gone when there are none.
 */
class RoomFooterView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), ItemView<ListItem.RoomFooterListItem> {

    /**
     * The owner of the view sets this. The click handler reads it, so it must be assigned before
     * the first tap.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>

    override fun bindTo(model: ListItem.RoomFooterListItem) {
        val button = findViewById<TextView>(R.id.showMoreButton)
        button.isVisible = model.room.hiddenOffersCount > 0
        button.text = resources.getQuantityString(
            R.plurals.hl_room_more_offers, model.room.hiddenOffersCount, model.room.hiddenOffersCount
        )
        // The handler is set again on each bind, so a reused row reports the room it now shows.
        button.onSafeClick { uiActions.accept(OffersUiAction.OnShowAllRoomOffers(model.room.roomId)) }
    }
}
