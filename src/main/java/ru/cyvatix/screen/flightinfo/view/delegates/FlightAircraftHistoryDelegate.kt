/*
 * Shows the aircraft used on this flight over time as an animated vertical chart. The delegate
 * claims FlightAircraftHistoryStats items, inflates the plane-stats layout and lets its holder
 * feed the chart. Each bind with a non-empty list first sets the chart data and then starts the
 * appearance animation.
 */
package ru.cyvatix.screen.flightinfo.view.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.screen.flightinfo.domain.FlightInfoModel
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.cyvatix.ui.views.flightstatsnew.VerticalChartView
import ru.bruimafia.officialtickets.R

class FlightAircraftHistoryDelegate :
    AbsListItemAdapterDelegate<FlightInfoViewItem.FlightAircraftHistoryStats, FlightInfoViewItem, FlightAircraftHistoryDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightAircraftHistoryStats
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_flight_info_plane_stats, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FlightInfoViewItem.FlightAircraftHistoryStats,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(accumulatedAircraftHistory: FlightInfoViewItem.FlightAircraftHistoryStats) {
            // A null or empty aircraftsInfo skips the whole block, so the chart is neither updated
            // nor animated and keeps whatever it showed before.
            accumulatedAircraftHistory.aircraftsInfo
                ?.takeIf(List<FlightInfoModel.AircraftInfo>::isNotEmpty)
                ?.let { accumulatedAircraftHistoryData ->
                    val chartView = containerView.findViewById<VerticalChartView>(R.id.chartView)
                    // Each AircraftInfo becomes one chart item of aircraft and frequency, in list
                    // order.
                    chartView.setData(accumulatedAircraftHistoryData.map { VerticalChartView.ChartItem(it.aircraft, it.frequency) }
                    )
                    // Started after setData so the animation runs over the new data. It reruns on
                    // every bind, including a rebind of the same item.
                    startChartAnimation(chartView)
                }
        }

        private fun startChartAnimation(chartView: VerticalChartView) {
            chartView.createAppearanceAnimator().start()
        }
    }
}
