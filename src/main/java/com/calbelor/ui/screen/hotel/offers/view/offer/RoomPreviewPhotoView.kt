/*
 * Shows a square room preview. Empty hides the view; Content loads the room photo, or else the
 * hotel photo, into the drawee view and sets the photo count badge. The layout is inflated in
 * init, so the lookups in bindTo find its children.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.api.ImageUrlProvider.FitType
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

/**
 * Preview of a room: the room photo, else the hotel photo, with the number of room photos; Empty
 * hides the view.
 */
class RoomPreviewPhotoView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), ItemView<RoomPhotoModel> {

    init {
        inflate(context, R.layout.hl_view_room_preview_photo, this)
    }

    override fun bindTo(model: RoomPhotoModel) {
        when (model) {
            // A reused view that was hidden here is shown again by the Content branch.
            RoomPhotoModel.Empty -> isVisible = false
            is RoomPhotoModel.Content -> {
                isVisible = true
                // The room photo comes first. With both ids null, the image is cleared below.
                val photoId = model.roomPhoto ?: model.hotelPhoto
                val photoView = findViewById<SimpleDraweeView>(R.id.photoView)
                if (photoId != null) {
                    // One size fills both size segments: a size of 180 and photo 42 give
                    // image_v2/crop/42/180/180.jpg.
                    val size = resources.getDimensionPixelSize(R.dimen.hl_room_preview_photo_size)
                    photoView.setImageURI(
                        Uri.Builder()
                            .scheme("https")
                            .authority("images.example")
                            .appendPath("image_v2")
                            .appendPath(FitType.CROP.name.lowercase())
                            .appendPath(photoId.toString())
                            .appendPath(size.toString())
                            .appendPath("$size.jpg")
                            .build()
                    )
                } else {
                    // Clearing keeps a reused view from showing the previous room's picture. The
                    // cast picks the Uri overload.
                    photoView.setImageURI(null as Uri?)
                }
                val countView = findViewById<TextView>(R.id.photoCount)
                // With one photo or none, the badge is hidden; its text is set either way.
                countView.isVisible = model.roomPhotoCount > 1
                countView.text = model.roomPhotoCount.toString()
            }
        }
    }
}
