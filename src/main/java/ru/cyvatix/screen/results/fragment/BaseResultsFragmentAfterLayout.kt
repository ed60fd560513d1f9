package ru.cyvatix.screen.results.fragment

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import cyvatix.common.ui.widget.nointernet.NoInternetView

/**
 * After the first layout of the results, fits the list's top padding to the no-internet banner
 * when the banner was shown before its real height was known. Runs once.
 */
class BaseResultsFragmentAfterLayout(
    private val view: NoInternetView,
    private val fragment: BaseResultsFragment<*>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!view.isVisible || fragment.view == null) return
        val binding = fragment.binding
        val container: ViewGroup = binding.sideMenu?.rightMenuScrollView ?: binding.resultsContainer
        view.setVisibilityAndChangeTopPadding(false, container)
    }
}
