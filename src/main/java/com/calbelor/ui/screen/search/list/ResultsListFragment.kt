/*
 * Shows hotel search results in a RecyclerView and sends user input to a presenter as one stream
 * of view actions. A retained Snapshot holds the component and adapter so that both survive
 * configuration changes. The presenter comes from that component. The adapter is attached each
 * time the view is created and detached in onDestroyView. The presenter drives the screen through
 * bindTo and the selection, scroll and dialog callbacks. Visible-hotel scroll events and dialog
 * confirmations go into a relay that is merged with the adapter's own UI actions.
 */
package com.calbelor.ui.screen.search.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.list.ResultsListView.ViewAction.ListScrolled
import com.calbelor.ui.screen.search.list.ResultsListView.ViewAction.OnRemoveFromFavoritesConfirm
import com.calbelor.ui.screen.search.list.ResultsListView.ViewModel
import com.calbelor.ui.view.hotel.HotelLinearLayoutManager
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.recycler.VisibleItemsScrollListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_results_list.*
import ru.cyvatix.core.R

class ResultsListFragment : BaseMvpFragment(), ResultsListView, OnRootReselectHandler {

  private val viewActions = PublishRelay.create<Any>()
  val resultsAdapter: ResultsAdapter
    get() = retainedSnapshot.adapter
  override fun getLayoutId(): Int = R.layout.hl_fragment_results_list

  /**
   * Must be set before retainedSnapshot is first read, because the lazy factory reads it. After
   * that, the snapshot's component is used instead.
   */
  lateinit var initialComponent: ResultsListComponent

  // Keeps the component and the adapter alive across configuration changes
  private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<Snapshot>(
    {
      Snapshot(
        component = initialComponent,
        adapter = ResultsAdapter(),
      )
    },
    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
  )
  val retainedSnapshot: Snapshot by nonConfigurationInstanceDelegate

  override fun createPresenter(): ResultsListPresenter =
    retainedSnapshot.component.resultsListPresenter

  override fun takeSnapshot(): Any = retainedSnapshot

  override fun restoreStateFromSnapshot(snapshot: Any) {
    snapshot as Snapshot
    // Replaces the lazily built value so that the restored component and adapter are used rather
    // than new ones.
    nonConfigurationInstanceDelegate.forcedValue = snapshot
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Hides the side container only on a fresh start. After recreation, its restored visibility is
    // left alone.
    if (savedInstanceState == null) {
      sideContainer?.isVisible = false
    }

    with(resultsList) {
      layoutManager = HotelLinearLayoutManager(context)
      addItemDecoration(HotelListItemDecoration(context.resources))
      adapter = resultsAdapter
      // Zero change and move durations make item updates, such as selection changes, appear
      // without animation.
      itemAnimator?.apply {
        changeDuration = 0
        moveDuration = 0
      }
      addOnScrollListener(
        VisibleItemsScrollListener(this) { (firstIndex, lastIndex) ->
          val visibleHotels = (firstIndex..lastIndex).mapNotNull { index ->
            (resultsAdapter.items?.getOrNull(index) as? HotelListItemViewModel)?.let { index to it.hotel }
          }
          viewActions.accept(ListScrolled(visibleHotels))
        }
      )
    }
  }

  override fun onDestroyView() {
    with(resultsList) {
      // The adapter outlives this view inside the snapshot, so it and the scroll listener are
      // detached from the RecyclerView that is being destroyed.
      clearOnScrollListeners()
      adapter = null
    }
    super.onDestroyView()
  }

  override fun observeViewActions(): Observable<Any> = Observable.merge(
    viewActions,
    resultsAdapter.observeUiActions(),
  )

  override fun bindTo(viewModel: ViewModel) {
    when (viewModel) {
      is ViewModel.Content -> {
        with(resultsAdapter) {
          items = viewModel.items.toMutableList()
          with(hotelListItemDelegate) {
            showSwipeAnimationHint = viewModel.showSwipeHintAnimation
            // Gives -1 when no item is a hotel. For example, items [header, hotel] give 1.
            swipeAnimationHintItemPosition = viewModel.items.indexOfFirst {
              it is HotelListItemViewModel
            }
          }
          notifyDataSetChanged()
        }
      }
    }
  }

  override fun selectHotel(id: Int) {
    resultsAdapter.run {
      val currentSelectedPosition = indexOf(id)
      // An id that is not in the adapter clears the selection. Otherwise both the previously
      // selected row and the new row are refreshed, so the old highlight is redrawn.
      if (currentSelectedPosition == null) {
        clearSelection()
      } else {
        val previousSelectedPosition = hotelListItemDelegate.selectedHotelId?.let { indexOf(it) }
        hotelListItemDelegate.selectedHotelId = id

        previousSelectedPosition?.let { notifyItemChanged(it) }
        notifyItemChanged(currentSelectedPosition)
      }
    }
  }

  override fun handleFiltersChanged() {
    resultsList.scrollToPosition(0)
  }

  override fun handleSortChanged() {
    resultsList.scrollToPosition(0)
  }

  override fun handleSelectionReset() {
    resultsAdapter.clearSelection()
  }

  override fun disableSwipeAnimation() {
    with(resultsAdapter) {
      with(hotelListItemDelegate) {
        showSwipeAnimationHint = false
        // Refreshes only the row that bindTo chose for the hint.
        notifyItemChanged(swipeAnimationHintItemPosition)
      }
    }
  }

  override fun showDeleteFromFavoritesDialog(item: HotelListItemViewModel) {
    activity?.let {
      Dialogs.showDeleteFromFavoritesDialog(
        it,
        item.hotel.hotel.name,
        { viewActions.accept(OnRemoveFromFavoritesConfirm(item)) }
      )
    }
  }

  /**
   * Returns true only when the list is not already at the top and a smooth scroll to the first
   * item starts. Otherwise it returns false.
   */
  override fun onReselect(): Boolean = if (resultsList.canScrollVertically(-1)) {
    resultsList.smoothScrollToPosition(0)
    true
  } else {
    false
  }

  data class Snapshot(
    val component: ResultsListComponent,
    val adapter: ResultsAdapter,
  )
}
