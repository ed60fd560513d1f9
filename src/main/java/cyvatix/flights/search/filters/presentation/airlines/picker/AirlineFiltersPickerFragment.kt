/*
 * Hosts the airline and alliance picker screen. onCreate builds the interactor, presenter and
 * adapter once, and retainInstance keeps them across configuration changes. onViewCreated attaches
 * the adapter to the list and wires the apply button and the title. The presenter pushes rows
 * through setData, which replaces the adapter's whole list. Back presses and apply clicks are
 * handed to the presenter.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.navigation.AppRouter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.airlines.picker.adapter.AirlinePickerAdapter
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.calbelor.feature.locationpicker.LocationPickerPresenter_Factory
import java.util.Objects
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_filters_sublist_picker.*
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.afterbuy.AfterBuyRouter_Factory
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class AirlineFiltersPickerFragment :
    BaseMvpFragment<AirlineFiltersPickerContract.View, AirlineFiltersPickerContract.Presenter>(),
    AirlineFiltersPickerContract.View {

    private lateinit var adapter: AirlinePickerAdapter

    override fun createPresenter(): AirlineFiltersPickerContract.Presenter = presenter

    /**
     * Back is always consumed here; the presenter decides what navigation follows through
     * upButtonClicked.
     */
    override fun onBackPressed(): Boolean {
        presenter.upButtonClicked()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a retained instance, onCreate does not run again on a configuration change, so the
        // presenter and adapter outlive each recreated view.
        retainInstance = true
        val component: AppComponent = appComponent()
        // Both candidate interactor providers are built from the same repository and device data
        // provider taken from the app component.
        val filtersRepository = DaggerAirlineFiltersPickerComponent.ru_cyvatix_di_AppComponent_filtersRepository(component)
        val deviceDataProvider = DaggerAirlineFiltersPickerComponent.ru_cyvatix_di_AppComponent_deviceDataProvider(component)
        val implV1: Provider<*> = AfterBuyRouter_Factory(filtersRepository, deviceDataProvider, 1)
        val implV2: Provider<*> = LocationPickerPresenter_Factory(filtersRepository, deviceDataProvider, 1)
        // A null router fails at once with a NullPointerException that carries this message.
        val router: AppRouter = Objects.requireNonNull(
            component.appRouter(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The interactor implementation depends on which search version is enabled
        val interactor = (if (isSearchV2Enabled()) implV2 else implV1).get() as AirlineFiltersPickerContract.Interactor
        presenter = AirlineFiltersPickerPresenter(router, interactor)
        // The adapter gets the presenter, so row interactions reach the presenter directly.
        adapter = AirlinePickerAdapter(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filters_sublist_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(rlFiltersList) {
            adapter = this@AirlineFiltersPickerFragment.adapter
            layoutManager = LinearLayoutManager(this@AirlineFiltersPickerFragment.context)
        }

        btnApply.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.applyFiltersClicked()
            }
        })
        setTitle(ru.cyvatix.core.R.string.filters_title_section_airlines)
    }

    override fun onDestroyView() {
        // The retained adapter outlives this view, so it is detached before the view goes away and
        // does not stay registered with the old RecyclerView.
        rlFiltersList.adapter = null
        super.onDestroyView()
    }

    /**
     * Every update is a full replacement followed by notifyDataSetChanged, with no diffing, so all
     * visible rows rebind.
     */
    override fun setData(items: List<FiltersListItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
