/*
 * Android view for the districts filter row. It gets its presenter from a Dagger component and
 * opens the districts picker overlay when tapped.
 */
package com.calbelor.ui.screen.filters.districts

import android.content.Context
import android.util.AttributeSet
import cyvatix.common.ui.util.getString
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.districts.choice.DistrictsPickerFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterMvpView
import ru.cyvatix.core.R

internal class DistrictsFilterView(context: Context, attrs: AttributeSet) :
    MultiChoiceFilterMvpView<DistrictsFilterContract.View, DistrictsFilterPresenter>(context, attrs), DistrictsFilterContract.View {

    /**
     * Must be assigned before createPresenter runs. It must also be the generated Dagger
     * implementation, or the cast fails.
     */
    lateinit var component: DistrictsFilterComponent

    override fun createPresenter() =
        (component as DaggerDistrictsFilterComponent).districtsFilterPresenterProvider.get() as DistrictsFilterPresenter

    override val title = getString(R.string.hl_filter_districts)

    override fun onClick() {
        presenter.router.appRouter.openOverlay(DistrictsPickerFragment())
    }

    /**
     * This view uses nothing from the row model; its content arrives through the presenter's
     * bindTo(MultiChoiceFilterModel) calls.
     */
    override fun bindTo(model: FiltersItemModel.DistrictsFilter) = Unit
}
