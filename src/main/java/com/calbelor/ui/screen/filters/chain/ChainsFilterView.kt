/*
 * Chains filter row built on the multi-choice filter widget. Its presenter comes from the injected
 * Dagger component, and a click opens the chain picker as an overlay through the presenter's
 * router.
 */
package com.calbelor.ui.screen.filters.chain

import android.content.Context
import android.util.AttributeSet

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.getString

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.chain.choice.ChainsPickerFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterMvpView

import ru.cyvatix.core.R

class ChainsFilterView(
    context: Context,
    attrs: AttributeSet
) : MultiChoiceFilterMvpView<ChainsFilterContract.View, ChainsFilterPresenter>(context, attrs), ChainsFilterContract.View {

    override val title: String = getString(R.string.hl_filter_chains)
    /**
     * Must be assigned before createPresenter runs, and it must be the Dagger-generated class, or
     * the cast there fails.
     */
    lateinit var component: ChainsFilterComponent

    override fun bindTo(model: FiltersItemModel.ChainsFilter) = Unit

    override fun createPresenter(): ChainsFilterPresenter =
        (component as DaggerChainsFilterComponent).chainsFilterPresenterProvider.get()

    override fun onClick() {
        presenter.router.appRouter.openOverlay(ChainsPickerFragment())
    }
}
