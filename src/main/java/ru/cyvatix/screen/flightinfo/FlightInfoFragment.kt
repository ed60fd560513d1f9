/*
 * Shows one flight's details as a list and fades the toolbar in as the content scrolls. The caller
 * must set dependencies, flight and tripClass, and may set baggageInfo, before the component is
 * first read, because the lazily built Dagger component takes them as inputs. That component
 * supplies the presenter and the baggage factory for the list adapter. It is kept across
 * configuration changes by a view-model holder and can also be passed out and back in through the
 * snapshot methods. The presenter sends item lists through bindViewModel, which diffs them into
 * the adapter and sets the toolbar title.
 */
package ru.cyvatix.screen.flightinfo

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cyvatix.common.mvp.view.MvpFragment
import cyvatix.common.navigation.SavableFragment
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator

import kotlinx.android.synthetic.main.fragment_flight_info.*

import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.flightinfo.di.DaggerFlightInfoComponent
import ru.cyvatix.screen.flightinfo.di.FlightInfoComponent
import ru.cyvatix.screen.flightinfo.view.FlightInfoItemsAdapter
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.bruimafia.officialtickets.R

class FlightInfoFragment : MvpFragment<FlightInfoView, FlightInfoPresenter>(), FlightInfoView, SavableFragment {

    /**
     * These lateinit values are read only when the component is first built, so reading it before
     * they are set throws.
     */
    lateinit var dependencies: FlightInfoComponent.Dependencies
    lateinit var flight: Flight
    lateinit var tripClass: String
    var baggageInfo: BaggageInfo? = null

    // Component survives configuration changes via a view-model-backed holder
    private val nonConfigurationInstanceDelegate =
        NonConfigurationInstanceLazy<FlightInfoComponent>({ DaggerFlightInfoComponent.builder()
            .appComponent(AppComponent.appComponent)
            .flightInfoComponentDependencies(dependencies)
            .flight(flight)
            .flightClass(tripClass)
            .baggageInfo(baggageInfo)
            .build() }, viewModels<NonConfigurationInstanceHolder>())
    private val component: FlightInfoComponent by nonConfigurationInstanceDelegate
    private lateinit var itemsAdapter: FlightInfoItemsAdapter

    private val interpolator = FastOutSlowInInterpolator()

    override fun createPresenter(): FlightInfoPresenter = component.presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_flight_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new view gets a fresh adapter and baggage component, while the Dagger component
        // itself is reused.
        itemsAdapter = FlightInfoItemsAdapter(component.flightBaggageComponentFactory().create())

        super.onViewCreated(view, savedInstanceState)

        // Only the night bits of uiMode are compared, and a null activity makes the test false, so
        // the icon alpha stays unchanged.
        if (
            activity?.resources?.configuration?.run { uiMode and Configuration.UI_MODE_NIGHT_MASK } == Configuration.UI_MODE_NIGHT_YES
        ) {
            icPlane.alpha = 0.6f
        }

        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
            itemAnimator = BaseListItemAnimator()
        }

        nestedScrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            val fraction = scrollY / toolbar.height.toFloat()
            if (!fraction.isNaN()) {
                toolbar.alpha = interpolator.getInterpolation(fraction)
            }
        }
    }

    override fun bindViewModel(items: List<FlightInfoViewItem>) {
        with(itemsAdapter) {
            // The diff is taken against the old items first, and the new list is assigned before
            // dispatch, so the adapter already holds the new data when it is notified.
            val result = DiffUtil.calculateDiff(FlightInfoItemsAdapter.FlightInfoDiffCallback(this.items, items))

            this.items = items

            result.dispatchUpdatesTo(this)

            // Each aircraft-details item overwrites the title, so the last one wins, and with none
            // the title keeps its previous text.
            items
                .filterIsInstance<FlightInfoViewItem.FlightAircraftDetails>()
                .map { details ->
                    with(details) {
                        toolbar.text = getString(
                            ru.cyvatix.core.R.string.flight_info_flight_number,
                            marketingCarrier, flightNumber
                        )
                    }
                }
        }
    }

    override fun setInitialSnapshot(snapshot: Any?) {
        // Any other snapshot, including null, is ignored.
        if (snapshot is FlightInfoComponent) {
            nonConfigurationInstanceDelegate.forcedValue = snapshot
        }
    }

    /**
     * If the component has not been built yet, reading it here builds it.
     */
    override fun takeSnapshot(): Any = component
}
