/*
 * Shows a restriction screen whose title includes the app name from the build info. A back press
 * finishes the whole activity, so the user cannot navigate back into the app.
 */
package ru.cyvatix.screen.restriction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cyvatix.common.navigation.OnBackPressHandler

import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

internal class AppRestrictedFragment : BaseFragment(), OnBackPressHandler {

    override fun onBackPressedHandled(): Boolean {
        // Returning true marks the back press as handled, so no other back navigation runs after
        // the activity finishes.
        requireActivity().finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.view_app_restricted,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvRestrictedTitle).text =
            getString(ru.cyvatix.core.R.string.application_restricted_title, appComponent().appBuildInfo().appName)
    }
}
