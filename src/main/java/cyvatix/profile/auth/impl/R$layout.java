/*
 * Static Bundle helpers: a nested-bundle read that never returns null, plus conditional writes for
 * ints, booleans and string lists.
 */
package cyvatix.profile.auth.impl;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class R$layout {

  public static Bundle getBundleOrEmpty(Bundle bundles, String key) {
    Bundle bundle = bundles.getBundle(key);
    return (bundle == null) ? new Bundle() : bundle;
  }

  /**
   * The flag alone decides the write; when it is true, value is unboxed, so it must be non-null.
   */
  public static void putIntIf(Bundle bundle, String key, Integer value, boolean excludingNull) {
    if (excludingNull) {
      bundle.putInt(key, value);
    }
  }

  public static void putBooleanIf(Bundle bundle, String key, Boolean value, boolean excludingNull) {
    if (excludingNull) {
      bundle.putBoolean(key, value);
    }
  }

  public static void putStringArrayListCopy(Bundle bundle, String key, List<String> value) {
    if (value != null) {
      // Stores a fresh copy of the list; a null list writes nothing.
      ArrayList<String> arrayList = new ArrayList<>(value);
      bundle.putStringArrayList(key, arrayList);
    }
  }
}
