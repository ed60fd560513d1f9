package cyvatix.profile.old.screen.settings

import com.hannesdorfmann.mosby.mvp.MvpView
import com.ixdelia.utils.AppBuildInfo
import cyvatix.common.currencies.Currency

interface SettingsMvpView : MvpView {
    fun setUpBuildTypeFeatures(buildInfo: AppBuildInfo)
    fun setUpForUserAuthorized(authorized: Boolean)
    fun setUpProfileSectionVisibility(isVisible: Boolean)
    fun setUpSelectedCountry(selectedCountryName: String)
    fun setUpTotalPricePerNight(totalPricePerNight: Boolean)

    /**
     * The per-night price option belongs to hotels, so it shows only while the hotels tab is on.
     */
    fun setUpTotalPricePerNightVisibility(isVisible: Boolean)
    fun setUpTotalPricePerPassenger(totalPricePerPassenger: Boolean)
    fun setUpUnitSystem(unitSystemStr: String)
    fun updateCurrencyView(currency: Currency)
}
