/*
 * Runs a screen where the user types a hotel name and then picks a result or submits the query.
 * Text edits pass through a trimmed query stream: it toggles the clear button, and after a 300 ms
 * pause it toggles the overlay. View models arrive through bindTo, which fills the adapter, swaps
 * the list and placeholder, or closes the screen. Three actions submit a query: the keyboard
 * search action, a row click, or a tap on empty list space. All of them go through deliverResult
 * into querySubmitsStream. The typed text is kept in name and saved under "saved_name", so it is
 * restored into the field after recreation.
 */
package com.calbelor.ui.screen.filters.name.picker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.util.nonConfigurationInstance
import cyvatix.common.ui.util.showKeyboard
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.name.picker.adapter.HotelNameSearchAdapter
import com.calbelor.ui.screen.filters.name.picker.view.TouchyRecyclerView
import com.calbelor.utils.kotlin.goneViewsWithAnimation
import com.calbelor.utils.kotlin.showViewsWithAnimation
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.hl_fragment_hotel_name_selector.*
import ru.cyvatix.core.R
import timber.log.Timber

class HotelNamePickerFragment :
    BaseMvpFragment(),
    HotelNamePickerContract.View {
    private val component by nonConfigurationInstance {
        HotelNamePickerComponent.create()
    }

    /**
     * Holds the latest trimmed query, which queryChanges writes as a side effect; an empty value
     * means no text was typed or restored.
     */
    private var name = ""

    private val searchAdapter = HotelNameSearchAdapter()
    /**
     * Completed in the Close state, after which later onNext calls reach no subscriber.
     */
    private val querySubmitsStream = PublishSubject.create<String>()

    override fun getLayoutId() =
        R.layout.hl_fragment_hotel_name_selector

    override fun createPresenter() =
        component.presenter()

    override fun bindTo(model: HotelNamePickerViewModel) {
        when (model) {
            is HotelNamePickerViewModel.Initial -> {
                // Seeds the presenter's query only when nothing was restored, so the user's own
                // typing wins after recreation.
                if (name.isEmpty()) {
                    searchView.setText(model.query)
                }
            }
            is HotelNamePickerViewModel.Search -> {
                val hotelsTitle = getString(R.string.hl_dp_group_title_hotels)
                // The title row is prepended only when there are results, so 3 hotels become 4
                // rows while 0 hotels give 0 rows rather than a lone header.
                searchAdapter.items = if (model.items.isNotEmpty()) {
                    listOf(hotelsTitle).plus(model.items)
                } else {
                    listOf()
                }
                searchAdapter.notifyDataSetChanged()
                if (model.items.isEmpty()) {
                    placeholderView.showWithAnimation()
                    hotelList.hideWithAnimation()
                } else {
                    placeholderView.hideWithAnimation()
                    hotelList.showWithAnimation()
                }
            }
            is HotelNamePickerViewModel.Close -> {
                // Ends the submit stream before the back press leaves the screen.
                querySubmitsStream.onComplete()
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // orEmpty turns a missing bundle or missing key into "".
        name = savedInstanceState?.getString("saved_name").orEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNavigationIconClicked() {
        hotelList.hideKeyboard()

        super.onNavigationIconClicked()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("saved_name", name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // Captured before any query subscription runs, since each emission from queryChanges
        // overwrites name with the field's current text.
        val restoredName = name

        // throttleFirst turns repeated search presses within 300 ms into a single submit, and the
        // filter keeps blank text from ever submitting.
        searchView.editorActionEvents()
            .throttleFirst(300L, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH && searchView.text.isNotBlank() }
            .subscribeBy(
                onError = Timber::e,
                onNext = { deliverResult(searchView.text.toString()) }
            )
            .keepUntilDestroy()

        cancelView.setOnClickListener {
            searchView.text.clear()
        }

        // The clear button is visible while the query has non-blank text and is set to GONE
        // otherwise.
        queryChanges()
            .observeOn(AppRxSchedulers.ui())
            .map(String::isNotBlank)
            .subscribe(
                { nonBlank ->
                    if (nonBlank) {
                        cancelView.showWithAnimation()
                    } else {
                        cancelView.goneWithAnimation()
                    }
                },
                Timber::e
            )
            .keepUntilDestroy()

        searchView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // A tap brings the overlay back only while the field is empty.
                if (searchView.text.isEmpty()) {
                    showViewsWithAnimation(layoutOverlay)
                }
            }
        })

        searchView.requestFocus()
        if (snapshot == null) {
            searchView.setSelection(searchView.text.length)
        }
        // The keyboard is requested 100 ms later instead of immediately after requestFocus.
        searchView.postDelayed({ searchView.showKeyboard() }, 100)

        hotelList.apply {
            layoutManager = LinearLayoutManager(this@HotelNamePickerFragment.context)
            itemAnimator = null
            setOnNoChildClickListener(object : TouchyRecyclerView.OnNoChildClickListener {
                // A tap on list space outside any row submits the raw field text, the same as the
                // keyboard action.
                override fun onNoChildClick() {
                    deliverResult(searchView.text.toString())
                }
            })
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Starting a drag hides the keyboard so it does not cover the results.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        recyclerView.hideKeyboard()
                    }
                }
            })
        }
        searchAdapter.clicksRelay.subscribe({ deliverResult(it) }, Timber::e).keepUntilDestroy()
        hotelList.adapter = searchAdapter

        // Setting the text here emits through both query subscriptions, so name, the clear button
        // and the overlay all match the restored text.
        searchView.setText(restoredName)

        // Typing "ab" quickly and then pausing yields one value after 300 ms; distinctUntilChanged
        // then reacts only when the field flips between empty and non-empty.
        queryChanges()
            .debounce(300L, TimeUnit.MILLISECONDS, AppRxSchedulers.computation())
            .map { it.isEmpty() }
            .distinctUntilChanged()
            .observeOn(AppRxSchedulers.ui())
            .subscribeBy(
                onError = Timber::w,
                onNext = { shouldShowOverlay ->
                    if (shouldShowOverlay) {
                        showViewsWithAnimation(layoutOverlay)
                    } else {
                        goneViewsWithAnimation(layoutOverlay)
                    }
                }
            )
            .keepUntilDestroy()
        // Swallows clicks so they don't reach the views under the overlay
        layoutOverlay.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
            }
        })

        super.onViewCreated(view, savedInstanceState)
    }

    // Shared between subscribers; also keeps the trimmed query in `name`
    override fun queryChanges(): Observable<String> =
        searchView.textChanges()
            .map {
                // Trimming stores "  spa " as "spa", and input made only of spaces counts as empty
                // for the overlay.
                val query = it.trim().toString()
                name = query
                query
            }
            .publish()
            .refCount()

    override fun querySubmits(): Observable<String> =
        querySubmitsStream

    private fun deliverResult(query: String) {
        // Every submit path runs through here, so the keyboard is always hidden before the query
        // is emitted.
        hotelList.hideKeyboard()
        querySubmitsStream.onNext(query)
    }

    private fun View.showWithAnimation() {
        // Also runs when alpha is below 1, so a view caught partway through a fade-out fades back
        // in; the null listener replaces any listener a previous hide set.
        if (visibility != View.VISIBLE || alpha < 1f) {
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(200).setListener(null)
        }
    }

    private fun View.hideWithAnimation() {
        // INVISIBLE keeps the view's layout space after the fade, unlike goneWithAnimation.
        if (visibility == View.VISIBLE) {
            animate().alpha(0f).setDuration(200).setListener(visibilityOnEnd(this, View.INVISIBLE))
        }
    }

    private fun View.goneWithAnimation() {
        // GONE removes the view from layout once the fade ends.
        if (visibility != View.GONE) {
            animate().alpha(0f).setDuration(200).setListener(visibilityOnEnd(this, View.GONE))
        }
    }

    // Applies the given visibility once the fade-out animation ends
    private fun visibilityOnEnd(view: View, visibility: Int) =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = visibility
            }
        }
}
