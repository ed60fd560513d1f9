/*
 * Decides once, at construction, whether the unexpected-error screen can offer a redirect to the
 * gate's purchase page, and turns the screen's actions into navigation and statistics events. The
 * state is derived from the click data repository and the init params, and onAction later reads it
 * when reporting that the screen opened. Both exit buttons finish the hosting activity through the
 * router's app router and then track an exit event.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror

import androidx.lifecycle.ViewModel

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.ClickDataRepository
import cyvatix.flights.booking.assisted.statistics.event.AssistedErrorShownEvent
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource

import org.threeten.bp.Instant

import ru.cyvatix.screen.browser.BrowserActivity

internal class UnexpectedErrorViewModel(
  private val router: UnexpectedErrorRouter,
  private val statistics: UnexpectedErrorStatistics,
  private val initParams: AssistedBookingInitParams,
  private val clickDataRepository: ClickDataRepository
) : ViewModel() {

  // Redirect to the gate is offered only while the stored click data has not expired
  val state: UnexpectedErrorState = run {
    // Missing click data falls through to the elvis and gives NoRedirect. The comparison is
    // strict: an expiry one minute after now yields Redirect, while an expiry equal to now yields
    // NoRedirect.
    clickDataRepository.getClickDataOrNull()?.let { clickData ->
      if (clickData.expiry > Instant.now()) {
        UnexpectedErrorState.Redirect(
          gateId = initParams.buyInfo.gateKey,
          gateLabel = initParams.buyInfo.gateLabel
        )
      } else {
        UnexpectedErrorState.NoRedirect
      }
    } ?: UnexpectedErrorState.NoRedirect
  }

  fun onAction(action: UnexpectedErrorAction) {
    when (action) {
      UnexpectedErrorAction.UnexpectedErrorScreenOpened -> {
        // Reports the value fixed at construction; expiry is not checked again here, so click data
        // that expired while the screen was open still counts as available.
        val redirectIsAvailable = state is UnexpectedErrorState.Redirect
        statistics.assistedBookingStatistics.trackEvent(
          AssistedErrorShownEvent(
            bookingStep = statistics.model.bookingStep,
            redirectIsAvailable = redirectIsAvailable,
          )
        )
      }
      UnexpectedErrorAction.BackToSearchResultsButtonClicked -> {
        router.apply {
          // With no activity attached, nothing is finished, but the exit event below is still
          // tracked.
          appRouter.activity?.finish()
        }
        statistics.assistedBookingStatistics.trackEvent(
          AssistedExitSuccessEvent(
            AssistedExitSource.ERROR_GO_BACK,
            statistics.model.bookingStep,
            true,
          )
        )
      }
      UnexpectedErrorAction.RedirectToGatePurchasePageButtonClicked -> {
        // The copy leaves initParams untouched. The browser gets isAssisted false and assistedFallback
        // true. With no activity, nothing opens, yet the event below still fires.
        router.appRouter.activity?.let { activity ->
          BrowserActivity.createPurchaseBrowser(
            activity = activity,
            buyInfo = router.initParams.buyInfo.copy(isAssisted = false, assistedFallback = true),
          )
          // Finishing after the browser starts takes this error screen off the back stack.
          activity.finish()
        }
        statistics.assistedBookingStatistics.trackEvent(
          AssistedExitSuccessEvent(
            AssistedExitSource.ERROR_TRY_REDIRECT,
            statistics.model.bookingStep,
            true,
          )
        )
      }
    }
  }
}
