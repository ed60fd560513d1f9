package cyvatix.profile.common.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.lang.ref.WeakReference

/**
 * Keeps the feature's host fragment, weakly, so routers and view models that outlive a view can
 * reach its navigation graph. Both reads give null before init or once the host is gone.
 */
class NavigationHolder {

    private var fragmentReference: WeakReference<Fragment>? = null

    val fragment: Fragment?
        get() = fragmentReference?.get()

    fun init(fragment: Fragment) {
        fragmentReference = WeakReference(fragment)
    }

    /**
     * The controller of the NavHostFragment among the host's children.
     */
    fun findNavController(): NavController? =
        fragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull { it is NavHostFragment }
            ?.let { (it as NavHostFragment).navController }
}
