/*
 * Runs the settings screen: when a view attaches, it fills in fixed values, refreshes server
 * settings for signed-in users and subscribes the view to preference streams for price display,
 * region, unit system and hotels-tab visibility. Click handlers change preferences or open
 * overlays, and every Rx subscription is added to the base presenter's disposables. The presenter
 * is registered on the shared event bus only between attachView and detachView. Changing currency
 * does the most work: it saves the currency, updates the view, syncs subscription settings and
 * restarts any running flight or hotel search, then reopens the search screens.
 */
package cyvatix.profile.old.screen.settings

import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import cyvatix.flights.search.engine.isSearchV2Enabled
import cyvatix.flights.search.results.isLaunched
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.vk.sdk.api.model.SearchDependenciesFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import ru.cyvatix.BusProvider
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.navigation.getSearchTab
import ru.cyvatix.screen.currencies.CurrenciesFragment
import ru.cyvatix.screen.currencies.CurrenciesInteractor
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.ui.RegionFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber

class SettingsPresenter(
  val router: SettingsRouter,
  val buildInfo: AppBuildInfo,
  val currenciesInteractor: CurrenciesInteractor,
  val profileInteractor: ProfileInteractor,
  val settingsInteractor: SettingsInteractor,
  val statsInteractor: SettingsStatsInteractor,
  val unitSystemFormatter: UnitSystemFormatter,
  val searchHotelsInteractor: HotelsSearchInteractor,
) : BasePresenter<SettingsMvpView>() {

  /**
   * Shared bus instance; attachView registers the presenter on it and detachView unregisters it,
   * so bus events only arrive while a view is attached.
   */
  val eventBus = BusProvider.BUS

  override fun attachView(view: SettingsMvpView) {
    super.attachView(view)
    eventBus.register(this)
    // Fixed values are set first, and the streams below then overwrite them as they emit; for
    // example, the selected region name replaces the device country that showSettings put in
    // place.
    showSettings()
    updateSettings()
    // Every stream here only logs errors, and an Rx stream ends after an error, so the view stops
    // getting that value for the rest of the attachment.
    settingsInteractor.observeTotalPricePerPassenger()
      .subscribeBy(
        onError = { Timber.w(it) },
        onNext = view::setUpTotalPricePerPassenger
      )
      .addTo(disposables)

    settingsInteractor.observeTotalPricePerNight()
      .subscribeBy(
        onError = { Timber.w(it) },
        onNext = view::setUpTotalPricePerNight
      )
      .addTo(disposables)

    // The hotels-tab dev flag, not a price preference, decides whether the per-night price row is
    // visible.
    settingsInteractor.devSettings.hotelsTabEnabled
      .asObservable()
      .subscribeBy(
        onError = { Timber.w(it) },
        onNext = view::setUpTotalPricePerNightVisibility
      )
      .addTo(disposables)

    settingsInteractor.observeSelectedRegionName()
      .subscribeBy(
        onError = { Timber.w(it) },
        onNext = { view.setUpSelectedCountry(it) }
      )
      .addTo(disposables)

    // The stored UnitSystem is turned into a display string before it reaches the view, so the
    // toggle in onUnitSystemClicked shows up through this stream.
    settingsInteractor.appPreferences.getUnitSystem().asObservable()
      .map { unitSystemFormatter.getString(it) }
      .subscribeBy(
        onError = { Timber.w(it) },
        onNext = { view.setUpUnitSystem(it) }
      )
      .addTo(disposables)
  }

  override fun detachView(retainInstance: Boolean) {
    eventBus.unregister(this)
    super.detachView(retainInstance)
  }

  fun onCurrencyButtonClicked() {
    val fragment = CurrenciesFragment()
    // Runs when the user picks a currency in the overlay; the old currency is read before
    // updateAppCurrency so the stats event carries both codes.
    fragment.onCurrencySelect = { changedCurrency: String ->
      val oldCurrency = settingsInteractor.getAppCurrency()
      statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.CurrencyChange(oldCurrency, changedCurrency))
      settingsInteractor.updateAppCurrency(changedCurrency)
        .andThen(currenciesInteractor.getCurrencyByCode(changedCurrency))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          view::updateCurrencyView,
          { Timber.e(it) }
        )
        .addTo(disposables)

      settingsInteractor.updateSubscriptionsSettings()
        .subscribeOn(Schedulers.io())
        .subscribe(
          { Timber.i("Subscriptions settings successfully updated") },
          { Timber.e(it) }
        )
        .addTo(disposables)

      val searchLaunchedBefore = settingsInteractor.searchDashboard.searchStatus.isLaunched
      if (searchLaunchedBefore) {
        // Both flags are read before the restarts, and the routing below depends on them.
        settingsInteractor.restartSearch()
      }

      val hotelsSearchExistedBefore = searchHotelsInteractor.isSearchStarted
      if (hotelsSearchExistedBefore) {
        // The hotel search restarts without routing because the code below does the navigation
        // itself.
        searchHotelsInteractor.searchStarter.restartSearchWithoutRouting()
      }

      if (hotelsSearchExistedBefore || searchLaunchedBefore) {
        // Runs if either search was active: all overlays and bottom sheets are closed and the back
        // stacks of both search tabs are cleared before a screen is reopened.
        with(router.appRouter) {
          closeAllOverlays()
          closeModalBottomSheet()
          closePersistentBottomSheet()
          closeOverlayPersistentBottomSheet()
          // Clear search
          clearTabBackStack(getSearchTab())
          clearTabBackStack(HotelsTab)
        }
      }
      if (searchLaunchedBefore) {
        with(router.appRouter) {
          // SDK builds get SimpleSearchingFragment; other builds use the realtime flag to choose
          // between the factory-made results fragment and SearchingFragment.
          val searchScreen: Fragment = if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
            SimpleSearchingFragment()
          } else {
            if (isSearchV2Enabled()) {
              throw IllegalStateException("Implement this screen for new search engine")
            }
            if (SearchUtils.isRealtimeSearchEnabled()) zzelz.createResultsFragment() else SearchingFragment()
          }
          openScreen(searchScreen, getSearchTab(), false)
        }
      } else if (hotelsSearchExistedBefore) {
        with(router.appRouter) {
          openScreen(
            SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies()),
            HotelsTab
          )
        }
      }
    }
    // The callback is set before the overlay opens, so a selection always reaches it.
    router.appRouter.openOverlay(fragment)
  }

  fun onDeleteProfileClick() {
    statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.ProfileDelete)
    // The stats event is sent even when no activity is available; in that case no email is opened.
    val activity = router.activity() ?: return
    // Subject and body are both formatted with the app name.
    val subject = activity.getString(R.string.email_subject_delete_account, (router.buildInfo as AppBuildInfo).appName)
    val message = activity.getString(R.string.email_message_delete_account, router.buildInfo.appName)
    router.openEmailer(activity, subject, message)
  }

  fun onExportProfileClick() {
    statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.RequestGdpr)
    val activity = router.activity() ?: return
    val subject = activity.getString(R.string.email_subject_export_account, (router.buildInfo as AppBuildInfo).appName)
    val message = activity.getString(R.string.email_message_export_accout, router.buildInfo.appName)
    router.openEmailer(activity, subject, message)
  }

  fun onRegionButtonClicked() {
    router.appRouter.openOverlay(RegionFragment())
  }

  /**
   * The toggle runs on the io scheduler, and the stats event is sent only after it completes; this
   * method does not update the view itself.
   */
  fun onTotalPricePerPassengerClicked() {
    settingsInteractor.toggleTotalPricePerPassenger()
      .subscribeOn(Schedulers.io())
      .subscribeBy(
        onError = { Timber.e(it) },
        onComplete = {
          statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.FlightsPriceDisplayChange)
          Timber.i("Night Pushes state changed successfully")
        }
      )
      .addTo(disposables)
  }

  fun onUnitSystemClicked() {
    settingsInteractor.appPreferences.getUnitSystem().let {
      // Flips METRIC to NON_METRIC; any other stored value becomes METRIC. The attachView
      // unit-system subscription shows the new value.
      it.set(if (it.get() == UnitSystem.METRIC) UnitSystem.NON_METRIC else UnitSystem.METRIC)
    }
    statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.MeasuresChange)
  }

  /**
   * Also runs again after server settings are applied, and each run adds another currency
   * subscription.
   */
  fun showSettings(): Unit = with(view) {
    // Shows the device locale's country until the selected-region stream emits.
    val deviceRegion = Locale.getDefault().displayCountry.capitalize()
    setUpSelectedCountry(deviceRegion)
    setUpBuildTypeFeatures(buildInfo)
    // The profile section needs a signed-in user whose language, region and currency are not all
    // ru, RU and RUB; such a user who switches to USD would see it.
    setUpProfileSectionVisibility(settingsInteractor.isAuthorized() && (!settingsInteractor.localeRepository.isLanguageEquals("ru") || !settingsInteractor.localeRepository.isRegionEquals("RU") || !settingsInteractor.getAppCurrency().equals("RUB", ignoreCase = true)))
    setUpForUserAuthorized(settingsInteractor.isAuthorized())

    // Currency
    currenciesInteractor.getCurrentCurrency()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { view.updateCurrencyView(it) },
        { Timber.e(it) }
      )
      .addTo(disposables)
  }

  fun updateSettings() {
    // Signed-out users keep the local settings, and nothing is requested.
    if (!profileInteractor.isAuthorized()) {
      return
    }

    // When the server settings have been applied, showSettings redraws the fixed values from them.
    profileInteractor.applyServerSettings()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { showSettings() },
        { Timber.e(it) }
      )
      .addTo(disposables)
  }
}
