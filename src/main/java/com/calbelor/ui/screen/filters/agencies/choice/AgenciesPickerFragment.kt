/*
 * Shows the agency choices as a multi-choice list with a count of matching offers. Item clicks
 * flow from the adapter into a relay that the presenter reads through getItemsClicks. The
 * presenter pushes Initialized states back through bindTo, which refreshes the counter and the
 * list.
 */
package com.calbelor.ui.screen.filters.agencies.choice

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

import kotlinx.android.synthetic.main.hl_fragment_agencies_picker.*

import ru.cyvatix.core.R

class AgenciesPickerFragment :
    BaseMvpFragment(),
    AgenciesPickerView {

    /**
     * Built by AgenciesPickerComponent.create() on first access through the
     * nonConfigurationInstance delegate; createPresenter takes the presenter from it.
     */
    private val component: AgenciesPickerComponent by nonConfigurationInstance {
        AgenciesPickerComponent.create()
    }

    private val itemsClicks = PublishRelay.create<MultiChoiceItemView.OnItemClick>()
    private val adapter: MultiChoiceFilterAdapter by lazy { MultiChoiceFilterAdapter(itemsClicks) }

    override fun getLayoutId() = R.layout.hl_fragment_agencies_picker

    override fun createPresenter() = component.presenter()

    override fun getItemsClicks(): Observable<MultiChoiceItemView.OnItemClick> = itemsClicks

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override fun bindTo(state: MultiChoiceFilterModel.Initialized) {
        // The first count selects the plural form and both counts fill the format, so 3 filtered
        // out of 10 uses the plural form for 3, formatted with 3 and 10.
        counterTextView.text = resources.getQuantityString(
            R.plurals.hl_filtered_offers_count,
            state.filteredHotelsCount.numFilteredHotels,
            state.filteredHotelsCount.numFilteredHotels,
            state.filteredHotelsCount.numHotels
        )
        adapter.items = state.items
        // The whole item list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
