/*
 * Routes the settings screen's actions to an email-app chooser, a freshly reset search tab and a
 * confirmation dialog. Two constructors fill the same three fields with different dependencies,
 * and openEmailer casts emailComposer back to FeedbackEmailComposer. That means it only works on
 * an instance built by the first constructor. Screen navigation goes through appRouter. The dialog
 * instead uses activity() from BaseRouter.
 */
package cyvatix.profile.old.screen.settings

import android.app.Activity
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.profile.auth.api.AuthRouter
import com.google.android.gms.internal.ads.BaseRouter
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.ui.dialogs.RemoveSubscriptionConfirmationDialog

class SettingsRouter : BaseRouter {
  @JvmField
  val appRouter: AppRouter

  // Typed as Any because each constructor stores a different dependency here
  @JvmField
  val buildInfo: Any

  @JvmField
  val emailComposer: Any

  constructor(
    baseActivityProvider: BaseActivityProvider,
    buildInfo: AppBuildInfo,
    appRouter: AppRouter,
    emailComposer: FeedbackEmailComposer
  ) : super(baseActivityProvider) {
    this.buildInfo = buildInfo
    this.appRouter = appRouter
    this.emailComposer = emailComposer
  }

  /**
   * Here buildInfo holds the AuthRouter and emailComposer holds the TicketFragmentFactory, so
   * neither field keeps the type its name suggests.
   */
  constructor(
    baseActivityProvider: BaseActivityProvider,
    appRouter: AppRouter,
    authRouter: AuthRouter,
    ticketFragmentFactory: TicketFragmentFactory
  ) : super(baseActivityProvider) {
    this.appRouter = appRouter
    this.buildInfo = authRouter
    this.emailComposer = ticketFragmentFactory
  }

  /**
   * Starts whatever activity the composer's intent resolves to, using a localized chooser title,
   * the given header as subject and text as message, with includeDeviceInfo set.
   */
  fun openEmailer(activity: Activity, header: String, text: String) {
    activity.startActivity(
      (emailComposer as FeedbackEmailComposer).prepareEmailIntent(
        activity.getString(R.string.label_choose_mail_app),
        header,
        null,
        message = text,
        includeDeviceInfo = true
      )
    )
  }

  /**
   * Overlays and the bottom sheet are closed and the tab's back stack is cleared before opening,
   * so the new search fragment is not stacked on earlier search screens.
   */
  fun openSearchScreen() {
    appRouter.closeAllOverlays()
    appRouter.closeModalBottomSheet()
    appRouter.clearTabBackStack(searchTab)
    // SDK builds always get SimpleSearchingFragment. Other builds throw if search v2 is enabled.
    // Otherwise the realtime flag chooses between the results fragment and SearchingFragment.
    val fragment: Fragment = if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
      SimpleSearchingFragment()
    } else {
      if (isSearchV2Enabled()) {
        throw IllegalStateException("Implement this screen for new search engine")
      }
      if (SearchUtils.isRealtimeSearchEnabled()) zzelz.createResultsFragment() else SearchingFragment()
    }
    appRouter.openScreen(fragment, searchTab, false)
  }

  /**
   * If activity() or its dialogDelegate is null, the safe-call chain skips the factory entirely,
   * so no dialog appears and action is never handed on.
   */
  fun showRemoveDirectionWarningDialog(action: () -> Unit) {
    activity()?.dialogDelegate?.createDialog(
      RemoveSubscriptionConfirmationDialog.Factory.create(
        RemoveSubscriptionConfirmationDialog.SubscriptionType.DIRECTION,
        action
      )
    )
  }
}
