/*
 * When invoked, asks the fragment manager to instantiate the given fragment class with the
 * optional arguments in the bottom sheet container, then returns that class. openBottomSheet
 * reports this class in its open event without needing an instance.
 */
package cyvatix.common.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass
import ru.cyvatix.core.R

internal class AddBottomSheetFragmentClass(

    private val navigation: ModalBottomSheetNavigation,

    private val activity: FragmentActivity,
    private val fragmentClass: KClass<out Fragment>,
    private val arguments: Bundle?
) : () -> KClass<out Fragment> {
    override fun invoke(): KClass<out Fragment> {
        navigation.updateBottomSheetFragment(activity) {
            add(R.id.bottomSheetViewContainer, fragmentClass.java, arguments)
        }

        return fragmentClass
    }
}
