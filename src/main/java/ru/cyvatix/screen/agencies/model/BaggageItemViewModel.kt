/*
 * Pairs one BaggageDescription with an optional title. Equality and hashCode cover both fields,
 * with a null title hashing to 0.
 */
package ru.cyvatix.screen.agencies.model

class BaggageItemViewModel(
    val baggageDescription: BaggageDescription,
    val title: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is BaggageItemViewModel) {
            // The description comparison goes down into BaggageDescription's own equals and checks
            // all eight of its fields.
            return baggageDescription == other.baggageDescription && title == other.title
        }
        return false
    }

    override fun hashCode(): Int {
        var result = baggageDescription.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BaggageItemViewModel(" +
            "baggageDescription=$baggageDescription, " +
            "title=$title" +
            ")"
    }
}
