package cyvatix.explore.direction.offers.view.di;

/**
 * Type of the last, unused constructor parameter of DaggerDirectionOffersComponent; callers pass
 * null. Never instantiated.
 */
public final class DaggerDirectionOffersComponent$1 {
    private DaggerDirectionOffersComponent$1() {
    }
}
