/*
 * Shows a card for one map item: a POI gets a category badge and, when known, a distance badge,
 * while the current hotel gets its address and first photo. A lazily computed size drives both the
 * image height and the requested photo dimensions. On phones the width is the display width;
 * otherwise it is a max bottom-sheet width dimension, and in both cases the height is width /
 * 2.46. Callers set closeClickListener and call bindTo for each item. bindTo sets the title and
 * then picks a branch by item subtype, and each branch switches which child views are visible. In
 * the layout editor, init binds a sample POI so the preview has content.
 */
package com.calbelor.ui.screen.hotel.map

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.calbelor.api.ImageUrlProvider
import com.calbelor.api.model.Coordinates
import com.calbelor.ui.utils.Size
import com.calbelor.utils.AndroidUtils
import kotlinx.android.synthetic.main.hl_poi_info_map_view.view.*
import ru.cyvatix.core.R

class PoiInfoMapView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {

    /**
     * Read at tap time, so it can be set or replaced after construction; when it is null, taps do
     * nothing.
     */
    var closeClickListener: (() -> Unit)? = null

    /**
     * First read in init, when the image height is set. The Activity cast means phone builds need
     * an Activity context. Example: a width of 1080 gives a height of 1080 / 2.46 = 439.02,
     * truncated to 439.
     */
    private val size by lazy {
        if (AndroidUtils.isPhone(context)) {
            val point = Point().apply {
                (context as Activity).windowManager.defaultDisplay.getSize(this)
            }
            Size(point.x, (point.x / 2.46f).toInt())
        } else {
            val maxWidth = context.resources.getDimensionPixelSize(R.dimen.hl_max_bottom_sheet_width)
            Size(maxWidth, (maxWidth / 2.46f).toInt())
        }
    }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_poi_info_map_view, this, true)

        closeButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                closeClickListener?.invoke()
            }
        })

        // The image is 16dp shorter than the size height, and requestLayout makes the changed
        // params take effect.
        hotelImageView.layoutParams.height = size.height - AndroidUtils.dpToPx(context, 16)
        hotelImageView.requestLayout()

        if (isInEditMode) {
            bindTo(
                HotelMapView.MapItem.Poi(
                    name = "Poi name",
                    coordinates = Coordinates(0.0, 0.0),
                    key = "city_center",
                    title = getString(R.string.hl_poi_city_center),
                    distanceTo = "1.5"
                )
            )
        }
    }

    /**
     * Both branches set visibility for badges, image and address, so a card rebound to the other
     * item type shows no leftover views.
     */
    fun bindTo(model: HotelMapView.MapItem) {
        titleTextView.text = model.name

        when (model) {
            is HotelMapView.MapItem.Poi -> bindPoi(model)
            is HotelMapView.MapItem.CurrentHotel -> bindHotel(model)
        }
    }

    private fun bindPoi(poi: HotelMapView.MapItem.Poi) {
        badgesLayout.isVisible = true
        hotelImageView.isVisible = false
        addressTextView.isVisible = false

        // Cleared first so that rebinding does not stack badges from the previous POI; the
        // category badge always comes before the distance badge.
        badgesLayout.removeAllViews()
        badgesLayout.addView(
            PoiInfoBadgeView.create(
                parent = badgesLayout,
                model = PoiInfoBadgeViewModel.Category(poi)
            )
        )
        // A POI without a known distance gets no distance badge.
        poi.distanceTo?.let { distanceTo ->
            badgesLayout.addView(
                PoiInfoBadgeView.create(
                    parent = badgesLayout,
                    model = PoiInfoBadgeViewModel.Distance(distanceTo)
                )
            )
        }
    }

    private fun bindHotel(hotel: HotelMapView.MapItem.CurrentHotel) {
        badgesLayout.isVisible = false
        addressTextView.isVisible = true
        addressTextView.text = hotel.hotel.address

        // Only the first photo id is used; with no photos the image is hidden and no request is
        // built.
        hotel.hotel.photoIds.firstOrNull().let { id ->
            hotelImageView.isVisible = id != null
            id?.let {
                val fitType = ImageUrlProvider.FitType.CROP
                // The path is the lowercase fit type, the photo id, the width, and the height with
                // .jpg, so the fetched image matches the card size computed above.
                val url = Uri.Builder()
                    .scheme("https")
                    .authority("photo.calbelor.com")
                    .appendPath("image_v2")
                    .appendPath(fitType.name.lowercase())
                    .appendPath(it.toString())
                    .appendPath(size.width.toString())
                    .appendPath("${size.height}.jpg")
                    .toString()
                val request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .apply {
                        isProgressiveRenderingEnabled = true
                    }
                    .build()
                // Passing the old controller lets the drawee view reuse it across rebinds instead
                // of starting from scratch.
                hotelImageView.controller = Fresco
                    .newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(hotelImageView.controller)
                    .build()
            }
        }
    }

    companion object
}
