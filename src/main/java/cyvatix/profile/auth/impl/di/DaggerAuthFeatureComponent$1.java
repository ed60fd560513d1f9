package cyvatix.profile.auth.impl.di;

/**
 * Marker type of the generated component constructor's last parameter. Callers pass null.
 */
public final class DaggerAuthFeatureComponent$1 {
  private DaggerAuthFeatureComponent$1() {
  }
}
