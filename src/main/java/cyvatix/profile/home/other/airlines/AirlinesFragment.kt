/*
 * Shows the airlines screen from its fixed layout and adds one behaviour: the toolbar's navigation
 * button sends a back press to the host activity.
 */
package cyvatix.profile.home.other.airlines

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.ui.widget.toolbar.AsToolbar
import ru.bruimafia.officialtickets.R

class AirlinesFragment : Fragment(R.layout.view_airlines) {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is looked up through the fragment's view with safe calls, so a layout
        // without that id leaves navigation unset instead of failing.
        val toolbar = this.view?.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
