/*
 * Hosts the agency picker screen, a list of filter rows with an apply button, driven by a
 * presenter. onCreate builds the Dagger component, takes its presenter and creates the adapter
 * around it. retainInstance keeps this fragment, and with it the presenter and adapter, across
 * configuration changes. onViewCreated attaches the adapter and layout manager and wires the apply
 * button, after which the presenter pushes rows through setData.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.agencies.picker.adapter.AgencyFiltersPickerAdapter
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class AgencyFiltersPickerFragment :
    BaseMvpFragment<AgencyFiltersPickerContract.View, AgencyFiltersPickerContract.Presenter>(),
    AgencyFiltersPickerContract.View {

    override fun createPresenter(): AgencyFiltersPickerContract.Presenter {
        return presenter
    }

    /**
     * Returning true marks the back press as handled, so leaving the screen is up to the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.upButtonClicked()
        return true
    }

    private lateinit var adapter: AgencyFiltersPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives configuration changes, so the component, presenter and
        // adapter built below are created once rather than per rotation.
        retainInstance = true

        val component = DaggerAgencyFiltersPickerComponent.builder()
            .appComponent(appComponent())
            .build()

        this.presenter = component.presenter
        adapter = AgencyFiltersPickerAdapter(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_filters_sublist_picker, container, false)

    override fun onDestroyView() {
        // Detaching the adapter lets the retained adapter drop its link to the RecyclerView that
        // is about to be destroyed, before a new view is created.
        view?.findViewById<RecyclerView>(R.id.rlFiltersList)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same adapter instance is reattached to each new view, so the rows last pushed
        // through setData reappear.
        requireView().findViewById<RecyclerView>(R.id.rlFiltersList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlFiltersList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<AppCompatButton>(R.id.btnApply)
            .setOnClickListener(object :
                MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.applyFiltersClicked()
                }
            })

        // The title string comes from the core resource module, not this module's R.
        setTitle(ru.cyvatix.core.R.string.filters_title_section_agencies)
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing between old and new items.
     */
    override fun setData(items: List<FiltersListItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
