/*
 * The contract the fragment uses to get its presenter.
 */
package cyvatix.common.devsettings.host.di

import cyvatix.common.devsettings.host.presentation.HostSelectorPresenter

internal interface HostSelectorComponent {

    fun presenter(): HostSelectorPresenter
}
