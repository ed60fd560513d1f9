/*
 * Shows room amenity toggles built from a RoomAmenitiesFilterViewModel and passes their toggle
 * events to the presenter as a stream. bindTo maps each item to a ToggleItemModel.TextItem, runs
 * the shimmer only in LOADING, and enables the view only in ENABLED, so LOADING and DISABLED both
 * leave it disabled. The presenter comes from the injected component, which must be assigned
 * before createPresenter runs.
 */
package com.calbelor.ui.screen.filters.amenities.room

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

import io.reactivex.Observable

import ru.cyvatix.core.R

class RoomAmenitiesFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout<RoomAmenitiesFilterContract.View, RoomAmenitiesFilterPresenter>(context, attrs), RoomAmenitiesFilterContract.View {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It must also
     * be the Dagger-generated class, or the cast in createPresenter fails.
     */
    lateinit var component: RoomAmenitiesFilterComponent

    override fun bindTo(model: FiltersItemModel.RoomAmenitiesFilter) = Unit

    /**
     * While disabled, each touch gesture shows a centred toast. Returning super's
     * result means this method never consumes the touch itself.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Checking ACTION_DOWN keeps it to one toast per gesture, not one for every move or up
        // event that follows.
        if (!isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun createPresenter(): RoomAmenitiesFilterPresenter =
        (component as DaggerRoomAmenitiesFilterComponent).roomAmenitiesFilterPresenterProvider.get()

    override fun bindTo(model: RoomAmenitiesFilterViewModel) {
        findViewById<ToggleGroup>(R.id.togglesGroup).also { toggle ->
            val isEnabled = model.state == RoomAmenitiesFilterViewModel.State.ENABLED
            val items = model.items
                .map {
                    ToggleItemModel.TextItem(
                        it.key,
                        it.checked,
                        isEnabled,
                        it.title
                    )
                }
            toggle.setItems(items)
        }
        findViewById<ShimmerLayout>(R.id.shimmerLayout).apply {
            setActive(model.state == RoomAmenitiesFilterViewModel.State.LOADING)
        }
        // LOADING also counts as disabled here, so a touch during loading shows the toast too.
        isEnabled = model.state == RoomAmenitiesFilterViewModel.State.ENABLED
    }

    /**
     * The group is looked up again on each call, and the ToggleGroup's String stream is returned
     * unchanged.
     */
    override fun toggleItem(): Observable<String> {
        return findViewById<ToggleGroup>(R.id.togglesGroup)
            .togglesStream
    }
}
