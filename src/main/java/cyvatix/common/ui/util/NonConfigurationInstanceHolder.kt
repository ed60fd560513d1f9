package cyvatix.common.ui.util

import androidx.lifecycle.ViewModel

/**
 * A view model that keeps one object (usually a DI component or a screen snapshot) across
 * configuration changes.
 */
class NonConfigurationInstanceHolder : ViewModel() {
    var instance: Any? = null
}
