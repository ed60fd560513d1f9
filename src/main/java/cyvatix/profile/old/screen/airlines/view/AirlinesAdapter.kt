/*
 * Shows airline names as single TextView rows and passes the tapped row's model to the listener.
 * The list lives in the mutable airlines field, which the owner replaces and must then report to
 * the adapter. Every position lookup reads that field.
 */
package cyvatix.profile.old.screen.airlines.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.screen.airlines.model.AirlineViewModel
import ru.cyvatix.ui.views.FastScroller
import ru.bruimafia.officialtickets.R

class AirlinesAdapter(
    val listener: (AirlineViewModel) -> Unit
) : RecyclerView.Adapter<AirlinesAdapter.AirlineViewHolder>(), FastScroller.BubbleTextGetter {
    var airlines: List<AirlineViewModel> = emptyList()

    /**
     * Needs a non-null, non-empty name; the bubble shows its upper-cased first character, so "sky"
     * gives "S".
     */
    override fun getTextToShowInBubble(pos: Int): String = airlines[pos].name!!.toUpperCase()[0].toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirlineViewHolder {
        val inflater = parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The item layout's root must be a TextView, because onBindViewHolder sets text on
        // itemView directly.
        return AirlineViewHolder(inflater.inflate(R.layout.item_airline, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: AirlineViewHolder, i: Int) {
        val name = airlines[i].name
        (holder.itemView as TextView).text = name
    }

    override fun getItemCount(): Int = airlines.size

    inner class AirlineViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {
            v.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // adapterPosition is read at click time, so the model sent is the one the row
                    // shows now, not when it was bound.
                    listener(airlines[adapterPosition])

                }
            })
        }
    }
}
