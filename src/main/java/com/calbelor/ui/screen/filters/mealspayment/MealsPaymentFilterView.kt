package com.calbelor.ui.screen.filters.mealspayment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast
import cyvatix.common.mvp.view.layout.MvpFrameLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import io.reactivex.Observable
import ru.cyvatix.core.R

/**
 * The meals and payment filter row: a group of toggles that shimmers while results load. While it
 * is disabled, a touch explains that the search must finish first.
 */
class MealsPaymentFilterView(context: Context, attrs: AttributeSet?) :
    MvpFrameLayout<MealsPaymentFilterContract.View, MealsPaymentFilterPresenter>(context, attrs),
    MealsPaymentFilterContract.View {

    /** Set before the view is attached. */
    lateinit var component: MealsPaymentFilterComponent

    override fun createPresenter(): MealsPaymentFilterPresenter = component.presenter()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(context.applicationContext, R.string.hl_error_uncompleted_search_filters, Toast.LENGTH_SHORT)
                .apply { setGravity(Gravity.CENTER, 0, 0) }
                .show()
        }
        return !isEnabled || super.onInterceptTouchEvent(ev)
    }

    override fun bindTo(model: FiltersItemModel.MealsPaymentFilter) {
    }

    override fun bindTo(viewModel: MealsPaymentFilterViewModel) {
        val enabled = viewModel.state == MealsPaymentFilterViewModel.State.ENABLED
        findViewById<ToggleGroup>(R.id.togglesGroup).items = viewModel.items.map { item ->
            ToggleItemModel.TextItem(
                key = item.id,
                checked = item.selected,
                enabled = enabled,
                text = item.title,
            )
        }
        findViewById<ShimmerLayout>(R.id.shimmerLayout).setActive(viewModel.state == MealsPaymentFilterViewModel.State.LOADING)
        isEnabled = enabled
    }

    override fun toggleItem(): Observable<String> = findViewById<ToggleGroup>(R.id.togglesGroup).togglesStream
}
