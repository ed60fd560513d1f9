/*
 * Callable that returns the Activity behind a view's context if it is a FragmentActivity, else
 * null.
 */
package cyvatix.common.ui.util

import android.view.View
import androidx.fragment.app.FragmentActivity

class FragmentActivityLookup(private val view: View) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        return view.context.extractActivity() as? FragmentActivity
    }
}
