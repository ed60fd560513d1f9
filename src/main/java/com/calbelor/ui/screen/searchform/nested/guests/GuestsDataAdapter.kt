/*
 * Turns a GuestsData value into RecyclerView rows: an adult counter, a kid counter, then one age
 * picker per kid. Each row's callback builds a new GuestsData, pushes it to dataRelay and feeds it
 * back through setData, which stores it and, after the first call, dispatches a position-based
 * DiffUtil result. setData has to run once before the adapter is attached, because the row count
 * reads the lateinit data.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.screen.searchform.nested.guests.item.GuestCountItemView
import com.calbelor.ui.screen.searchform.nested.guests.item.GuestViewModel
import com.calbelor.ui.screen.searchform.nested.guests.item.KidAgePickerItemView
import com.jakewharton.rxrelay2.PublishRelay

import ru.cyvatix.core.R

internal class GuestsDataAdapter(private val resources: Resources) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Emits each GuestsData built by a row callback, before setData applies it here; values passed
     * to setData from outside are not emitted.
     */
    val dataRelay: PublishRelay<GuestsData> = PublishRelay.create()
    /**
     * True until the first setData, which has no old list to diff against and so does a full
     * refresh.
     */
    private var firstUpdate = true
    private lateinit var data: GuestsData

    /**
     * Two counter rows plus one age row per kid, e.g. two kids give 4 rows.
     */
    override fun getItemCount(): Int = 2 + data.kids.size

    // 1 = adults count, 2 = kids count, 3 = age of a single kid
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Counter rows pass the count and two flags; for adults the flags hold while the count
            // is below 4 and above 1, so with 4 adults the first is false.
            1 -> (holder.itemView as GuestCountItemView).bindTo(data.adults.let { GuestViewModel.GuestCount(it, it < 4, it > 1) })
            2 -> (holder.itemView as GuestCountItemView).bindTo(data.kids.size.let { GuestViewModel.GuestCount(it, it < 4, it > 0) })
            // Age rows start at position 2, so position 3 maps to kid index 1; the flags hold
            // while that age is below 17 and above 0, and a null age throws.
            3 -> (holder.itemView as KidAgePickerItemView).bindTo(
                GuestViewModel.KidAge(
                    position - 2,
                    data.kids[position - 2]!!,
                    data.kids[position - 2]!! < 17,
                    data.kids[position - 2]!! > 0
                )
            )
            else -> {
                throw IllegalArgumentException("invalid view type: ${getItemViewType(position)}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val title = resources.getString(R.string.hl_guests_adults_title)
                val subTitle = resources.getString(R.string.hl_guests_adults_sub_title)
                GuestCountItemView.create(parent, title, subTitle) { adults ->
                    val result = GuestsData(
                        adults = adults,
                        kids = data.kids
                    )
                    dataRelay.accept(result)
                    setData(result)
                }.let { view -> object : RecyclerView.ViewHolder(view) {} }
            }
            2 -> {
                val title = resources.getString(R.string.hl_guests_kid_title)
                val subTitle = resources.getString(R.string.hl_guests_kid_sub_title)
                // The reported value is compared with the current kid count: below it drops the
                // last kid, otherwise a kid aged 7 is appended, e.g. with 2 kids a report of 1
                // leaves one kid and a report of 2 or 3 adds one.
                GuestCountItemView.create(parent, title, subTitle) { delta ->
                    val result = GuestsData(
                        adults = data.adults,
                        kids = if (data.kids.size > delta) data.kids.dropLast(1) else data.kids + 7
                    )
                    dataRelay.accept(result)
                    setData(result)
                }.let { view -> object : RecyclerView.ViewHolder(view) {} }
            }
            3 -> {
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_guests_age_picker_item, parent, false)
                    .let {
                        (it as KidAgePickerItemView).apply {
                            // Edits a copy of the kid list at the picker's index, so the stored
                            // list stays as it is until setData replaces it.
                            callback = { index, age ->
                                val result = GuestsData(
                                    adults = data.adults,
                                    kids = data.kids.toMutableList().apply { this[index] = age }
                                )
                                dataRelay.accept(result)
                                setData(result)
                            }
                        }.let { view -> object : RecyclerView.ViewHolder(view) {} }
                    }
            }
            else -> {
                throw IllegalArgumentException("invalid view type: $viewType")
            }
        }
    }

    fun setData(newData: GuestsData) {
        if (firstUpdate) {
            data = newData
            notifyDataSetChanged()
            firstUpdate = false
        } else {
            val result = object : DiffUtil.Callback() {

                override fun getOldListSize(): Int {
                    return 2 + data.kids.size
                }

                override fun getNewListSize(): Int {
                    return 2 + newData.kids.size
                }

                // Rows are matched by position alone, so adding or removing a kid shows up as an
                // insert or removal at the end.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldItemPosition == newItemPosition
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = oldItemPosition
                    val new = newItemPosition
                    // DiffUtil asks about contents only for pairs it matched as the same item,
                    // which here means equal positions.
                    return if (old == new) {
                        when (getItemViewType(new)) {
                            1 -> {
                                data.adults == newData.adults
                            }
                            2 -> {
                                data.kids.size == newData.kids.size
                            }
                            3 -> {
                                data.kids[old - 2] == newData.kids[new - 2]
                            }
                            else -> {
                                throw IllegalArgumentException("invalid view type: ${getItemViewType(newItemPosition)}")
                            }
                        }
                    } else {
                        false
                    }
                }
            }
            // The diff has to be computed before data is replaced, because the callback reads data
            // as the old list.
            val diffResult = DiffUtil.calculateDiff(result)
            data = newData
            diffResult.dispatchUpdatesTo(this)
        }
    }


}
