/*
 * Android layout for the restore-filters item, with its presenter obtained from the injected
 * component. The presenter pushes view models into bindTo, which dims or enables the title and
 * apply button, toggles the shimmer and sets the layout's own enabled flag. Apply-button clicks
 * become restore actions for the presenter. While the layout is disabled, each touch gesture also
 * shows a centered error toast.
 */
package com.calbelor.ui.screen.filters.restore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.utils.kotlin.getFloatDimension

import io.reactivex.Observable

import ru.cyvatix.core.R

internal class RestoreFiltersView(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout<RestoreFiltersContract.View, RestoreFiltersPresenter>(context, attrs), RestoreFiltersContract.View {

    /**
     * Both alphas are read once from dimension resources and applied to the title and apply button
     * according to state.
     */
    private val notInitializedAlpha: Float = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha: Float = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    /**
     * The component must be assigned before the presenter is created, or the lateinit access
     * throws; a component that is not the generated Dagger class fails the cast.
     */
    override fun createPresenter(): RestoreFiltersPresenter =
        (component as DaggerRestoreFiltersComponent).restoreFiltersPresenterProvider.get()

    lateinit var component: RestoreFiltersComponent

    override fun bindTo(model: RestoreFiltersViewModel) {
        when (model) {
            is RestoreFiltersViewModel.NotInitialized -> {
                findViewById<TextView>(R.id.restoreTitle).alpha = notInitializedAlpha
                findViewById<TextView>(R.id.applyButton).isEnabled = false
                findViewById<TextView>(R.id.applyButton).alpha = notInitializedAlpha
                // The shimmer runs only while search results are still arriving.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).setActive(model.isLoading)
                // The layout-level enabled flag is what onInterceptTouchEvent checks to decide
                // whether to show the toast.
                isEnabled = false
            }
            is RestoreFiltersViewModel.Initialized -> {
                findViewById<TextView>(R.id.restoreTitle).alpha = initializedAlpha
                findViewById<TextView>(R.id.applyButton).isEnabled = true
                findViewById<TextView>(R.id.applyButton).alpha = initializedAlpha
                findViewById<ShimmerLayout>(R.id.shimmerLayout).setActive(false)
                isEnabled = true
            }
        }
    }

    // The item model carries no state; the presenter drives this view.
    override fun bindTo(model: FiltersItemModel.RestoreFilters) {
    }

    /**
     * Each click delivered by singleClicks maps to the single restore action.
     */
    override fun observeViewActions(): Observable<RestoreFiltersContract.ViewAction> =
        findViewById<TextView>(R.id.applyButton).singleClicks()
            .map { RestoreFiltersContract.ViewAction.OnRestoreClicked }

    /**
     * Runs once per gesture while disabled, not only for taps. The super result is
     * returned unchanged, so touch handling itself is not altered.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Uses the application context, so the toast is not tied to this view's own context.
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
