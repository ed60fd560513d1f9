package cyvatix.flights.search.travelrestrictions.restrictedroute.di;

/**
 * Type of the last, unused constructor parameter of DaggerRestrictedRouteComponent; the builder passes null. Never
 * instantiated.
 */
public final class DaggerRestrictedRouteComponent$1 {
    private DaggerRestrictedRouteComponent$1() {
    }
}
