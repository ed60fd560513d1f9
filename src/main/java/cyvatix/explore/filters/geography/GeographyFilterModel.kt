/*
 * Marker types for geography filters. Each has no fields, so all instances of a subclass compare
 * equal and share hash 0.
 */
package cyvatix.explore.filters.geography

internal abstract class GeographyFilterModel {
    class GeographyWithoutVisaFilterModel : GeographyFilterModel() {
        override fun equals(other: Any?): Boolean =
            this === other || other is GeographyWithoutVisaFilterModel

        override fun hashCode(): Int = 0

        override fun toString(): String = "GeographyWithoutVisaFilterModel(checked=false)"
    }
}
