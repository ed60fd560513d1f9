/*
 * Renders one airport row of the filter list and keeps its checkbox tied to the row's filter.
 * Binding fills the texts and the station icon and subscribes to the filter's updates. Rebinding
 * or recycling the holder disposes that subscription. A tap toggles the filter, and the checkbox
 * changes only through the subscription, never from the click directly.
 */
package cyvatix.flights.search.filters.presentation.airports.picker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import timber.log.Timber

internal class AirportFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem.AirportFilterItem, FiltersListItem, AirportFilterDelegate.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int) =
        item is FiltersListItem.AirportFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout and the two text ids come from the app module's R, while the checkbox id
        // comes from the core R.
        val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filter_airport, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: FiltersListItem.AirportFilterItem, holder: ViewHolder, payloads: MutableList<Any>) {
        // A reused holder still carries the previous row's subscription, so disposing it first
        // stops the old filter from setting this row's checkbox.
        holder.disposable.dispose()
        holder.item = null
        holder.item = item

        // The first line joins the IATA code and the city, and the second joins the airport name
        // and the country; any of these may be empty.
        holder.tvAirportCity.text = "${item.iata} ${item.cityName}"
        holder.tvAirportName.text = "${item.airportName}, ${item.countryName}"

        // Station icon by vehicle type ordinal: 1 is railway, 2 is bus, others have none
        val iconRes = when (item.airportType.ordinal) {
            1 -> R.drawable.ic_railway_station
            2 -> R.drawable.ic_bus_station
            else -> 0
        }
        // With no icon the padding is zero, so no gap is left before the name text.
        val iconPadding = when (iconRes == 0) {
            true -> 0
            else -> holder.itemView.resources.getDimensionPixelSize(R.dimen.filters_place_icon_padding)
        }
        holder.tvAirportName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        holder.tvAirportName.compoundDrawablePadding = iconPadding

        // The checkbox mirrors the filter's enabled flag for as long as the row stays bound.
        holder.disposable = item.filter.observe()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { filterParams ->
                    holder.checkBox.isChecked = filterParams.isEnabled
                },
                { t -> Timber.e(t) },
            )
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Holders of other types are ignored, and clearing item makes later taps on the recycled
        // view do nothing.
        val holder = viewHolder as? ViewHolder
        holder?.apply {
            disposable.dispose()
            item = null
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvAirportCity: TextView = itemView.findViewById(ru.bruimafia.officialtickets.R.id.tvAirportCity)
        val tvAirportName: TextView = itemView.findViewById(ru.bruimafia.officialtickets.R.id.tvAirportName)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
        /**
         * Starts as an empty disposable, so the first bind can dispose it without a null check.
         */
        var disposable: Disposable = Disposables.empty()
        var item: FiltersListItem.AirportFilterItem? = null

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Does nothing while no item is bound.
                    item?.filter?.toggle()
                }
            })
        }
    }
}
