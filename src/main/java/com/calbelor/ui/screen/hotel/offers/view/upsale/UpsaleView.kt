/*
 * Shows upsale options as check boxes with two-color labels and reports clicks through a relay.
 * bindTo clears the old boxes and keeps only enabled items. It hides the view when no items
 * remain, then labels each box with mealTitle or a bed-type string passed through
 * buildTitleSpannable. A click emits the model as it was at bind time, so its isChecked holds the
 * state from before the toggle.
 */
package com.calbelor.ui.screen.hotel.offers.view.upsale

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.calbelor.api.model.Proposal
import cyvatix.common.ui.util.getColor
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class UpsaleView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Receives the bound UpsaleModel for every click, so subscribers must compute the new checked
     * state themselves.
     */
    val checkedChangesStream = PublishRelay.create<UpsaleModel>()

    /**
     * For title "Meal" and value "500", this gives "Meal: " in the secondary color and "+500" in
     * the accent color. The value should carry no sign of its own.
     */
    fun buildTitleSpannable(title: String, value: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        var color = getColor(R.color.hl_text_secondary)
        var span = ForegroundColorSpan(color)
        var spanStart = spannable.length
        var spanEnd: Int
        spannable.append("$title: ")
        spanEnd = spannable.length
        spannable.setSpan(span, spanStart,spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        color = getColor(R.color.hl_accent)
        span = ForegroundColorSpan(color)
        spanStart = spannable.length
        spannable.append("+$value")
        spanEnd = spannable.length
        spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * One check box per shown upsale; a click sends the model of that box to checkedChangesStream.
     */
    fun bindTo(model: UpsaleViewModel) {
        // Clearing first stops repeated binds from stacking duplicate boxes.
        removeAllViews()
        val shown = model.items.filter { it.isEnabled }
        visibility = if (shown.isEmpty()) GONE else VISIBLE
        shown.forEach { item ->
            val title = when (item) {
                is UpsaleModel.MealTypeUpsaleModel -> resources.getString(mealTitle(item.mealType))
                is UpsaleModel.BedTypeUpsaleModel -> resources.getString(
                    if (item.bedType == Proposal.BedType.TWIN) R.string.hl_filter_bed_type_twin else R.string.hl_filter_bed_type_double
                )
            }
            val box = AppCompatCheckBox(context)
            box.text = buildTitleSpannable(title, item.price)
            box.isChecked = item.isChecked
            box.setOnClickListener { checkedChangesStream.accept(item) }
            addView(box)
        }
    }

    /**
     * A null meal type, or any type not listed, falls back to the breakfast label.
     */
    private fun mealTitle(mealType: Proposal.MealType?): Int = when (mealType) {
        Proposal.MealType.HALF_BOARD -> R.string.hl_hotel_room_option_half_board
        Proposal.MealType.FULL_BOARD -> R.string.hl_hotel_room_option_full_board
        Proposal.MealType.ALL_INCLUSIVE -> R.string.hl_hotel_room_option_all_inclusive
        Proposal.MealType.ULTRA_ALL_INCLUSIVE -> R.string.hl_hotel_room_option_ultra_all_inclusive
        else -> R.string.hl_hotel_room_option_breakfast
    }
}
