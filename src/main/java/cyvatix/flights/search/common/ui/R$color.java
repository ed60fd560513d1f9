package cyvatix.flights.search.common.ui;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzfn;

import java.util.Objects;

public final class R$color {
  /**
   * Pairs keys and values by index and returns the value paired with the first matching key.
   * Entries past the shorter array are ignored: keys {"a","b"} with values {"1"} never match "b".
   * A null value matches a null key. A null result means either no match or a null paired value.
   */
  public static String findPairedValue(final String value, final String[] keys, final String[] values) {
    final int pairsCount = Math.min(keys.length, values.length);
    for (int index = 0; index < pairsCount; ++index) {
      final String key = keys[index];
      final boolean matched = value == null && key == null
          || value != null && value.equals(key);
      if (matched) {
        return values[index];
      }

    }
    return null;
  }

  /**
   * Looks up the "google_app_id" resource. The fallback is the given app id or, when it is empty,
   * the one taken from the context. The resource name argument is not used.
   */
  public static String resolveGoogleAppId(Context context, String resourceName, String defaultAppId) {
    Objects.requireNonNull(context, "null reference");

    String str = TextUtils.isEmpty(defaultAppId) ? zzfn.zza(context) : defaultAppId;
    return zzfn.zzb("google_app_id", context.getResources(), str);
  }
}
