package cyvatix.common.di.android.snapshot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Drops the snapshot of a [HasSnapshot] fragment once the fragment is gone for good; a fragment
 * destroyed only to be recreated after a configuration change keeps it.
 */
class FragmentLifecycleDelegate(
    private val snapshotsStore: MutableMap<String, Any>
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f !is HasSnapshot<*>) return
        if (f.activity?.isChangingConfigurations == true) return
        snapshotsStore.remove(f.snapshotKey)
    }
}
