/*
 * History list adapter with two row types: a row per search and one trailing clear button. Rows
 * keep their bound item and report clicks through HistoryItemSafeClickListener and long presses
 * through the adapter's removal callback; the button calls onClearHistory.
 */
package ru.cyvatix.screen.history.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R
import ru.cyvatix.screen.history.model.HistoryViewModelItem
import ru.cyvatix.screen.history.view.HistoryItemView

/**
 * The history list: a row per search, then a "clear history" button while there are searches. A
 * tap on a row repeats its search ([onItemSelected] with the row's database id); a long press
 * removes it ([onItemRemoved] with its database id, its account id and its position).
 */
class HistoryAdapter(
    val onItemSelected: (databaseItemId: Long) -> Unit,
    private val onItemRemoved: (databaseItemId: Long, serverItemId: Long, position: Int) -> Unit,
    private val onClearHistory: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; refreshing the rows is left to
     * whoever sets it.
     */
    var historyItems: List<HistoryViewModelItem> = emptyList()

    /**
     * The button row exists only with searches: 3 items give 4 rows with the button at position 3,
     * and no items give 0 rows.
     */
    override fun getItemCount(): Int = if (historyItems.isEmpty()) 0 else historyItems.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < historyItems.size) TYPE_ITEM else TYPE_CLEAR_BUTTON

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            // The holder keeps the adapter so its long press can reach onItemRemoved.
            HistoryItemViewHolder(this, inflater.inflate(R.layout.history_item_view, parent, false))
        } else {
            ClearHistoryViewHolder(inflater.inflate(R.layout.clear_history_view, parent, false)).also { holder ->
                holder.itemView.findViewById<View>(R.id.clearHistoryButton).setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onClearHistory()
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Button holders need no binding.
        if (holder is HistoryItemViewHolder) holder.bind(historyItems[position])
    }

    /** A history row; it reads its current item at click time. */
    class HistoryItemViewHolder(val adapter: HistoryAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set only by bind; reading it before the first bind throws.
         */
        lateinit var historyItem: HistoryViewModelItem
            private set

        init {
            itemView.setOnClickListener(HistoryItemSafeClickListener(this))
            itemView.setOnLongClickListener {
                // NO_POSITION while the row is being removed or the adapter awaits a layout pass,
                // so such presses are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemRemoved(historyItem.databaseItemId, historyItem.serverItemId, position)
                }
                // Returning true consumes the long press, so it does not also count as a click.
                true
            }
        }

        fun bind(item: HistoryViewModelItem) {
            historyItem = item
            (itemView as HistoryItemView).setData(item)
        }
    }

    private class ClearHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_CLEAR_BUTTON = 1
    }
}
