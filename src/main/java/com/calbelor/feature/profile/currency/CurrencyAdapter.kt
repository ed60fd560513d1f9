/*
 * Shows currencies in a RecyclerView, narrowed by a text filter, and reports taps through a relay.
 * Callers set data and then call updateFilter, which rebuilds filteredData and refreshes the whole
 * list; setting data alone does not change what is shown.
 */
package com.calbelor.feature.profile.currency

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.feature.profile.currency.item.CurrencyItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

import ru.cyvatix.core.R

class CurrencyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every holder made in onCreateViewHolder gets this same relay, which the fragment turns into
     * ItemSelected actions. A PublishRelay keeps no value, so only selections made after
     * subscribing reach an observer.
     */
    val selectionStream: PublishRelay<CurrencyItemModel> = PublishRelay.create<CurrencyItemModel>()

    // Highlighted items are only counted while no filter is applied
    var highlightsCount: Int = 0
        get() = if (filter.isEmpty()) field else 0

    var data: List<CurrencyItemModel> = emptyList()
    var filter: String = ""
    var filteredData: List<CurrencyItemModel> = emptyList()
        private set

    override fun getItemCount(): Int = filteredData.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = filteredData[position]
        (holder as SimpleViewHolder<CurrencyItemModel>).bindTo(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout's root must be a CurrencyItemView, or the cast below throws.
        val view = inflater.inflate(R.layout.hl_currency_item_view, parent, false)
        return SimpleViewHolder(
            view as CurrencyItemView,
            selectionStream
        )
    }

    fun updateFilter(filter: String) {
        this.filter = filter
        filteredData = with(this.filter) {
            // Keeps items whose code or name contains the filter, ignoring case; for example, the
            // filter "eu" keeps an item with code "EUR". An empty filter shows data unchanged.
            if (isNotEmpty()) {
                data.filter {
                    // TODO: some better filtering e.g inside name's words separately
                    it.code.contains(this, ignoreCase = true) ||
                            it.name.contains(this, ignoreCase = true)
                }
            } else {
                data
            }
        }
        notifyDataSetChanged()
    }

}
