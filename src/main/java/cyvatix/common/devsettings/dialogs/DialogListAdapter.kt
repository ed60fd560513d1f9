/*
 * Shows a list of strings as single-line rows in a RecyclerView and passes each tapped row's
 * position to an optional listener.
 */
package cyvatix.common.devsettings.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DialogListAdapter(
    val items: List<String>,
    val itemClickListener: ItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always builds a DialogsHolder.
        with(holder as DialogsHolder) {
            text.text = items[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return DialogsHolder(v, itemClickListener)
    }

    class DialogsHolder(val view: View, val itemClickListener: ItemClickListener?) :
        RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, so it matches the row's current place
                // in the list, and a null listener makes taps do nothing.
                itemClickListener?.onItemClick(adapterPosition)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
