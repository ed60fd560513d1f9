package cyvatix.common.devsettings.di

import cyvatix.common.devsettings.ui.DevSettingsFragment

/**
 * Fills the dev settings fragment's fields.
 */
interface DevSettingsComponent {
    fun inject(fragment: DevSettingsFragment)
}
