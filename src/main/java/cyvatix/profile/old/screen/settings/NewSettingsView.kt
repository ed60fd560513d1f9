/*
 * Renders the settings page of the profile screen as a Mosby MVP layout that inflates its own
 * content and gets a SettingsPresenter from a Dagger component. Row clicks pass a double-click
 * guard and then go to the presenter, or for the per-night row straight to its interactor. The
 * presenter drives the display back through the SettingsMvpView setters, which fill in region,
 * currency, unit-system and price-mode labels and show or hide rows.
 */
package cyvatix.profile.old.screen.settings

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import cyvatix.common.currencies.Currency
import cyvatix.common.ui.util.getString
import cyvatix.profile.old.BaseProfileViewCallbacks
import cyvatix.profile.old.ProfileFragment

import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.ViewModule
import ru.cyvatix.ui.views.PreferenceTextView
import ru.cyvatix.utils.Hacks
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class NewSettingsView(
    context: Context,
    attrs: AttributeSet? = null
) : MvpRelativeLayout<SettingsMvpView, SettingsPresenter>(context, attrs),
    SettingsMvpView,
    BaseProfileViewCallbacks,
    View.OnClickListener {

    init {
        // With attachToRoot true the layout's views become children of this view, so every
        // findViewById below resolves inside it.
        LayoutInflater.from(context).inflate(R.layout.view_new_settings, this, true)

        initComponent()
    }

    /**
     * Builds the settings component from this view (via ViewModule) and the app-wide component,
     * and keeps only the presenter it provides.
     */
    private fun initComponent() {
        setPresenter(
            DaggerSettingsComponent.builder()
                .viewModule(ViewModule(this))
                .appComponent(AppComponent.appComponent)
                .build()
                .settingsPresenter
        )
    }

    override fun getTitle(): String = resources.getString(CoreR.string.settings)

    /**
     * Each id is looked up again on every click and compared with the clicked view; a view
     * matching no branch is ignored.
     */
    override fun onClick(v: View) {
        // A click that the double-click guard reports is dropped before any presenter call.
        if (Hacks.needToPreventDoubleClick()) {
            return
        }

        when (v) {
            findViewById<LinearLayout>(R.id.btnCurrency) -> presenter.onCurrencyButtonClicked()
            findViewById<LinearLayout>(R.id.btnRegion) -> presenter.onRegionButtonClicked()
            findViewById<PreferenceTextView>(R.id.twTotalPricePerPassenger) -> presenter.onTotalPricePerPassengerClicked()
            // Unlike the other rows, this one bypasses the presenter's handlers and flips the
            // per-night preference through its interactor.
            findViewById<PreferenceTextView>(R.id.twTotalPricePerNight) -> presenter.settingsInteractor.toggleTotalPricePerNight()
            findViewById<PreferenceTextView>(R.id.twUnitSystem) -> presenter.onUnitSystemClicked()
            findViewById<TextView>(R.id.btnExportProfile) -> presenter.onExportProfileClick()
            findViewById<TextView>(R.id.btnDeleteProfile) -> presenter.onDeleteProfileClick()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<LinearLayout>(R.id.btnCurrency).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btnRegion).setOnClickListener(this)
        findViewById<PreferenceTextView>(R.id.twTotalPricePerPassenger).setOnClickListener(this)
        findViewById<PreferenceTextView>(R.id.twTotalPricePerNight).setOnClickListener(this)
        findViewById<PreferenceTextView>(R.id.twUnitSystem).setOnClickListener(this)
        findViewById<TextView>(R.id.btnExportProfile).setOnClickListener(this)
        findViewById<TextView>(R.id.btnDeleteProfile).setOnClickListener(this)
    }

    /**
     * These wrap View's protected instance-state methods so outside callers can save and restore
     * this view's state.
     */
    override fun restoreState(savedState: Parcelable) {
        onRestoreInstanceState(savedState)
    }

    override fun saveState(): Parcelable? = onSaveInstanceState()

    /**
     * For SDK builds the profile section is hidden here, but a later
     * setUpProfileSectionVisibility(true) makes it visible again, so call order decides the
     * result.
     */
    override fun setUpBuildTypeFeatures(buildInfo: AppBuildInfo) {
        findViewById<TextView>(R.id.btnExportProfile).text =
            getString(CoreR.string.export_profile_data, buildInfo.appName)

        if (buildInfo.appType == BuildInfo.AppType.SDK) {
            findViewById<LinearLayout>(R.id.llProfileSection).visibility = View.GONE
        }
    }

    /**
     * This only hides: a later call with true does not bring back the delete row or its divider.
     */
    override fun setUpForUserAuthorized(authorized: Boolean) {
        if (!authorized) {
            findViewById<View>(R.id.deleteAccountDivider).visibility = View.GONE
            findViewById<TextView>(R.id.btnDeleteProfile).visibility = View.GONE
        }
    }

    override fun setUpProfileSectionVisibility(isVisible: Boolean) {
        findViewById<LinearLayout>(R.id.llProfileSection).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setUpSelectedCountry(selectedCountryName: String) {
        findViewById<TextView>(R.id.tvRegion).text = selectedCountryName
    }

    /**
     * The label is the shared prices prefix, a space, then either the per-night or the all-nights
     * text.
     */
    override fun setUpTotalPricePerNight(totalPricePerNight: Boolean) {
        findViewById<PreferenceTextView>(R.id.twTotalPricePerNight)
            .value = (
                getString(CoreR.string.settings_price_display_prices) + " " +
                    if (totalPricePerNight) {
                        getString(CoreR.string.settings_price_display_per_night)
                    } else {
                        getString(CoreR.string.settings_price_display_per_all_nights)
                    }
            )
    }

    /**
     * The row and its divider switch together, so no divider is left behind when the row is GONE.
     */
    override fun setUpTotalPricePerNightVisibility(isVisible: Boolean) {
        findViewById<PreferenceTextView>(R.id.twTotalPricePerNight).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.totalPricePerNightDivider).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setUpTotalPricePerPassenger(totalPricePerPassenger: Boolean) {
        findViewById<PreferenceTextView>(R.id.twTotalPricePerPassenger)
            .value = (
                getString(CoreR.string.settings_price_display_prices) + " " +
                    if (totalPricePerPassenger) {
                        getString(CoreR.string.settings_price_display_per_passenger)
                    } else {
                        getString(CoreR.string.settings_price_display_per_all_passengers)
                    }
            )
    }

    override fun setUpUnitSystem(unitSystemStr: String) {
        findViewById<PreferenceTextView>(R.id.twUnitSystem).value = unitSystemStr
    }

    /**
     * Only the first character of currency.name is upper-cased; a name "usd" would show as "Usd".
     */
    override fun updateCurrencyView(currency: Currency) {
        findViewById<TextView>(R.id.tvCurrencyCode).text = currency.name.capitalize()
    }

    /**
     * Returns the presenter already set in initComponent instead of building a new one.
     */
    override fun createPresenter(): SettingsPresenter = presenter

    override fun getLandscapeMenuItemId() = R.id.btnSettings

    override fun onViewAttached(fragment: ProfileFragment) {}
    override fun onViewDetached(fragment: ProfileFragment) {}

    companion object {
        @Keep
        @JvmStatic
        fun create(parent: ViewGroup): NewSettingsView {
            return NewSettingsView(parent.context)
        }
    }
}
