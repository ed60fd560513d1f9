/*
 * Rebuilds the whole badge row from a BadgeLayoutViewModel on every bind, and both bind overloads
 * take the same path, so payloads have no effect. A rating score view always goes in first. Unless
 * the model is empty and has no property type, the method then appends hotel badges, a discount
 * badge, a distance badge, a stars badge and a property-type badge, in that order.
 */
package com.calbelor.ui.view.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

open class BadgeFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FlexboxLayout(context, attrs), ItemView<BadgeLayoutViewModel> {

    override fun bindTo(model: BadgeLayoutViewModel, payloads: List<Any>) = bindTo(model)

    override fun bindTo(model: BadgeLayoutViewModel) {
        // Each bind starts from no children; without this, binding the same view again would
        // append a second copy of every badge.
        removeAllViews()

        RatingScoreView.create(this).run {
            bindTo(model.rating, if (model.showReviewsCount) model.reviewsCount else null)
            // Text mode is on when there are no other badges or when the reviews count is shown
            textMode = if (!model.isEmpty() && !model.showReviewsCount) 0L else 1L
            bindTo(score, reviews)
            this@BadgeFlexboxLayout.addView(this)
        }

        // isEmpty does not look at propertyType, so a default model with only propertyType
        // "Hostel" still gets past this check and shows the rating view plus one property-type
        // badge.
        if (model.isEmpty() && model.propertyType == null) return

        model.badges.forEach { hotelBadge ->
            BadgeView.create(this).run {
                bindTo(hotelBadge)
                addView(this)
            }
        }

        // Any non-zero value gets a badge, negative values included.
        if (model.discount != 0) {
            BadgeView.create(this).run {
                bindDiscount(model.discount)
                addView(this)
            }
        }

        model.distanceBadge?.let {
            BadgeView.create(this).run {
                bindTo(it)
                addView(this)
            }
        }

        // A null or zero star count adds no star view.
        model.stars?.takeIf { it != 0 }?.let {
            ((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_badge_star, this, false) as StarsBadgeView).run {
                numStars = it
                addView(this)
            }
        }
        model.propertyType?.let {
            BadgeView.create(this).run {
                bindPropertyType(it)
                addView(this)
            }
        }
    }
}
