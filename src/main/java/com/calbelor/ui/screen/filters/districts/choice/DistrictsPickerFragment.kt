/*
 * Shows the district multi-choice list in a RecyclerView, with a counter of filtered hotels above
 * it, and acts as the view for the presenter built by DistrictsPickerComponent. The adapter pushes
 * item clicks into a relay, and the presenter reads that relay through getItemsClicks. The
 * presenter sends Initialized models back through bindTo, which replaces the whole list each time.
 */
package com.calbelor.ui.screen.filters.districts.choice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterAdapter
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_districts_picker.*
import ru.cyvatix.core.R

class DistrictsPickerFragment : BaseMvpFragment(), DistrictsPickerView {

    /**
     * Passed to the adapter so rows can emit clicks. As a PublishRelay it replays nothing, so a
     * click made before a subscriber attaches is dropped, and it never sends a terminal event.
     */
    private val itemsClicks: PublishRelay<MultiChoiceItemView.OnItemClick> = PublishRelay.create()
    private val adapter: MultiChoiceFilterAdapter by lazy { MultiChoiceFilterAdapter(itemsClicks) }
    private val component: DistrictsPickerComponent by nonConfigurationInstance {
        DistrictsPickerComponent.create()
    }

    override fun createPresenter() = component.presenter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_districts_picker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override fun bindTo(viewModel: MultiChoiceFilterModel.Initialized) {
        // The plural form follows the filtered count, and the string is formatted with the
        // filtered count first and the total second, for example 3 and 10.
        counterTextView.text = resources.getQuantityString(
            R.plurals.hl_filtered_offers_count,
            viewModel.filteredHotelsCount.numFilteredHotels,
            viewModel.filteredHotelsCount.numFilteredHotels,
            viewModel.filteredHotelsCount.numHotels
        )

        adapter.items = viewModel.items
        adapter.notifyDataSetChanged()
    }

    override fun getItemsClicks(): Observable<MultiChoiceItemView.OnItemClick> = itemsClicks
}
