/*
 * Defines three kinds of row models, a baggage filter toggle, a gate group and a single offer,
 * under one sealed type, so code handling a list of them can branch over a closed set of cases. A
 * GateViewModel holds its offers as a nested list of OfferViewModel, so comparing two gates also
 * compares every offer inside. Each class spells out value equality by hand. Its hashCode folds
 * the fields in the same order with a multiplier of 31, keeping equal objects' hashes equal.
 */
package ru.cyvatix.screen.agencies.model

sealed class AgencyListItem {

    /**
     * Equality rests only on isChecked, so any two toggles in the same state are interchangeable.
     */
    class BaggageFilterModel(val isChecked: Boolean) : AgencyListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is BaggageFilterModel) {
                return isChecked == other.isChecked
            }
            return false
        }

        override fun hashCode(): Int {
            // The hash is either 1 or 0, so checked and unchecked toggles never collide with each
            // other.
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "BaggageFilterModel(isChecked=$isChecked)"
        }
    }

    /**
     * The offer list is nullable, and null is kept distinct from an empty list.
     */
    class GateViewModel(
        val gateName: String,
        val listIndex: Int,
        val badges: List<Badge>,
        val showEmptyDimensionsPlaceholders: Boolean,
        val offerViewModels: List<OfferViewModel>?,
        val isDowngradeWarningRequired: Boolean
    ) : AgencyListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is GateViewModel) {
                // Including listIndex means the same gate with the same data at a different
                // position is not equal. Lists compare element by element and in order.
                return gateName == other.gateName &&
                    listIndex == other.listIndex &&
                    badges == other.badges &&
                    showEmptyDimensionsPlaceholders == other.showEmptyDimensionsPlaceholders &&
                    offerViewModels == other.offerViewModels &&
                    isDowngradeWarningRequired == other.isDowngradeWarningRequired
            }
            return false
        }

        override fun hashCode(): Int {
            var result = gateName.hashCode()
            result = 31 * result + listIndex
            result = 31 * result + badges.hashCode()
            result = 31 * result + (if (showEmptyDimensionsPlaceholders) 1 else 0)
            // A null offer list adds 0, while an empty list adds 1, since an empty List hashes to
            // 1. The two states differ in both equals and hashCode.
            result = 31 * result + (offerViewModels?.hashCode() ?: 0)
            result = 31 * result + (if (isDowngradeWarningRequired) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "GateViewModel(" +
                "gateName=$gateName, " +
                "listIndex=$listIndex, " +
                "badges=$badges, " +
                "showEmptyDimensionsPlaceholders=$showEmptyDimensionsPlaceholders, " +
                "offerViewModels=$offerViewModels, " +
                "isDowngradeWarningRequired=$isDowngradeWarningRequired" +
                ")"
        }
    }

    /**
     * gateKey and availableSeatsCount may be null, and null is a distinct value for equality.
     */
    class OfferViewModel(
        val gateKey: String?,
        val offerKey: String,
        val price: Long,
        val passengersCount: Int,
        val definitelyHasBaggage: Boolean,
        val baggageList: List<BaggageItemViewModel>?,
        val availableSeatsCount: Int?
    ) : AgencyListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is OfferViewModel) {
                return gateKey == other.gateKey &&
                    offerKey == other.offerKey &&
                    price == other.price &&
                    passengersCount == other.passengersCount &&
                    definitelyHasBaggage == other.definitelyHasBaggage &&
                    baggageList == other.baggageList &&
                    availableSeatsCount == other.availableSeatsCount
            }
            return false
        }

        override fun hashCode(): Int {
            // A null gateKey starts the fold at 0. Each later field is mixed in as 31 * result +
            // fieldHash, so swapping two fields' values changes the hash.
            var result = gateKey?.hashCode() ?: 0
            result = 31 * result + offerKey.hashCode()
            // Long.hashCode xors the high and low 32 bits. A price such as 5000 has zero high
            // bits, so it contributes 5000 unchanged.
            result = 31 * result + price.hashCode()
            result = 31 * result + passengersCount
            result = 31 * result + (if (definitelyHasBaggage) 1 else 0)
            result = 31 * result + (baggageList?.hashCode() ?: 0)
            result = 31 * result + (availableSeatsCount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OfferViewModel(" +
                "gateKey=$gateKey, " +
                "offerKey=$offerKey, " +
                "price=$price, " +
                "passengersCount=$passengersCount, " +
                "definitelyHasBaggage=$definitelyHasBaggage, " +
                "baggageList=$baggageList, " +
                "availableSeatsCount=$availableSeatsCount" +
                ")"
        }
    }
}
