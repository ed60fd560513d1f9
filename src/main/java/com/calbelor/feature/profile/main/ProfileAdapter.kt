/*
 * Builds the profile list adapter by registering one delegate per row type. It hands the screen's
 * view-action relay to every delegate that reacts to input, so all row taps reach the presenter
 * through a single stream.
 */
package com.calbelor.feature.profile.main

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.profile.main.ProfileItemDelegates.AppVersionItemDelegate
import com.calbelor.feature.profile.main.ProfileItemDelegates.AuthorizedItemDelegate
import com.calbelor.feature.profile.main.ProfileItemDelegates.CheckablePreferenceItemDelegate
import com.calbelor.feature.profile.main.ProfileItemDelegates.PreferenceItemDelegate
import com.calbelor.feature.profile.main.ProfileItemDelegates.SpaceItemDelegate
import com.calbelor.feature.profile.main.ProfileItemDelegates.UnauthorizedItemDelegate
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.PriceFilter
import com.jakewharton.rxrelay2.Relay

class ProfileAdapter(
    viewActions: Relay<ProfileMvpView.ViewAction>
) : ListDelegationAdapter<List<Any>>() {
    init {
        with(delegatesManager) {
            // The action button row only pushes ViewActions into the relay.
            @Suppress("UNCHECKED_CAST")
            addDelegate(PriceFilter(viewActions as Relay<Any>))
            addDelegate(AppVersionItemDelegate())
            addDelegate(AuthorizedItemDelegate(viewActions))
            addDelegate(CheckablePreferenceItemDelegate(viewActions))
            addDelegate(PreferenceItemDelegate(viewActions))
            addDelegate(SpaceItemDelegate())
            addDelegate(UnauthorizedItemDelegate(viewActions))
        }
        // Starting with an empty list rather than null lets the fragment's first diff read an old
        // size of zero.
        items = emptyList()
    }
}
