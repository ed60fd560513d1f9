/*
 * Shows a visa warning row that names the stopover countries needing a visa, and forwards taps on
 * its "more" button to the listener. isForViewType picks TicketVisaWarningItem rows. The
 * ViewHolder wires the button once when it is created. onBindViewHolder turns each country code
 * into a display name and fills the hint text on every bind.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketVisaWarningItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import java.util.Locale

import ru.bruimafia.officialtickets.R

class TicketVisaWarningDelegate(val listener: Listener) :
    AbsListItemAdapterDelegate<TicketVisaWarningItem, TicketItem, TicketVisaWarningDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int) = item is TicketVisaWarningItem

    interface Listener {
        fun onVisaLayoverShowMoreClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_ticket_visa_warning, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: TicketVisaWarningItem, holder: ViewHolder, payloads: MutableList<Any>) {
        val tvHint = holder.containerView.findViewById<TextView>(R.id.tvHint)
        // Codes are upper-cased before matching, so "us" and "US" give the same string. AU, CA, US
        // and GB use app strings, and any other code falls back to Locale's country name in the
        // default locale. A null list gives an empty name list.
        val countries = item.countyCodes.orEmpty().map { countryCode ->
            when (val country = countryCode.toUpperCase(Locale.getDefault())) {
                "AU" -> holder.itemView.getString(ru.cyvatix.core.R.string.visa_stop_filter_country_au)
                "CA" -> holder.itemView.getString(ru.cyvatix.core.R.string.visa_stop_filter_country_ca)
                "US" -> holder.itemView.getString(ru.cyvatix.core.R.string.visa_stop_filter_country_us)
                "GB" -> holder.itemView.getString(ru.cyvatix.core.R.string.visa_stop_filter_country_gb)
                else -> Locale("", country).displayCountry
            }
        }
        val res = holder.itemView.resources
        val comma = res.getString(ru.cyvatix.core.R.string.symbol_comma)
        val and = res.getString(ru.cyvatix.core.R.string.visa_stop_filter_and)
        // Joins the names as "A, B and C"
        tvHint.text = holder.itemView.getString(
            ru.cyvatix.core.R.string.ticket_details_visa_required_stopover_hint,
            countries.withIndex().joinToString(separator = "") { (index, country) ->
                country + when {
                    // Every name except the last two gets a comma, and the next-to-last gets " and
                    // ". With two names the first index equals size-2 (0), so the result is "A and
                    // B". With one name size-2 is -1 and nothing is appended. An empty list passes
                    // an empty string to the hint.
                    index < countries.size - 2 -> "$comma "
                    index == countries.size - 2 -> " $and "
                    else -> ""
                }
            }
        )
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * The click does not depend on the bound item, so it is set once per holder here rather
         * than on each bind.
         */
        init {
            containerView.findViewById<TextView>(R.id.btnMore).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onVisaLayoverShowMoreClicked()
                }
            })
        }
    }
}
