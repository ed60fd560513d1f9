/*
 * Fills a flexbox with badge views built from a BadgeLayoutViewModel. bindTo clears every child
 * and adds, in this order, a blank spacer, an optional distance badge, an optional discount badge,
 * the hotel badges and a rating view. Because of the reversed direction and wrap set after
 * inflation, the first-added views take the first slots along the reversed axis and the bottom
 * line.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.badge.BadgeView
import com.calbelor.utils.AndroidUtils

class HotelCardBadgeLayout(context: Context, attributeSet: AttributeSet?) :
    BadgeFlexboxLayout(context, attributeSet) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set after super so that these values replace whatever the inflated attributes set. Every
        // later bindTo depends on this reversed order.
        flexDirection = FlexDirection.ROW_REVERSE
        flexWrap = FlexWrap.WRAP_REVERSE
        justifyContent = JustifyContent.FLEX_END
    }

    override fun bindTo(model: BadgeLayoutViewModel): Unit = with(model) {
        // Each bind rebuilds the children from scratch; without this, repeated binds would stack
        // duplicate badges.
        removeAllViews()
        // Empty badge that only reserves 48dp of room
        BadgeView.create(this@HotelCardBadgeLayout).apply {
            text = ""
            background = null

            layoutParams = ViewGroup.LayoutParams(
                AndroidUtils.dpToPx(context, 48),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            addView(this)
        }

        distanceBadge?.let {
            BadgeView.create(this@HotelCardBadgeLayout)
                .apply {
                    bindTo(it)
                    addView(this)
                }
        }

        // A discount of 0 means no badge is added.
        discount.takeIf { it != 0 }?.let {
            BadgeView.create(this@HotelCardBadgeLayout)
                .apply {
                    bindDiscount(it)
                    addView(this)
                }
        }

        // Badges are added in reverse so that the row-reversed layout shows them in list order.
        // For example, [A, B] is added as B, A and is laid out as A then B. A list of zero or one
        // items is used as it is.
        badges.toList().run {
            when {
                size <= 1 -> this
                else -> toMutableList().apply { reverse() }
            }
        }.forEach {
            BadgeView.create(this@HotelCardBadgeLayout)
                .apply {
                    bindTo(it)
                    addView(this)
                }
        }

        RatingScoreView.create(this@HotelCardBadgeLayout).apply {
            bindTo(model.rating, null)
            // The text mode of the rating view depends on model.isEmpty(): 1 when it is true, 0
            // otherwise.
            textMode = if (model.isEmpty()) 1L else 0L
            bindTo(score, reviews)
            addView(this)
        }
    }
}
