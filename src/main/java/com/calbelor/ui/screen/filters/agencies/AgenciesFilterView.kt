/*
 * Filter row for agencies that shows a fixed title and opens the agency picker as an overlay when
 * tapped; its presenter comes from an injected component.
 */
package com.calbelor.ui.screen.filters.agencies

import android.content.Context
import android.util.AttributeSet

import cyvatix.common.ui.util.getString

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.agencies.choice.AgenciesPickerFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterMvpView

import ru.cyvatix.core.R

class AgenciesFilterView(
    context: Context,
    attrs: AttributeSet
) : MultiChoiceFilterMvpView<AgenciesFilterContract.View, AgenciesFilterPresenter>(context, attrs),
    AgenciesFilterContract.View {

    override val title: String = getString(R.string.hl_filter_agencies)

    /**
     * Must be assigned before createPresenter runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: AgenciesFilterComponent

    // The model carries no data this view shows.
    override fun bindTo(model: FiltersItemModel.AgenciesFilter) = Unit

    override fun onClick() {
        // Navigation goes through the presenter's router, so the presenter must already exist.
        presenter.router.appRouter.openOverlay(AgenciesPickerFragment())
    }

    override fun createPresenter(): AgenciesFilterPresenter = component.presenter()
}
