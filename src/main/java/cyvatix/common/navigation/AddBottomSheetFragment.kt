/*
 * When invoked, adds a ready fragment instance to the bottom sheet container in one committed
 * transaction and returns its runtime class, which openBottomSheet reports in its open event.
 */
package cyvatix.common.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass
import ru.cyvatix.core.R

internal class AddBottomSheetFragment(

    private val navigation: ModalBottomSheetNavigation,

    private val activity: FragmentActivity,
    private val fragment: Fragment
) : () -> KClass<out Fragment> {
    override fun invoke(): KClass<out Fragment> {
        navigation.updateBottomSheetFragment(activity) {
            add(R.id.bottomSheetViewContainer, fragment)
        }

        return fragment::class
    }
}
