/*
 * Item view that shows one hotel photo by id and lets the user pinch to zoom it. Each bind builds
 * a cropped image URL sized by the context, loads it progressively through Fresco, and installs a
 * fresh zoom controller that springs back to minimum scale after each gesture.
 */
package com.calbelor.ui.screen.hotel.gallery.item

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.calbelor.api.ImageUrlProvider.FitType
import com.calbelor.frescozoomable.gesture.MultiPointerGestureDetector
import com.calbelor.frescozoomable.gesture.TransformGestureDetector
import com.calbelor.frescozoomable.zoomable.ZoomableDraweeView
import com.calbelor.ui.utils.Size
import com.calbelor.ui.view.recycler.ItemView

class ZoomableHotelPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZoomableDraweeView(context, null), ItemView<Long> {

    /**
     * Computed once per view on first use and reused for every later photo bound to it.
     */
    private val size: Size by lazy { context.hotelPhotoSize() }

    override fun bindTo(model: Long) {
        model.let { photoId ->
            val photoUrl = Uri.Builder()
                .scheme("https")
                .authority("images.example")
                .appendPath("image_v2")
                .appendPath(FitType.CROP.name.toLowerCase())
                .appendPath(photoId.toString())
                .appendPath(size.width.toString())
                .appendPath("${size.height}.jpg")
                .toString()
            val request = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(photoUrl)
            ).setProgressiveRenderingEnabled(true).build()
            controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(controller)
                .build()
            zoomableController = AdvancedZoomableController(
                TransformGestureDetector(MultiPointerGestureDetector())
            ).apply {
                afterZoomRecovery = true
            }
            // Stops parent containers from taking over touches while the photo is zoomed.
            setAllowTouchInterceptionWhileZoomed(false)
            zoomableController.setEnabled(true)
        }
    }
}
