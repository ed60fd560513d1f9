package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The badges line of the hotel info block (HotelInfoView binds its badge layout).
 */
class HotelInfoBadgesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
