/*
 * Shows a list of uncertain layovers from a parcelable state kept in the fragment's arguments,
 * plus an optional filter suggestion whose button reports clicks to a listener. When the view is
 * created it clears the container, inflates one item view per layover, gives each item after the
 * first a top margin, and adds them in list order. The state must be set before the view is
 * created, while the listener may stay null.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.travelrestrictions.uncertainlayover.databinding.FragmentUncertainLayoverDetailsBinding
import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverView
import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverViewState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.internal.ads.FragmentArguments
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as RCore

class UncertainLayoverDetailsFragment : Fragment(R.layout.fragment_uncertain_layover_details) {

    private val binding by viewBinding(FragmentUncertainLayoverDetailsBinding::class.java, CreateMethod.BIND)

    var state: UncertainLayoverDetailsViewState by FragmentArguments.argument(this)

    var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Clearing first keeps items from piling up when the view is recreated for the same
            // fragment instance.
            layoversContainer.removeAllViews()
            val layoverViews = state.layovers.mapIndexed { index, uncertainLayoverViewState: UncertainLayoverViewState ->
                val inflater = layoversContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoverView = inflater.inflate(R.layout.item_uncertain_layover, layoversContainer, false) as UncertainLayoverView
                // Only items after the first get spacing: with three layovers, indexes 1 and 2 get
                // the indent_s top margin and index 0 sits flush.
                if (index > 0) {
                    val params = layoverView.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = layoverView.resources.getDimensionPixelSize(RCore.dimen.indent_s)
                    layoverView.layoutParams = params
                }
                layoverView.setState(uncertainLayoverViewState)
                layoverView
            }
            layoverViews.forEach(layoversContainer::addView)

            with(filterSuggestionView) {
                // GONE, not INVISIBLE, so the hidden suggestion takes no space.
                visibility = if (state.isFilterSuggestionAvailable) View.VISIBLE else View.GONE

                findViewById<View>(RCore.id.button).setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // If no listener is set, the click is ignored.
                        listener?.onApplyRestrictionFilterClick()
                    }
                })
            }
        }
    }

    fun interface Listener {
        fun onApplyRestrictionFilterClick()
    }

    companion object
}
