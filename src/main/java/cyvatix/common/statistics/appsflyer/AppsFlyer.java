package cyvatix.common.statistics.appsflyer;

import androidx.annotation.Nullable;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's view of the AppsFlyer install-attribution service. The defaults describe a build
 * without that service: no device id, and no conversion data ever arrives.
 *
 * Written in Java so that Kotlin callers can read the id both as {@code appsFlyerUID} and through
 * {@code getAppsFlyerUID()}.
 */
public interface AppsFlyer {

    /**
     * The AppsFlyer id of this device, or null when it is not known.
     */
    @Nullable
    default String getAppsFlyerUID() {
        return null;
    }

    /**
     * Hands the install conversion data to {@code callback} once it is known.
     */
    default void getConversionData(Function1<? super Map<String, String>, Unit> callback) {
    }
}
