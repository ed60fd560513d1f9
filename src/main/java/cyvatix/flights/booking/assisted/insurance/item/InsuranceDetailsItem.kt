/*
 * Shows one insurance detail as a list row with a title underneath which there is nothing, a
 * single plain value, or several values rendered as bulleted lines.
 */
package cyvatix.flights.booking.assisted.insurance.item

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BulletSpan
import androidx.core.view.isVisible
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_insurance_details.*
import ru.cyvatix.core.R

class InsuranceDetailsItem(
    val details: AdditionalFeatures.InsuranceDetails
) :
    Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val (title, values) = details

        viewHolder.titleView.text = title

        // Visibility is set in both branches because a recycled view may still carry the
        // visibility left by an earlier row.
        if (values.isEmpty()) {
            viewHolder.valueView.isVisible = false
        } else {
            viewHolder.valueView.isVisible = true
            viewHolder.valueView.text = if (values.size == 1) {
                values.first()
            } else {
                val resources = viewHolder.itemView.resources
                SpannableStringBuilder().apply {
                    values.forEachIndexed { index, value ->
                        val start = length
                        append(value)
                        setSpan(
                            BulletSpan(
                                resources.getDimensionPixelOffset(R.dimen.indent_3xs)
                            ),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        if (index < values.size - 1) {
                            appendLine()
                        }
                    }
                }.let { SpannedString(it) }
            }
        }
    }

    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_insurance_details
    }
}
