package cyvatix.explore.filters.layover.convenientlayoverinfo;

/**
 * Type of the last, unused constructor parameter of DaggerConvenientLayoverInfoComponent; callers
 * pass null. Never instantiated.
 */
public final class DaggerConvenientLayoverInfoComponent$1 {
    private DaggerConvenientLayoverInfoComponent$1() {
    }
}
