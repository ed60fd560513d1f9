/*
 * Shows a card that switches between two states, driven by MetropolitanSwitchModeViewState. When
 * the metropolitan-area filter is on, it shows a "go back to" line listing each segment as a pair
 * of codes. When the filter is off, it shows a cheaper-variants message with the price delta
 * coloured green. showProgress disables the card and hides both groups behind a spinner, and the
 * next setData call re-enables it and picks one group again.
 */
package cyvatix.flights.search.results.metropolitan

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cyvatix.flights.search.results.metropolitan.databinding.ViewMetropolitanSwitchModeBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cyvatix.core.R

internal class MetropolitanSwitchModeView(
    context: Context, attrs: AttributeSet
) : CardView(context, attrs) {

    /**
     * CreateMethod.BIND binds to views that are already children of this card, so it relies on the
     * inflate in init having added the layout first.
     */
    private val binding by viewBinding<ViewMetropolitanSwitchModeBinding>(CreateMethod.BIND)

    init {
        inflate(context, R.layout.view_metropolitan_switch_mode, this)
    }

    /**
     * Every call resets the enabled and progress state, so it fully undoes showProgress whichever
     * branch is taken.
     */
    fun setData(viewState: MetropolitanSwitchModeViewState) = with(binding) {
        isEnabled = true
        progressBar.isGone = true
        if (viewState.useMetropolitanAreaFilter) {
            groupBack.isVisible = true
            groupAll.isVisible = false
            // Segments [("A","B"), ("C","D")] become "A", dash, "B", then ", ", then "C", dash,
            // "D", with the dash taken from a string resource, and the result is inserted into the
            // go-back template.
            tvIatas.text = resources.getString(
                R.string.results_header_go_back_to,
                viewState.segments.joinToString(separator = ", ") { "${it.first}${getContext().getString(ru.cyvatix.abtests.R.string.symbol_dash)}${it.second}" }
            )
        } else {
            groupBack.isVisible = false
            groupAll.isVisible = true
            val priceDelta = viewState.formattedPriceDelta
            val text = context.getString(
                R.string.results_metropolitan_area_variants_cheaper,
                priceDelta
            )
            tvNearestAirportsDescription.text = SpannableStringBuilder(text).apply {
                // Highlight the price delta inside the description
                val from = text.indexOf(priceDelta!!)
                // The span covers the characters from the delta's first index up to that index
                // plus its length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                // uncoloured.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_800)),
                    from,
                    from + priceDelta.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    /**
     * Hiding both groups leaves only the progress bar, and disabling the card stops clicks until
     * setData runs.
     */
    fun showProgress() = with(binding) {
        isEnabled = false
        progressBar.isVisible = true
        groupBack.isGone = true
        groupAll.isGone = true
    }
}
