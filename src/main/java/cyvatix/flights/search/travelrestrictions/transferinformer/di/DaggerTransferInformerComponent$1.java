package cyvatix.flights.search.travelrestrictions.transferinformer.di;

/**
 * Type of the last, unused constructor parameter of DaggerTransferInformerComponent; the builder passes null. Never
 * instantiated.
 */
public final class DaggerTransferInformerComponent$1 {
    private DaggerTransferInformerComponent$1() {
    }
}
