/*
 * Finds the BaseActivity behind a view's context, reading the view's context again on every
 * access.
 */
package ru.cyvatix.screen.common.activityprovider

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import ru.cyvatix.ui.activity.BaseActivity

/**
 * The activity whose context the view was inflated with.
 */
class ViewBaseActivityProvider(private val view: View) : BaseActivityProvider {
    override val activity: BaseActivity?
        get() {
            var context: Context? = view.context
            // Views are often inflated with wrapping contexts such as themed ones, so the chain is
            // unwrapped until a BaseActivity or a context that is not a wrapper.
            while (context is ContextWrapper) {
                if (context is BaseActivity) return context
                context = context.baseContext
            }
            return null
        }
}
