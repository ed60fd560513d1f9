package ru.cyvatix.screen.common.activityprovider

import androidx.fragment.app.Fragment
import ru.cyvatix.ui.activity.BaseActivity

/**
 * The activity the fragment is attached to; null while it is detached.
 */
class FragmentBaseActivityProvider(private val fragment: Fragment) : BaseActivityProvider {
    override val activity: BaseActivity?
        get() = fragment.activity as? BaseActivity
}
