/*
 * Shows the custom hotel sharing sheet. It renders one tappable row per app the presenter
 * supplies, plus copy-link and more buttons. Every tap becomes a ViewAction pushed into a single
 * PublishRelay that the presenter listens to. The fragment itself decides nothing: the presenter
 * chooses what each action does and calls back bindTo or the toast method. The presenter comes
 * from a component kept across configuration changes and seeded from initialComponent.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpFragment
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.synthetic.main.hl_bottom_sheet_sharing_hotel.*
import ru.cyvatix.core.R

class SharingBottomSheetFragment : BaseMvpFragment(), SharingBottomSheetMvpView {

    override fun getLayoutId(): Int = R.layout.hl_bottom_sheet_sharing_hotel
    /**
     * A PublishRelay delivers only to current subscribers and never errors, so taps made before
     * the presenter subscribes are dropped.
     */
    override val viewActions = PublishRelay.create<SharingBottomSheetMvpView.ViewAction>()

    /**
     * Must be assigned before component is first read in createPresenter; if the lazy initializer
     * runs while this is unset, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var initialComponent: SharingBottomSheetComponent

    // Survives configuration changes by being kept in a NonConfigurationInstanceHolder view model
    private val component by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    override fun bindTo(apps: List<SharingBottomSheetMvpView.AppInfo>) {
        // Clears old rows so a repeated bindTo replaces the list instead of appending to it.
        appsContainer.removeAllViews()
        apps.forEach { appInfo ->
            val container: ViewGroup = appsContainer
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with attachToRoot false so the returned view is the row itself, which is
            // added below; the layout root must be a SharingAppItemView or the cast throws
            // ClassCastException.
            val appView = inflater.inflate(R.layout.hl_view_hotel_sharing_item, container, false) as SharingAppItemView
            appView.bindTo(appInfo)
            appView.setOnClickListener {
                // Rows whose packageName is null still render but emit nothing when tapped.
                appInfo.packageName?.let { packageName ->
                    viewActions.accept(SharingBottomSheetMvpView.ViewAction.AppClicked(packageName))
                }
            }
            appsContainer.addView(appView)
        }
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        copyShareUrl.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(SharingBottomSheetMvpView.ViewAction.CopyToClipboardClicked)
            }
        })
        moreApps.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(SharingBottomSheetMvpView.ViewAction.MoreClicked)
            }
        })
    }

    /**
     * requireContext throws if the fragment is detached; the toast itself is built on the
     * application context.
     */
    override fun showHotelLinkCopiedToClipboardToast() {
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_hotel_link_copied_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
    }
}
