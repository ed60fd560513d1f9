/*
 * Builds a single TextView text: a prompt sentence, a space, then a link naming gateLabel. The
 * link text is styled with a medium font and the theme's accent colour. Tapping it calls
 * redirectLinkClickListener, and taps that come less than 300 ms apart are dropped. The whole text
 * is rebuilt on each bind.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cyvatix.common.ui.text.style.TypefaceSpan
import cyvatix.common.ui.util.DoubleClickPreventer
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.getThemeColor
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.R

class GatePageRedirectItem(
  var gateLabel: String,
  val redirectLinkClickListener: () -> Unit
) : Item() {
  override fun getLayout(): Int {
    return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_gate_page_redirect
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    val textView = viewHolder.containerView.findViewById<TextView>(R.id.textView)!!

    val linkTextStyle = ResourcesCompat.getFont(textView.context, R.font.roboto_medium)

    // ClickableSpan only receives taps when the TextView has a link movement method; without this
    // line the link would do nothing.
    textView.movementMethod = LinkMovementMethod.getInstance()
    val spannableStringBuilder = SpannableStringBuilder()

    spannableStringBuilder.append(textView.getString(R.string.assisted_booking_redirect_to_gate_purchase_page))
    spannableStringBuilder.append(" ")

    val clickableSpan = object : ClickableSpan() {
      // One guard per span, so each bind starts with a fresh 300 ms window.
      private val doubleClickPreventer = DoubleClickPreventer(300, TimeUnit.MILLISECONDS)

      override fun onClick(widget: View) {
        // When preventDoubleClick reports true, the tap is ignored and the listener does not run.
        if (doubleClickPreventer.preventDoubleClick()) return
        redirectLinkClickListener()
      }

      override fun updateDrawState(ds: TextPaint) {
        // Leaving out super keeps the default link underline off; the colour comes from the
        // separate ForegroundColorSpan.
        ds.isUnderlineText = false
      }
    }
    // Both starts equal the length after the prompt and space, for example 21 for a 20-character
    // prompt. All three spans therefore cover exactly the appended link text up to the end.
    val clickableSpanStart = spannableStringBuilder.length
    val baseStart = spannableStringBuilder.length
    spannableStringBuilder.append(textView.getString(R.string.assisted_booking_redirect_to_gate_purchase_page_link, gateLabel))
    val spanColor = ForegroundColorSpan(textView.getThemeColor(R.attr.colorAccent))
    val spanFont = TypefaceSpan(Typeface.create(linkTextStyle, Typeface.NORMAL))
    spannableStringBuilder.setSpan(spanFont, baseStart, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    spannableStringBuilder.setSpan(spanColor, baseStart, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    spannableStringBuilder.setSpan(clickableSpan, clickableSpanStart, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The spans are copied into an immutable SpannedString before the view receives the text.
    textView.text = SpannedString(spannableStringBuilder)
  }
}
