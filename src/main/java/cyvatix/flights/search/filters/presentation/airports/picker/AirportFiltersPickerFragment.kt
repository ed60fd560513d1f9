/*
 * Hosts the airport filter picker screen for one route segment and shows whatever item list the
 * presenter pushes through setData. It builds the interactor and presenter itself, picking the
 * interactor from one of two factories by the search-version flag, and hands the presenter to the
 * list adapter. The segment index from the arguments reaches the presenter during onCreate.
 * Because the instance is retained, the presenter and adapter outlive the view, so the adapter is
 * attached in onViewCreated and detached in onDestroyView. The apply button and the back press
 * both go to the presenter.
 */
package cyvatix.flights.search.filters.presentation.airports.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.browser.BrowserInteractor_Factory
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.airports.picker.adapter.AirportFiltersPickerAdapter
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.calbelor.gates.GatesLogosPrefetcher_Factory
import javax.inject.Provider
import ru.cyvatix.di.AppComponent
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class AirportFiltersPickerFragment : BaseMvpFragment<AirportFiltersPickerContract.View, AirportFiltersPickerContract.Presenter>(),
    AirportFiltersPickerContract.View {
    /**
     * Created once in onCreate and reused across view recreations of the retained fragment.
     */
    lateinit var adapter: AirportFiltersPickerAdapter

    override fun createPresenter(): AirportFiltersPickerContract.Presenter =
        presenter as AirportFiltersPickerContract.Presenter

    /**
     * Always reports the back press as handled, leaving what happens next to the presenter's up
     * handling.
     */
    override fun onBackPressed(): Boolean =
        (presenter as AirportFiltersPickerContract.Presenter).upButtonClicked().let { true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the presenter, interactor and adapter built below,
        // across configuration changes instead of building them again.
        setRetainInstance(true)

        val appComponent: AppComponent = appComponent()
        val filtersRepository =
            DaggerAirportFiltersPickerComponent.ru_cyvatix_di_AppComponent_filtersRepository(appComponent)
        val deviceDataProvider =
            DaggerAirportFiltersPickerComponent.ru_cyvatix_di_AppComponent_deviceDataProvider(appComponent)
        // Both interactor implementations share the same dependencies; the search version decides which one is used
        val implV1: Provider<*> = GatesLogosPrefetcher_Factory(filtersRepository, deviceDataProvider, 1)
        val implV2: Provider<*> = BrowserInteractor_Factory(filtersRepository, deviceDataProvider, 1)
        // The factory result is cast to the contract interactor, so a factory returning another
        // type fails here with ClassCastException.
        val interactor = (if (isSearchV2Enabled()) implV2 else implV1).get()
            as AirportFiltersPickerContract.Interactor
        presenter = AirportFiltersPickerPresenter(
            interactor,
            appComponent.appRouter()
        )
        // The adapter needs the concrete presenter type, which holds because of the assignment
        // just above. The segment index is then passed on. It is -1 only when the fragment has no
        // arguments bundle, since Bundle.getInt returns 0 for a missing key.
        adapter = AirportFiltersPickerAdapter(presenter as AirportFiltersPickerPresenter)

        (presenter as AirportFiltersPickerContract.Presenter)
            .segmentIndexSelected(arguments?.getInt("segment_index") ?: -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_filters_sublist_picker, container, false)

    override fun onDestroyView() {
        // Setting the adapter to null unregisters the RecyclerView from it, so the retained
        // adapter no longer refers to the destroyed view.
        requireView().findViewById<RecyclerView>(R.id.rlFiltersList).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattaches the same adapter each time the view is recreated, so the rows it already
        // holds show at once.
        requireView()
            .findViewById<RecyclerView>(R.id.rlFiltersList)
            .adapter =
            adapter
        requireView()
            .findViewById<RecyclerView>(R.id.rlFiltersList)
            .layoutManager = LinearLayoutManager(context)
        requireView()
            .findViewById<AppCompatButton>(R.id.btnApply)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    (presenter as AirportFiltersPickerContract.Presenter).applyFiltersClicked()
                }
            })

        setTitle(ru.cyvatix.core.R.string.filters_title_section_airports)
    }

    override fun setData(items: List<FiltersListItem>) {
        adapter.items = items
        // Replaces the whole list and redraws every row; no per-item diff is made.
        adapter.notifyDataSetChanged()
    }
}
