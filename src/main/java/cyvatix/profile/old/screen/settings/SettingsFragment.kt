/*
 * Shows the settings screen: a fragment that only inflates a fixed layout and keeps no state.
 */
package cyvatix.profile.old.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class SettingsFragment : BaseFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * attachToRoot is false, so the fragment manager adds the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)
}
