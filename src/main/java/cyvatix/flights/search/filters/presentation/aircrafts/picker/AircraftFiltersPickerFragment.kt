/*
 * Screen for picking aircraft filters. It builds a presenter around an interactor chosen by search
 * version and around the app router, and it shows the presenter's rows through an adapter. The
 * Apply button and back presses go to the presenter. The presenter pushes rows back through
 * setData, which replaces the whole adapter content.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.aircrafts.picker.adapter.AircraftFiltersPickerAdapter
import cyvatix.flights.search.engine.isSearchV2Enabled
import kotlinx.android.synthetic.main.fragment_filters_sublist_picker.*
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class AircraftFiltersPickerFragment :
    BaseMvpFragment<AircraftFiltersPickerContract.View, AircraftFiltersPickerContract.Presenter>(),
    AircraftFiltersPickerContract.View {

    private lateinit var adapter: AircraftFiltersPickerAdapter

    override fun createPresenter(): AircraftFiltersPickerContract.Presenter {
        return presenter as AircraftFiltersPickerContract.Presenter
    }

    /**
     * Back navigation goes through the presenter, and returning true reports the press as handled
     * here.
     */
    override fun onBackPressed(): Boolean {
        presenter.upButtonClicked()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so the presenter and adapter
        // built below are created once and reused with every new view.
        retainInstance = true

        val appComponent = appComponent()

        // Pick the interactor matching the active search version
        val interactor: AircraftFiltersPickerContract.Interactor = if (isSearchV2Enabled()) {
            AircraftFiltersPickerInteractorV2(appComponent.filtersRepository(), appComponent.deviceDataProvider())
        } else {
            AircraftFiltersPickerInteractorV1(appComponent.filtersRepository(), appComponent.deviceDataProvider())
        }

        val presenter = AircraftFiltersPickerPresenter(
            interactor,
            appComponent.appRouter()
        )
        setPresenter(presenter)

        // The adapter receives the same presenter instance that the fragment uses.
        adapter = AircraftFiltersPickerAdapter(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filters_sublist_picker, container, false)
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, so the retained adapter keeps no link
        // to the destroyed RecyclerView.
        rlFiltersList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rlFiltersList.adapter = adapter
        rlFiltersList.layoutManager = LinearLayoutManager(context)
        btnApply.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.applyFiltersClicked()
            }
        })

        setTitle(ru.cyvatix.core.R.string.filters_title_section_aircrafts)
    }

    /**
     * Each call swaps in the full list and redraws every row, with no diffing.
     */
    override fun setData(items: List<FiltersListItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
