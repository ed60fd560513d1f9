/*
 * Serializable tab description holding fragment class names, which createRootFragment instantiates
 * by reflection.
 */
package cyvatix.common.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

abstract class Tab(
    val id: Int,
    val tag: String?,
    private val mainRootFragment: String? = null,
    private val additionalRootFragments: Array<String> = emptyArray(),
    val fragment: String,
    val args: Bundle? = null,
) : Serializable {

    /**
     * Additional roots come first and the main root last if present: additional [A, B] with main M
     * gives [A, B, M].
     */
    val rootFragments: Array<String> = additionalRootFragments + listOfNotNull(mainRootFragment)

    open fun createRootFragment(context: Context): Fragment {
        // Throws IllegalStateException when no main root class name was given.
        val rootClassForTab = checkNotNull(mainRootFragment)

        return Fragment.instantiate(context, rootClassForTab)
    }
}
