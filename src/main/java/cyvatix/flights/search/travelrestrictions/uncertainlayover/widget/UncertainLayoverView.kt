/*
 * Shows a clickable card for an uncertain layover with a title, a subtitle, a bulleted list of
 * details, a country image and a collapsible section that each click expands or collapses.
 * setState fills the texts, briefly makes the section visible so its laid-out height can be
 * captured, then hides it again unless expanded. One lazily built ValueAnimator drives the
 * section's height and alpha and the toggle icon's rotation, playing from 0 to 1 to expand and in
 * reverse to collapse. Its end listener settles the expanded flag and the visibility, and the
 * nested State parcelable carries that flag across instance state saving.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import cyvatix.common.ui.text.style.BulletListSpan
import cyvatix.common.ui.text.style.VerticalSpacingSpan
import cyvatix.flights.search.travelrestrictions.uncertainlayover.databinding.ViewUncertainLayoverBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import kotlin.math.roundToInt
import ru.bruimafia.officialtickets.R

class UncertainLayoverView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs, 0) {

    /**
     * Binds to the children that the inflate call in init adds to this view, rather than inflating
     * a layout of its own.
     */
    private val binding by viewBinding<ViewUncertainLayoverBinding>(CreateMethod.BIND)

    /**
     * Full height of the collapsible section as measured after setState; it stays 0 until that
     * layout pass has run, so an earlier animated expand grows the section to 0 px.
     */
    private var collapsableContainerExpandedHeight = 0

    /**
     * Changes only when an animation ends or when expand or collapse runs without animation, so
     * during an animation it still holds the state from before it started.
     */
    private var isExpanded = false

    /**
     * Created on the first animated expand or collapse and reused afterwards: start plays forward
     * to expand, and reverse plays back toward 0 to collapse or to turn around a run in progress.
     */
    private val animator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
            .apply {
                addUpdateListener {
                    val fraction = animatedFraction
                    binding.collapsableContainer.apply {
                        // Example: with a measured height of 240 px, a fraction of 0.5 gives the
                        // section 120 px and alpha 0.5, and turns the icon by 90 degrees.
                        layoutParams.height = (fraction * collapsableContainerExpandedHeight).roundToInt()
                        alpha = fraction
                        requestLayout()
                    }
                    binding.toggleImage.apply {
                        rotation = 180 * fraction
                        invalidate()
                    }
                }
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                doOnStart {
                    // The section has to be visible from the first frame so its growing height is
                    // drawn; when collapsing, it is already visible.
                    binding.collapsableContainer.isVisible = true
                }
                // Settle the final state once the animation is over
                doOnEnd {
                    // A forward run ends at fraction 1 and a reversed run ends at 0, so this
                    // records which way the animation finished.
                    isExpanded = animatedFraction == 1f
                    // The animated height is dropped, so the container wraps its content again
                    // for a later measure in setState or an expand without animation.
                    binding.collapsableContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.collapsableContainer.isVisible = isExpanded
                }
            }
    }

    init {
        inflate(context, R.layout.view_uncertain_layover, this)

        // Decides by the settled flag, so a click during an expansion calls expand, which reverses
        // the running animator, and a click during a collapse reverses it again.
        setOnClickListener {
            if (isExpanded) {
                collapse(needAnimate = true)
            } else {
                expand(needAnimate = true)
            }
        }
    }

    fun setState(state: UncertainLayoverViewState) = with(binding) {
        titleText.text = state.title
        subtitleText.text = state.subtitle
        // Each detail becomes a dash-bulleted paragraph, and a line holding one spaced blank goes
        // only between two items. For example, two items give bullet, newline, spacer, newline,
        // bullet.
        needToKnowDetailsText.text = buildSpannedString {
            state.needToKnowDetails.forEachIndexed { index, item ->
                val bulletsIndent = context.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.indent_xl)
                inSpans(BulletListSpan("—", bulletsIndent)) {
                    append(item)
                }
                if (index < state.needToKnowDetails.size - 1) {
                    val spacing = context.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.indent_s)
                    appendLine()
                    inSpans(VerticalSpacingSpan(spacing)) {
                        append(" ")
                    }
                    appendLine()
                }
            }
        }
        whereToKnowDetailsText.text = state.whereToKnowDetail

        // We need to put `collapsableContainer` in the layout flow to get correct size.
        // If we make it `visibility = gone` the layout system won't measure hidden children
        collapsableContainer.isVisible = true

        // Layout the view and get its size
        collapsableContainer.doOnLayout { container ->
            // Measure
            collapsableContainerExpandedHeight = container.height

            // On next draw bring back gone visibility
            doOnPreDraw { container.isVisible = isExpanded }
        }

        val logoWidth = resources.getDimensionPixelSize(
            R.dimen.travel_restrictions_uncertain_layover_country_logo_size
        )
        val logoHeight = resources.getDimensionPixelSize(
            R.dimen.travel_restrictions_uncertain_layover_country_logo_size
        )
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        val countryCode = state.countryCode.code.lowercase(Locale.ROOT)
        countryImage.setImageURI("https://images.example/flags/$logoWidth/$logoHeight/$countryCode.png")
    }

    /**
     * Without animation, this only shows the section and sets the flag, so the section keeps its
     * layout height. With animation, a running animator is turned around; otherwise, it plays
     * forward from 0.
     */
    fun expand(needAnimate: Boolean) {
        if (isExpanded) {
            return
        }

        if (!needAnimate) {
            binding.collapsableContainer.isVisible = true
            binding.toggleImage.rotation = 0f
            isExpanded = true
            return
        }

        if (animator.isRunning) {
            animator.reverse()
        } else {
            animator.start()
        }
    }

    /**
     * Returns early while not expanded, including while an expansion is still running. When
     * animated, it reverses from the fully expanded end back to height 0, alpha 0 and no rotation.
     */
    fun collapse(needAnimate: Boolean) {
        if (!isExpanded) {
            return
        }

        if (!needAnimate) {
            binding.collapsableContainer.isVisible = false
            binding.toggleImage.rotation = 180f
            isExpanded = false
            return
        }

        animator.reverse()
    }

    /**
     * Applies the saved flag without animation, and calls setState only when the saved state
     * carries a layover.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            if (state.isExpanded) {
                expand(needAnimate = false)
            } else {
                collapse(needAnimate = false)
            }
            state.layover?.also { setState(it) }

            super.onRestoreInstanceState(state.superSavedState ?: state)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return State(super.onSaveInstanceState(), isExpanded, layover = null)
    }

    /**
     * The field order in writeToParcel must match the reads in CREATOR: the parent state, the
     * expanded flag as an int, then a 1 or 0 marker, followed by the layover's fields when the
     * marker is 1.
     */
    class State(
        val superSavedState: Parcelable?,
        val isExpanded: Boolean,
        val layover: UncertainLayoverViewState?
    ) : BaseSavedState(superSavedState) {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superSavedState, flags)
            out.writeInt(if (isExpanded) 1 else 0)
            if (layover != null) {
                out.writeInt(1)
                // The layover's fields are written inline with no marker of their own, so CREATOR
                // reads them back through UncertainLayoverViewState.CREATOR.
                layover.writeToParcel(out, 0)
            } else {
                out.writeInt(0)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * machinery looks for it.
             */
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(source: Parcel) = State(
                    superSavedState = source.readParcelable(State::class.java.classLoader),
                    isExpanded = source.readInt() != 0,
                    layover = if (source.readInt() != 0) {
                        UncertainLayoverViewState.CREATOR.createFromParcel(source)
                    } else null
                )

                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }
    }

    companion object
}
