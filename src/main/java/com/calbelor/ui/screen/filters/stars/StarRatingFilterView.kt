/*
 * Shows the star rating filter as a row of toggles inside an MVP layout. bindTo turns each view
 * model item into a toggle and enables the view only in the ENABLED state, toggleItem streams
 * clicks back as star counts, and a disabled view answers touches with a toast.
 */
package com.calbelor.ui.screen.filters.stars

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import io.reactivex.Observable
import ru.cyvatix.core.R

class StarRatingFilterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : MvpConstraintLayout<StarRatingFilterContract.View, StarRatingFilterPresenter>(context, attrs), StarRatingFilterContract.View {

  /**
   * Must be assigned before createPresenter runs, or reading it throws; it is cast to
   * DaggerStarRatingFilterComponent to reach that class's presenter provider, so any other
   * implementation fails with ClassCastException.
   */
  lateinit var component: StarRatingFilterComponent

  override fun createPresenter(): StarRatingFilterPresenter =
    (component as DaggerStarRatingFilterComponent).starRatingFilterPresenterProvider.get() as StarRatingFilterPresenter

  /**
   * While disabled, each touch gesture shows a centered toast when it starts. Interception itself is
   * unchanged, so the event still follows the parent's normal handling.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
      val toast = Toast.makeText(
        context.applicationContext,
        context.getString(R.string.hl_error_uncompleted_search_filters),
        Toast.LENGTH_SHORT
      )
      toast.setGravity(Gravity.CENTER, 0, 0)
      toast.show()
    }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * The group emits the clicked item's key, which bindTo sets to the star count as text.
   */
  override fun toggleItem(): Observable<Int> =
    findViewById<StarRatingToggleGroup>(R.id.togglesGroup)
      .togglesStream
      .map { key -> key.toInt() }

  override fun bindTo(model: FiltersItemModel.StarRatingFilter) {
  }

  override fun bindTo(viewModel: StarRatingFilterViewModel) {
    val enabled = StarRatingFilterViewModel.State.ENABLED
    // Each toggle also receives the filter-wide enabled flag, so the toggles and the view switch
    // together; a 4-star item gets the text "4", which toggleItem parses back to 4.
    findViewById<StarRatingToggleGroup>(R.id.togglesGroup).setItems(
      viewModel.items.map { item ->
        ToggleItemModel.StarRatingItem(
          item.numStars.toString(),
          item.checked,
          viewModel.state == enabled,
          item.numStars
        )
      }
    )
    isEnabled = viewModel.state == enabled
  }
}
