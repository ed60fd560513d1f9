package cyvatix.common.preferences;

import cyvatix.common.preferences.value.StringLongMapValue;
import cyvatix.common.preferences.value.StringLongPairValue;
import cyvatix.common.preferences.value.UnitSystemValue;

import io.denison.typedvalue.common.BoolValue;
import io.denison.typedvalue.common.IntValue;
import io.denison.typedvalue.common.LongValue;
import io.denison.typedvalue.common.StringValue;

/**
 * The app's stored settings and state. A Java interface, so Kotlin callers may read each value
 * both as a property and through its getter.
 */
public interface AppPreferences {

    /** Currency code of the prices shown. */
    StringValue getCurrency();

    /** Whether flight prices are shown per passenger rather than for all passengers. */
    BoolValue getTotalPricePerPassenger();

    UnitSystemValue getUnitSystem();

    /** The region the app works for, and whether it was detected already. */
    StringValue getAppRegion();

    BoolValue getIsRegionDetected();

    BoolValue getFirstLaunch();

    BoolValue getOnboardingShown();

    BoolValue getHotelTabOpened();

    StringValue getUrlSource();

    StringValue getContactEmail();

    StringValue getContactPhoneNumber();

    /** Id of the notification about a finished search, to cancel it later. */
    IntValue getSearchFinishedNotificationId();

    /** The last support contact called, with the time of the call in milliseconds. */
    StringLongPairValue getSupportCallHistory();

    /** When each suggestion was last shown, in milliseconds, by search key. */
    StringLongMapValue getHotelsSuggestionHistory();

    StringLongMapValue getPriceChartSuggestionHistory();

    /** Version and language of the places database in use, and whether it must be rebuilt. */
    IntValue getPlacesDBVersion();

    StringValue getPlacesDBLanguage();

    BoolValue getPlacesDBInvalid();

    /** The language the places were last loaded from the server in. */
    StringValue getPlacesDBSyncedLanguage();

    /** Server time of the last places update, the baseline for the next one. */
    LongValue getPlacesDBLastUpdateTime();

    LongValue getLastMailingActualizationTimeMillis();

    /** Start times, in milliseconds, of the current sessions of the tabs. */
    LongValue getFlightsSessionStartMillis();

    LongValue getExploreSessionStartMillis();

    LongValue getCarsSessionStartMillis();
}
