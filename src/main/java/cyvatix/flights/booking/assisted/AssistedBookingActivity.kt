/*
 * Hosts the assisted booking flow. onCreate builds or reuses a dependency component, puts booking
 * state saved in the bundle back into the injected repositories, binds a Navigator (tabs, overlay,
 * modal and persistent bottom sheets) to the router, and opens BookingFragment on a fresh start.
 * onSaveInstanceState writes the same repository state as JSON strings, and the next onCreate
 * decodes it before calling super.onCreate. The component survives configuration changes through
 * onRetainCustomNonConfigurationInstance, and the navigator through a push and pop on
 * navigatorHolder. Back presses and activity results go to whichever fragment is currently shown.
 */
package cyvatix.flights.booking.assisted

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.common.navigation.AbstractTabsNavigation
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.LegacyTabsNavigation
import cyvatix.common.navigation.ModalBottomSheetNavigation
import cyvatix.common.navigation.Navigator
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.navigation.OverlayNavigation
import cyvatix.common.navigation.PersistentBottomSheetNavigation
import cyvatix.common.navigation.TabsNavigation
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.booking.BookingFragment
import cyvatix.flights.booking.assisted.di.AssistedBookingComponent
import cyvatix.flights.booking.assisted.di.DaggerAssistedBookingComponent
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController
import cyvatix.flights.booking.assisted.passengerform.documentscanner.TakePictureResult
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.ClickDataRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.flights.booking.assisted.usecase.GetSmartlookRecordingAllowedUseCase
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.smartlook.sdk.smartlook.Smartlook
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.fragment.BaseFragment
import ru.cyvatix.utils.AndroidUtils
import ru.cyvatix.utils.BackPressable
import ru.cyvatix.utils.extentions.invoke

class AssistedBookingActivity : BaseActivity(), StatusBarDecoratorProvider {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Decoded on first access, which in this class happens only when onCreate has to build a new
     * component. checkNotNull throws IllegalStateException if the extra is missing, and a
     * malformed JSON string makes decodeFromString throw.
     */
    private val initParams: AssistedBookingInitParams by lazy {
        val initParamsJson = checkNotNull(intent.extras?.getString(EXTRA_INIT_PARAMS))
        Json.decodeFromString<AssistedBookingInitParams>(initParamsJson)
    }

    /**
     * Assigned at the start of every onCreate, before inject, so it is set before any injected
     * field is read.
     */
    internal lateinit var component: AssistedBookingComponent

    private lateinit var navigator: Navigator

    @Inject
    lateinit var router: AppRouter

    @Inject
    internal lateinit var photoCameraController: PhotoCameraController

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagsRepository

    @Inject
    lateinit var clickDataRepository: ClickDataRepository

    @Inject
    lateinit var bookingParamsRepository: BookingParamsRepository

    @Inject
    lateinit var additionalBaggageRepository: AdditionalBaggageRepository

    @Inject
    lateinit var additionalServicesRepository: AdditionalServicesRepository

    @Inject
    lateinit var insurancesRepository: InsurancesRepository

    @Inject
    lateinit var initDataRepository: AssistedBookingInitDataRepository

    @Inject
    lateinit var isSmartlookRecordingAllowed: GetSmartlookRecordingAllowedUseCase

    /**
     * An open overlay wins over the current screen. The value is null only when the router reports
     * neither.
     */
    private val visibleFragment: Fragment?
        get() = router.currentOverlay()
            ?: router.currentScreen()

    /**
     * overridePendingTransition runs after super.finish, so the overlay close animations replace
     * the default exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.overlay_close_enter,
            R.anim.overlay_close_exit,
        )
    }

    override lateinit var statusBarDecorator: StatusBarDecorator

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Deliver the photo taken by the camera to whoever waits for it
        if (requestCode == TAKE_PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A photo is emitted only for TAKE_PICTURE_REQUEST_CODE with RESULT_OK and a non-null
            // imageUri. Cancelled or failed captures emit nothing on the subject.
            photoCameraController.imageUri?.let { imageUri ->
                photoCameraController.takePictureResultSubject?.onSuccess(TakePictureResult.Success(imageUri))
            }
        }
        // Lookup order is modal bottom sheet, then overlay, then screen. Any non-null fragment
        // counts as handled, so super.onActivityResult runs only when no fragment is shown at all.
        val handled = when (val fragment = router.currentModalBottomSheet() ?: visibleFragment) {
            null -> false
            else -> {
                fragment.onActivityResult(requestCode, resultCode, data)
                true
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The comparison with != true treats a null answer from the router as "not open". While a
        // modal sheet is open, the fragment is skipped and router.back closes the sheet.
        if (router.isModalBottomSheetOpen() != true) {
            val fragment = visibleFragment as? BackPressable
            // The method returns without navigating in two cases: the visible fragment is not
            // BackPressable, or its onBackPressed returns true. Router.back runs only when the
            // fragment returns false.
            if (fragment == null || fragment.onBackPressed()) {
                return
            }
        }
        router.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After a rotation the retained component is reused, so injected objects scoped to it,
        // such as the repositories, keep their state. Otherwise a new component is built from the
        // app component and initParams.
        component = (lastCustomNonConfigurationInstance as? AssistedBookingComponent)
            ?: DaggerAssistedBookingComponent.factory().create(
                AppComponent.appComponent,
                initParams,
            )
        component.inject(this)

        // This is non-null only if an earlier onSaveInstanceState pushed a navigator under
        // KEY_NAVIGATOR that has not been popped yet.
        var navigator: Navigator? =
            navigatorHolder.pop(KEY_NAVIGATOR)

        // Each key is optional. A missing or null string skips that repository, so it keeps
        // whatever the component already holds. Malformed JSON throws here.
        savedInstanceState?.let { state ->
            state.getString(KEY_INIT_DATA)
                ?.let { Json.decodeFromString<AssistedBookingInitData>(it) }
                ?.also(initDataRepository.initDataRelay::accept)

            state.getString(KEY_CLICK_DATA)
                ?.let { Json.decodeFromString<ClickData>(it) }
                ?.also(clickDataRepository.clickDataRelay::accept)

            state.getString(KEY_BOOKING_PARAMS)
                ?.let { Json.decodeFromString<BookingParams>(it) }
                ?.also(bookingParamsRepository.bookingParamsRelay::accept)

            state.getString(KEY_ADDITIONAL_BAGGAGE)
                ?.let { Json.decodeFromString<List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>>(it) }
                ?.also(additionalBaggageRepository::setAdditionalBaggage)

            state.getString(KEY_ADDITIONAL_SERVICES)
                ?.let { Json.decodeFromString<List<AdditionalFeatures.AdditionalService>>(it) }
                ?.also(additionalServicesRepository::setAdditionalServices)

            state.getString(KEY_INSURANCES)
                ?.let { Json.decodeFromString<List<AdditionalFeatures.Insurance>>(it) }
                ?.also(insurancesRepository::setInsurances)
        }
        // The orientation is requested before super.onCreate and setContentView.
        if (AndroidUtils.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(ru.bruimafia.officialtickets.R.layout.activity_assisted_booking)
        // The controller gets only a weak reference, so it does not keep the activity alive after
        // destruction.
        photoCameraController.activityRef = WeakReference(this)
        lifecycle.addObserver(photoCameraController.activityLifecycleEventObserver)
        router.attachActivity(this)
        // A new navigator is built only when none was popped. The feature flag chooses the tabs
        // implementation, and both variants use the same tab and container.
        if (navigator == null) {
            val tabsNavigation: AbstractTabsNavigation =
                if (featureFlagsRepository.isEnabled(FeatureFlag.NEW_ASSISTED_NAVIGATION)) {
                    TabsNavigation(
                        AssistedBookingTab,
                        R.id.container,
                    )
                } else {
                    LegacyTabsNavigation(
                        AssistedBookingTab,
                        R.id.container,
                    )
                }

            // The two null arguments leave those navigation slots of Navigator unset.
            navigator = Navigator(
                tabsNavigation,
                OverlayNavigation(R.id.overlay_frame),
                null,
                ModalBottomSheetNavigation(ru.bruimafia.officialtickets.R.id.bottomSheetView),
                PersistentBottomSheetNavigation(R.id.persistent_bottom_sheet_frame),
                null,
            )
        }
        // The field is set only after the local value is resolved. StatusBarDecorator and the
        // router both receive this same instance.
        this.navigator = navigator
        statusBarDecorator = StatusBarDecorator(this, navigator)
        router.navigator = this.navigator

        // Whenever any fragment is destroyed, the fragment that is now visible re-applies its
        // toolbar if it is a BaseFragment. The false argument limits the callback to this
        // FragmentManager, not child fragment managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    (visibleFragment as? BaseFragment)?.setUpToolbar()
                }
            },
            false,
        )

        // blockingGet blocks the main thread inside onCreate until the use case delivers its
        // value.
        if (isSmartlookRecordingAllowed().blockingGet()) {
            Smartlook.startRecording()
        }

        // On recreation, the fragment manager restores the existing screens, so the first screen
        // is opened only on a fresh start.
        if (savedInstanceState == null) {
            router.openScreen(BookingFragment(), AssistedBookingTab, false)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        // The router is detached before recording stops and before super.onDestroy runs.
        router.detachActivity(this)
        if (Smartlook.isRecording()) {
            Smartlook.stopRecording()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // The router keeps a single navigator reference. Re-assigning it together with the
        // activity on every resume makes this instance the router's target again.
        super.onResume()
        router.navigator = navigator
        router.attachActivity(this)
    }

    /**
     * onCreate reads this back through lastCustomNonConfigurationInstance.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any = component

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putString stores null when there is no init data. On restore, getString returns null and
        // that step is skipped.
        outState.putString(
            KEY_INIT_DATA,
            initDataRepository.getInitDataOrNull()?.let { Json.encodeToString<AssistedBookingInitData>(it) },
        )
        outState.putString(
            KEY_CLICK_DATA,
            clickDataRepository.getClickDataOrNull()?.let { Json.encodeToString<ClickData>(it) },
        )
        outState.putString(
            KEY_BOOKING_PARAMS,
            bookingParamsRepository.bookingParamsRelay.value?.let { Json.encodeToString<BookingParams>(it) },
        )
        // Baggage, services and insurances are always encoded, so an empty list is saved as a JSON
        // array and restored as an empty list.
        outState.putString(
            KEY_ADDITIONAL_BAGGAGE,
            Json.encodeToString<List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>>(
                additionalBaggageRepository.getAdditionalBaggage()
            ),
        )
        outState.putString(
            KEY_ADDITIONAL_SERVICES,
            Json.encodeToString<List<AdditionalFeatures.AdditionalService>>(
                additionalServicesRepository.getAdditionalServices()
            ),
        )
        outState.putString(
            KEY_INSURANCES,
            Json.encodeToString<List<AdditionalFeatures.Insurance>>(insurancesRepository.getInsurances()),
        )
        // The navigator is kept outside the Bundle, and the next onCreate pops it by
        // KEY_NAVIGATOR.
        navigatorHolder.push(navigator, KEY_NAVIGATOR)
        router.saveState()
    }

    private companion object {
        /**
         * Key of the intent extra holding the JSON-encoded AssistedBookingInitParams that
         * initParams decodes.
         */
        const val EXTRA_INIT_PARAMS = "assisted_booking_init_params"
        /**
         * Compared against requestCode in onActivityResult to recognise the camera result.
         */
        const val TAKE_PICTURE_REQUEST_CODE = 48676
        const val KEY_INIT_DATA = "init_data"
        const val KEY_NAVIGATOR = "assisted_booking_navigator"
        const val KEY_CLICK_DATA = "click_data"
        const val KEY_BOOKING_PARAMS = "booking_params"
        const val KEY_ADDITIONAL_BAGGAGE = "additional_baggage"
        const val KEY_ADDITIONAL_SERVICES = "additional_services"
        const val KEY_INSURANCES = "insurances"
    }
}
