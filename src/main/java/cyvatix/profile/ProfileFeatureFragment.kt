/*
 * Hosts the profile feature: it wires the injected fragment factory and navigation holder, handles
 * back presses within its navigation, and applies a deep link target passed as an argument.
 */
package cyvatix.profile

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import cyvatix.common.di.android.fragment.DaggerFragmentFactory
import cyvatix.common.navigation.OnBackPressHandler

import ru.bruimafia.officialtickets.R

class ProfileFeatureFragment : Fragment(R.layout.fragment_profile), OnBackPressHandler {

    /**
     * Read on first access, so ProfileFeatureComponent.instance must be set before onCreate.
     */
    val component: ProfileFeatureComponent by lazy {
        ProfileFeatureComponent.instance
    }

    override fun onBackPressedHandled(): Boolean {
        val navController = findNavController()
        // Returning false when there is no earlier entry leaves the back press to the caller.
        return if (navController.previousBackStackEntry != null) navController.popBackStack() else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that child fragments restored from saved state are created
        // through the injected factory.
        childFragmentManager.fragmentFactory = component.fragmentFactory()
        // The settings' sheets (prices, notifications, data) open on the activity's manager.
        (requireActivity().supportFragmentManager.fragmentFactory as? DaggerFragmentFactory)
            ?.addFactory(component.fragmentFactory())
        super.onCreate(savedInstanceState)
        component.navControllerHolder.init(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deepLinkTarget = arguments?.getString("deep_link_target")
        if (deepLinkTarget != null) {
            val fragment =
                childFragmentManager.findFragmentById(ru.cyvatix.core.R.id.container_view) as? NavHostFragment
            // Removing the key keeps a recreated view from opening the link again.
            arguments?.remove("deep_link_target")
            component.profileDeepLinkRouter.openDeepLink(deepLinkTarget, fragment?.navController)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
