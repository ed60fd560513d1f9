package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One line of the hotel info block: an icon and its text (filled by HotelInfoView).
 */
class HotelInfoItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
