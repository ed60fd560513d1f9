/*
 * Builds the header row for a subscribed route: a line of IATA codes and a line of point names.
 * For a complex route it joins every trip point, using a separate StringBuilder pair kept in each
 * ViewHolder. For any other route it formats only the first and last points through string
 * resources. The two resulting strings are written into tvIatas and tvDirection.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirectionHeader
import ru.bruimafia.officialtickets.R as AppR

class SubscriptionDirectionHeaderAdapterDelegate : AbsListItemAdapterDelegate<
    SubscriptionsDirectionHeader,
    AllSubscriptionsListItem,
    SubscriptionDirectionHeaderAdapterDelegate.ViewHolder
>() {

    override fun isForViewType(
        item: AllSubscriptionsListItem,
        items: MutableList<AllSubscriptionsListItem>,
        position: Int
    ): Boolean {
        return item is SubscriptionsDirectionHeader
    }

    override fun onBindViewHolder(
        item: SubscriptionsDirectionHeader,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The with block returns a Pair, which is destructured into the codes line and the names
        // line.
        val (iatas, directions) = with(item.tripRoute) {
            if (isComplex) {
                // Separator rule, traced for points AAA, BBB, CCC and DDD where CCC has newStart
                // set. AAA is followed by " · ". BBB is followed by ", " because the next point
                // starts anew. CCC is followed by " · ", and DDD, being last, gets nothing. The
                // result is "AAA · BBB, CCC · DDD".
                tripPoints.forEachIndexed { index, tripPoint ->
                    val isLastPoint = index == tripPoints.lastIndex
                    val isNewStart = !isLastPoint && tripPoints[index + 1].newStart
                    val separator = if (isLastPoint) "" else if (isNewStart) ", " else " · "

                    holder.sbIatas.append(tripPoint.iata).append(separator)
                    holder.sbDirections.append(tripPoint.name).append(separator)
                }
                // The builders are cleared straight after being read, so the next bind of this
                // recycled holder starts from empty text. An empty tripPoints list gives two empty
                // strings.
                val iatas = holder.sbIatas.toString()
                holder.sbIatas.clear()
                val directions = holder.sbDirections.toString()
                holder.sbDirections.clear()
                iatas to directions
            } else {
                // Only the first and last points are used. For an empty list, orEmpty passes empty
                // strings into both templates.
                holder.itemView.getString(
                    R.string.direction_route_subtitle,
                    tripPoints.firstOrNull()?.iata.orEmpty(),
                    tripPoints.lastOrNull()?.iata.orEmpty()
                ) to holder.itemView.getString(
                    R.string.range_template_en_dash,
                    tripPoints.firstOrNull()?.name.orEmpty(),
                    tripPoints.lastOrNull()?.name.orEmpty()
                )
            }
        }

        holder.containerView.findViewById<TextView>(R.id.tvIatas).text = iatas
        holder.containerView.findViewById<TextView>(AppR.id.tvDirection).text = directions
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(AppR.layout.item_subscription_direction_header, parent, false))
    }

    // Each holder owns its own two builders, so the builders are reused across binds instead of
    // being allocated every time.
    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        val sbIatas = StringBuilder()
        val sbDirections = StringBuilder()
    }
}
