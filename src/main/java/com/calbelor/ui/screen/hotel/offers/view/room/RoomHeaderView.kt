/*
 * Binds a room's title row. It sets the name and passes the room photo to the nested preview view.
 * A tap on that photo sends OnShowRoomPhotos with the room id, and that tap is wired only when
 * there is photo content.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * Title row of a room: its name and photo; a tap on the photo asks for the room's photos.
 */
class RoomHeaderView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<ListItem.RoomHeaderListItem> {

    /**
     * The click handler reads this, so it must be assigned before the first tap on a photo.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>

    override fun bindTo(model: ListItem.RoomHeaderListItem) {
        findViewById<TextView>(R.id.roomName).text = model.room.name
        val photoView = findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto)
        photoView.bindTo(model.room.photo)
        if (model.room.photo is RoomPhotoModel.Content) {
            photoView.onSafeClick { uiActions.accept(OffersUiAction.OnShowRoomPhotos(model.room.roomId)) }
        } else {
            // With an Empty photo the listener is removed, so a reused row that once had photos
            // sends no stale request.
            photoView.setOnClickListener(null)
        }
    }
}
