/*
 * RecyclerView adapter turning BarChartColumnItem values into fixed-width columns whose bar height
 * and colours reflect the value, the selected index and the accent flag. ViewHolder sizes each
 * item and bar once at creation and forwards clicks to itemClickListener with the adapter
 * position. onBindViewHolder then sets per-item bar height, tint, the "?" marker for zero values
 * and the label styling. items and selectedItem are plain properties, so changing them triggers no
 * rebind here.
 */
package cyvatix.common.ui.widget.barchart

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_barchart_column.view.*
import ru.bruimafia.officialtickets.R

class BarchartColumnAdapter(
    @Px val barWidth: Int,
    @Px val barHeight: Int,
    @Px val unknownBarHeight: Int,
    @Px val barMargin: Int,
    @ColorInt var textColor: Int,
    @ColorInt var unknownTextColor: Int,
    @ColorInt var unknownTextColorHighlight: Int,
    @ColorInt var colorNormal: Int,
    @ColorInt var colorHighlight: Int,
    @ColorInt var colorAccent: Int,
    @ColorInt var colorUnknown: Int,
    @ColorInt var colorUnknownSelected: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((Int) -> Unit)? = null
    var items: List<BarChartColumnItem> = emptyList()
    /**
     * Compared with adapterPosition during binding; NO_POSITION means no column is highlighted.
     */
    var selectedItem: Int = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val value = items[position]

            // An id of "NO_ID" marks a placeholder column drawn as a bar of height 1 in the normal
            // colour with an empty marker text.
            val isHeight = value.id == "NO_ID"
            val newHeight = when {
                isHeight -> 1
                else -> (value.value * barHeight).toInt().takeIf { it > 0 } ?: unknownBarHeight
            }

            val isItemSelected = adapterPosition == selectedItem
            // Zero is treated as unknown and takes priority over accent and selection when
            // choosing the colour.
            val isUnknownValue = value.value == 0f

            val newColor = when {
                isHeight -> colorNormal
                isUnknownValue -> {
                    when {
                        isItemSelected -> colorUnknownSelected
                        else -> colorUnknown
                    }
                }
                value.isAccent -> colorAccent
                isItemSelected -> colorHighlight
                else -> colorNormal
            }

            // Selected or accent columns print the label in their bar colour.
            val newTextColor = when {
                isItemSelected || value.isAccent -> newColor
                else -> textColor
            }

            val newUnknownTextColor = when {
                isItemSelected || value.isAccent -> unknownTextColorHighlight
                else -> unknownTextColor
            }

            containerView.unknownPriceTextView.setTextColor(newUnknownTextColor)

            containerView.unknownPriceTextView.isVisible = isUnknownValue
            containerView.unknownPriceTextView.text =
                if (isHeight) "" else "?"
            containerView.columnDateTextView.text = value.label
            containerView.columnDateTextView.setTypeface(
                Typeface.create(
                    containerView.columnDateTextView.typeface,
                    if (isItemSelected) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )
            )
            containerView.columnDateTextView.setTextColor(newTextColor)

            // Height is only written when it changed; layoutParams is reassigned either way.
            containerView.columnValueView.layoutParams =
                (containerView.columnValueView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    if (this.height != newHeight) {
                        this.height = newHeight
                    }
                }

            containerView.columnValueView.backgroundTintList = ColorStateList.valueOf(newColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_barchart_column, parent, false)
        )

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        val valueView: View = containerView.columnValueView

        init {
            // Width and margins are fixed per adapter, so every column takes barWidth plus twice
            // barMargin.
            itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width = barWidth
                marginStart = barMargin
                marginEnd = barMargin
            }

            containerView.columnValueView.layoutParams =
                (containerView.columnValueView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = barHeight
                }

            itemView.setOnClickListener {
                // adapterPosition may be NO_POSITION while the item is being removed; the listener
                // receives it unchanged.
                itemClickListener?.invoke(adapterPosition)
            }
        }
    }
}
