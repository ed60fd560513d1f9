/*
 * Displays a seller warning whose title and OK button text are built from format strings with the
 * application name filled in, and pressing OK sends a back press to the host activity. The app
 * name is read once and used for both strings.
 */
package cyvatix.profile.findticket.ui.sellerwarning

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.bruimafia.officialtickets.R

class SellerWarningFragment : Fragment(R.layout.fragment_seller_warning) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appName = getString(ru.cyvatix.core.R.string.application_name)

        view.findViewById<TextView>(ru.cyvatix.core.R.id.titleTextView).text = getString(
            ru.cyvatix.core.R.string.support_find_ticket_seller_warning_title_format,
            appName
        )
        view.findViewById<Button>(R.id.warningOkButton).text = getString(
            ru.cyvatix.core.R.string.support_find_ticket_seller_warning_ok_format,
            appName
        )

        view.findViewById<Button>(R.id.warningOkButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // requireActivity throws if the fragment is no longer attached when the click is
                // delivered.
                requireActivity().onBackPressed()
            }
        })
    }
}
