/*
 * Back-press callback that hands each press to a lambda, passing itself so the lambda can disable
 * or remove it.
 */
package cyvatix.common.ui.util

import androidx.activity.OnBackPressedCallback

class AddBackPressedCallback(
    private val action: (OnBackPressedCallback) -> Unit,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        action.invoke(this)
    }
}
