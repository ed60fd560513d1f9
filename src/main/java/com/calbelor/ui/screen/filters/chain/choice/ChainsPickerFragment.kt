/*
 * Shows a selectable list of hotel chains with a counter of filtered offers. It is the view half
 * of an MVP pair. Item clicks from the adapter go into a relay, and the presenter reads that relay
 * through itemsClicks. The presenter pushes Initialized models back through bindTo, which rewrites
 * the counter and swaps the adapter's items. The presenter comes from a component created through
 * nonConfigurationInstance.
 */
package com.calbelor.ui.screen.filters.chain.choice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterAdapter
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

internal class ChainsPickerFragment : BaseMvpFragment(), ChainsPickerView {

    /**
     * The adapter writes into this relay and the presenter subscribes to it through itemsClicks. A
     * PublishRelay does not replay, so any click emitted before the presenter subscribes is lost.
     */
    private val itemsClicksRelay: PublishRelay<MultiChoiceItemView.OnItemClick> = PublishRelay.create()

    override val itemsClicks: Observable<MultiChoiceItemView.OnItemClick> get() = itemsClicksRelay
    /**
     * Created lazily on first access, so onViewCreated and bindTo both use the same adapter
     * instance.
     */
    private val adapter by lazy {
        MultiChoiceFilterAdapter(itemsClicksRelay)
    }

    private val component: ChainsPickerComponent by nonConfigurationInstance {
        ChainsPickerComponent.create()
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_chains_picker

    override fun createPresenter(): MvpPresenter<ChainsPickerView> {
        return component.presenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView throws if there is no view, but by the time onViewCreated runs the view
        // already exists.
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@ChainsPickerFragment.adapter
        }
    }

    /**
     * Because of requireView this must only run while the view exists. numFilteredHotels picks the
     * plural form and is also the first format argument, and numHotels is the second; for example,
     * 3 of 10 gives quantity 3 with arguments (3, 10).
     */
    override fun bindTo(viewModel: MultiChoiceFilterModel.Initialized) {
        requireView().findViewById<TextView>(R.id.counterTextView).text =
            resources.getQuantityString(
                R.plurals.hl_filtered_offers_count,
                viewModel.filteredHotelsCount.numFilteredHotels,
                viewModel.filteredHotelsCount.numFilteredHotels,
                viewModel.filteredHotelsCount.numHotels
            )
        // The whole list is replaced on each model, and notifyDataSetChanged redraws every row.
        adapter.items = viewModel.items
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
