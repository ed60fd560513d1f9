/*
 * Renders the purchase agreement text with one phrase turned into an accent-coloured link that
 * calls the given lambda. It builds a spannable from two string resources, finds the clickable
 * phrase inside the full text and spans that range. If the phrase is missing, the text is shown
 * plain with no link.
 */
package cyvatix.flights.booking.assisted.payment.item

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.getThemeColor

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

class PurchaseAgreementItem(
    private val agreementLinkClickListener: () -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.item_assisted_booking_purchase_agreement

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.agreementTextView)!!.run {
            // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so
            // the link would never fire.
            movementMethod = LinkMovementMethod.getInstance()

            text = SpannableStringBuilder().apply {
                val agreementText = getString(ru.cyvatix.core.R.string.payment_buy_agreement)
                val clickableText = getString(ru.cyvatix.core.R.string.payment_buy_agreement_clickable)

                append(agreementText)

                if (agreementText.contains(clickableText)) {
                    val linkColor = getThemeColor(ru.cyvatix.core.R.attr.colorAccent)
                    val agreementLinkSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            agreementLinkClickListener()
                        }
                    }
                    val foregroundColorSpan = ForegroundColorSpan(linkColor)

                    val colorSpanStartIndex = indexOf(clickableText)
                    val colorSpanEndIndex = colorSpanStartIndex + clickableText.length

                    // Both spans share the same exclusive range, so the colour and the tap area
                    // match exactly and do not grow when text is inserted at their edges.
                    setSpan(
                        agreementLinkSpan,
                        colorSpanStartIndex,
                        colorSpanEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    setSpan(
                        foregroundColorSpan,
                        colorSpanStartIndex,
                        colorSpanEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }.let { SpannedString(it) }
        }
    }
}
