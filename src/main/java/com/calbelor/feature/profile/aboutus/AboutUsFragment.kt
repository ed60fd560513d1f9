/*
 * Shows the about-us screen and turns taps on its license view into LicenseClicked actions on a
 * relay, which the presenter reads through observeViewActions. The presenter comes from
 * `component`, whose lambda reads initialComponent, so that lateinit field must be set before
 * createPresenter runs.
 */
package com.calbelor.feature.profile.aboutus

import android.os.Bundle
import android.view.View
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.TintedTextView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

class AboutUsFragment : BaseMvpFragment(), AboutUsMvpView {

    override fun getLayoutId(): Int = R.layout.hl_fragment_about_us

    lateinit var initialComponent: AboutUsComponent
    private val component by nonConfigurationInstance { initialComponent }
    /**
     * A PublishRelay delivers only to current subscribers and never terminates, so a tap made
     * before the presenter subscribes is dropped.
     */
    val viewActionsStream = PublishRelay.create<AboutUsMvpView.ViewAction>()

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun observeViewActions(): Observable<AboutUsMvpView.ViewAction> {
        return viewActionsStream
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val licenseView = requireView().findViewById<TintedTextView>(R.id.licenseView)
        licenseView.setOnClickListener(object : MonkeySafeClickListener() {

            override fun onSafeClick(v: View) {
                viewActionsStream.accept(AboutUsMvpView.ViewAction.LicenseClicked)
            }
        })
    }
}
