/*
 * Renders one sort filter chip as an MVP constraint layout whose presenter comes from the injected
 * component. Binding a SortItemViewModel sets the FilterTag text, its activation and pin icon, and
 * the shimmer state and alpha. It also sets the view's enabled flag. Clicks on the whole view and
 * on the tag's reset button reach the presenter as Observables. The component must be assigned
 * before createPresenter runs.
 */
package com.calbelor.ui.screen.filters.sort

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.util.getDrawable
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.library.view.FilterTag

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.utils.kotlin.getFloatDimension

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.operators.observable.ObservableCreate

import ru.cyvatix.core.R

class SortItemView(
    context: Context,
    attributeSet: AttributeSet
) : MvpConstraintLayout<SortItemContract.View, SortItemPresenter>(context, attributeSet), SortItemContract.View {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * createPresenter depends on it being set first.
     */
    lateinit var component: SortItemComponent

    /**
     * This lazy has no synchronization, so it must only be read on the main thread. The drawable
     * loads on the first Initialized bind that shows the pin and is reused afterwards.
     */
    private val locationPinIcon by lazy(LazyThreadSafetyMode.NONE) { getDrawable(R.drawable.hl_ic_sort_item_location) }

    override fun createPresenter(): SortItemPresenter {
        // The cast ties this view to the DaggerSortItemComponent implementation; any other
        // SortItemComponent throws ClassCastException here.
        return (component as DaggerSortItemComponent).sortItemPresenterProvider.get()
    }

    /**
     * Binding the list item model does nothing; all visible content comes from
     * bindTo(SortItemViewModel).
     */
    override fun bindTo(model: FiltersItemModel.SortItem) = Unit

    /**
     * Each subscription installs its own reset listener on the tag, which holds one listener at a
     * time. A second subscriber therefore replaces the first one's listener.
     */
    override fun filterTagClicks(): Observable<Unit> = ObservableCreate(ObservableOnSubscribe<Unit> { emitter ->
        findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener { emitter.onNext(Unit) }
        // On disposal the listener is swapped for a no-op lambda, so the tag no longer references
        // this emitter.
        emitter.setCancellable { findViewById<FilterTag>(R.id.filterTag).setOnResetButtonClickListener { } }
    })

    override fun viewClicks(): Observable<Unit> = singleClicks()

    /**
     * While disabled, each touch gesture shows a centered toast explaining that filters are
     * unavailable yet. The event still goes to super, so touch handling itself is unchanged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Checking only ACTION_DOWN shows one toast per gesture rather than one for every move or
        // up event.
        if (!isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
            val toast = Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun bindTo(viewModel: SortItemViewModel) {
        when (viewModel) {
            is SortItemViewModel.Initialized -> {
                val filterTag = findViewById<FilterTag>(R.id.filterTag)
                filterTag.text = viewModel.title
                filterTag.isActivated = viewModel.enabled

                // A null drawable clears the left icon when the pin is not wanted.
                val pin = if (viewModel.showLocationPin) locationPinIcon else null
                filterTag.setCompoundDrawablesWithIntrinsicBounds(pin)
                // The loaded state stops the shimmer and restores the enabled alpha dimension.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = false
                findViewById<ShimmerLayout>(R.id.shimmerLayout).alpha =
                    context.getFloatDimension(R.dimen.hl_enabled_alpha)
                // Enabling the view turns off the toast branch in onInterceptTouchEvent.
                setEnabled(true)
            }

            is SortItemViewModel.NotInitialized -> {
                val filterTag = findViewById<FilterTag>(R.id.filterTag)
                filterTag.text = viewModel.title
                filterTag.isActivated = false
                filterTag.setCompoundDrawablesWithIntrinsicBounds()
                // The shimmer animates only while loading. The chip stays dimmed and disabled
                // either way, so touches still trigger the toast.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = viewModel.isLoading
                findViewById<ShimmerLayout>(R.id.shimmerLayout).alpha =
                    context.getFloatDimension(R.dimen.hl_disabled_alpha)
                setEnabled(false)
            }
        }
    }
}
