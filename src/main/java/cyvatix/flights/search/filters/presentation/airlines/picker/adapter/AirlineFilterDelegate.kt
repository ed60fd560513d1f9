/*
 * Shows one airline row: logo, carrier name and a checkbox that follows the filter's enabled
 * state. Each bind first drops the holder's previous subscription, then subscribes to the new
 * item's filter, so a reused holder never updates from a filter it no longer shows. Recycling also
 * disposes and clears the item. The checkbox only shows state. A tap anywhere on the row toggles
 * the filter, and the observed change then updates the checkbox.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.facebook.drawee.view.SimpleDraweeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.ixdelia.utils.network.ImageUrlProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import timber.log.Timber

class AirlineFilterDelegate : AbsListItemAdapterDelegate<FiltersListItem.AirlineFilterItem, FiltersListItem, AirlineFilterDelegate.ViewHolder>() {
    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int,
    ): Boolean {
        return item is FiltersListItem.AirlineFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filters_airline, parent, false))
    }

    override fun onBindViewHolder(
        item: FiltersListItem.AirlineFilterItem,
        holder: ViewHolder,
        payloads: MutableList<Any?>,
    ) {
        // Without this dispose, the old filter's stream would keep writing into the checkbox after
        // the holder is reused for another carrier.
        holder.disposable.dispose()
        holder.item = null

        holder.item = item
        // The logo URL is requested at the row's logo height in pixels, so the image matches the
        // view size.
        val carrierLogoHeight = holder.itemView.resources.getDimensionPixelSize(R.dimen.carrier_logo_height)

        holder.ivIcon.run {
            visibility = View.VISIBLE

            // Masks uiMode to the night bits, so the night variant of the logo is chosen only when
            // the dark theme is active.
            val nightMode =
                (holder.itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            setImageURI(
                ImageUrlProvider.carrierLogoSquareImage(
                    item.iata,
                    null,
                    carrierLogoHeight,
                    nightMode,
                ),
            )
        }
        holder.tvTitle.text = item.name

        holder.disposable =
            item.filter
                .observe()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { filterParams ->
                        holder.checkBox.isChecked = filterParams.isEnabled
                    },
                    { Timber.e(it) },
                )
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Holders of other types are ignored, so the delegate never disposes another delegate's
        // subscription.
        val holder = viewHolder as? ViewHolder ?: return
        holder.disposable.dispose()
        holder.item = null
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: SimpleDraweeView = itemView.findViewById(R.id.ivIcon)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)

        /**
         * Read by the click listener. It is null between recycling and the next bind, so taps in
         * that window do nothing.
         */
        var item: FiltersListItem.AirlineFilterItem? = null
        /**
         * Starts as an empty disposable, so the dispose call at the start of the first bind does
         * nothing.
         */
        var disposable: Disposable = Disposables.empty()

        init {
            itemView.setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        item?.filter?.toggle()
                    }
                },
            )
        }
    }
}
