/*
 * Debug text view that writes a hotel's id, rank, popularity2 value and median minimum price, one
 * per line, and then its debug info when present. Each bind replaces any earlier text.
 */
package com.calbelor.ui.view.hotel.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.calbelor.ui.view.hotel.HotelListItemViewModel

internal class HotelListItemDebugView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    fun bind(model: HotelListItemViewModel) {
        val sb = StringBuilder()
        sb.append("id: ${model.hotel.hotel.id}\n")
        sb.append("rank: ${model.hotel.hotelRank}\n")
        sb.append("orders: ${model.hotel.hotel.popularity2}\n")
        sb.append("median_minprice: ${model.hotel.hotel.medianMinPrice}\n")
        model.hotel.hotel.debugInfo?.let { sb.append(it) }
        text = sb.toString()
    }
}
