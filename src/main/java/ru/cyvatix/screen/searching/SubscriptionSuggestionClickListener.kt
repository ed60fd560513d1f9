/*
 * Forwards a tap on the subscription suggestion to the presenter's subscribe handler, as the side
 * menu's subscribe button does.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener

internal class SubscriptionSuggestionClickListener(
    private val fragment: SearchingFragment
) : MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        (fragment.presenter as SearchingPresenter).onSubscribeClicked()
    }
}
