/*
 * Hides the suggestions directly through the fragment, bypassing the presenter, and records
 * nothing about the subscription suggestion.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener

internal class SubscriptionSuggestionDismissClickListener(
    private val fragment: SearchingFragment
) : MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        fragment.dismissSuggestions()
    }
}
