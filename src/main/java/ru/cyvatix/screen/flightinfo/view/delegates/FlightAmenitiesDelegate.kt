/*
 * Lists a flight's amenities as rows. The delegate claims FlightAmenitiesDetails items and passes
 * their Amenities to the holder, which clears a LinearLayout and adds one FlightAmenityView per
 * amenity present. Rows always come in a fixed order of food, wifi, entertainment and power, and
 * null amenities are left out. Each row shows a title, a subtitle of paid, free or not included,
 * and an icon tinted by whether the amenity exists.
 */
package ru.cyvatix.screen.flightinfo.view.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.dpToPx
import cyvatix.common.ui.util.getString

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.api.planes.model.Amenities
import ru.cyvatix.api.planes.model.Amenity
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.screen.flightinfo.view.FlightAmenityView
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.bruimafia.officialtickets.R

class FlightAmenitiesDelegate :
    AbsListItemAdapterDelegate<FlightInfoViewItem.FlightAmenitiesDetails, FlightInfoViewItem, FlightAmenitiesDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightAmenitiesDetails
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_flight_info_amenities, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FlightInfoViewItem.FlightAmenitiesDetails,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item.amenities)
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(amenities: Amenities) {
            val servicesListContainer = containerView.findViewById<LinearLayout>(R.id.servicesListContainer)
            // Cleared first because holders are recycled; without this, rows from earlier items
            // would pile up.
            servicesListContainer.removeAllViews()

            // Entertainment is shown with the MULTIMEDIA type and power with USB. The type
            // supplies the default title and the icon.
            addNotNull(servicesListContainer, amenities.food?.let {
                createView(it, FlightAmenityView.AmenityType.FOOD)
            })
            addNotNull(servicesListContainer, amenities.wifi?.let {
                createView(it, FlightAmenityView.AmenityType.WIFI)
            })
            addNotNull(servicesListContainer, amenities.entertainment?.let {
                createView(it, FlightAmenityView.AmenityType.MULTIMEDIA)
            })
            addNotNull(servicesListContainer, amenities.power?.let {
                createView(it, FlightAmenityView.AmenityType.USB)
            })
        }

        /**
         * The result is unused; the helper only exists to skip null rows.
         */
        fun addNotNull(layout: ViewGroup, view: View?) = view?.let { nonNullView ->
            layout.addView(nonNullView)
        }

        /**
         * Builds a new view on every call, so rows are never reused across binds.
         */
        fun createView(amenity: Amenity, type: FlightAmenityView.AmenityType): FlightAmenityView {
            return FlightAmenityView(itemView.context).apply {
                // Applies 8 dp of padding top and bottom and a 16 dp bottom margin between rows,
                // converted to pixels and truncated by toInt.
                val nonTopPadding = itemView.dpToPx(8).toInt()
                setPadding(0, nonTopPadding, 0, nonTopPadding)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.bottomMargin = itemView.dpToPx(16).toInt()
                setLayoutParams(layoutParams)

                // Worked out before existence is checked; if the amenity does not exist, this
                // subtitle is replaced below.
                val subtitle = if (amenity.paid) {
                    itemView.getString(CoreR.string.paid)
                } else {
                    itemView.getString(CoreR.string.free)
                }

                val title = amenity.description
                val exists = amenity.exists

                val titleText = findViewById<TextView>(CoreR.id.titleText)
                // A null description falls back to the type's default title resource.
                titleText.text = title ?: getString(type.defaultTitleRes)
                val subtitleText = findViewById<TextView>(R.id.subtitleText)
                // Not included wins over paid or free: exists false with paid true still shows the
                // not-included text.
                subtitleText.text = if (exists.not()) getString(CoreR.string.flight_info_service_no_included)
                else subtitle

                // The chosen value is used as a color resource id for the icon's background tint.
                val iconColorRes = if (exists) {
                    existColor
                } else {
                    noExistColor
                }

                val icon = findViewById<ImageView>(androidx.work.R.id.icon)
                icon.backgroundTintList = ContextCompat.getColorStateList(context, iconColorRes)
                icon.setImageResource(type.iconRes)
            }
        }
    }
}
