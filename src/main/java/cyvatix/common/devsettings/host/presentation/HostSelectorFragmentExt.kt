package cyvatix.common.devsettings.host.presentation

import androidx.core.os.bundleOf

/**
 * The host selector for the given service; the args go into the fragment's arguments under the
 * name of the property that reads them (selectorArgs).
 */
internal fun HostSelectorFragment.Companion.create(args: HostSelectorArgs): HostSelectorFragment =
    HostSelectorFragment().apply { arguments = bundleOf("selectorArgs" to args) }
