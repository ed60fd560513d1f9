/*
 * Two int constants for offline and online; where the annotation is applied, lint flags any other
 * int.
 */
package cyvatix.library.connectivity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the device can reach the internet.
 */
@IntDef({ConnectivityStatus.OFFLINE, ConnectivityStatus.ONLINE})
@Retention(RetentionPolicy.SOURCE)
public @interface ConnectivityStatus {
    int OFFLINE = 0;
    int ONLINE = 1;
}
