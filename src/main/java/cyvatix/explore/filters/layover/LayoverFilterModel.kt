/*
 * Marker types for the three layover filters: direct, convenient and without visa. None holds
 * state, so all instances of a subclass compare equal with hash 0, and toString always prints
 * checked and enabled as false.
 */
package cyvatix.explore.filters.layover

/**
 * This class is abstract but not sealed, so a when over its subclasses needs an else branch.
 */
internal abstract class LayoverFilterModel {
    class DirectFilterModel : LayoverFilterModel() {
        override fun equals(other: Any?): Boolean =
            this === other || other is DirectFilterModel

        override fun hashCode(): Int = 0

        override fun toString(): String = "DirectFilterModel(checked=false, enabled=false)"
    }

    class ConvenientFilterModel : LayoverFilterModel() {
        override fun equals(other: Any?): Boolean =
            this === other || other is ConvenientFilterModel

        override fun hashCode(): Int = 0

        override fun toString(): String = "ConvenientFilterModel(checked=false, enabled=false)"
    }

    class WithoutVisaFilterModel : LayoverFilterModel() {
        override fun equals(other: Any?): Boolean =
            this === other || other is WithoutVisaFilterModel

        override fun hashCode(): Int = 0

        override fun toString(): String = "WithoutVisaFilterModel(checked=false, enabled=false)"
    }
}
