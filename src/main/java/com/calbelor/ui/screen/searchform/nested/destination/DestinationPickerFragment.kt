/*
 * Runs a destination search screen with a text field and a results list. Typed text and retry
 * clicks reach the presenter as queries through queryObservable, and the presenter answers through
 * bindTo. A single PublishRelay carries clear-button clicks and list-item actions from the
 * fragment and its adapter to the presenter through actionObservable. bindTo either rebuilds the
 * adapter's whole list and reveals it through showContent, or fades the list out and fades in a
 * placeholder showing a not-found text or an error reason. showLoading cross-fades the progress
 * indicator and the cancel button after a short delay, and a newer call cancels an older pending
 * one.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.util.showKeyboard
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.DestinationCityItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.DestinationHotelItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.DestinationPoiItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.DividerItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.GroupTitleItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.MapPointItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.MyLocationItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item.TopDividerItem
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerView.ViewAction
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerViewModel.AutoCompleteContent
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerViewModel.DefaultContent
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerViewModel.Empty
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerViewModel.Error
import com.calbelor.ui.utils.kotlin.singleClicks
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.hl_fragment_destination_picker.*
import ru.cyvatix.core.R
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DestinationPickerFragment: BaseMvpFragment(), DestinationPickerView {
    /**
     * Read only by the lambda below, so it must be assigned before that lambda runs; an unassigned
     * lateinit read throws UninitializedPropertyAccessException.
     */
    lateinit var initialComponent: DestinationPickerComponent

    // Survives configuration changes through a holder kept in the fragment's ViewModelStore
    private val component: DestinationPickerComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * Shared with the adapter, so item clicks and the clear button feed one stream. A PublishRelay
     * never terminates, and subscribers only see actions sent after they subscribe.
     */
    private val viewActionRelay = PublishRelay.create<ViewAction>()
    private val adapter = DestinationPickerAdapter(viewActionRelay)
    /**
     * The delayed cross-fade last posted by showLoading, kept so the next call can cancel it
     * before it runs.
     */
    private var loadingAction: Runnable? = null

    override fun getLayoutId(): Int = R.layout.hl_fragment_destination_picker

    /**
     * This is the first read of component, which triggers the lazy and therefore needs
     * initialComponent.
     */
    override fun createPresenter() = component.presenter()

    override fun onDestroyView() {
        // Hides the keyboard through the focused view while the view hierarchy still exists.
        activity?.currentFocus?.hideKeyboard()
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the list and
        // placeholder stay above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onViewCreated(view, savedInstanceState)

        resultsList.layoutManager = LinearLayoutManager(context)
        resultsList.setHasFixedSize(false)
        resultsList.adapter = adapter
        // Returning true consumes every touch on the overlay, so touches never reach the views
        // beneath it.
        layoutOverlay.setOnTouchListener { _, _ -> true }
        // The indicator is laid out but fully transparent, so showLoading only has to animate
        // alpha to reveal it.
        activityIndicator.visibility = View.VISIBLE
        activityIndicator.alpha = 0f
        cancelView.visibility = View.VISIBLE
        searchView.textChanges()
            .map(CharSequence::toString)
            .filter { it == "achtungachtung" }
            .subscribe({ throw RuntimeException("TEST CRASH") }, { Timber.e(it) })
            .keepUntilDestroy()
        searchView.textChanges()
            .map(CharSequence::toString)
            .filter { it != "achtungachtung" }
            .subscribe(
                {
                    // The visibility of both views follows whether the text is blank; for example,
                    // clearing "Paris" to "" hides both.
                    cancelView.visibility = if (it.isNotBlank()) View.VISIBLE else View.GONE
                    activityIndicator.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
                },
                { Timber.e(it) }
            )
            .keepUntilDestroy()
        // Clearing the text also fires textChanges, so after the debounce queryObservable emits ""
        // as well as the ClearButtonClicked action.
        cancelView.singleClicks().subscribeBy {
            searchView.text.clear()
            viewActionRelay.accept(ViewAction.ClearButtonClicked)
        }.keepUntilDestroy()
        // The listener removes itself on the first focus change, so the keyboard is opened only
        // once, triggered by the requestFocus below.
        searchView.setOnFocusChangeListener { _, _ ->
            searchView.setOnFocusChangeListener(null)
            searchView.showKeyboard()
        }
        searchView.requestFocus()
    }

    override fun actionObservable(): Observable<ViewAction> = viewActionRelay

    @SuppressLint("CheckResult")
    override fun queryObservable(): Observable<String> {
        // skipInitialValue drops the text present at subscription. The debounce emits only after
        // 300 ms without typing, on a computation thread; for example, typing "par" then "pari"
        // within 300 ms emits only "pari". Blank text is not filtered out here.
        val queryTextObservable = searchView.textChanges()
            .skipInitialValue()
            .map(CharSequence::toString)
            .filter { it != "achtungachtung" }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
        // Retry resends the current text at once, without the debounce, and only if it is not
        // blank.
        val retryEventObservable = retryButton.clicks()
            .map { searchView.text.toString() }
            .filter { it.isNotBlank() }

        return Observable.merge(queryTextObservable, retryEventObservable)
    }

    override fun bindTo(model: DestinationPickerViewModel) {
        when (model) {
            is DefaultContent -> {
                with(adapter) {
                    val items = mutableListOf<DestinationPickerAdapter.Item>()

                    // The default list always starts with these four fixed rows, even when there
                    // are no locations and no history.
                    items += TopDividerItem
                    items += MapPointItem
                    items += DividerItem
                    items += MyLocationItem
                    if (model.locations.isNotEmpty()) {
                        items += GroupTitleItem(R.string.hl_dp_group_title_local)
                        items += model.locations.map(::DestinationCityItem)
                    }
                    if (model.history.isNotEmpty()) {
                        items += GroupTitleItem(R.string.hl_dp_group_title_history)
                        // Any DestinationData subtype other than City, Hotel or Poi throws, which
                        // aborts the whole bind.
                        items += model.history.map { historyItem ->
                            when (historyItem) {
                                is DestinationData.City -> DestinationCityItem(historyItem)
                                is DestinationData.Hotel -> DestinationHotelItem(historyItem)
                                is DestinationData.Poi -> DestinationPoiItem(historyItem)
                                else -> throw IllegalArgumentException("History item isn't defined")
                            }
                        }
                    }
                    // The list is replaced wholesale and fully redrawn, with no diffing against
                    // the old items.
                    data.clear()
                    data.addAll(items)
                    notifyDataSetChanged()
                }
                showContent()
            }
            is AutoCompleteContent -> {
                with(adapter) {
                    val items = mutableListOf<DestinationPickerAdapter.Item>()

                    // Groups appear in a fixed order: cities, hotels, airports, then points of
                    // interest. Empty groups get no title, and airports and pois share the same
                    // item type.
                    if (model.cities.isNotEmpty()) {
                        items += GroupTitleItem(R.string.hl_dp_group_title_cities)
                        items += model.cities.map(::DestinationCityItem)
                    }
                    if (model.hotels.isNotEmpty()) {
                        items += GroupTitleItem(R.string.hl_dp_group_title_hotels)
                        items += model.hotels.map(::DestinationHotelItem)
                    }
                    if (model.airports.isNotEmpty()) {
                        items += GroupTitleItem(R.string.hl_dp_group_title_airports)
                        items += model.airports.map(::DestinationPoiItem)
                    }
                    if (model.pois.isNotEmpty()) {
                        items += GroupTitleItem(R.string.hl_dp_group_title_pois)
                        items += model.pois.map(::DestinationPoiItem)
                    }
                    data.clear()
                    data.addAll(items)
                    notifyDataSetChanged()
                }
                showContent()
            }
            is Empty -> {
                placeholderText.text = context?.getString(R.string.hl_dp_not_found)
                retryButton.visibility = View.GONE
                // The list is faded out only if it is currently shown, and it becomes GONE when
                // the 200 ms fade ends, unless showContent cancels the fade first.
                if (resultsList.visibility == View.VISIBLE) {
                    val hiddenView: View = resultsList
                    hiddenView.animate().alpha(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            hiddenView.visibility = View.GONE
                        }
                    })
                }
                // The placeholder fades in only if it is hidden or not fully opaque. If it was
                // GONE with alpha still at 1, as showContent leaves it, it appears at full opacity
                // at once.
                if (placeholder.visibility != View.VISIBLE || placeholder.alpha < 1) {
                    placeholder.visibility = View.VISIBLE
                    placeholder.animate().alpha(1f).setDuration(200).setListener(null)
                }
            }
            is Error -> {
                // Same flow as Empty, but it shows the model's reason and makes retry available so
                // the presenter can receive the query again.
                placeholderText.text = model.reason
                retryButton.visibility = View.VISIBLE
                if (resultsList.visibility == View.VISIBLE) {
                    val hiddenView: View = resultsList
                    hiddenView.animate().alpha(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            hiddenView.visibility = View.GONE
                        }
                    })
                }
                if (placeholder.visibility != View.VISIBLE || placeholder.alpha < 1) {
                    placeholder.visibility = View.VISIBLE
                    placeholder.animate().alpha(1f).setDuration(200).setListener(null)
                }
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // Cancels the previous pending cross-fade, so only the latest show or hide request takes
        // effect.
        activityIndicator.removeCallbacks(loadingAction)
        // Showing waits 100 ms and hiding waits 200 ms; a quick load that starts and ends within
        // those delays can therefore skip the indicator entirely.
        loadingAction = Runnable {
            val targetViewWhenShow: View? = if (show) activityIndicator else cancelView
            val targetViewWhenHide: View? = if (show) cancelView else activityIndicator
            // Views may already be gone when the delayed action runs
            if (targetViewWhenShow != null && targetViewWhenHide != null) {
                targetViewWhenShow.animate()
                    .alpha(1f)
                    .setListener(null)
                    .setDuration(200)
                    .start()
                targetViewWhenHide.animate()
                    .alpha(0f)
                    .setListener(null)
                    .setDuration(200)
                    .start()
            }
        }.also { activityIndicator.postDelayed(it, if (show) 100L else 200L) }
    }

    private fun showContent() {
        // The listener is removed before cancelling, so a running fade-out from Empty or Error
        // cannot set the list to GONE after it has been shown again.
        resultsList.animate().setListener(null).cancel()
        // Each new bind shows the list from the top, because the rebuilt items replace the earlier
        // ones.
        resultsList.scrollToPosition(0)
        resultsList.alpha = 1f
        resultsList.visibility = View.VISIBLE
        placeholder.visibility = View.GONE
    }
}
