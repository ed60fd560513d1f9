/*
 * Shows currency rows in a RecyclerView and passes the tapped row's code to the constructor
 * callback. ListAdapter compares each new list with DiffCallback, onCreateViewHolder inflates a
 * row and wires its click once, and onBindViewHolder fills it from the item at its position.
 */
package ru.cyvatix.screen.currencies.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.screen.currencies.CurrencyListItem
import ru.bruimafia.officialtickets.R
import java.util.Locale

class CurrenciesListAdapter(
    private val itemClickListener: (String) -> Unit
) : ListAdapter<CurrencyListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder.
        with(holder as ViewHolder) {
            with(getItem(position)) {
                // Locale.ROOT keeps the upper-casing of codes and the capitalising of names
                // independent of the device language.
                containerView.findViewById<TextView>(R.id.tvCurrencyCode).text = code.toUpperCase(Locale.ROOT)
                containerView.findViewById<TextView>(R.id.tvCurrencyName).text = name.capitalize(Locale.ROOT)
                containerView.findViewById<CheckedTextView>(R.id.tvCurrencyName).isChecked = isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_currency, parent, false)
        return with(ViewHolder(view)) {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The position is read when the click happens, since a recycled holder shows
                    // other items over time; NO_POSITION means the row is leaving the list, so the
                    // click is dropped.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        itemClickListener.invoke(getItem(position).code)
                    }
                }
            })
            this
        }
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    private class DiffCallback : DiffUtil.ItemCallback<CurrencyListItem>() {
        /**
         * Rows are matched by code, so a changed name or checked state updates the row in place
         * instead of removing and reinserting it.
         */
        override fun areItemsTheSame(oldItem: CurrencyListItem, newItem: CurrencyListItem): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: CurrencyListItem, newItem: CurrencyListItem): Boolean {
            return oldItem == newItem
        }
    }
}
