/*
 * Builds the account screen's list rows as RecyclerView adapter delegates, one per row kind. Each
 * delegate claims an item in isForViewType by testing its ViewModel subclass, and builds the row
 * in createView by inflating a layout and casting its root to the item view class. The logout,
 * delete and three GDPR delegates take one PublishRelay of ViewAction and give it to every view
 * they create. Those row views can therefore push actions into the same stream the screen exposes.
 */
package com.calbelor.feature.profile.account

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbelor.feature.profile.account.item.AccountAvatarItemView
import com.calbelor.feature.profile.account.item.AccountDeleteItemView
import com.calbelor.feature.profile.account.item.AccountLogoutItemView
import com.calbelor.feature.profile.account.item.AccountSectionTitleItemView
import com.calbelor.feature.profile.account.item.GdprInitialItemView
import com.calbelor.feature.profile.account.item.GdprProgressItemView
import com.calbelor.feature.profile.account.item.GdprResultItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * Holds no state and serves only to group the delegates. Callers build each one directly, for
 * example AccountInfoItemDelegates.AvatarDelegate().
 */
internal class AccountInfoItemDelegates {

    class AvatarDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // This is a plain type check, so an AvatarModel whose avatarViewModel is null is still
            // claimed here.
            return item is AccountInfoMvpView.ViewModel.AvatarModel
        }

        override fun createView(parent: ViewGroup): AccountAvatarItemView {
            // Passing false for attachToRoot leaves attaching to RecyclerView. The cast requires
            // the layout's root element to be an AccountAvatarItemView, otherwise it throws
            // ClassCastException.
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_account_item_avatar, parent, false) as AccountAvatarItemView
        }
    }

    class SectionTitleDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is AccountInfoMvpView.ViewModel.SectionTitleModel
        }

        /**
         * This follows the same inflate-and-cast pattern, so the title layout's root must be an
         * AccountSectionTitleItemView.
         */
        override fun createView(parent: ViewGroup): AccountSectionTitleItemView {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_account_item_title, parent, false) as AccountSectionTitleItemView
        }
    }

    /**
     * The relay is supplied from outside, so one instance can be shared by several delegates and
     * by the screen that observes it.
     */
    class LogoutDelegate(private val viewActions: PublishRelay<AccountInfoMvpView.ViewAction>) :
        BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is AccountInfoMvpView.ViewModel.LogoutModel
        }

        override fun createView(parent: ViewGroup): AccountLogoutItemView {
            // The relay is set inside apply, once per created view rather than per bind. A
            // recycled view keeps the same relay for every item it later shows.
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.hl_view_account_item_logout, parent, false) as AccountLogoutItemView).apply {
                this.viewActions = this@LogoutDelegate.viewActions
            }
        }
    }

    class DeleteAccountDelegate(private val viewActions: PublishRelay<AccountInfoMvpView.ViewAction>) :
        BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is AccountInfoMvpView.ViewModel.DeleteAccountModel
        }

        override fun createView(parent: ViewGroup): AccountDeleteItemView {
            // This mirrors LogoutDelegate with its own layout and view class, and writes into the
            // same kind of relay.
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.hl_view_account_item_delete, parent, false) as AccountDeleteItemView).apply {
                this.viewActions = this@DeleteAccountDelegate.viewActions
            }
        }
    }

    class GdprInitialDelegate(private val viewActions: PublishRelay<AccountInfoMvpView.ViewAction>) :
        BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // Each GdprModel state has its own delegate, so a change of state in the list gives a
            // row of a different view type, not a rebind of the old one.
            return item is AccountInfoMvpView.ViewModel.GdprModel.Initial
        }

        override fun createView(parent: ViewGroup): GdprInitialItemView {
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.hl_view_account_item_gdpr_initial, parent, false) as GdprInitialItemView).apply {
                this.viewActions = this@GdprInitialDelegate.viewActions
            }
        }
    }

    class GdprProgressDelegate(private val viewActions: PublishRelay<AccountInfoMvpView.ViewAction>) :
        BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // Any Progress is matched whatever its retryAvailable value, so that flag is not part
            // of the view type.
            return item is AccountInfoMvpView.ViewModel.GdprModel.Progress
        }

        override fun createView(parent: ViewGroup): GdprProgressItemView {
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.hl_view_account_item_gdpr_progress, parent, false) as GdprProgressItemView).apply {
                this.viewActions = this@GdprProgressDelegate.viewActions
            }
        }
    }

    class GdprResultDelegate(private val viewActions: PublishRelay<AccountInfoMvpView.ViewAction>) :
        BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is AccountInfoMvpView.ViewModel.GdprModel.Result
        }

        override fun createView(parent: ViewGroup): GdprResultItemView {
            // The inflated root must be a GdprResultItemView for the cast to succeed.
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.hl_view_account_item_gdpr_result, parent, false) as GdprResultItemView).apply {
                this.viewActions = this@GdprResultDelegate.viewActions
            }
        }
    }
}
