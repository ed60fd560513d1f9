/*
 * Shows the fares of the assisted booking flow in a RecyclerView and passes user input to the
 * presenter as a stream of actions. The presenter comes from a component held in a ViewModel, so
 * it outlives configuration changes. It renders through bind, which replaces the adapter's items
 * from the state, and it listens through observeActions, which exposes the relay fed by item
 * clicks and the back button.
 */
package cyvatix.flights.booking.assisted.fareselector

import cyvatix.flights.booking.assisted.fareselector.FareSelectorMvpView.Action
import cyvatix.flights.booking.assisted.fareselector.FareSelectorMvpView.State
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.DoubleClickPreventer
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.fareselector.di.DaggerFareSelectorComponent
import cyvatix.flights.booking.assisted.fareselector.di.FareSelectorComponent
import cyvatix.flights.booking.assisted.fareselector.item.FareSelectorItem
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.PublishRelay
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseMvpFragment

internal class FareSelectorFragment : BaseMvpFragment<FareSelectorMvpView, MvpPresenter<FareSelectorMvpView>>(), FareSelectorMvpView {

  /**
   * A publish relay emits only to current subscribers, so actions sent before the presenter
   * subscribes are lost; it never terminates.
   */
  private val actionsRelay = PublishRelay.create<Action>()

  private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
    setOnItemClickListener(
      object : OnItemClickListener {
        // One preventer serves the whole listener, so taps on different items share the same 300
        // ms window.
        private val doubleClickPreventer: DoubleClickPreventer = DoubleClickPreventer(
          interval = 300,
          unit = TimeUnit.MILLISECONDS,
        )

        override fun onItemClick(item: Item<*>, view: View) {
          if (doubleClickPreventer.preventDoubleClick()) return
          // The cast holds because bind only adds FareSelectorItem instances; any other item type
          // would throw ClassCastException.
          val fare = (item as FareSelectorItem).fare
          actionsRelay.accept(Action.FareItemClicked(fare))
        }
      }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The layout must contain a view with this id, or the non-null assertion throws.
    view.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
      adapter = groupAdapter
      addItemDecoration(
        OffsetsItemDecoration(
          verticalOffsetPx = resources.getDimensionPixelOffset(R.dimen.guides_standard_margin)
        )
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    return inflater.inflate(
      ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_fare_selector,
      container,
      false
    )
  }

  override fun createPresenter(): MvpPresenter<FareSelectorMvpView> {
    // Reading component here builds it lazily on first use, so the hosting activity must already
    // be attached.
    return component.presenter
  }

  override fun bind(state: State) {
    val items = state.fares.map(::FareSelectorItem)
    // Passing true makes the diff detect moved items, so reordered fares animate as moves instead
    // of a remove plus an insert.
    groupAdapter.update(items, true)
  }

  /**
   * hide() exposes the relay only as an Observable, so subscribers cannot push actions into it.
   */
  override fun observeActions(): Observable<Action> = actionsRelay.hide()

  override fun onBackPressed(): Boolean {
    // Returning true marks the back press as handled here, and the presenter reacts to
    // BackButtonClicked.
    actionsRelay.accept(Action.BackButtonClicked)
    return true
  }

  // Component survives configuration changes by being held in a ViewModel
  private val component: FareSelectorComponent by NonConfigurationInstanceLazy<FareSelectorComponent>(
    {
      // Runs only when the holder has no stored instance; the cast requires the host to be
      // AssistedBookingActivity.
      DaggerFareSelectorComponent.builder()
        .assistedBookingComponent((activity as AssistedBookingActivity).component)
        .build()
    },
    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
  )
}
