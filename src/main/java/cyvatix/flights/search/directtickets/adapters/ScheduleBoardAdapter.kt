/*
 * Shows a fixed list of ScheduleViewModel entries as rows of one layout, each with a departure
 * time and an optional return time. onCreateViewHolder inflates a row, and onBindViewHolder looks
 * up its two TextViews and fills them from the item at that position.
 */
package cyvatix.flights.search.directtickets.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.directtickets.DirectTicketsViewModel

import ru.bruimafia.officialtickets.R

class ScheduleBoardAdapter(
    val items: List<DirectTicketsViewModel.ItemViewModel.ScheduleViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder; any other
        // holder type would throw ClassCastException.
        holder as ViewHolder

        val item = items[position]

        with(holder.containerView) {
            findViewById<TextView>(R.id.departureTime).text = item.departureTime
            // A missing departure time leaves its view invisible, so it still takes space. A
            // missing return time below is set gone, so its view takes no space at all.
            findViewById<TextView>(R.id.departureTime).isInvisible = item.departureTime == null
            findViewById<TextView>(R.id.returnTime).text = item.returnTime
            findViewById<TextView>(R.id.returnTime).isGone = item.returnTime == null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(layoutInflater.inflate(R.layout.item_schedule_board, parent, false))
    }

    /**
     * There is one view type: the layout id itself, matching the single layout that
     * onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_schedule_board

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
