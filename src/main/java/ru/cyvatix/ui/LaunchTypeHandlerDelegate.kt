/*
 * Routes each launch intent of MainActivity to a screen and records how the app was launched.
 * onNewIntent wraps the intent in a fresh LaunchIntentHolder. showRightScreen then replaces the
 * saved filter presets from "filter_" query parameters and picks a branch by the holder's
 * launchType. Afterwards it sends an AppLaunch event and, for "url schema" launches, a deeplink
 * event. Search launches go through manageSearchLaunch, which picks a parser by URI scheme or
 * extras and checks both route cities before starting a search; the Rx work started here is
 * collected in compositeDisposable, and an unshortened URL re-enters onNewIntent through openUrl.
 */
package ru.cyvatix.ui

import cyvatix.flights.search.engine.isSearchV2Enabled

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.filters.domain.presets.SaveFilterPresetsUseCase
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.shared.launch.LaunchIntentHolder
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.calbelor.deeplink.LaunchParams
import com.calbelor.ui.navigation.HotelsTab
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.isDepartureDateValid
import ru.cyvatix.BusProvider
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.R
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.launchfeatures.BadLaunchException
import ru.cyvatix.launchfeatures.intentparser.BaseSearchUrlParser
import ru.cyvatix.launchfeatures.intentparser.CompatSearchParamsParser
import ru.cyvatix.launchfeatures.intentparser.SearchParamsParser
import ru.cyvatix.launchfeatures.intentparser.WidgetParamsParser
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.navigation.ProfileTab
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.screen.initial.LaunchStatsInteractor
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.search.SearchConfig
import ru.cyvatix.statistics.NotificationStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.dialogs.error.ErrorDialog
import ru.cyvatix.ui.launch.FlightsLaunchRouter
import ru.cyvatix.ui.launch.HotelsLaunchRouter
import ru.cyvatix.ui.launch.RouterRegistry
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter
import timber.log.Timber

/**
 * Injected fields are filled from AppComponent during construction, so every lateinit below is set
 * before onNewIntent can be called.
 */
class LaunchTypeHandlerDelegate(val activity : MainActivity) {
  /**
   * Collects the subscriptions for push-open reports, URL unshortening and search launches; it is
   * not cleared anywhere in this class.
   */
  val compositeDisposable = CompositeDisposable()

  @Inject
  lateinit var userIdentificationPrefs : UserIdentificationPrefs
  @Inject
  lateinit var statisticsTracker : StatisticsTracker
  @Inject
  lateinit var saveFilterPresets : SaveFilterPresetsUseCase
  @Inject
  lateinit var loginStatsInteractor : LoginStatsInteractor

  @Inject
  internal lateinit var router : AppRouter
  /**
   * Replaced on every onNewIntent, so the injected instance is only seen until the first intent
   * arrives.
   */
  @Inject
  lateinit var launchIntentHolder : LaunchIntentHolder

  @Inject
  lateinit var notificationStatistics : NotificationStatistics
  @Inject
  lateinit var routerRegistry : RouterRegistry
  @Inject
  lateinit var mainTabsProvider : MainTabsProvider
  @Inject
  lateinit var appBuildInfo : AppBuildInfo
  @Inject
  lateinit var urlShortener : UrlShortener
  @Inject
  lateinit var routerSubscriptions : SubscriptionsLaunchRouter
  @Inject
  lateinit var launchStatsInteractor : LaunchStatsInteractor
  @Inject
  lateinit var routerHotels : HotelsLaunchRouter
  @Inject
  lateinit var routerFlights : FlightsLaunchRouter

  init {
    injectDependencies()
  }

  fun onNewIntent(intent : Intent) {
    // A new holder per intent keeps launchType and data from leaking between launches.
    launchIntentHolder = LaunchIntentHolder(intent, appBuildInfo)

    try {
      showRightScreen()
    }
    catch (ex : BadLaunchException) {
      // The reset at the end of showRightScreen is skipped when it throws, so the type is cleared
      // here before falling back to the search tab.
      launchIntentHolder.launchType = 0
      handleError(ex)
    }
  }
  private fun injectDependencies() {
    val appComponent : AppComponent = AppComponent.appComponent
    appComponent.inject(this)
  }

  private fun showRightScreen() {
    val data = launchIntentHolder.data
    // Opaque URIs such as mailto: make queryParameterNames throw, and path-less links carry no
    // presets, so both are skipped.
    if (data != null && !data.isOpaque && !data.path.isNullOrBlank()) {
      // Query parameters prefixed with "filter_" replace the saved filter presets
      val queryParams = data.queryParameterNames.associateWith { key -> checkNotNull(data.getQueryParameter(key)) }
      // Keys keep their prefix: "?filter_stops=0&marker=x" gives {filter_stops=0}. A link with no
      // filter keys still clears the presets, because an empty map is passed.
      val filterParams = queryParams.filterKeys { key -> key.startsWith("filter_") }
      saveFilterPresets.repository.clearAndAddAll(filterParams.toMutableMap())
    }

    // Each branch navigates and yields the launch-method label used in statistics ("organic", "url
    // schema" or "push"); any unlisted type navigates nowhere and counts as "organic".
    val source = when (launchIntentHolder.launchType) {
      0 -> {
        // first() throws if the provider returns no tabs.
        router.launch(mainTabsProvider.tabs.first())
        "organic"
      }
      6 -> {
        manageSearchLaunch(SearchSource.URL)
        sendPushOpenedIfFromPush(launchIntentHolder.intentExtras)
        "url schema"
      }
      16 -> {
        router.launch(searchTab)
        // With data, the URI opens in a Custom Tab over the search tab; without data only the tab
        // is switched.
        launchIntentHolder.data?.run {
          val builder = CustomTabsIntent.Builder()
          builder.setToolbarColor(activity.resources.getColor(R.color.brand_primary_500))
          val customTabsIntent = builder.build()
          customTabsIntent.launchUrl(activity, this)
        }
        sendPushOpenedIfFromPush(launchIntentHolder.intentExtras)
        "push"
      }
      2 -> {
        manageSearchLaunch(SearchSource.Widget)
        "organic"
      }
      9 -> {
        launchIntentHolder.intentExtras?.run {
          // A missing id reads as -1, so only the profile tab opens; with no extras at all, not
          // even the profile tab opens.
          val documentId = getInt("id", -1)
          router.launch(ProfileTab)
          if (documentId != -1) {
            DocumentCreationActivity.create(activity, documentId)
          }
        }
        "push"
      }
      14 -> {
        showProfile("show_login_screen")
        "organic"
      }
      3 -> {
        routerSubscriptions.openSubscriptions(launchIntentHolder.intentExtras)
        // The label depends on the link's intent_source query parameter equalling "notification".
        if (launchIntentHolder.getQueryParameter(intentSourceKey) == intentSourceValue) {
          "push"
        } else {
          "url schema"
        }
      }
      11 -> {
        // Only these two actions navigate; any other action does nothing but still counts as
        // "organic".
        when (launchIntentHolder.intent.action) {
          "ru.cyvatix.action.LAST_SEARCH" -> {
            // The flag picks which stored parameter set to read; both are stored under the
            // ".shortcut" suffix.
            val isComplex = routerFlights.sharedPreferences.getBoolean("last_search_is_complex", false)
            val searchParams = if (isComplex) {
              routerFlights.searchParamsStorage.getOpenJawSearchParams(".shortcut")
            } else {
              routerFlights.searchParamsStorage.getSimpleSearchParams(".shortcut")
            }
            routerFlights.searchDashboard.startSearch(searchParams, SearchSource.Shortcut)
            // SDK builds always use SimpleSearchingFragment.
            val fragment : Fragment = if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
              SimpleSearchingFragment()
            } else {
              if (isSearchV2Enabled()) {
                throw IllegalStateException("Implement this screen for new search engine")
              }
              // The realtime results fragment replaces SearchingFragment when realtime search is
              // enabled.
              if (SearchUtils.isRealtimeSearchEnabled()) zzelz.createResultsFragment() else SearchingFragment()
            }
            routerFlights.appRouter.launch(searchTab, fragment)
          }
          "ru.cyvatix.action.LAUNCH_FAVORITES" -> {
            routerSubscriptions.openSubscriptions(null)
          }
          else -> {
          }
        }
        "organic"
      }
      1 -> {
        showProfile("show_settings")
        "organic"
      }
      4 -> {
        showProfile("show_airport_selector")
        "organic"
      }
      19 -> {
        showProfile("show_faq")
        "organic"
      }
      17 -> {
        // This type performs no navigation; it only sets the label and, for notification links,
        // reports the push open.
        if (launchIntentHolder.getQueryParameter(intentSourceKey) == intentSourceValue) {
          sendPushOpenedIfFromPush(launchIntentHolder.intentExtras)
          "push"
        } else {
          "url schema"
        }
      }
      20 -> {
        routerFlights.appRouter.switchTab(searchTab)
        "push"
      }
      5 -> {
        routerFlights.showSearchForm(null)
        "url schema"
      }
      18 -> {
        // Reads activity.intent rather than the intent held in launchIntentHolder.
        activity.calbelorActivityDelegate.trackLaunchParams(activity, activity.intent, true)

        val hotelsData = launchIntentHolder.data
        if (hotelsData == null) {
          routerHotels.appRouter.launch(HotelsTab)
        } else {
          // A data URI is converted to LaunchParams for the resolver; without data the hotels tab
          // opens plainly.
          routerHotels.calbelorDeeplinkResolverInteractor.onNewLaunchParams(LaunchParams.fromUri(hotelsData))
        }
        "organic"
      }
      21 -> {
        routerHotels.appRouter.switchTab(HotelsTab)
        "push"
      }
      22 -> {
        router.launch(searchTab)
        "organic"
      }
      13 -> {
        // The resolved URL is relaunched through openUrl, which runs this handler again with the
        // full link.
        loadFullUrl(data.toString())
        "url schema"
      }
      else -> "organic"
    }

    // Null when the intent has no data; it is logged as-is in the launch event.
    val deeplink = launchIntentHolder.data?.toString()
    val marker = userIdentificationPrefs.getMarker()

    // For example, versionName "5.2" and versionCode 120 give "5.2(120)".
    val versionBuild = "${appBuildInfo.versionName}(${appBuildInfo.versionCode})"
    statisticsTracker.trackEvent(
      StatisticsEvent.AppLaunch,
      mapOf(
        StatisticsParam.LaunchMethod to source,
        StatisticsParam.Link to deeplink,
        StatisticsParam.Marker to marker,
        StatisticsParam.BuildVersion to versionBuild
      )
    )

    loginStatsInteractor.onSessionStarted()

    // Type 13 is excluded here because its short link only leads to a relaunch with the full URL.
    if (source == "url schema" && launchIntentHolder.launchType != 13) {
      deeplink?.let {
        val link = launchIntentHolder.data
        var targetLink = ""
        if (link != null) {
          // Order matters, most specific first. A search link with search params and a non-blank
          // "t" gives "ticket", the same link without "t" gives "results", and a bare search link
          // gives "none". An explore link with params gives "direction".
          targetLink =
            if (with(launchStatsInteractor) { link.targetsTo("search") } && launchStatsInteractor.getHasSearchParam(link) && !link.getQueryParameter("t").isNullOrBlank()) {
              "ticket"
            } else if (with(launchStatsInteractor) { link.targetsTo("search") } && launchStatsInteractor.getHasSearchParam(link)) {
              "results"
            } else if (with(launchStatsInteractor) { link.targetsTo("search") }) {
              "none"
            } else if (with(launchStatsInteractor) { link.targetsTo("subscriptions") }) {
              "subscriptions"
            } else if (with(launchStatsInteractor) { link.targetsTo("explore") } && launchStatsInteractor.getHasSearchParam(link)) {
              "direction"
            } else if (with(launchStatsInteractor) { link.targetsTo("explore") }) {
              "explore"
            } else if (with(launchStatsInteractor) { link.targetsTo("vsepoka") }) {
              "vsepoka"
            } else {
              "unknown"
            }
        }
        Timber.d(targetLink)

        // Each marker and utm value is null when the link lacks that query parameter.
        val asEvent = AsStatisticsEvent.FlightsDeeplink(
          targetLink,
          link?.getQueryParameter("marker"),
          link?.getQueryParameter("utm_source"),
          link?.getQueryParameter("utm_medium"),
          link?.getQueryParameter("utm_campaign"),
          link?.getQueryParameter("utm_content"),
          link?.toString()
        )

        launchStatsInteractor.asAppStatistics.sendEvent(asEvent)
      }
    }
    // Cleared after handling so the same holder is not dispatched again with the old type.
    launchIntentHolder.launchType = 0
  }

  private fun manageSearchLaunch(source : SearchSource) {
    var intent = launchIntentHolder.intent
    var subscription : Disposable? = null

    val dialogDelegate = activity.dialogDelegate

    var parser : BaseSearchUrlParser
    // http/https links use SearchParamsParser and the app's own scheme uses
    // CompatSearchParamsParser. Otherwise extras holding "KEY_BEST_PRICE_ITEM_JSON" use
    // WidgetParamsParser; anything else throws the BadLaunchException caught in onNewIntent.
    if (intent.data?.scheme == "http" || intent.data?.scheme == "https") {
      parser = SearchParamsParser()
    } else if (intent.data?.scheme == routerFlights.buildInfo.launchMainScheme) {
      parser = CompatSearchParamsParser()
    } else if (intent.extras?.containsKey("KEY_BEST_PRICE_ITEM_JSON") == true) {
      parser = WidgetParamsParser()
    } else {
      throw BadLaunchException("intent cannot be parsed", R.string.bad_launch_error)
    }

    val searchParams = parser.parseParams(intent)

    // Unparseable parameters fall back to an empty search form.
    if (searchParams == null) {
      routerFlights.showSearchForm(null)
    } else {
      // Currency from app preferences and the launch source override whatever the parser set.
      val params = searchParams.currency(CyvatixDependencies.dependencies.appPreferences().getCurrency().get()).source(source.searchParamsSource).build()
      // The hash is the text between the first and last underscore of "t": "a_HASH_1" gives
      // "HASH". "abc" or "a_b" make substring throw, giving null, so the "ticket" parameter is
      // tried instead.
      var ticketHash : String? = try {
        val bookURL = routerFlights.getQueryParameter(intent, "t")
        bookURL?.run {
          substring(indexOf("_") + 1, lastIndexOf("_"))
        }
      } catch (ex : Exception) {
        null
      }

      if (ticketHash == null) {
        ticketHash = routerFlights.getQueryParameter(intent, "ticket")
      }

      val isSearchDatesValid = params.isDepartureDateValid()

      var startSearch = false
      // toBoolean is true only for "true", ignoring case; any other present value is false.
      val startSearchFromUrl = routerFlights.getQueryParameter(intent, "start_search")?.toBoolean()
      // For the app scheme a search starts only on start_search=true; for other sources it starts
      // by default unless start_search is present and not "true".
      if (intent.data?.scheme == routerFlights.buildInfo.launchMainScheme) {
        if (startSearchFromUrl == true) {
          startSearch = true
        }
      } else {
        if (startSearchFromUrl != null) {
          startSearch = startSearchFromUrl
        } else {
          startSearch = true
        }
      }

      // Otherwise the form opens prefilled, and an error dialog is added only when the date check
      // failed.
      if (startSearch && isSearchDatesValid) {
        val builder = SearchConfig.Builder()

        if (ticketHash != null) {
          builder.selectedTicketHash = ticketHash
        }

        // Only the first segment's origin and destination are looked up.
        val segment = params.segments[0]

        // Both city lookups must succeed; their results are discarded. Success starts the search,
        // posts SearchParamsChangedEvent and opens SimpleSearchingFragment on the main thread,
        // while any error falls back to the prefilled form.
        subscription = Singles.zip(
          routerFlights.placesRepository.getCityForIataInSearchable(segment.origin),
          routerFlights.placesRepository.getCityForIataInSearchable(segment.destination)
        )
          .flatMapCompletable { Completable.complete() }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { routerFlights.searchDashboard.startSearch(params, source, searchConfig = builder.build()); BusProvider.BUS.post(SearchParamsChangedEvent()); router.launch(searchTab, SimpleSearchingFragment()) },
            { routerFlights.showSearchForm(params) }
          )
      } else {
        routerFlights.showSearchForm(params)
        if (!isSearchDatesValid) {
          val dialog = ErrorDialog.Factory.create(R.string.bad_launch_dates_outdated, null, R.string.dialog_title_error)
          dialogDelegate.createDialog(dialog)
        }
      }
    }
    // Only the search subscription is tracked; the other branches start no Rx work.
    subscription?.run { compositeDisposable.add(this) }
  }

  /**
   * Reports an open only when the extras carry a String "id"; errors are logged and otherwise
   * ignored.
   */
  fun sendPushOpenedIfFromPush(intentExtras : Bundle?) {
    if (intentExtras == null) {
      return
    }

    // Runs on the io scheduler without observing on the main thread, since no UI is touched.
    intentExtras.getString("id")?.run {
      notificationStatistics.notificationsService
        .sendOpenPushEvent(this)
        .subscribeOn(Schedulers.io())
        .subscribeBy(onError = { Timber.e(it) })
        .addTo(compositeDisposable)
    }
  }

  fun showProfile(command : String) {
    // If no profile router is registered, the command is dropped silently.
    routerRegistry.profileRouter?.showProfile(command)
  }

  /**
   * Shared fallback for bad launches and failed unshortening: log, then open the search tab.
   */
  private fun handleError(error : Throwable) {
    Timber.e(error, "Something wrong with app launching")
    router.launch(searchTab)
  }

  // Resolves a shortened link and relaunches with the full URL
  private fun loadFullUrl(shortUrl : String) {
    // Success calls openUrl on the main thread; failure goes to handleError.
    urlShortener.unshorten(shortUrl)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(::openUrl, ::handleError)
      .addTo(compositeDisposable)
  }

  /**
   * Rewrites the activity's intent data and reruns the whole launch flow with it.
   */
  fun openUrl(url : String) {
    val uri = Uri.parse(url)
    activity.intent.data = uri
    launchIntentHolder.launchType = 0
    onNewIntent(activity.intent)
  }

  /**
   * Types 3 and 17 use this key and value to recognise links opened from a notification.
   */
  private val intentSourceKey = "intent_source"
  private val intentSourceValue = "notification"
}
