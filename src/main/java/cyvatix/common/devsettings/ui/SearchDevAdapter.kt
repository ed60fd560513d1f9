/*
 * Shows each GateDebugInfo from a fixed list as one row of text fields in a RecyclerView.
 * onCreateViewHolder inflates search_stats_item into a SearchDevViewHolder. onBindViewHolder
 * passes the item at that position to its bind method, which writes the id, label, ticket counts,
 * duration and error text into the row.
 */
package cyvatix.common.devsettings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.cyvatix.core.debug.GateDebugInfo
import ru.bruimafia.officialtickets.R

class SearchDevAdapter(
    private val metaInfList: List<GateDebugInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return metaInfList.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only SearchDevViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchDevViewHolder).bind(metaInfList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchDevViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.search_stats_item, parent, false)
        )
    }

    class SearchDevViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Views are looked up by id on every bind rather than cached in the holder.
         */
        fun bind(metaInf: GateDebugInfo) {
            containerView.findViewById<TextView>(R.id.tvId).text = metaInf.id
            containerView.findViewById<TextView>(R.id.tvName).text = metaInf.label
            // The tickets count view id comes from the core module's resources
            containerView.findViewById<TextView>(ru.cyvatix.core.R.id.tvTicketsCount).text =
                metaInf.ticketsCount.toString()
            containerView.findViewById<TextView>(R.id.tvGoodTickets).text = metaInf.goodTicketsCount.toString()
            containerView.findViewById<TextView>(R.id.tvResponseTime).text = metaInf.duration.toString()
            containerView.findViewById<TextView>(R.id.tvBadTickets).text = ""
            // Both branches set the error view, so a recycled row never keeps the error text of an
            // earlier item.
            metaInf.error?.run {
                containerView.findViewById<TextView>(R.id.tvError).text = "Code: $code $errorText"
            } ?: run {
                containerView.findViewById<TextView>(R.id.tvError).text = ""
            }
        }
    }
}
