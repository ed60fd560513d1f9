/*
 * Builds a developer-settings screen where switches, radio buttons, a text field and menu entries
 * read a stored value into their view and write user changes back to DevSettings,
 * SharedPreferences or the subscription preferences. onCreate builds a Dagger component and
 * injects every field, and onViewCreated then wires the views, so injection must happen first. Two
 * composite disposables split the shared state: viewDisposables holds observers that write host
 * text into views and is cleared with the view, while disposables holds the background
 * airline-filter job. Several entries open other screens as overlays through MainActivity's
 * appRouter, and some click handlers are separate listener classes that receive this fragment.
 * Host values are edited in a dialog that normalises the text before saving it.
 */
package cyvatix.common.devsettings.ui

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase
import cyvatix.common.devsettings.di.DaggerDevSettingsComponent
import cyvatix.common.devsettings.di.DevSettingsComponent
import cyvatix.common.flagr.settings.ui.FlagrSettingsFragment
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.util.MD5
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.profile.auth.api.LoginInteractor

import com.google.android.gms.internal.ads.zzape
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.feature.featureflags.FeatureFlagsFragment
import com.ixdelia.feature.featureflags.FeatureFlagsSettingsDependencies
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import io.denison.typedvalue.common.StringValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import java.util.UUID

import javax.inject.Inject

import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.core.debug.SearchDebug
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.filters.domain.ancillary.OneProposalByAirlineFilter
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsPreferences
import ru.cyvatix.screen.common.view.TextWatcherAdapter
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

import timber.log.Timber

/**
 * Every injected field is lateinit and filled only in onCreate, so reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class DevSettingsFragment : BaseFragment() {

    @Inject
    lateinit var devSettings: DevSettings

    @Inject
    lateinit var featureFlagsDefaultValueStorage: FeatureFlagsDefaultValueStorage

    @Inject
    lateinit var featureFlagsOverriddenValueStorage: FeatureFlagsOverriddenValueStorage

    @Inject
    lateinit var loginInteractor: LoginInteractor

    /**
     * Holds the token keys, the backup copies of the tokens and the dev marker, all read and
     * written directly by key in this screen.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Read on a computation thread by the airline-filter switch to find the filter and run the
     * filter chain.
     */
    @Inject
    lateinit var filtersRepository: FiltersRepository

    @Inject
    lateinit var searchDataRepository: SearchDataRepository

    /**
     * Its isUserRequired setter does the writes, while the initial state is read from its raw
     * preferences by key.
     */
    @Inject
    lateinit var subscriptionsPreferences: SubscriptionsPreferences

    @Inject
    lateinit var copyToClipboard: CopyToClipboardUseCase

    @Inject
    lateinit var devSettingsRouter: zzape

    @Inject
    lateinit var firebaseInstanceIdProvider: FirebaseInstanceIdInterface

    /**
     * Passed, with remoteConfig and the app type, to the reflectively created A/B tests screen.
     */
    @Inject
    lateinit var localConfig: AbTestLocalConfig

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Supplies the app type and build type to the feature-flags and A/B tests screens.
     */
    @Inject
    lateinit var appBuildInfo: AppBuildInfo

    /**
     * Holds the airline-filter work. It is not cleared when the view is destroyed.
     */
    private val disposables = CompositeDisposable()
    /**
     * These subscriptions use views that are gone once the view is destroyed, so they are
     * cleared in onDestroyView.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Needed only to inject this fragment, and released in onDestroy.
     */
    private var component: DevSettingsComponent? = null
    /**
     * Set before the airline-filter work starts and reset when that work completes or fails. While
     * it is true, further toggles of that switch are ignored.
     */
    private var isFiltering = false

    /**
     * The fragment is retained across configuration changes, so its fields and both composites
     * outlive view recreation. Injection therefore runs once per instance, before any view is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        retainInstance = true
        super.onCreate(savedInstanceState)

        component = DaggerDevSettingsComponent.factory().create(appComponent())
        component?.inject(this)
    }

    /**
     * Inflates without attaching to the container. The cast throws if the layout root is not a
     * ViewGroup.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dev_settings_fragment, container, false) as ViewGroup

    override fun onDestroy() {
        super.onDestroy()

        component = null
    }

    /**
     * clear() disposes the view observers but leaves the composite usable, so the next
     * onViewCreated can add new subscriptions to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        viewDisposables.clear()
    }

    /**
     * Each control is first seeded from its stored value and only then given a listener, so the
     * seeding does not trigger a write-back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is read straight from the preferences with a default of true, so with no stored
        // value the "required" button is shown checked.
        val userRequired = subscriptionsPreferences.preferences.getBoolean("pref_is_user_required", true)
        if (userRequired) {
            requireView().findViewById<RadioButton>(R.id.userIdRequired).isChecked = true
        } else {
            requireView().findViewById<RadioButton>(R.id.userIdNotRequired).isChecked = true
        }

        // Both radio buttons fire when the selection moves, but only the one becoming checked
        // writes, so each change stores exactly one value.
        requireView().findViewById<RadioButton>(R.id.userIdRequired).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                Toast.makeText(context, "Set user_id required true", Toast.LENGTH_SHORT).show()
                subscriptionsPreferences.isUserRequired = true
            }
        }
        requireView().findViewById<RadioButton>(R.id.userIdNotRequired).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                Toast.makeText(context, "Set user_id required false", Toast.LENGTH_SHORT).show()
                subscriptionsPreferences.isUserRequired = false
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.scNetworkBodyLogs).apply {
            isChecked = devSettings.showBodyInNetworkLogs.get()
        }

        requireView().findViewById<SwitchCompat>(R.id.scNetworkBodyLogs)
            .setOnCheckedChangeListener { _, isChecked ->
                devSettings.showBodyInNetworkLogs.set(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.scAirlinesFilter).apply {
            isChecked = devSettings.showOneProposalForEachAirline.get()
        }

        // The switch writes its preference only after the filter work finishes on a background
        // thread, unlike the other switches, which write at once.
        requireView().findViewById<SwitchCompat>(R.id.scAirlinesFilter)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isFiltering) return@setOnCheckedChangeListener
                // Set on the main thread before the work starts and reset on the main thread when
                // it ends, so toggles made while the work runs return early.
                isFiltering = true

                // Because the guard above returns while work is running, this only drops finished
                // subscriptions and keeps the composite from growing.
                disposables.clear() // stop previous toggle work

                // The action runs on a computation thread. The filter is looked up by class with
                // -1 as the second argument and enabled or disabled. When search data exists, the
                // whole filter chain is re-run on it.
                CompletableFromAction {
                    filtersRepository.get()
                        .findFilter(OneProposalByAirlineFilter::class.java, -1)
                        ?.isEnabled = isChecked

                    // With no search data only the filter state and the preference change.
                    searchDataRepository.searchData?.let { data ->
                        @Suppress("UNCHECKED_CAST")
                        val result = (filtersRepository.get() as HeadFilter<Proposal>)
                            .apply(data.proposals.map { Proposal(it).apply { offers = LinkedHashMap(it.offers) } })

                        // The new result is stored before applySortAndFilters, which then works
                        // from it.
                        searchDataRepository.filtersResult = result
                        searchDataRepository.applySortAndFilters()
                    }

                    // The preference is stored only after any filters and sorting have been
                    // re-applied.
                    devSettings.showOneProposalForEachAirline.set(isChecked)
                }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action { isFiltering = false }, { e -> isFiltering = false; Timber.e(e) })
                    .addTo(disposables)
            }

        requireView().findViewById<SwitchCompat>(R.id.scCharter).apply {
            isChecked = devSettings.showCharterWarningForEveryTicket.get()
        }

        requireView().findViewById<SwitchCompat>(R.id.scCharter)
            .setOnCheckedChangeListener { _, isChecked ->
                devSettings.showCharterWarningForEveryTicket.set(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.scShowHotelsTab).apply {
            isChecked = devSettings.hotelsTabEnabled.get()
        }

        requireView().findViewById<SwitchCompat>(R.id.scShowHotelsTab)
            .setOnCheckedChangeListener { _, isChecked ->
                devSettings.hotelsTabEnabled.set(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.scDebugWebViewScripts).apply {
            isChecked = devSettings.debugWebViewScripts.get()
        }

        requireView().findViewById<SwitchCompat>(R.id.scDebugWebViewScripts)
            .setOnCheckedChangeListener { _, isChecked ->
                devSettings.debugWebViewScripts.set(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.disableCardNumberValidationSwitch).apply {
            isChecked = devSettings.assistedBookingDisableCardNumberValidation.get()
        }

        requireView().findViewById<SwitchCompat>(R.id.disableCardNumberValidationSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                devSettings.assistedBookingDisableCardNumberValidation.set(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.highlightAssistedAgenciesInFiltersSwitch).apply {
            isChecked = devSettings.highlightAssistedAgenciesInFilters.get()
        }
        requireView().findViewById<SwitchCompat>(R.id.highlightAssistedAgenciesInFiltersSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                devSettings.highlightAssistedAgenciesInFilters.set(isChecked)
            }

        // The old tokens are read before they are overwritten so that they can be backed up below.
        requireView().findViewById<TextView>(R.id.tvGenToken).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val currentInitialToken = sharedPreferences.getString("token", "")
                val currentToken = sharedPreferences.getString("current_token", "")

                // Each token is the MD5 of "dev-token" followed by a fresh random UUID, so the two
                // tokens differ and every click yields a new pair.
                val initialToken = MD5.hash("dev-token${UUID.randomUUID()}")
                val currentNewToken = MD5.hash("dev-token${UUID.randomUUID()}")

                sharedPreferences.edit()
                    .putString("token", initialToken)
                    .putString("current_token", currentNewToken)
                    .apply()

                // A missing key and an empty string both count as no backup.
                val savedInitialToken = sharedPreferences.getString("dev_saved_initial_token", "")
                val savedCurrentToken = sharedPreferences.getString("dev_saved_current_token", "")

                // The backup is written only when both saved keys are empty. Example: the first
                // click saves the original pair A/B, and later clicks leave A/B alone, so a
                // restore can always return to the first pair.
                if (savedInitialToken.isNullOrEmpty() && savedCurrentToken.isNullOrEmpty()) {
                    // save current tokens for easy roll back
                    sharedPreferences.edit()
                        .putString("dev_saved_current_token", currentToken)
                        .putString("dev_saved_initial_token", currentInitialToken)
                        .apply()
                }

                // Shows the newly generated pair so it can be read off the screen.
                Toast.makeText(
                    context, """Сгенерированы токены
initial: $initialToken
current: $currentNewToken""", Toast.LENGTH_SHORT
                ).show()

            }
        })

        // The restore handler is a separate listener class that receives this fragment.
        requireView().findViewById<TextView>(R.id.tvRestoreToken).setOnClickListener(RestoreTokenClickListener(this))

        // The search host and the scripts host share one dialog flow, each bound to its own
        // StringValue.
        setUpEditHostSettings(
            requireView().findViewById(R.id.llChangeSearchHost),
            requireView().findViewById(R.id.tvCustomSearchHost),
            "Введите хост",
            devSettings.customSearchHost,
        )

        setUpEditHostSettings(
            requireView().findViewById(R.id.llChangeScriptsHost),
            requireView().findViewById(R.id.tvCustomScriptsHost),
            "Введите хост источника скриптов",
            devSettings.customGateScriptsHost,
        )

        val devMarker = sharedPreferences.getString("PREF_DEV_MARKER", "")
        // The text is set before the watcher is attached, so seeding it does not write back.
        requireView().findViewById<EditText>(R.id.etDevMarker).setText(devMarker)
        requireView().findViewById<EditText>(R.id.etDevMarker).addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank input is stored as null. Example: "  " gives null and "abc" gives "abc".
                val newDevMarker = s.toString().takeIf { it.isNotBlank() }
                setDevMarker(newDevMarker)
            }
        })
        requireView().findViewById<ImageView>(R.id.btnResetDevMarker).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Setting empty text already makes the watcher write null, so the explicit call
                // below writes the same value again.
                requireView().findViewById<EditText>(R.id.etDevMarker).setText("")
                setDevMarker(null)
            }
        })

        requireView().findViewById<TextView>(R.id.tvAutofills).setOnClickListener(AutofillsClickListener(this))

        requireView().findViewById<TextView>(R.id.tvOpenLastSearch).setOnClickListener(
            object : MonkeySafeClickListener() {

                override fun onSafeClick(v: View) {
                    // The stats screen opens only when SearchDebug holds search meta info.
                    // Otherwise the user gets a toast.
                    if (SearchDebug.getInstance().isContainsSearchMetaInf()) {
                        (activity as MainActivity).appRouter.openOverlay(SearchDevStatsFragment(), true, false)
                    } else {
                        Toast.makeText(activity, "No search was detected", Toast.LENGTH_LONG).show()
                    }
                }
            },
        )

        requireView().findViewById<TextView>(R.id.tvDialogShowroom).setOnClickListener(DialogShowroomClickListener(this))

        requireView().findViewById<TextView>(R.id.tvFeatureFlags).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (activity as MainActivity).appRouter.openOverlay(
                    FeatureFlagsFragment().apply {
                        // The dependencies are set on the new fragment before it is opened and are
                        // backed by this fragment's injected fields.
                        dependencies = object : FeatureFlagsSettingsDependencies {
                            override fun appType() =
                                appBuildInfo.appType

                            override fun buildType() =
                                appBuildInfo.buildType

                            override fun defaultValueStorage() =
                                featureFlagsDefaultValueStorage

                            override fun overriddenValueStorage() =
                                featureFlagsOverriddenValueStorage
                        }
                    },
                )

            }
        })

        requireView().findViewById<TextView>(R.id.tvAbTests).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // The A/B tests screen is loaded by class name at runtime and built through its
                // static create method, which is called with a null receiver. If the class is
                // absent or the call fails, the error is logged and nothing opens. A non-Fragment
                // result returns without logging.
                val abTestsFragment: Fragment = try {
                    val clazz = Class.forName("cyvatix.common.abtestssettings.AbTestsSettingsFragment")
                    clazz
                        .getMethod(
                            "create",
                            AbTestLocalConfig::class.java,
                            RemoteConfig::class.java,
                            BuildInfo.AppType::class.java,
                        )
                        .invoke(null, localConfig, remoteConfig, appBuildInfo.appType) as? Fragment
                        ?: return
                } catch (e: Throwable) {
                    // Catching Throwable covers a missing class, a missing method and an exception
                    // thrown inside create.
                    Timber.e(e, "Can't create AbTests settings fragment")
                    return
                }
                (requireActivity() as MainActivity).appRouter.openOverlay(abTestsFragment)
            }
        })

        requireView().findViewById<TextView>(R.id.tvFlagrSettings).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val flagrSettingsFragment = FlagrSettingsFragment()
                (activity as MainActivity).appRouter.openOverlay(flagrSettingsFragment)
            }
        })

        // These entries use listener classes that receive this fragment and do their work through
        // it.
        requireView().findViewById<TextView>(R.id.openPaymentSuccessDevSettingsScreenButton)
            .setOnClickListener(OpenPaymentSuccessClickListener(this))

        requireView().findViewById<TextView>(R.id.resetHotelsBadge)
            .setOnClickListener(ResetHotelsBadgeClickListener(this))

        requireView().findViewById<TextView>(R.id.copyToken)
            .setOnClickListener(CopyTokenClickListener(this))

        requireView().findViewById<TextView>(R.id.copyAddress)
            .setOnClickListener(CopyAddressClickListener(this))

        requireView().findViewById<LinearLayout>(R.id.openExploreApiHostSelectorButton)
            .setOnClickListener(OpenExploreApiHostSelectorClickListener(this))

        // Each emitted host replaces the label text, and an empty host shows the default label.
        // The subscription lives in viewDisposables, so it ends with the view.
        devSettings.exploreHost.asObservable()
            .subscribeBy(onNext = { host ->
                requireView().findViewById<TextView>(R.id.exploreCurrentHostTextView).text =
                    host.ifEmpty { "по умолчанию" }
            })
            .addTo(viewDisposables)

        requireView().findViewById<LinearLayout>(R.id.openTrapApiHostSelectorButton)
            .setOnClickListener(OpenTrapApiHostSelectorClickListener(this))

        devSettings.trapHost.asObservable()
            .subscribeBy(onNext = { host ->
                requireView().findViewById<TextView>(R.id.trapCurrentHostTextView).text =
                    host.ifEmpty { "по умолчанию" }
            })
            .addTo(viewDisposables)
    }

    /**
     * Passing null to putString removes the key. apply() writes asynchronously.
     */
    private fun setDevMarker(devMarker: String?) {
        sharedPreferences.edit()
            .putString("PREF_DEV_MARKER", devMarker)
            .apply()
    }

    /**
     * Binds one settings row and one label to a StringValue. The label mirrors every emitted
     * value, and a click on the row opens a dialog that edits the value.
     */
    private fun setUpEditHostSettings(
        view: View,
        hostValueView: TextView,
        dialogTitle: String,
        value: StringValue,
    ) {
        // The label is updated on the main thread and errors are logged. The last two lambdas make
        // completion and subscription no-ops. The subscription is added to viewDisposables so it
        // ends in onDestroyView.
        viewDisposables.add(
            value.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { host -> hostValueView.text = host.ifEmpty { "по умолчанию" } },
                    Timber::e,
                    {},
                    {},
                ),
        )

        view.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // The dialog is rebuilt on every click, so the field always starts from the
                // current stored value.
                val builder = MaterialAlertDialogBuilder(v.context, ru.cyvatix.core.R.style.Dialog_Alert)

                builder.setTitle(dialogTitle)
                builder.setMessage("Введите хост или оставьте поле пустым для использования стандартного хоста")

                val input = EditText(activity)
                val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )

                // The margin is applied on the left, top and right, with none at the bottom.
                val margin = v.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.guides_standard_margin)
                lp.setMargins(margin, margin, margin, 0)

                input.layoutParams = lp
                input.inputType = InputType.TYPE_CLASS_TEXT
                input.setText(value.get())

                val layout = FrameLayout(v.context)
                layout.addView(input)

                builder.setView(layout)
                builder.setPositiveButton("Принять", DialogInterface.OnClickListener { _, _ ->
                    var baseUrl = input.text.toString()
                    val parsed: HttpUrl? = baseUrl.toHttpUrlOrNull()
                    baseUrl = if (parsed != null) {
                        if (!baseUrl.endsWith("/")) {
                            baseUrl + "/"
                        } else {
                            baseUrl
                        }
                    } else {
                        ""
                    }

                    // Saving emits through the value's observable, so the label bound above
                    // updates without further code.
                    value.set(baseUrl)
                })
                builder.setNegativeButton("Отмена", SetUpEditHostSettingsCancelListener)

                builder.show()
            }
        })
    }
}
