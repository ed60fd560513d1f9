/*
 * Shows the hotel amenity toggles in the layout's togglesGroup ToggleGroup and acts as the MVP
 * view. Binding a view model fills the group and sets the enabled state. The group's toggle stream
 * feeds the presenter, which comes from the Dagger component.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpLinearLayout

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

import io.reactivex.Observable

import ru.cyvatix.core.R

class HotelAmenitiesFilterView(
  context: Context,
  attrs: AttributeSet
) : MvpLinearLayout<HotelAmenitiesFilterContract.View, HotelAmenitiesFilterPresenter>(context, attrs),
  HotelAmenitiesFilterContract.View {

  /**
   * Must be assigned before createPresenter runs; otherwise the lateinit access throws
   * UninitializedPropertyAccessException, and a component of any other class fails the cast.
   */
  lateinit var component: HotelAmenitiesFilterComponent

  override fun createPresenter(): HotelAmenitiesFilterPresenter {
    return (component as DaggerHotelAmenitiesFilterComponent).hotelAmenitiesFilterPresenterProvider.get()
  }

  /**
   * While disabled, each touch gesture shows a hint toast. The event still goes to the default handling
   * rather than being consumed.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Checking only ACTION_DOWN limits the toast to the start of a gesture; isEnabled reflects the
    // state from the last bindTo.
    if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
      val context: Context = context
      Toast.makeText(
        context.applicationContext,
        context.getString(R.string.hl_error_uncompleted_search_filters),
        Toast.LENGTH_SHORT
      ).apply {
        setGravity(Gravity.CENTER, 0, 0)
      }.show()
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun bindTo(model: FiltersItemModel.HotelAmenitiesFilter) {
    // do nothing
  }

  /**
   * Emits the keys set in bindTo, which are the interactor's index strings.
   */
  override fun toggleItem(): Observable<String> {
    return findViewById<ToggleGroup>(R.id.togglesGroup).togglesStream
  }

  override fun bindTo(model: HotelAmenitiesFilterViewModel) {
    findViewById<ToggleGroup>(R.id.togglesGroup).setItems(
      model.items.map { item ->
        ToggleItemModel.TextItem(
          item.key,
          item.checked,
          model.state == HotelAmenitiesFilterViewModel.State.ENABLED,
          item.title
        )
      }
    )
    // This flag also drives the hint toast in onInterceptTouchEvent.
    isEnabled = model.state == HotelAmenitiesFilterViewModel.State.ENABLED
  }
}
