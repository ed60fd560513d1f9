/*
 * Drives the sharing sheet. On attach it lists the activities that can handle the image share
 * intent, sorts them by label, hands them to the view and subscribes to the view's taps. Each tap
 * records in the analytics data the share type and whether the custom menu was used, sends one
 * OnHotelShare event and closes the bottom sheet through the router. An app tap then sends the
 * image intent to that package, the copy button puts the sharing URL on the clipboard, and More
 * opens the system chooser for the text intent.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.sharing.SharingIntents
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R
import timber.log.Timber

class SharingBottomSheetPresenter(
    private val application: Application,
    private val router: HotelScreenRouter,
    private val intents: SharingIntents,
    private val analyticsData: HotelAnalyticsData,
    private val analytics: HotelAnalytics,
    private val stringProvider: StringProvider,
) : BasePresenter<SharingBottomSheetMvpView>() {

    override fun attachView(view: SharingBottomSheetMvpView) {
        super.attachView(view)

        val packageManager = application.packageManager
        // Queried with no flags; entries lacking activityInfo are dropped because the mapping
        // reads their package name.
        val apps = packageManager.queryIntentActivities(intents.imageIntent, 0)
            .asSequence()
            .filter { it.activityInfo != null }
            .sortedWith(ResolveInfoByLabelComparator(packageManager))
            .map {
                // The package name kept here comes back in AppClicked to target the image intent.
                SharingBottomSheetMvpView.AppInfo(
                    it.activityInfo.packageName,
                    it.loadIcon(packageManager),
                    it.loadLabel(packageManager)
                )
            }
            .toList()
        view.bindTo(apps)

        view.viewActions.subscribeUntilDetach(
            { action ->
                when (action) {
                    is SharingBottomSheetMvpView.ViewAction.AppClicked -> {
                        // The package name is stored as the share type and the custom-menu flag is
                        // true, since the user picked an app inside this sheet.
                        analyticsData.shareTypeValue.set(action.app)
                        analyticsData.shareCustomMenuValue.set(true)
                        analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)
                        router.appRouter.closeModalBottomSheet()
                        // setPackage limits the image intent to activities of the chosen package.
                        val intent = intents.imageIntent?.setPackage(action.app)
                        // activity (or the image intent) may be null. Then nothing is launched,
                        // but the sheet has already closed.
                        intent?.let { router.activity?.startActivity(it) }
                    }
                    is SharingBottomSheetMvpView.ViewAction.CopyToClipboardClicked -> {
                        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Hotel", intents.sharingUrl))
                        // Goes through the presenter's nullable view property, not the attachView
                        // parameter, so no toast is shown if no view is attached at that moment.
                        this.view?.showHotelLinkCopiedToClipboardToast()
                        analyticsData.shareTypeValue.set("clipboard")
                        analyticsData.shareCustomMenuValue.set(true)
                        analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)
                        router.appRouter.closeModalBottomSheet()
                    }
                    is SharingBottomSheetMvpView.ViewAction.MoreClicked -> {
                        // The share type is "unknown" and the custom-menu flag is false, because
                        // the final app is picked in the system chooser and this code never learns
                        // which one.
                        analyticsData.shareTypeValue.set("unknown")
                        analyticsData.shareCustomMenuValue.set(false)
                        analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)
                        router.appRouter.closeModalBottomSheet()
                        // createChooser wraps the text intent so Android shows its picker with
                        // this title even if a default app is set.
                        val intent = Intent.createChooser(
                            intents.textIntent,
                            stringProvider.getString(R.string.hl_hotel_sharing_chooser_title)
                        )
                        // Nothing launches if the router has no activity.
                        router.activity?.startActivity(intent)
                    }
                }
            },
            { t ->
                Timber.w(t)
            }
        )
    }

    /**
     * Orders by String.compareTo on the labels, which is case-sensitive: "Zoom" sorts before
     * "mail" because uppercase letters come first.
     */
    private class ResolveInfoByLabelComparator(
        private val packageManager: PackageManager,
    ) : Comparator<ResolveInfo> {
        override fun compare(l: ResolveInfo, r: ResolveInfo): Int {
            return l.loadLabel(packageManager).toString().compareTo(r.loadLabel(packageManager).toString())
        }
    }
}
