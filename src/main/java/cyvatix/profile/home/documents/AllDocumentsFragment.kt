/*
 * Shows the all-documents layout. Its toolbar's navigation button runs the activity's back
 * handling.
 */
package cyvatix.profile.home.documents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.ui.widget.toolbar.AsToolbar
import ru.bruimafia.officialtickets.R

class AllDocumentsFragment : Fragment(R.layout.all_documents_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe call skips wiring when the layout has no toolbar.
        view.findViewById<AsToolbar>(ru.cyvatix.core.R.id.toolbar)?.apply {
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }
}
