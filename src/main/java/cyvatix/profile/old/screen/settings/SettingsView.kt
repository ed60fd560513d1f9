/*
 * Settings panel of the profile screen, built as a Mosby MVP layout. It obtains its
 * SettingsPresenter through Dagger while being constructed and renders the values the presenter
 * pushes through the SettingsMvpView setters. Clicks on its rows are forwarded back to the
 * presenter. Instances come from create, which inflates view_settings, and onFinishInflate
 * attaches the click listener, so the rows react only once inflation has finished. Some visibility
 * setters toggle both ways, while others only ever hide views, such as the delete-profile row for
 * signed-out users.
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
import androidx.core.view.isVisible
import cyvatix.common.currencies.Currency
import cyvatix.common.ui.util.getString
import cyvatix.profile.old.BaseProfileViewCallbacks
import cyvatix.profile.old.ProfileFragment
import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.ViewModule
import ru.cyvatix.ui.views.PreferenceTextView
import ru.cyvatix.utils.Hacks

class SettingsView(context: Context, attrs: AttributeSet) :
  MvpRelativeLayout<SettingsMvpView, SettingsPresenter>(context, attrs), SettingsMvpView, BaseProfileViewCallbacks,
  View.OnClickListener {
  /**
   * The presenter is assigned during construction, so when Mosby later asks createPresenter for
   * one it gets this same instance rather than a second. ViewModule receives this view for the
   * graph.
   */
  init {
    presenter = DaggerSettingsComponent.builder()
      .appComponent(AppComponent.appComponent)
      .viewModule(ViewModule(this))
      .build()
      .settingsPresenter
  }

  /**
   * Label is the shared prefix, a space, then the per-passenger or all-passengers wording. For
   * example, true gives the prefix followed by the per-passenger string.
   */
  override fun setUpTotalPricePerPassenger(totalPricePerPassenger: Boolean) {
    findViewById<PreferenceTextView>(R.id.twTotalPricePerPassenger).value = (
      getString(R.string.settings_price_display_prices) + " " + if (totalPricePerPassenger) getString(R.string.settings_price_display_per_passenger) else getString(
        R.string.settings_price_display_per_all_passengers
      )
    )
  }

  override fun updateCurrencyView(currency: Currency) {
    // capitalize uppercases only the first character of the name, e.g. "usd" would show as "Usd".
    // The remaining letters are left unchanged.
    findViewById<TextView>(R.id.tvCurrencyCode).text = currency.name.capitalize()
  }

  override fun setUpUnitSystem(unitSystemStr: String) {
    findViewById<PreferenceTextView>(R.id.twUnitSystem).value = unitSystemStr
  }

  /**
   * Same composition as the per-passenger label, choosing between the per-night and all-nights
   * wording.
   */
  override fun setUpTotalPricePerNight(totalPricePerNight: Boolean) {
    findViewById<PreferenceTextView>(R.id.twTotalPricePerNight).value = (
      getString(R.string.settings_price_display_prices) + " " + if (totalPricePerNight) getString(R.string.settings_price_display_per_night) else getString(
        R.string.settings_price_display_per_all_nights
      )
    )
  }

  override fun setUpSelectedCountry(selectedCountryName: String) {
    findViewById<TextView>(R.id.tvRegion).text = selectedCountryName
  }

  /**
   * Clicks that Hacks flags as a double click are dropped. Each branch looks its view up again and
   * matches by equality, so a click from any unlisted view does nothing. The per-night row is the
   * only one that skips a presenter handler and toggles the interactor directly.
   */
  override fun onClick(view: View) {
    val profilePresenter = presenter
    if (Hacks.needToPreventDoubleClick()) {
      return
    }
    when (view) {
      findViewById<LinearLayout>(R.id.btnCurrency) -> {
        profilePresenter.onCurrencyButtonClicked()
      }
      findViewById<LinearLayout>(R.id.btnRegion) -> {
        profilePresenter.onRegionButtonClicked()
      }
      findViewById<PreferenceTextView>(R.id.twTotalPricePerPassenger) -> {
        profilePresenter.onTotalPricePerPassengerClicked()
      }
      findViewById<PreferenceTextView>(R.id.twTotalPricePerNight) -> {
        profilePresenter.settingsInteractor.toggleTotalPricePerNight()
      }
      findViewById<PreferenceTextView>(R.id.twUnitSystem) -> {
        profilePresenter.onUnitSystemClicked()
      }
      findViewById<TextView>(R.id.btnExportProfile) -> {
        profilePresenter.onExportProfileClick()
      }
      findViewById<TextView>(R.id.btnDeleteProfile) -> {
        profilePresenter.onDeleteProfileClick()
      }
    }
  }

  override fun createPresenter(): SettingsPresenter {
    return presenter
  }

  /**
   * Both state methods delegate to the standard View instance-state calls, so callers get exactly
   * what the View framework itself would save and restore.
   */
  override fun restoreState(savedState: Parcelable) {
    onRestoreInstanceState(savedState)
  }

  override fun getTitle(): String = resources.getString(R.string.settings)

  override fun getLandscapeMenuItemId(): Int {
    return R.id.btnSettings
  }

  override fun saveState(): Parcelable? {
    return onSaveInstanceState()
  }

  /**
   * Listeners are attached here rather than in init because the child views exist only after
   * inflation. All seven rows share this view as their single listener.
   */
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
   * The export label is formatted with the app name. SDK builds hide the profile section, and
   * nothing in this method shows it again for other app types.
   */
  override fun setUpBuildTypeFeatures(buildInfo: AppBuildInfo) {
    findViewById<TextView>(R.id.btnExportProfile).text = getString(R.string.export_profile_data, buildInfo.appName)
    if (buildInfo.appType == BuildInfo.AppType.SDK) {
      findViewById<LinearLayout>(R.id.llProfileSection).isVisible = false
    }
  }

  /**
   * Only hides the delete row and its divider. A later call with true does not make them visible
   * again.
   */
  override fun setUpForUserAuthorized(authorized: Boolean) {
    if (!authorized) {
      findViewById<View>(R.id.deleteAccountDivider).isVisible = false
      findViewById<TextView>(R.id.btnDeleteProfile).isVisible = false
    }
  }

  /**
   * The per-night row and its divider are toggled together so a divider is never left without its
   * row.
   */
  override fun setUpTotalPricePerNightVisibility(isVisible: Boolean) {
    findViewById<PreferenceTextView>(R.id.twTotalPricePerNight).isVisible = isVisible
    findViewById<View>(R.id.totalPricePerNightDivider).isVisible = isVisible
  }

  override fun setUpProfileSectionVisibility(isVisible: Boolean) {
    findViewById<LinearLayout>(R.id.llProfileSection).isVisible = isVisible
  }

  /**
   * Nothing needs doing when the view is attached to or detached from the fragment.
   */
  override fun onViewAttached(fragment: ProfileFragment) {

  }

  override fun onViewDetached(fragment: ProfileFragment) {

  }

  companion object {
    @JvmStatic
    @Keep
    fun create(parent: ViewGroup): SettingsView {
      // Passing false for attachToRoot leaves adding the view to the caller. The cast requires the
      // root of view_settings to be a SettingsView.
      val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      return inflater.inflate(R.layout.view_settings, parent, false) as SettingsView
    }
  }
}
