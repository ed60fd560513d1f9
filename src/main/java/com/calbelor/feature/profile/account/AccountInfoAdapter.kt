/*
 * Feeds the account screen's mixed list of view models to a delegation adapter, where each
 * registered delegate renders one model type. The delegates that take input share the one
 * viewActions relay, so every action they push reaches whoever observes that relay. The fragment
 * exposes that relay to its presenter.
 */
package com.calbelor.feature.profile.account

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.AvatarDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.DeleteAccountDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.GdprInitialDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.GdprProgressDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.GdprResultDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.LogoutDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.SectionTitleDelegate
import com.jakewharton.rxrelay2.PublishRelay

class AccountInfoAdapter : ListDelegationAdapter<List<Any>>() {

    val viewActions = PublishRelay.create<AccountInfoMvpView.ViewAction>()

    init {
        setHasStableIds(true)

        delegatesManager.addDelegate(AvatarDelegate())
        delegatesManager.addDelegate(SectionTitleDelegate())
        // Only these five delegates are given the relay; the avatar and section-title delegates
        // are built without it.
        delegatesManager.addDelegate(GdprInitialDelegate(viewActions))
        delegatesManager.addDelegate(GdprProgressDelegate(viewActions))
        delegatesManager.addDelegate(GdprResultDelegate(viewActions))
        delegatesManager.addDelegate(DeleteAccountDelegate(viewActions))
        delegatesManager.addDelegate(LogoutDelegate(viewActions))

        // Starts non-null and empty because the fragment's bindTo reads the current items as the
        // old list, so the first bind diffs against zero items.
        items = emptyList()
    }

    // Stable ids per item type; section titles are told apart by their text
    override fun getItemId(position: Int): Long {
        // Any type not listed throws. The three GDPR states get ids 1, 2 and 3, so moving from
        // Initial to Progress yields a different id.
        return when (val item = items[position]) {
            is AccountInfoMvpView.ViewModel.AvatarModel -> 0
            is AccountInfoMvpView.ViewModel.SectionTitleModel -> item.text.hashCode().toLong()
            is AccountInfoMvpView.ViewModel.GdprModel.Initial -> 1
            is AccountInfoMvpView.ViewModel.GdprModel.Progress -> 2
            is AccountInfoMvpView.ViewModel.GdprModel.Result -> 3
            is AccountInfoMvpView.ViewModel.DeleteAccountModel -> 4
            is AccountInfoMvpView.ViewModel.LogoutModel -> 5
            else -> throw IllegalArgumentException("unsupported item type")
        }
    }
}
