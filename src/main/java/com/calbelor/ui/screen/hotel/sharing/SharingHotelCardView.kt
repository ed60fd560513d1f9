/*
 * Renders a hotel card for sharing. bindTo fills the name, the stars or property type, the badges
 * and a price-and-dates row from SharingHotelCardViewData. Each measure pass then fetches the
 * hotel's first photo through Fresco, sized to the photo view. The outcome is published on
 * imageLoadingRelay: true once the photo is set or when there is no photo, false when loading
 * fails. bindTo must run before the first measure outside edit mode, because onMeasure reads the
 * lateinit data.
 */
package com.calbelor.ui.screen.hotel.sharing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.R as MaterialR
import com.calbelor.api.ImageUrlProvider
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import okio.getTime
import ru.cyvatix.core.R

class SharingHotelCardView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    /**
     * A behavior relay keeps its latest value, so a late subscriber still gets the result. Every
     * measure pass starts a new fetch, so the relay may emit several times.
     */
    val imageLoadingRelay = BehaviorRelay.create<Boolean>()

    /**
     * Reading this before bindTo has set it, as onMeasure does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: SharingHotelCardViewData

    fun bindTo(data: SharingHotelCardViewData) {
        this.data = data
        setUpBadges(data)
        val offer = this.data.offer
        val currency = this.data.currency
        val checkIn = this.data.checkIn
        val checkOut = this.data.checkOut
        // The price row needs all four values, and a single null hides the whole container.
        if (offer == null || currency == null || checkIn == null || checkOut == null) {
            findViewById<LinearLayout>(R.id.priceContainer).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.priceView).text = CoreSearchComponent.instance.priceFormatter().format(
                offer.price,
                currency,
            )
            // Numeric day and month, without the year
            findViewById<TextView>(R.id.nightsView).text = context.getString(
                R.string.hl_short_dates,
                DateUtils.formatDateTime(
                    context,
                    checkIn.getTime(),
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_NUMERIC_DATE
                ),
                DateUtils.formatDateTime(
                    context,
                    checkOut.getTime(),
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_NUMERIC_DATE
                )
            )
        }
        setUpStartsAndProperty(data.hotel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // In edit mode no image is requested, and data may be unset.
        if (isInEditMode) {
            return
        }

        // The measured size, read after super.onMeasure, becomes the requested image size, so the
        // server returns a crop that matches the view.
        val width = findViewById<ImageView>(R.id.photoView).measuredWidth
        val height = findViewById<ImageView>(R.id.photoView).measuredHeight
        val photoId: Long? = data.hotel.photoIds.firstOrNull()

        if (photoId != null) {
            val url = Uri.Builder()
                .scheme("https")
                .authority("photo.calbelor.com")
                .appendPath("image_v2")
                .appendPath(ImageUrlProvider.FitType.CROP.name.toLowerCase())
                .appendPath(photoId.toString())
                .appendPath(width.toString())
                .appendPath("$height.jpg")
                .toString()

            val request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()

            val dataSource: DataSource<CloseableReference<CloseableImage>> =
                Fresco.getImagePipeline().fetchDecodedImage(request, Any(), ImageRequest.RequestLevel.FULL_FETCH, null, null)

            // The immediate UI-thread executor runs these callbacks on the main thread, so they
            // may touch views.
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    findViewById<ImageView>(R.id.placeholderImage).visibility = View.GONE
                    // The subscriber's bitmap is only valid during this callback, so an immutable
                    // copy is kept. A null bitmap clears the image.
                    findViewById<ImageView>(R.id.photoView).setImageBitmap(bitmap?.let { it.copy(it.config, false) })
                    imageLoadingRelay.accept(true)
                }

                // On failure the placeholder stays visible and only the photo view is hidden.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    findViewById<ImageView>(R.id.photoView).visibility = View.GONE
                    imageLoadingRelay.accept(false)
                }
            }, UiThreadImmediateExecutorService.getInstance())
        } else {
            // Having no photo counts as finished, so true is published without any request.
            imageLoadingRelay.accept(true)
        }
    }

    private fun setUpStartsAndProperty(hotel: Hotel) {
        // The property-type label replaces the stars only for hotels with zero stars whose type is
        // not OTHER. For example, zero stars with OTHER shows an empty five-star bar.
        if (hotel.stars == 0 && hotel.extendedPropertyType != PropertyType.Extended.OTHER) {
            findViewById<TextView>(R.id.propertyTypeView).text =
                MaterialR.layout.propertyName(hotel.extendedPropertyType, resources)
            findViewById<TextView>(R.id.propertyTypeView).visibility = View.VISIBLE
            findViewById<RatingBar>(R.id.starsView).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.propertyTypeView).visibility = View.GONE
            // At least five stars are drawn. A higher count, say 7, widens the bar to 7.
            findViewById<RatingBar>(R.id.starsView).numStars = 5.coerceAtLeast(hotel.stars)
            findViewById<RatingBar>(R.id.starsView).progress = hotel.stars
            findViewById<RatingBar>(R.id.starsView).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.nameView).text = hotel.name
    }

    private fun setUpBadges(data: SharingHotelCardViewData) {
        findViewById<BadgeFlexboxLayout>(R.id.badgesFlexbox).bindTo(
            BadgeLayoutViewModel(
                badges = data.hotel.badges.filter { it.showOnSearchCard }.map {
                    BadgeLayoutViewModel.HotelBadge(
                        text = it.label,
                        color = Color.parseColor(it.color),
                    )
                },
                rating = data.hotel.rating,
            )
        )
    }
}
