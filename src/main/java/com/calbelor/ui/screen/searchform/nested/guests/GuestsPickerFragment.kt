/*
 * Shows the guests picker: a RecyclerView driven by GuestsDataAdapter and an apply button, wired
 * to a presenter from a component kept across configuration changes. The presenter pushes data in
 * through bindTo, and observeActions reports each edited GuestsData and apply click back to it.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.utils.kotlin.singleClicks

import io.reactivex.Observable

import kotlinx.android.synthetic.main.hl_fragment_guests_picker.*

import ru.cyvatix.core.R

internal class GuestsPickerFragment : BaseMvpFragment(), GuestsPickerMvpView {

    lateinit var initialComponent: GuestsPickerComponent
    /**
     * Keeps the component in a ViewModel-scoped holder so it outlives configuration changes;
     * initialComponent must be set before the presenter is first created.
     */
    private val componentLazy = NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )
    override fun getLayoutId(): Int = R.layout.hl_fragment_guests_picker
    private lateinit var adapter: GuestsDataAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created before the view so that bindTo and observeActions can use it once the view
        // exists.
        adapter = GuestsDataAdapter(resources)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guests.layoutManager = LinearLayoutManager(context)
        guests.itemAnimator = null
        guests.setHasFixedSize(false)
    }

    override fun createPresenter(): MvpPresenter<*> {
        return componentLazy.value.presenter()
    }

    override fun bindTo(data: GuestsData) {
        adapter.setData(data)
        // The adapter is attached only after its first setData, since its row count reads data
        // that is unset until then.
        if (guests.adapter == null) {
            guests.adapter = adapter
        }
    }

    override fun observeActions(): Observable<GuestsPickerMvpView.Action> {
        return Observable.merge<GuestsPickerMvpView.Action>(
            adapter.dataRelay.map { GuestsPickerMvpView.Action.GuestsDataChanged(it) },
            applyGuests.singleClicks().map { GuestsPickerMvpView.Action.ApplyClicked }
        )
    }

}
