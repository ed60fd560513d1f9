/*
 * Shows the insurance options for an assisted booking, lets the user switch them on and off, then
 * saves the choice and moves on to the next step. On attach, the presenter subscribes to view
 * actions and builds the first state away from the main thread. That state comes from the booked
 * fare, the offered insurances and what the repositories already hold, and it reaches the view
 * through the observable viewState. Later toggles rebuild the state from the current viewState, so
 * any action that reads it needs the initial load to have finished. Proceeding stores the checked
 * insurances and opens either the services screen or payment.
 */
package cyvatix.flights.booking.assisted.insurance

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.InsuranceType
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.SsrCode
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.insurance.InsurancesMvpView.Action
import cyvatix.flights.booking.assisted.insurance.InsurancesMvpView.State
import cyvatix.flights.booking.assisted.insurance.model.InsuranceItemModel
import cyvatix.flights.booking.assisted.insurance.model.InsuranceModel
import cyvatix.flights.booking.assisted.insurance.model.InsurancesDataModel
import cyvatix.flights.booking.assisted.insurance.statistics.InsurancesStatistics
import cyvatix.flights.booking.assisted.payment.PaymentFragment
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.services.ServicesFragment
import cyvatix.flights.booking.assisted.statistics.event.AdditionalServicesPageShownEvent
import cyvatix.flights.booking.assisted.statistics.event.AdditionalServicesPageSubmitEvent
import cyvatix.flights.booking.assisted.statistics.event.InsuranceAddedEvent
import cyvatix.flights.booking.assisted.statistics.event.InsuranceRemovedEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentPageShownEvent
import cyvatix.flights.booking.assisted.statistics.param.AdditionalServiceCode
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.plus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.browser.BrowserActivity
import timber.log.Timber

class InsurancesPresenter(
  private val additionalBaggageRepository: AdditionalBaggageRepository,
  private val additionalServicesRepository: AdditionalServicesRepository,
  private val initDataRepository: AssistedBookingInitDataRepository,
  private val bookingParamsRepository: BookingParamsRepository,
  private val insurancesRepository: InsurancesRepository,
  private val router: InsurancesRouter,
  private val statistics: InsurancesStatistics
) : BasePresenter<InsurancesMvpView>() {

  /**
   * Loaded once on first access, which may happen on the computation thread inside attachView;
   * later reads reuse the same instance.
   */
  private val initData: AssistedBookingInitData by lazy {
    initDataRepository.getInitData()
  }

  /**
   * Every non-null assignment rebinds the view; null is never bound. The setter is private, so
   * only this presenter changes the state.
   */
  var viewState: InsurancesMvpView.State? by Delegates.observable(null) { _, _, state ->
    state?.let { view.bind(state) }
  }
    private set

  override fun attachView(view: InsurancesMvpView) {
    super.attachView(view)

    // Each action goes through onViewAction, which catches and logs any throwable, so a failing
    // handler does not end this subscription.
    view.observeActions().subscribe(::onViewAction).addTo(disposables)

    // Runs the repository reads on a computation thread and delivers the State on the main thread,
    // where assigning viewState binds the view.
    SingleFromCallable {
      val fareId = bookingParamsRepository.getBookingParams().fareId
      // first requires a tariff whose id equals the booked fareId; if none matches it throws, the
      // Single fails and viewState stays null.
      val currentTariff = initData.tariffs.first { it.id == fareId }
      val bookedInsurances = insurancesRepository.getInsurances()
      val bookedAdditionalServices = additionalServicesRepository.getAdditionalServices()
      val bookedAdditionalBaggage = additionalBaggageRepository.getAdditionalBaggage()
      // Each offered insurance becomes an item that is checked when a stored insurance has the
      // same id, so earlier stored choices show as checked.
      InsurancesDataModel(
        insuranceItemModels = initData.additionalFeatures.insurances
          .map { insurance ->
            InsuranceItemModel(
              insurance = InsuranceModel(
                id = insurance.id,
                type = when (insurance.type) {
                  InsuranceType.ACCIDENT -> InsuranceModel.InsuranceTypeModel.ACCIDENT
                  InsuranceType.BAGGAGE -> InsuranceModel.InsuranceTypeModel.BAGGAGE
                  InsuranceType.CANCELLATION -> InsuranceModel.InsuranceTypeModel.CANCELLATION
                },
                infoLink = insurance.infoLink,
                details = insurance.details,
                price = insurance.price,
                category = insurance.category,
                iconType = insurance.iconType,
                isNotInsurance = insurance.isNotInsurance,
                incompatibleInsuranceIds = insurance.incompatibleInsuranceIds
              ),
              isChecked = bookedInsurances
                .any { it.id == insurance.id }
            )
          },
        totalTicketsPrice = currentTariff.getTotalPrice(),
        totalAdditionalServicesPrice = if (bookedAdditionalServices.isEmpty()) {
          // Null means nothing is booked, which keeps it distinct from a zero total.
          null
        } else {
          // The first price seeds the total and the loop skips index 0, adding the rest with plus;
          // for prices A, B and C this gives A + B + C.
          var total = bookedAdditionalServices.first().price
          bookedAdditionalServices.forEachIndexed { index, service ->
            if (index != 0) total = total.plus(service.price)
          }
          total
        },
        totalAdditionalBaggagePrice = if (bookedAdditionalBaggage.isEmpty()) {
          null
        } else {
          // Same summation as for services, applied to baggage prices.
          var total = bookedAdditionalBaggage.first().price
          bookedAdditionalBaggage.forEachIndexed { index, baggage ->
            if (index != 0) total = total.plus(baggage.price)
          }
          total
        }
      )
    }
      .map { State(it) }
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onSuccess = { viewState = it })
      .addTo(disposables)
  }

  fun getInsuranceItemModels(): List<InsuranceItemModel> {
    // Throws IllegalStateException if called before the initial state has arrived; onViewAction
    // catches and logs it.
    return checkNotNull(viewState).data.insuranceItemModels
  }

  fun onInsuranceChecked(insurance: InsuranceModel, isChecked: Boolean) {
    // Reverse of the mapping used when the state is built, so the domain object carries the
    // original type.
    val insuranceType = when (insurance.type) {
      InsuranceModel.InsuranceTypeModel.ACCIDENT -> InsuranceType.ACCIDENT
      InsuranceModel.InsuranceTypeModel.BAGGAGE -> InsuranceType.BAGGAGE
      InsuranceModel.InsuranceTypeModel.CANCELLATION -> InsuranceType.CANCELLATION
    }
    // Rebuilt domain insurance, used here only for the added and removed events.
    val insuranceCompat = AdditionalFeatures.Insurance(
      code = SsrCode.INSURANCE,
      id = insurance.id,
      type = insuranceType,
      details = insurance.details,
      price = insurance.price,
      category = insurance.category,
      iconType = insurance.iconType,
      infoLink = insurance.infoLink,
      isNotInsurance = insurance.isNotInsurance,
      incompatibleInsuranceIds = insurance.incompatibleInsuranceIds
    )

    if (isChecked) {
      statistics.assistedBookingStatistics.trackEvent(InsuranceAddedEvent(insuranceCompat))
    } else {
      statistics.assistedBookingStatistics.trackEvent(InsuranceRemovedEvent(insuranceCompat))
    }

    // Checking an insurance unchecks the checked ones that are incompatible with it
    val insurances = getInsuranceItemModels().map {
      // Only the toggled insurance's own incompatible list is consulted. Example: items 1, 2 and
      // 3, with 1 checked and 3 listing 1 as incompatible; checking 3 gives 3 checked, 1 unchecked
      // and 2 unchanged. Unchecking never changes other items.
      when {
        it.insurance.id == insurance.id -> it.copy(isChecked = isChecked)
        isChecked && it.isChecked && insurance.incompatibleInsuranceIds.contains(it.insurance.id) -> {
          it.copy(isChecked = false)
        }
        else -> it
      }
    }

    // Prices are copied unchanged; only the item list is replaced, and the assignment rebinds the
    // view.
    val state = checkNotNull(viewState)
    viewState = InsurancesMvpView.State(
      data = InsurancesDataModel(
        insuranceItemModels = insurances,
        totalTicketsPrice = state.data.totalTicketsPrice,
        totalAdditionalServicesPrice = state.data.totalAdditionalServicesPrice,
        totalAdditionalBaggagePrice = state.data.totalAdditionalBaggagePrice
      )
    )
  }

  fun onProceedClicked() {
    // Local helper with the same field mapping as onInsuranceChecked, applied to each checked
    // item.
    fun InsuranceItemModel.insuranceCompat(): AdditionalFeatures.Insurance {
      return AdditionalFeatures.Insurance(
        code = SsrCode.INSURANCE,
        id = insurance.id,
        type = when (insurance.type) {
          InsuranceModel.InsuranceTypeModel.ACCIDENT -> InsuranceType.ACCIDENT
          InsuranceModel.InsuranceTypeModel.BAGGAGE -> InsuranceType.BAGGAGE
          InsuranceModel.InsuranceTypeModel.CANCELLATION -> InsuranceType.CANCELLATION
        },
        details = insurance.details,
        price = insurance.price,
        category = insurance.category,
        iconType = insurance.iconType,
        infoLink = insurance.infoLink,
        isNotInsurance = insurance.isNotInsurance,
        incompatibleInsuranceIds = insurance.incompatibleInsuranceIds
      )
    }

    // Keeps the order of the offered list.
    val selectedInsurances = getInsuranceItemModels().filter { it.isChecked }.map { it.insuranceCompat() }

    // One SSR per selected insurance, with the insurance id as its value, sent with the submit
    // event.
    val insurancesSsrs = selectedInsurances.map {
      Ssr(code = SsrCode.INSURANCE, value = it.id)
    }
    statistics.assistedBookingStatistics.trackEvent(
      AdditionalServicesPageSubmitEvent(listOf(AdditionalServiceCode.INSURANCE), insurancesSsrs)
    )

    // Stores the current selection, passing an empty list when nothing is checked.
    insurancesRepository.setInsurances(selectedInsurances)

    // Both branches report this page as the previous one and the step submit as the source.
    val prevPage = Page.ADDITIONAL_SERVICES
    val pageShownSource = PageShownSource.PREV_STEP_SUBMIT
    // The services screen opens only when the init data offers services; otherwise the flow goes
    // straight to payment.
    if (initData.additionalFeatures.services.isNotEmpty()) {
      router.appRouter.openScreen(ServicesFragment())
      statistics.assistedBookingStatistics.trackEvent(
        AdditionalServicesPageShownEvent(
          services = listOf(AdditionalServiceCode.ADDITIONAL_SERVICE),
          source = pageShownSource,
          page = prevPage
        )
      )
    } else {
      router.appRouter.openScreen(PaymentFragment())
      statistics.assistedBookingStatistics.trackEvent(
        PaymentPageShownEvent(
          source = pageShownSource,
          page = prevPage,
        )
      )
    }
  }

  fun openInsuranceInfoLink(insurance: InsuranceModel) {
    // Throws IllegalArgumentException when the insurance has no link; onViewAction catches and
    // logs it.
    val link = requireNotNull(insurance.infoLink)
    // Without an attached activity, nothing opens.
    val activity = router.appRouter.activity ?: return
    // Links ending in .pdf, in any case, go to an external viewer through ACTION_VIEW. Other links
    // open in the in-app browser under the insurance title.
    if (link.endsWith(".pdf", ignoreCase = true)) {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
      // resolveActivity confirms that some app can handle the intent; if none can, the error is
      // logged and a toast is shown instead.
      if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
      } else {
        Timber.e("Failed to open insurance info pdf")
        Toast.makeText(activity, R.string.assisted_booking_insurance_failed_open_info_link, Toast.LENGTH_LONG).show()
      }
    } else {
      BrowserActivity.createDefaultBrowser(
        activity,
        link,
        router.strings.getString(R.string.assisted_booking_insurance_title)
      )
    }
  }

  private fun onViewAction(action: Action) {
    try {
      when (action) {
        // ProceedButtonClicked is matched by equality, so it needs no is check; the other actions
        // carry data.
        Action.ProceedButtonClicked -> onProceedClicked()
        is Action.InsuranceInfoLinkClicked -> openInsuranceInfoLink(action.insurance)
        is Action.InsuranceSwitchCheckedChanged -> onInsuranceChecked(action.insurance, action.isChecked)
      }
    } catch (e: Throwable) {
      // The error is logged and swallowed, so the actions subscription stays active for later
      // input.
      Timber.e(e, "Failed to process action $action")
    }
  }
}
