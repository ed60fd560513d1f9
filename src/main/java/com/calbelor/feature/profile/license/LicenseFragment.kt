/*
 * Shows a license text, parsed from an HTML string resource, with tappable links. On screens wider
 * than a set content width, it pads the scrolling content equally on both sides so the content
 * stays centered.
 */
package com.calbelor.feature.profile.license

import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.AndroidUtils
import kotlinx.android.synthetic.main.hl_fragment_license.*
import ru.cyvatix.core.R

class LicenseFragment : BaseMvpFragment() {
    public override fun createPresenter(): MvpPresenter<*> = BasePresenter<MvpView>()

    public override fun getLayoutId(): Int =
        R.layout.hl_fragment_license

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a link movement method, links in the parsed HTML still render but do nothing
        // when tapped.
        licenseView.movementMethod = LinkMovementMethod.getInstance()
        licenseView.text = Html.fromHtml(getString(R.string.hl_license), Html.FROM_HTML_MODE_LEGACY)
        // Centers the content horizontally on screens wider than the content width
        scrollContent.run {
            val maxWidth =
                context.resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
            val display = AndroidUtils.activityFrom(context).windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            val screenWidth = point.x
            val padding =
                if (screenWidth > maxWidth) (screenWidth - maxWidth) / 2 else 0
            // The centering padding is added on top of the layout's own padding rather than
            // replacing it.
            setPadding(paddingLeft + padding, paddingTop, paddingRight + padding, paddingBottom)
        }
    }
}
