/*
 * Hosts the gate list as an MVP view. Its presenter comes from a component that is held across
 * configuration changes. bindTo turns the GateSelector item into rows, each marked checked or
 * unchecked. The adapter's relay serves as the selection stream. initialComponent must be set
 * before createPresenter runs, because that call reads component.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemModel
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_review_gate_selector.*
import ru.cyvatix.core.R

class ReviewGateSelectorFragment: BaseMvpFragment(), ReviewGateSelectorMvpView {

    lateinit var initialComponent: ReviewGateSelectorComponent

    // Kept in a view model holder so the component survives configuration changes
    private val component by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
    /**
     * This field lives as long as the fragment, but the RecyclerView is rebuilt with each view, so
     * the list is reattached in onViewCreated.
     */
    private val adapter = ReviewGateSelectorAdapter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_review_gate_selector

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun observeSelections(): Observable<ReviewGateItemModel> {
        return adapter.selectionStream
    }

    override fun onViewCreated(v: View, state: Bundle?) {
        super.onViewCreated(v, state)

        gatesList.layoutManager = LinearLayoutManager(context)
        gatesList.adapter = adapter

    }

    override fun bindTo(model: DetailedReviewsModel.ViewModel.Item.GateSelector) {
        // Rows match the selected gate by id only. For example, gates A, B and C with B selected
        // give unchecked, checked, unchecked. If several gates share the selected id, each of them
        // is checked.
        adapter.data = model.gates.map {
            ReviewGateItemModel(it, it.id == model.selectedGate.id) }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Detaching drops the destroyed RecyclerView's reference to the adapter, which outlives
        // it.
        gatesList.adapter = null
        super.onDestroyView()
    }
}
