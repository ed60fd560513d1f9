/*
 * Renders the hotel-name filter row in the filters list from view models sent by its presenter,
 * and exposes click streams for the row and for its clear button. While the filter is unavailable
 * the row is dimmed and disabled, and touching it shows a toast instead. The presenter comes from
 * the injected component, which must be assigned before the layout asks for it.
 */
package com.calbelor.ui.screen.filters.name

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.mvp.view.layout.MvpLinearLayout
import cyvatix.common.ui.util.getColor
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.utils.kotlin.getFloatDimension
import io.reactivex.Observable
import kotlin.Unit
import ru.cyvatix.core.R

class HotelNameFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpLinearLayout<HotelNameFilterContract.View, HotelNameFilterPresenter>(context, attrs),
    HotelNameFilterContract.View {

    lateinit var component: HotelNameFilterComponent

    /**
     * Each of these three getters calls findViewById on every access, so nothing is cached.
     */
    private val hotelNameView: TextView
        get() = findViewById(R.id.hotelNameView)
    private val searchIconView: ImageView
        get() = findViewById(R.id.searchIconView)
    private val clearButton: ImageButton
        get() = findViewById(R.id.clearButton)

    override fun createPresenter(): HotelNameFilterPresenter {
        // Throws if component was not assigned before this call, and the cast fails unless it is
        // the Dagger-generated implementation.
        return (component as DaggerHotelNameFilterComponent).hotelNameFilterPresenterProvider.get()
    }

    override fun bindTo(model: FiltersItemModel.HotelNameFilter) {
        // Rendering is driven by the presenter's view model.
    }

    override fun bindTo(model: HotelNameFilterViewModel) {
        when (model) {
            is HotelNameFilterViewModel.NotInitialized -> {
                hotelNameView.alpha = notInitializedAlpha
                searchIconView.alpha = notInitializedAlpha
                isEnabled = false
            }
            is HotelNameFilterViewModel.Initialized -> {
                hotelNameView.text = model.hotelName
                hotelNameView.alpha = initializedAlpha
                // An empty name means no hotel is chosen: for "" the clear button is gone and the
                // icon takes the secondary text color.
                val selected = model.hotelName.isNotEmpty()
                clearButton.visibility = if (selected) View.VISIBLE else View.GONE
                searchIconView.setColorFilter(
                    getColor(
                        if (selected) R.color.hl_accent else R.color.hl_text_secondary
                    )
                )
                searchIconView.alpha = initializedAlpha
                // Re-enabling stops the toast shown by the touch interceptor below.
                isEnabled = true
            }
        }
    }

    override fun viewClicks(): Observable<Unit> {
        return singleClicks()
    }

    override fun clearClicks(): Observable<Unit> {
        return clearButton.singleClicks()
    }

    /**
     * Touching a disabled item shows a toast once per gesture, while the return value
     * stays that of the superclass.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val appContext = context.applicationContext
            val toast = Toast.makeText(
                appContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Both alphas are read from dimension resources once, at construction, and reused on every
     * bind.
     */
    private val notInitializedAlpha: Float =
        context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha: Float =
        context.getFloatDimension(R.dimen.hl_enabled_alpha)
}
