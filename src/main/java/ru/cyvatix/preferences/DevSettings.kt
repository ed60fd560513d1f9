/*
 * Groups developer toggles and host overrides as typed key-value entries, all built once in the
 * constructor. Most entries use prefsDelegate, a PreferenceDelegate over
 * CoreCyvatixUtils.getPreferences(context) when usePreferences is true and a MapDelegate
 * otherwise. Three entries are bound instead to a separate MapDelegate created in the constructor
 * and shared with nothing else. Each entry's key string is what its store reads and writes, so
 * renaming a key leaves any value saved under the old one unread. The force-native flag is also
 * offered as a direct read and as an Observable.
 */
package ru.cyvatix.preferences

import io.reactivex.Observable

import android.content.Context
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.MapDelegate
import io.denison.typedvalue.delegate.PreferenceDelegate
import ru.cyvatix.core.utils.CoreCyvatixUtils

class DevSettings(context: Context, usePreferences: Boolean) {

    /**
     * Public, so other code can reach the same store these values use.
     */
    val prefsDelegate: KeyValueDelegate
    val showBodyInNetworkLogs: BoolValue
    val showOneProposalForEachAirline: BoolValue
    val showCharterWarningForEveryTicket: BoolValue
    val hotelsTabEnabled: BoolValue
    val debugWebViewScripts: BoolValue
    val customSearchHost: StringValue
    val customGateScriptsHost: StringValue
    val assistedBookingDisableCardNumberValidation: BoolValue
    val highlightAssistedAgenciesInFilters: BoolValue
    val mockPaymentSuccessEvent: BoolValue
    val skipNativeAssistedPayment: BoolValue
    /**
     * Stored as a plain int with default 0, not as an enum.
     */
    val assistedOverriddenTypeOrdinal: IntValue
    val exploreHost: StringValue
    val customExploreHost: StringValue
    val trapHost: StringValue
    val customTrapHost: StringValue
    /** Makes assisted bookings use the native mobile type whatever the flag says (debug builds). */
    val forceNativeAutobookingsMobileType: BoolValue

    init {
        // Some settings are always kept in this delegate, never in the preferences
        val delegate = MapDelegate()
        // With usePreferences false this is a second MapDelegate, distinct from the local one, so
        // nothing here touches preferences.
        prefsDelegate = if (usePreferences) PreferenceDelegate(CoreCyvatixUtils.getPreferences(context)) else MapDelegate()
        showBodyInNetworkLogs = BoolValue(prefsDelegate, "dev_settings_show_body_in_network_logs", false)
        // Bound to the local map, not prefsDelegate, so usePreferences has no effect on it.
        showOneProposalForEachAirline = BoolValue(delegate, "dev_settings_show_one_proposal_for_each_airline", false)
        showCharterWarningForEveryTicket = BoolValue(prefsDelegate, "dev_settings_show_charter_warning_for_every_ticket", false)
        // The only flag here whose default is true.
        hotelsTabEnabled = BoolValue(delegate, "dev_settings_hotels_tab_enabled", true)
        debugWebViewScripts = BoolValue(prefsDelegate, "dev_settings_debug_web_view_scripts", false)
        // The key name differs from the field name; the stored key is what counts, so keep it as
        // is.
        customSearchHost = StringValue(delegate, "dev_settings_use_beta_search_host", "")
        customGateScriptsHost = StringValue(prefsDelegate, "dev_settings_custom_gate_scripts_host", "")
        assistedBookingDisableCardNumberValidation = BoolValue(prefsDelegate, "dev_settings_disable_card_number_validation", false)
        highlightAssistedAgenciesInFilters = BoolValue(prefsDelegate, "dev_settings_highlight_assisted_agencies_in_filters", false)
        mockPaymentSuccessEvent = BoolValue(prefsDelegate, "dev_settings_mock_payment_success_event", false)
        // This key lacks the dev_settings_ prefix the others use; changing it would orphan saved
        // values.
        skipNativeAssistedPayment = BoolValue(prefsDelegate, "skip_native_assisted_payment", false)
        // The misspelled key must stay as written, or values already stored under it are no longer
        // found.
        assistedOverriddenTypeOrdinal = IntValue(prefsDelegate, "asssited_type_overriden", 0)
        exploreHost = StringValue(prefsDelegate, "dev_settings_explore_host", "")
        customExploreHost = StringValue(prefsDelegate, "dev_settings_explore_custom_host", "")
        trapHost = StringValue(prefsDelegate, "dev_settings_trap_host", "")
        customTrapHost = StringValue(prefsDelegate, "dev_settings_trap_custom_host", "")
        forceNativeAutobookingsMobileType =
            BoolValue(prefsDelegate, "dev_settings_force_native_autobookings_mobile_type", false)
    }

    /** The switch now and on every change. */
    fun observeForceNativeAutobookingsMobileType(): Observable<Boolean> =
        forceNativeAutobookingsMobileType.asObservable()

    /**
     * A synchronous read of the current value, for callers that do not need updates.
     */
    fun isForceNativeAutobookingsMobileType(): Boolean = forceNativeAutobookingsMobileType.get()
}
