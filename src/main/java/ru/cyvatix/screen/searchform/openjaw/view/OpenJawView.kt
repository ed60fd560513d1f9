/*
 * Drives a multi-segment search form as a Mosby MVP frame layout: it inflates a layout, forwards
 * every click to an external listener, and keeps a column of segment rows matched to the view
 * model the presenter pushes into updateView. Surplus rows shrink and fade out before they are
 * removed, and missing rows grow their space and then fade in through addSegmentView. Two
 * collections track rows that are mid-animation, so repeated updates neither remove a row twice
 * nor create a second row for the same index. The presenter's selected segment number is carried
 * through save and restore by OpenJawViewSavedState.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawSearchFormViewModel
import ru.cyvatix.screen.searchform.openjaw.presenter.OpenJawSearchFormPresenter
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchButton
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchPassengersAndTripClassView
import ru.cyvatix.utils.ViewGroupUtils
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * The presenter passed in is the one createPresenter returns, and params supplies the starting row
 * count and the anywhere-destination flag passed on arrival clicks.
 */
class OpenJawView(
    context: Context,
    val openJawSearchFormPresenter: OpenJawSearchFormPresenter,
    val params: OpenJawParams,
) : MvpFrameLayout<OpenJawMvpView, OpenJawSearchFormPresenter>(context), OpenJawMvpView {

    var listener: OpenJawSearchViewListener? = null
    /**
     * Holds the scrollY captured when each animated add starts, and scrolling during the grow is
     * measured from it; a later animated add overwrites it, so overlapping adds share the newest
     * baseline.
     */
    var scrollViewStartPosition: Int = 0
    /**
     * Holds rows whose removal animation is running; they stay children until the animation ends,
     * so updateView uses this set to skip them.
     */
    private val removingSegmentViews = mutableSetOf<View>()
    /**
     * Holds rows, keyed by segment index, whose grow animation is running but which are not yet in
     * the container; updateView reuses them instead of building a duplicate.
     */
    private val addingSegmentViews = mutableMapOf<Int, OpenJawSegmentView>()

    init {
        setPresenter(openJawSearchFormPresenter)
        // The first rows are inserted without animation, so they are children as soon as
        // construction ends.
        setUp(params.numberOfSegments)
    }

    /**
     * The layout is inflated with attachToRoot true, which lets the findViewById calls below and
     * throughout the class resolve inside this view.
     */
    private fun setUp(numberOfSegments: Int) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.open_jaw_search_view, this, true)

        // Segments count view
        findViewById<OpenJawSegmentCountView>(R.id.segmentsCountView).apply {
            setOpenJawSegmentCountViewListener(object : OpenJawSegmentCountView.OpenJawSegmentCountViewListener {
                override fun onIncreaseSegmentsClicked() {
                    listener?.onAddOpenJawSegmentClicked()
                }

                override fun onDecreaseSegmentsClicked() {
                    listener?.onRemoveOpenJawSegmentClicked()
                }
            })
        }

        // Passengers and trip class view
        findViewById<SearchPassengersAndTripClassView>(R.id.passengersAndTripClassView).apply {
            setOnClickListener { listener?.onPassengerButtonClicked() }
        }

        // Search button
        findViewById<SearchButton>(R.id.openJawSearchButton).apply {
            setOnClickListener { listener?.onSearchButtonClicked() }
        }

        // Positions 0 to n-1 are inserted in order at their own index, so the container's child
        // indexes line up with segment numbers.
        repeat(numberOfSegments) { position ->
            val segmentView = OpenJawSegmentView(context)
            addSegmentView(segmentView, position, animate = false)
        }
    }

    /**
     * The segmentNumber is captured by the listener lambdas, so callbacks report the index given
     * here, and it is also the child index for addView, so it must lie within 0..childCount when
     * the insert runs.
     */
    fun addSegmentView(segmentView: OpenJawSegmentView, segmentNumber: Int, animate: Boolean) {

        segmentView.setSegmentViewListener(object : OpenJawSegmentView.OpenJawSegmentViewListener {
            override fun onArrivalClicked() {
                listener?.onOpenJawArrivalPlaceClicked(segmentNumber, params.showAnywhereDestination)
            }

            override fun onDateClicked() {
                listener?.onOpenJawDateClicked(segmentNumber)
            }

            override fun onDepartureClicked() {
                listener?.onOpenJawDepartPlaceClicked(segmentNumber)
            }
        })

        // The animated path inserts the row only after the container's space has grown, and the
        // instant path inserts it right away.
        if (animate) {
            val mainScrollView = findViewById<ScrollView>(R.id.svMainContainer)
            scrollViewStartPosition = mainScrollView.scrollY
            val segmentsContainer = findViewById<OpenJawSegmentsContainer>(R.id.segmentsLayout)
            // Keeps the scroll in step with the growth: with a start scrollY of 300 and an offset
            // of 120, the view scrolls to 420.
            val onHeightChanged: (Int) -> Unit = { offset ->
                findViewById<ScrollView>(R.id.svMainContainer).let { sv -> sv.scrollTo(sv.scrollX, scrollViewStartPosition + offset) }
            }
            // Both heights are measured before the new row is attached, so the container's
            // animated height is the old content height plus the grown offset.
            val measuredHeight = ViewGroupUtils.measureContentHeight(segmentsContainer)
            val viewHeight = ViewGroupUtils.measureContentHeight(segmentView)
            // Registered before the animation starts, so an updateView call during the grow finds
            // this row by index.
            addingSegmentViews[segmentNumber] = segmentView
            val animatorSet = AnimatorSet()
            val addViewAnimator = ValueAnimator.ofInt(0, viewHeight).apply {
                // Grow the container by the new segment's height while keeping the scroll position in sync
                addUpdateListener { animation ->
                    val offset = animation.animatedValue as Int
                    // A fixed height overrides wrapping while the animation runs; a 400 px
                    // container with a 150 px row is driven through 400 to 550.
                    segmentsContainer.layoutParams = segmentsContainer.layoutParams.apply {
                        height = measuredHeight + offset
                    }
                    onHeightChanged(offset)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Wrapping is restored before the insert, so the real child takes over the
                        // space the animation reserved.
                        segmentsContainer.layoutParams = segmentsContainer.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        // The row enters invisible, and the alpha animator that follows brings it
                        // to full opacity.
                        segmentView.alpha = 0f
                        segmentsContainer.addView(segmentView, segmentNumber)
                        addingSegmentViews.remove(segmentNumber)
                    }
                })
            }
            val viewAlphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(segmentView, View.ALPHA, 0f, 1f)

            // Played in order, so the space opens fully before the row fades in.
            animatorSet.playSequentially(addViewAnimator, viewAlphaAnimator)
            animatorSet.start()
        } else {
            findViewById<OpenJawSegmentsContainer>(R.id.segmentsLayout).addView(segmentView, segmentNumber)
        }
    }

    /**
     * Only the selected segment number is saved beyond the superclass state, and the rows
     * themselves are rebuilt from the presenter's view model.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        val myState = OpenJawViewSavedState(superState)
        myState.selectedSegment = presenter.selectedSegmentNumber
        return myState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State that is not this class's type goes to the superclass unchanged.
        if (state !is OpenJawViewSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val superState = state.superState
        super.onRestoreInstanceState(superState)
        // The restored value is written back into the presenter rather than kept in the view.
        presenter.selectedSegmentNumber = state.selectedSegment
    }

    override fun createPresenter(): OpenJawSearchFormPresenter = openJawSearchFormPresenter

    override fun setOpenJawSearchViewListener(listener: OpenJawSearchViewListener) {
        this.listener = listener
    }

    override fun showErrorToast(errorMessage: String) {
        Toast.makeText(
            context,
            errorMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showNoInternetToast() {
        context?.applicationContext?.let {
            Toast.makeText(
                it,
                it.getString(CoreR.string.search_toast_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Works in three phases: animate away surplus rows, fill or create a row for each segment,
     * then refresh the count buttons and the passengers block.
     */
    override fun updateView(viewModel: OpenJawSearchFormViewModel) {
        val totalSegments = viewModel.segments.size
        val segmentsContainer = findViewById<OpenJawSegmentsContainer>(R.id.segmentsLayout)
        // An empty segment list skips removal entirely, so the existing rows stay in place.
        if (segmentsContainer.childCount > totalSegments && totalSegments > 0) {
            // Walks from the last child down, so indexes still to be visited do not shift; with 4
            // children and 2 segments it visits 3, then 2.
            for (index in segmentsContainer.childCount - 1 downTo totalSegments) {
                // A row already fading out is skipped, so it never gets a second animator.
                if (segmentsContainer.getChildAt(index) in removingSegmentViews) continue
                // The listener is cleared so taps during the fade do not report an index that is
                // going away.
                val container = findViewById<OpenJawSegmentsContainer>(R.id.segmentsLayout).apply {
                    (getChildAt(index) as OpenJawSegmentView).setSegmentViewListener(null)
                }
                val containerHeight = ViewGroupUtils.measureContentHeight(container)
                val removedView = container.getChildAt(index)
                removingSegmentViews.add(removedView)
                val removedViewHeight = ViewGroupUtils.measureContentHeight(removedView)
                // The container is driven from its full height down by the row's height, for
                // example 600 to 450 for a 150 px row.
                ValueAnimator.ofInt(containerHeight, containerHeight - removedViewHeight).apply {
                    // Shrink the container while fading out the removed segment
                    addUpdateListener { animation ->
                        container.layoutParams = container.layoutParams.apply {
                            height = animation.animatedValue as Int
                        }
                        removedView.alpha = 1f - animation.animatedFraction
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The row is detached only here, which is why the set above must track
                            // it until now.
                            container.removeView(removedView)
                            removingSegmentViews.remove(removedView)
                            container.layoutParams = container.layoutParams.apply {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                    })
                }
                    .start()
            }
        }
        (0 until totalSegments).forEach { index ->
            val segmentView = findViewById<OpenJawSegmentsContainer>(R.id.segmentsLayout).getChildAt(index)?.let { view ->
                view as OpenJawSegmentView
            }
                ?: addingSegmentViews[index]
                ?: OpenJawSegmentView(context).also { view -> addSegmentView(view, index, true) }
            // Data is set even on a row still animating in, so it shows the right values when it
            // appears.
            val segmentModel = viewModel.segments[index]
            with(segmentView) {
                findViewById<OpenJawSegmentBlockView>(R.id.arrivalView).setData(
                    segmentModel.arrivalPlace.code,
                    segmentModel.arrivalPlace.name
                )
                findViewById<OpenJawSegmentBlockView>(CoreR.id.dateView).setData(
                    segmentModel.ddMMDate,
                    segmentModel.year
                )
                findViewById<OpenJawSegmentBlockView>(R.id.departureView).setData(
                    segmentModel.departurePlace.code,
                    segmentModel.departurePlace.name
                )
            }
        }
        // The enable flags come straight from the view model, and nothing in this view checks the
        // row count itself.
        findViewById<OpenJawSegmentCountView>(R.id.segmentsCountView).apply {
            val enableAddSegmentButton = viewModel.enableAddSegmentButton
            val enableRemoveSegmentButton = viewModel.enableRemoveSegmentButton

            findViewById<TextView>(R.id.decreaseSegments).isEnabled = enableRemoveSegmentButton
            findViewById<TextView>(R.id.increaseSegments).isEnabled = enableAddSegmentButton
        }
        findViewById<SearchPassengersAndTripClassView>(R.id.passengersAndTripClassView).updateView(
            viewModel.passengers,
            viewModel.tripClass
        )
    }

    /**
     * Every segmentNumber passed here is the index captured when that row was added.
     */
    interface OpenJawSearchViewListener {
        fun onOpenJawDepartPlaceClicked(segmentNumber: Int)

        fun onOpenJawArrivalPlaceClicked(segmentNumber: Int, isAnywhereDestination: Boolean)

        fun onOpenJawDateClicked(segmentNumber: Int)

        fun onAddOpenJawSegmentClicked()

        fun onRemoveOpenJawSegmentClicked()

        fun onPassengerButtonClicked()

        fun onSearchButtonClicked()
    }
}
