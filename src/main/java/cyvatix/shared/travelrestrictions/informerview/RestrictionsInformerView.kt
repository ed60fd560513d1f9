/*
 * Card that lists travel restrictions as rows. setState clears the container and inflates one item
 * binding per RestrictionViewState, filling in the icon, title and subtitle. Row clicks go to the
 * listener set through setOnItemClickListener.
 */
package cyvatix.shared.travelrestrictions.informerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cyvatix.flights.search.travelrestrictions.informer.databinding.ItemRestrictionBinding
import cyvatix.flights.search.travelrestrictions.informer.databinding.ViewRestrictionInformerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import ru.bruimafia.officialtickets.R

class RestrictionsInformerView : MaterialCardView {

    private val binding: ViewRestrictionInformerBinding by viewBinding(CreateMethod.BIND)
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(restriction: RestrictionViewState)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflates the layout into this card, so the BIND-mode binding has views to bind when it
        // is first read.
        inflate(context, R.layout.view_restriction_informer, this)

        // The card itself takes no clicks, because each row sets its own click listener.
        setClickable(false)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setState(state: List<RestrictionViewState>) {
        binding.restrictionsContainer.removeAllViews()
        // A divider shows under every row except the last. With three items, indices 0 and 1 show
        // it and index 2 hides it.
        val views = state.mapIndexed { i, restriction ->
            val visible = i < state.size - 1
            ItemRestrictionBinding.inflate(LayoutInflater.from(context))
                .apply {
                    typeImage.setImageResource(restriction.type.imageRes)
                    titleText.setText(restriction.title)
                    subtitleText.setText(restriction.subtitle)
                    subtitleText.isVisible = restriction.subtitle != null
                    dividerView.isVisible = visible
                    // The listener field is read at click time, so a listener set after setState
                    // still gets the clicks.
                    root.setOnClickListener { listener?.onClick(restriction) }
                }
                .root
        }
        views.forEach(binding.restrictionsContainer::addView)
    }
}
