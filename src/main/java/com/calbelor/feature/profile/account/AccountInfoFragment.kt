/*
 * Hosts the account screen as a RecyclerView backed by AccountInfoAdapter, whose relay also serves
 * as the view-action stream the presenter observes. The presenter pushes new lists through bindTo,
 * which swaps the adapter's items and dispatches a DiffUtil result. It can also show a GDPR error
 * toast or start an activity. The adapter is created in onCreate, so observeViewActions and bindTo
 * only work after that.
 */
package com.calbelor.feature.profile.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import io.reactivex.Observable
import ru.cyvatix.core.R

class AccountInfoFragment : BaseMvpFragment(), AccountInfoMvpView {

    override fun getLayoutId(): Int = R.layout.hl_fragment_account_info

    lateinit var initialComponent: AccountInfoComponent
    private val component by nonConfigurationInstance { initialComponent }

    lateinit var accountInfoAdapter: AccountInfoAdapter

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun observeViewActions(): Observable<AccountInfoMvpView.ViewAction> {
        return accountInfoAdapter.viewActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the adapter and its relay persist across
        // view recreation for as long as this fragment instance lives.
        accountInfoAdapter = AccountInfoAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = accountInfoAdapter
        recyclerView.setHasFixedSize(false)
    }

    override fun bindTo(items: List<AccountInfoMvpView.ViewModel>) {
        val oldItems = accountInfoAdapter.items
        // The callback holds oldItems and the new list itself, so replacing the adapter's items
        // before computing the diff does not change the result.
        accountInfoAdapter.items = items

        val diffUtilCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = items.size

            // Both checks use equals, so an item whose contents change is reported as one removal
            // plus one insertion rather than as a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == items[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == items[newItemPosition]
        }
        val diffUtilResult = DiffUtil.calculateDiff(diffUtilCallback)

        diffUtilResult.dispatchUpdatesTo(accountInfoAdapter)
    }

    override fun showGdprError() {
        val context = requireContext()
        Toast.makeText(context.applicationContext, context.getString(R.string.hl_profile_gdpr_error), Toast.LENGTH_SHORT).show()
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }
}
