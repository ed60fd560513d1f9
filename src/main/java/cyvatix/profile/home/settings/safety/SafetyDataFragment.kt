/*
 * Wires the three buttons of the safety-data screen to the view model: each click becomes one
 * SafetyDataAction passed to handleAction, which decides what happens next. The fragment keeps no
 * state of its own.
 */
package cyvatix.profile.home.settings.safety

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.ui.util.MonkeySafeClickListener
import kotlinx.android.synthetic.main.fragment_safety_data.*
import ru.bruimafia.officialtickets.R

class SafetyDataFragment(
    viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.fragment_safety_data) {

    /**
     * The factory from the constructor is only used when viewModel is first read, which happens on
     * the first click.
     */
    private val viewModel: SafetyDataViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set here because the synthetic view references resolve only after the
        // layout is inflated.
        downloadReportView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(DownloadReportClicked)
            }
        })

        deleteProfileView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(DeleteProfileClicked)
            }
        })

        doneView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(DoneClicked)
            }
        })
    }
}
