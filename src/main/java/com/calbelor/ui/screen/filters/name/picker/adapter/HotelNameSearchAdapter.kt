package com.calbelor.ui.screen.filters.name.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerViewModel
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * Rows of the hotel name picker: group titles (plain strings) and found hotels. A click on a hotel
 * row publishes its name on [clicksRelay].
 */
class HotelNameSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()

    val clicksRelay: PublishRelay<String> = PublishRelay.create()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is HotelNamePickerViewModel.Search.SearchItem) VIEW_TYPE_HOTEL else VIEW_TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == VIEW_TYPE_HOTEL) R.layout.hl_view_dp_list_item else R.layout.hl_view_dp_list_group_title
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (item is HotelNamePickerViewModel.Search.SearchItem) {
            view.findViewById<TextView>(R.id.destination_name).text = item.name
            view.findViewById<View>(R.id.destination_location).visibility = View.GONE
            view.findViewById<View>(R.id.ic_hotel).visibility = View.VISIBLE
            view.findViewById<View>(R.id.ic_marker).visibility = View.GONE
            view.setOnClickListener { clicksRelay.accept(item.name) }
        } else {
            (view as TextView).text = item.toString()
        }
    }

    private companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_HOTEL = 1
    }
}
