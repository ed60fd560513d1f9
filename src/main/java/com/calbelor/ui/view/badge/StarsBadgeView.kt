package com.calbelor.ui.view.badge

import android.content.Context
import android.util.AttributeSet

/**
 * The hotel's stars as a badge: a HotelStarRatingView styled by its layout (star icon, offset,
 * badge background).
 */
class StarsBadgeView(context: Context, attrs: AttributeSet) : HotelStarRatingView(context, attrs)
