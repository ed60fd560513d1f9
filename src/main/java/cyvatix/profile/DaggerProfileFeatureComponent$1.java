package cyvatix.profile;

/**
 * Marker type of the generated component constructor's last parameter. Callers pass null.
 */
public final class DaggerProfileFeatureComponent$1 {
  private DaggerProfileFeatureComponent$1() {
  }
}
