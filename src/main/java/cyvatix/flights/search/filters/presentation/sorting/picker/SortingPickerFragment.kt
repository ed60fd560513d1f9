/*
 * Hosts the sorting picker list. onCreate pulls repositories, build info and the router from the
 * app component, builds the interactor and presenter, and wires the adapter so row taps reach
 * presenter.sortingTypeSelected. The presenter fills the list through setData. Because the
 * instance is retained, the adapter and presenter outlive views; each new view attaches the same
 * adapter and releases it when destroyed.
 */
package cyvatix.flights.search.filters.presentation.sorting.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdelia.ui.recycler.CustomizeDividerItemDecoration

import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class SortingPickerFragment :
    BaseMvpFragment<SortingPickerContract.View, SortingPickerContract.Presenter>(),
    SortingPickerContract.View {

    private lateinit var sortAdapter: SortingPickerAdapter

    override fun createPresenter(): SortingPickerContract.Presenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment, and with it the presenter and adapter, across configuration
        // changes, so only the view is rebuilt.
        retainInstance = true

        val appComponent = appComponent()
        val sortTypeRepository = appComponent.sortTypeRepository()
        val searchParamsRepository = appComponent.searchParamsRepository()
        val appBuildInfo = appComponent.appBuildInfo()
        val interactor = SortingPickerInteractor(sortTypeRepository, searchParamsRepository, appBuildInfo)
        val appRouter = appComponent.appRouter()
        presenter = SortingPickerPresenter(interactor, appRouter)

        // Made once per fragment instance, so the list data survives view recreation.
        sortAdapter = SortingPickerAdapter { presenter.sortingTypeSelected(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_results_sorting, container, false)

    override fun onDestroyView() {
        // The retained adapter is detached from the old RecyclerView before the view goes away, so
        // it stops holding that RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rvItemsList).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One gap value is passed for both sides of the divider decoration.
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sort_screen_gap)

        with(requireView().findViewById<RecyclerView>(R.id.rvItemsList)) {
            adapter = sortAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(CustomizeDividerItemDecoration(context, null, horizontalPadding, horizontalPadding))
        }
    }

    /**
     * Replaces the whole list and redraws every row; no diffing is done.
     */
    override fun setData(items: List<SortingPickerItem>) {
        sortAdapter.items = items
        sortAdapter.notifyDataSetChanged()
    }
}
