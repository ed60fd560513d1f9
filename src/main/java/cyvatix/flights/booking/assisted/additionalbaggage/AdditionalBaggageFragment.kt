/*
 * Runs the additional-baggage screen as an MVP view. Taps on the list, the done button and the
 * back button become Action values in one relay, which the presenter reads through observeActions.
 * The presenter sends State back through bind. The presenter comes from a component that is built
 * from the hosting activity's component and kept in a view-model store, so it survives
 * configuration changes.
 */
package cyvatix.flights.booking.assisted.additionalbaggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageMvpView.Action
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageMvpView.State
import cyvatix.flights.booking.assisted.additionalbaggage.adapter.AdditionalBaggageBySegmentAdapter
import cyvatix.flights.booking.assisted.additionalbaggage.adapter.AdditionalBaggageForAllSegmentsAdapter
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import cyvatix.flights.booking.assisted.util.format
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_assisted_booking_additional_baggage.*
import ru.cyvatix.ui.fragment.BaseMvpFragment

class AdditionalBaggageFragment : BaseMvpFragment<AdditionalBaggageMvpView, MvpPresenter<AdditionalBaggageMvpView>>(), AdditionalBaggageMvpView {

    /**
     * A PublishRelay only delivers to current subscribers, so clicks made before the presenter
     * subscribes are dropped rather than buffered.
     */
    private val actionsRelay = PublishRelay.create<Action>()

    // The component survives configuration changes inside a view-model-backed holder
    private val componentDelegate: NonConfigurationInstanceLazy<AdditionalBaggageComponent> =
        NonConfigurationInstanceLazy(
            {
                // The cast requires AssistedBookingActivity as host; any other activity throws
                // ClassCastException when the component is first built.
                val assistedBookingComponent = (activity as AssistedBookingActivity).component
                DaggerAdditionalBaggageComponent
                    .builder()
                    .withDependencies(assistedBookingComponent)
                    .build()
            },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { this.viewModelStore }, null)
        )

    /**
     * These callbacks are created once and given to every adapter that bind builds, so each
     * rebuilt adapter reports into the same relay.
     */
    private val onAddBaggage: (AdditionalBaggageItemModel) -> Unit = { item ->
        actionsRelay.accept(Action.AddBaggageButtonClicked(item))
    }

    private val onRemoveBaggage: (AdditionalBaggageItemModel) -> Unit = { item ->
        actionsRelay.accept(Action.RemoveBaggageButtonClicked(item))
    }

    private val onSelectBaggageForEachSegment: () -> Unit = {
        actionsRelay.accept(Action.SelectBaggageForEachSegmentClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.addItemDecoration(
            OffsetsItemDecoration(resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.guides_standard_margin))
        )

        doneButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // The fragment does not act on the tap itself; it only emits DoneButtonClicked for
                // the presenter to handle.
                actionsRelay.accept(Action.DoneButtonClicked)
            }
        })
    }

    override fun onBackPressed(): Boolean {
        actionsRelay.accept(Action.BackButtonClicked)
        // Returning true reports the back press as handled here, while the fragment's only
        // reaction is emitting BackButtonClicked.
        return true
    }

    override fun createPresenter(): MvpPresenter<AdditionalBaggageMvpView> {
        // Reading value builds the component on first access, or reuses the one held in the
        // view-model store, so a recreated fragment reads presenter from the same component.
        return componentDelegate.value.presenter
    }

    override fun observeActions(): Observable<Action> {
        // hide exposes the relay only as an Observable, so subscribers cannot push actions into
        // it.
        return actionsRelay.hide()
    }

    override fun bind(state: State) {
        // Each bind replaces the adapter with a new one instead of updating items. Because the
        // when is an expression, it must cover every State subtype.
        recyclerView.adapter = when (state) {
            is State.AdditionalBaggageBySegment ->
                AdditionalBaggageBySegmentAdapter(state.baggageBySegment, onAddBaggage, onRemoveBaggage)

            is State.AdditionalBaggageForAllSegments ->
                AdditionalBaggageForAllSegmentsAdapter(
                    state.baggageForAllSegments,
                    state.isSelectionBaggageForEachSegmentAvailable,
                    onAddBaggage,
                    onRemoveBaggage,
                    onSelectBaggageForEachSegment
                )
        }

        val addedBaggageTotalPrice = state.addedBaggageTotalPrice
        // A null total means nothing has been added, so the hint is shown and the price group is
        // hidden. Otherwise the formatted total is shown and the hint is hidden.
        if (addedBaggageTotalPrice == null) {
            baggageNotSelectedView.isVisible = true
            totalPriceGroup.isVisible = false
        } else {
            totalPriceView.text = addedBaggageTotalPrice.format()
            totalPriceGroup.isVisible = true
            baggageNotSelectedView.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_additional_baggage,
            container,
            false
        )
    }
}
