/*
 * Supplies the adapter delegates for the profile list. Each delegate claims items of one model
 * type in isForViewType and inflates the matching layout in createView, casting the root to the
 * custom view the layout is expected to hold. Delegates built with a Relay give it to every view
 * they create, so that view can push ProfileMvpView.ViewAction values to whoever subscribes to the
 * relay. The placeholder delegate instead gives one ValueAnimator to the shimmer layouts of every
 * card it creates, so all those cards run on the same animator.
 */
package com.calbelor.feature.profile.main

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.feature.profile.main.item.ProfileAppVersionItemView
import com.calbelor.feature.profile.main.item.ProfileSpaceItemView
import com.calbelor.feature.profile.main.item.auth.ProfileAuthorizedItemView
import com.calbelor.feature.profile.main.item.auth.ProfileUnauthorizedItemView
import com.calbelor.feature.profile.main.item.preference.ProfileCheckablePreferenceItemView
import com.calbelor.feature.profile.main.item.preference.ProfilePreferenceItemView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardPlaceholderView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.Relay
import ru.cyvatix.core.R

/**
 * Has no members of its own and only groups the nested delegate classes under one name.
 */
class ProfileItemDelegates {

    class SpaceItemDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.SpaceItemModel
        }

        /**
         * The cast only checks the layout's root type, since the result is returned as a plain
         * View; a different root type throws ClassCastException when the row is created.
         */
        override fun createView(parent: ViewGroup): View {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_profile_item_space, parent, false) as ProfileSpaceItemView
        }
    }

    /**
     * The relay passed in is shared by every authorized row this delegate creates, so actions from
     * any of them arrive on the same stream.
     */
    class AuthorizedItemDelegate(
        private val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // AuthStateItemModel is sealed with two variants, so this check and the one in
            // UnauthorizedItemDelegate together cover every auth state item.
            return item is ProfileItemModel.AuthStateItemModel.AuthorizedItemModel
        }

        override fun createView(parent: ViewGroup): View {
            // The relay is set inside apply, before the view is returned, so the view holds it
            // before any caller gets the view.
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_profile_item_authorized, parent, false)
                .apply {
                    (this as ProfileAuthorizedItemView).viewActions = viewActions
                }
        }
    }

    class UnauthorizedItemDelegate(
        private val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel
        }

        override fun createView(parent: ViewGroup): View {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_profile_item_unauthorized, parent, false)
                .apply {
                    (this as ProfileUnauthorizedItemView).viewActions = viewActions
                }
        }
    }

    class PreferenceItemDelegate(
        private val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // This matches every PreferenceItemModel variant (unit system, currency, total price
            // per night), so all three share one layout and view class.
            return item is ProfileItemModel.PreferenceItemModel
        }

        override fun createView(parent: ViewGroup): View {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_profile_item_preference, parent, false)
                .apply {
                    (this as ProfilePreferenceItemView).viewActions = viewActions
                }
        }
    }

    class CheckablePreferenceItemDelegate(
        private val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            // This matches any CheckablePreferenceItemModel, which at present means only the
            // dormitory and shared bathroom toggle.
            return item is ProfileItemModel.CheckablePreferenceItemModel
        }

        override fun createView(parent: ViewGroup): View {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_profile_item_checkable_preference, parent, false)
                .apply {
                    (this as ProfileCheckablePreferenceItemView).viewActions = viewActions
                }
        }
    }

    class AppVersionItemDelegate : BaseAdapterDelegate() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.AppVersionItemModel
        }

        override fun createView(parent: ViewGroup): View {
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_profile_item_app_version, parent, false) as ProfileAppVersionItemView
        }
    }

    class PriceFilterPlaceholderItemDelegate(
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        /**
         * This is an equality check against ResultsItemModel.PriceFilterPlaceholder rather than a
         * type check on ProfileItemModel, so only items equal to that search results value match.
         */
        override fun isForViewType(item: Any) = item == ResultsItemModel.PriceFilterPlaceholder

        override fun createView(parent: ViewGroup): View {
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_card_filter_price_placeholder, parent, false) as PriceFilterCardPlaceholderView)
                .apply {
                    // Both shimmer layouts in a card, and the layouts in every card from this
                    // delegate, get the same animator instance. If either id is missing from the
                    // layout, findViewById returns null and the call on it throws.
                    findViewById<ShimmerLayout>(R.id.textShimmerLayout)
                        .setValueAnimator(shimmerAnimator)
                    findViewById<ShimmerLayout>(R.id.priceShimmerLayout)
                        .setValueAnimator(shimmerAnimator)
                }
        }
    }
}
