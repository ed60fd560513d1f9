package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The best-offer block when there is no offer to show: a title, a message, a button and the
 * hotel's price group; BestOfferView fills it.
 */
class BestOfferMessageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
