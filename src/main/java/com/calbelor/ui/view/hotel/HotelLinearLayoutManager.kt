package com.calbelor.ui.view.hotel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list of hotel cards that lays out a screen of extra cards ahead, so photos start
 * loading before the cards scroll in.
 */
class HotelLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun getExtraLayoutSpace(state: androidx.recyclerview.widget.RecyclerView.State?): Int = height
}
