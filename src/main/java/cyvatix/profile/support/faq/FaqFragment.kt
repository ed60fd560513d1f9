/*
 * Shows the FAQ layout and makes the toolbar's navigation icon trigger the activity's back
 * handling.
 */
package cyvatix.profile.support.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.ui.widget.toolbar.AsToolbar
import ru.bruimafia.officialtickets.R

class FaqFragment : Fragment(R.layout.fragment_faq) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. leaves navigation unwired when no view with this id exists.
        view.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar)?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
