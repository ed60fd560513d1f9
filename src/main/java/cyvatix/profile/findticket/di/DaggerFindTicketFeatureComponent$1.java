package cyvatix.profile.findticket.di;

/**
 * Marker type of the generated component constructor's last parameter. Callers pass null.
 */
public final class DaggerFindTicketFeatureComponent$1 {
  private DaggerFindTicketFeatureComponent$1() {
  }
}
