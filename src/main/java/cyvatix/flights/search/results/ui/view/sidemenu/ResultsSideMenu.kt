/*
 * A side-menu FrameLayout that wires its inflated children once in onFinishInflate and forwards
 * taps on the subscribe, filter, reset-filters and price-calendar buttons to one optional
 * listener. Each tap goes through MonkeySafeClickListener. Callers then drive the menu's look
 * through setters. Ticket counts are formatted into the shared tickets_found string, the subscribe
 * block is switched among four states, and setType hides either the filter block or the progress
 * block.
 */
package cyvatix.flights.search.results.ui.view.sidemenu

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import cyvatix.flights.search.results.databinding.ResultsSideMenuBinding
import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cyvatix.core.R

/**
 * The constructor takes a non-null AttributeSet, so this view is built with attributes, as when
 * inflated from layout XML.
 */
class ResultsSideMenu constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    interface OnMenuClickListener {
        fun onOpenFilterButtonClicked()
        fun onResetFiltersButtonClicked()
        fun onSubscribeButtonClicked()
        fun onShowPriceChartButtonClicked()
    }

    /**
     * While this is null, every button tap is dropped by the safe calls below.
     */
    var onButtonsClickListener: OnMenuClickListener? = null

    /**
     * BIND attaches to children that already exist, which is why all setup waits for
     * onFinishInflate.
     */
    private val binding: ResultsSideMenuBinding by viewBinding(CreateMethod.BIND)

    override fun onFinishInflate() {
        super.onFinishInflate()

        with(binding) {
            with(subscribeView) {
                subscribe.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onButtonsClickListener?.onSubscribeButtonClicked()
                    }
                })
                subscribeIcon.apply {
                    setImageResource(R.drawable.controls_bell)
                    setColorFilter(this@ResultsSideMenu.getColor(R.color.icon_tint))
                }
                tvTitle.setText(R.string.ticket_details_saved_new)
                // The toggle is only a display; its checked state comes from
                // setSubscribeButtonState.
                toggle.isClickable = false
                // SRC_IN replaces the spinner's own colour with the brand colour while keeping its
                // shape.
                subscribeProgress.indeterminateDrawable.setColorFilter(
                    this@ResultsSideMenu.getColor(R.color.brand_primary_500),
                    PorterDuff.Mode.SRC_IN
                )
            }

            filterView.run {
                filterButton.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onButtonsClickListener?.onOpenFilterButtonClicked()
                    }
                })
                resetFilters.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onButtonsClickListener?.onResetFiltersButtonClicked()
                    }
                })
            }

            with(menuProgressView) {
                ticketsFound.setText(R.string.results_progress_search)
                // The dots start at inflation, so the menu opens in its searching look before
                // startProgressBar is ever called.
                progressBar.startDotsAnimation()
            }

            priceCalendarView.apply {
                priceCalendarButton.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onButtonsClickListener?.onShowPriceChartButtonClicked()
                    }
                })
            }
        }
    }

    fun hidePriceCalendar() {
        binding.priceCalendarView.priceCalendarButton.visibility = View.GONE
    }

    /**
     * A disabled reset button is also drawn at half opacity, so it looks inactive as well as
     * ignoring taps.
     */
    fun setClearFiltersButtonEnabled(enabled: Boolean) {
        binding.filterView.resetFilters.apply {
            this.isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    /**
     * Uses the same tickets_found format as setFoundTicketsCount but writes into the filter block
     * instead of the progress block.
     */
    fun setFilteredTicketsCount(filteredTicketsCount: Int) {
        binding.filterView.ticketsFiltered.text = resources.getString(R.string.tickets_found, filteredTicketsCount)
    }

    fun setFoundTicketsCount(foundTicketsCount: Int) {
        binding.menuProgressView.ticketsFound.text = resources.getString(R.string.tickets_found, foundTicketsCount)
    }

    /**
     * HIDDEN only hides the subscribe row and leaves its children as they were. PROGRESS leaves
     * the icon and title as the last state set them, and only swaps the toggle for the spinner and
     * blocks taps.
     */
    fun setSubscribeButtonState(state: SubscribeButtonState) {
        with(binding.subscribeView) {
            when (state) {
                SubscribeButtonState.HIDDEN -> subscribe.isVisible = false
                SubscribeButtonState.UNSUBSCRIBED -> {
                    subscribe.isVisible = true
                    // isInvisible keeps the spinner's space in the layout, so the row does not
                    // shift when progress starts or ends.
                    subscribeProgress.isInvisible = true
                    subscribe.isClickable = true
                    toggle.isVisible = true
                    toggle.isChecked = false
                    subscribeIcon.setColorFilter(getColor(R.color.icon_tint))
                    tvTitle.setText(R.string.ticket_details_saved_new)
                }
                SubscribeButtonState.SUBSCRIBED -> {
                    subscribe.isVisible = true
                    subscribeProgress.isInvisible = true
                    subscribe.isClickable = true
                    toggle.isVisible = true
                    toggle.isChecked = true
                    subscribeIcon.setColorFilter(getColor(R.color.brand_primary_500))
                    tvTitle.setText(R.string.ticket_details_saved_new)
                }
                SubscribeButtonState.PROGRESS -> {
                    subscribe.isVisible = true
                    subscribeProgress.isVisible = true
                    subscribe.isClickable = false
                    // The toggle stays invisible rather than gone, keeping its space while the
                    // spinner shows.
                    toggle.isInvisible = true
                }
            }
        }
    }

    /**
     * Each branch only hides one block; neither one makes the other block visible again.
     */
    fun setType(type: ResultsMenuType) {
        when (type) {
            ResultsMenuType.SEARCHING -> {
                binding.filterView.run { root.isGone = true }
            }
            ResultsMenuType.RESULTS -> {
                binding.menuProgressView.run {
                    root.isGone = true
                }
            }
        }
    }

    /**
     * Visibility is set after the animation starts, so it undoes the gone state left by
     * stopProgressBar.
     */
    fun startProgressBar() {
        binding.menuProgressView.progressBar.run {
            startDotsAnimation()
            isVisible = true
        }
    }

    /**
     * Stopping also removes the bar from layout, not just its animation.
     */
    fun stopProgressBar() {
        binding.menuProgressView.progressBar.run {
            stopDotsAnimation()
            isGone = true
        }
    }
}
