/*
 * Shows regions in a RecyclerView with one inflated row per region. A tapped row's region goes
 * back through the callback passed to the constructor.
 */
package ru.cyvatix.screen.region.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_region.*
import ru.cyvatix.screen.region.domain.entity.Region
import ru.bruimafia.officialtickets.R

class RegionsAdapter(private val onRegionSelected: (Region) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not by itself redraw rows; the caller must also notify the
     * adapter.
     */
    var items: List<Region> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder ignores viewType and always returns this inner
     * ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_region, parent, false) as View
        )

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder reports its current row.
            containerView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    val position = adapterPosition
                    // NO_POSITION means the holder is detached or its row is being removed, so the
                    // tap is dropped instead of indexing items.
                    if (position != RecyclerView.NO_POSITION) onRegionSelected.invoke(items[position])
                }
            })
        }

        fun bind(region: Region) {
            // Only the first letter is upper-cased, and the rest of the name is shown as stored.
            tvRegionName.text = region.name.capitalize()
        }
    }
}
