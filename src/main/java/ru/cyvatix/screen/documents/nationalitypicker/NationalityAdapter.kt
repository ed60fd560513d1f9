/*
 * Shows countries as rows with a name and a flag image, and reports a tapped row's country through
 * onItemClick. Each holder gets one click listener when it is created. That listener reads the
 * holder's position at click time, so recycled rows report the country they currently show. Flag
 * images load from an address built from the flag pixel size and the lowercase country code.
 */
package ru.cyvatix.screen.documents.nationalitypicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.facebook.drawee.view.SimpleDraweeView

import java.util.Locale

import ru.cyvatix.repositories.countries.Country
import ru.bruimafia.officialtickets.R

class NationalityAdapter(
    val countries: List<Country>,
    val onItemClick: (Country) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return countries.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(countries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.item_nationality, parent, false)).apply {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // NO_POSITION (-1) means the holder no longer maps to an item, such as during
                    // pending layout updates, so the tap is dropped instead of indexing with -1.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        onItemClick(countries[it])
                    }
                }
            })
        }
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Read once per holder from resources and reused on every bind.
         */
        val countryFlagSize =
            itemView.context.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.nationality_picker_flag_size)

        fun bind(country: Country) {
            containerView.findViewById<TextView>(R.id.countryNameView).text = country.name
            // Inside with, this is the flag size, which is used twice in the path; e.g. size 64
            // and code "FR" end the path in 64/64/fr.png, lowercased with Locale.ROOT regardless
            // of the device locale.
            with(countryFlagSize) {
                containerView.findViewById<SimpleDraweeView>(R.id.countryFlagView)
                    .setImageURI("https://flags.example/flags/$this/$this/${country.code.lowercase(Locale.ROOT)}.png")
            }
        }
    }
}
