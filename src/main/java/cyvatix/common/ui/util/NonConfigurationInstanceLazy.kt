package cyvatix.common.ui.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy

/**
 * A value that lives as long as the [NonConfigurationInstanceHolder] of [holder]: it is created by
 * [initializer] on first access and then survives configuration changes.
 */
class NonConfigurationInstanceLazy<T : Any>(
    private val initializer: () -> T,
    private val holder: Lazy<NonConfigurationInstanceHolder>
) : Lazy<T> {

    /**
     * A value restored from elsewhere (a saved snapshot). It replaces the held value on the next
     * access, so it may be set before the holder can be reached.
     */
    var forcedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val holder = holder.value
            forcedValue?.let {
                holder.instance = it
                forcedValue = null
            }
            return holder.instance as T? ?: initializer().also { holder.instance = it }
        }

    override fun isInitialized(): Boolean =
        forcedValue != null || (holder.isInitialized() && holder.value.instance != null)
}

/**
 * Keeps the value made by [initializer] in this fragment's [NonConfigurationInstanceHolder].
 */
fun <T : Any> Fragment.nonConfigurationInstance(initializer: () -> T): NonConfigurationInstanceLazy<T> =
    NonConfigurationInstanceLazy(
        initializer,
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
