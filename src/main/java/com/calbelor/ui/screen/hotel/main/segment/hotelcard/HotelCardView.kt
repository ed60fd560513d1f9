/*
 * Inflates the hotel card layout and renders a HotelCardModel into it. bindTo skips the instance
 * that is already bound. Empty hides the badge containers and text rows, while Content fills the
 * photos, both badge containers, the name, the stars and the property type. The top badge
 * container is shown only on tablets and the bottom one only on phones. A styled attribute sets
 * the end padding of the top container once, at construction.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import android.content.Context
import com.google.android.material.R as MaterialR
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.image.ImageListData
import com.calbelor.ui.view.image.ImageRecyclerView
import com.calbelor.utils.AndroidUtils
import kotlin.math.max
import ru.cyvatix.core.R

class HotelCardView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Because the starting value is Empty, a first bindTo(Empty) returns early and leaves the
     * visibilities from the inflated layout.
     */
    private var model: HotelCardModel = HotelCardModel.Empty
    private var badgesPaddingEnd: Int = 0

    init {
        val view = inflate(context, R.layout.hl_hotel_segment_card, this)

        context.obtainStyledAttributes(attributeSet, com.calbelor.core.R.styleable.HotelCardView).apply {
            // Index 0 of the HotelCardView styleable is read, with a default of 0 px when it is
            // absent.
            badgesPaddingEnd = getDimension(0, 0f).toInt()

            with(view.findViewById<ViewGroup>(R.id.topBadgesContainer)) {
                setPaddingRelative(
                    paddingStart,
                    paddingTop,
                    badgesPaddingEnd,
                    paddingBottom
                )
            }

            // A TypedArray must be recycled after use, so this runs after every read.
            recycle()
        }
    }

    /**
     * When the flag is false, both containers are hidden. When it is true, exactly one is shown,
     * according to whether the device is a tablet or a phone.
     */
    private fun setUpBadgeVisibility(singleOrTabletMode: Boolean) {
        findViewById<View>(R.id.topBadgesContainer).visibility =
            if (singleOrTabletMode && AndroidUtils.isTablet(context)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bottomBadgesContainer).visibility =
            if (singleOrTabletMode && AndroidUtils.isPhone(context)) View.VISIBLE else View.GONE
    }

    private fun setUpContent(model: HotelCardModel.Content) {
        setUpPhotoPagerView(model)
        setUpBadgeVisibility(true)

        with(model) {
            findViewById<BadgeFlexboxLayout>(R.id.topBadgesContainer)
                .bindTo(baseBadgesModel)
            // The bottom container in the layout must be a HotelCardBadgeLayout, or this lookup
            // fails the cast.
            findViewById<HotelCardBadgeLayout>(R.id.bottomBadgesContainer)
                .bindTo(fullBadgesModel)

            // The property type replaces the stars when the hotel has 0 stars and its type is not
            // OTHER. For example, with stars = 0 and a specific type on a tablet, the property
            // type shows and the stars are hidden.
            val isPropertyTypeVisible =
                stars == 0 && propertyType != PropertyType.Extended.OTHER
            findViewById<TextView>(R.id.name).visibility =
                if (AndroidUtils.isTablet(context)) View.VISIBLE else View.GONE
            findViewById<RatingBar>(R.id.stars).visibility = when {
                !isPropertyTypeVisible && AndroidUtils.isTablet(context) -> View.VISIBLE
                else -> View.GONE
            }
            findViewById<TextView>(R.id.propertyTypeView).visibility =
                if (isPropertyTypeVisible && AndroidUtils.isTablet(context)) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.name).text = name
            // At least 5 stars are drawn: stars = 3 gives 5, and stars = 7 gives 7.
            findViewById<RatingBar>(R.id.stars).numStars = max(5, stars)
            findViewById<RatingBar>(R.id.stars).progress = stars
            findViewById<TextView>(R.id.propertyTypeView).text = MaterialR.layout.propertyName(propertyType, resources)
        }

    }

    private fun setUpPhotoPagerView(model: HotelCardModel.Content) {
        val hasPhotos = model.photoIds.isNotEmpty()
        findViewById<View>(R.id.photoPagerView).visibility = if (hasPhotos) View.VISIBLE else View.GONE
        findViewById<View>(R.id.noPhotoPlaceHolder).visibility = if (hasPhotos) View.GONE else View.VISIBLE
        // The pager is bound only when there are photos; otherwise the placeholder shows alone.
        if (hasPhotos) {
            findViewById<ImageRecyclerView>(R.id.photoPagerView)
                .bindTo(ImageListData(model.photoIds, model.initialPhotoIndex))
        }
    }

    fun bindTo(model: HotelCardModel) {
        // The check compares identity rather than equals, so an equal but new Content still
        // triggers a full rebind.
        if (this.model === model) return
        this.model = model

        if (model is HotelCardModel.Empty) {
            setUpBadgeVisibility(false)
            findViewById<TextView>(R.id.name).visibility = View.GONE
            findViewById<RatingBar>(R.id.stars).visibility = View.GONE
            findViewById<TextView>(R.id.propertyTypeView).visibility = View.GONE
        } else if (model is HotelCardModel.Content) {
            setUpContent(model)
        }
    }
}
