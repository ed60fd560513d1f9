package com.calbelor.ui.view.image

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.calbelor.api.ImageUrlProvider.FitType
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * One hotel photo of an ImageRecyclerView, loaded by id. A tap reports PhotoClicked; a loaded
 * photo reports PhotoLoaded with its adapter position; after a failure a tap retries.
 */
class HotelPhotoView(context: Context, attrs: AttributeSet?) : SimpleDraweeView(context, attrs) {

    /** Set by an owning ImageRecyclerView; a single photo (e.g. a wide hotel card) has none. */
    var viewActions: PublishRelay<HotelPhotoViewAction>? = null

    private var failed = false

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        hierarchy = GenericDraweeHierarchyBuilder(resources)
            .setFadeDuration(300)
            .setProgressBarImage(
                AutoRotateDrawable(
                    LoadingDrawable().also { drawable ->
                        drawable.size = resources.getDimensionPixelSize(R.dimen.hl_sr_progress_size).toFloat()
                        drawable.arcWidth = resources.getDimensionPixelOffset(R.dimen.hl_sr_arc_width).toFloat()
                        drawable.backColor = ContextCompat.getColor(context, R.color.black_pct_20)
                    },
                    1500
                )
            )
            .setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.hl_sr_item_bkg)))
            .build()
    }

    /** Shows one photo on its own; a tap after a failure loads it again. */
    fun bindTo(photoId: Long): Unit = bindTo(photoId) { bindTo(photoId) }

    fun bindTo(photoId: Long, onRetry: () -> Unit) {
        failed = false
        setOnClickListener {
            if (failed) onRetry() else viewActions?.accept(HotelPhotoViewAction.PhotoClicked(photoId))
        }
        val width = resources.displayMetrics.widthPixels
        val height = width * 2 / 3
        val photoUrl = Uri.Builder()
            .scheme("https")
            .authority("images.example")
            .appendPath("image_v2")
            .appendPath(FitType.CROP.name.lowercase())
            .appendPath(photoId.toString())
            .appendPath(width.toString())
            .appendPath("$height.jpg")
            .build()
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(photoUrl)
            .setOldController(controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    val position = (parent as? RecyclerView)?.getChildAdapterPosition(this@HotelPhotoView)
                        ?: RecyclerView.NO_POSITION
                    if (position != RecyclerView.NO_POSITION) {
                        viewActions?.accept(HotelPhotoViewAction.PhotoLoaded(position))
                    }
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    failed = true
                }
            })
            .build()
    }
}
