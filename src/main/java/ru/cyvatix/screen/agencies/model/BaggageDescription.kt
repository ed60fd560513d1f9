/*
 * Describes checked baggage and hand luggage side by side, each with an optional text, optional
 * dimensions and a BaggageInfo.Type. It also carries two flags. Value equality covers all eight
 * fields, so BaggageItemViewModel and the offer models holding it compare by content.
 */
package ru.cyvatix.screen.agencies.model

import ru.cyvatix.core.search.`object`.BaggageInfo

/**
 * With no arguments, both types are NO_BAGGAGE_INFO, all texts are null, hideUnknownBaggage is
 * true and isRelative is false.
 */
class BaggageDescription(
    val baggageInfo: String? = null,
    val baggageDimensions: String? = null,
    val baggageType: BaggageInfo.Type = BaggageInfo.Type.NO_BAGGAGE_INFO,
    val handbagsInfo: String? = null,
    val handbagsDimensions: String? = null,
    val handbagsType: BaggageInfo.Type = BaggageInfo.Type.NO_BAGGAGE_INFO,
    val hideUnknownBaggage: Boolean = true,
    val isRelative: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is BaggageDescription) {
            return baggageInfo == other.baggageInfo &&
                baggageDimensions == other.baggageDimensions &&
                baggageType == other.baggageType &&
                handbagsInfo == other.handbagsInfo &&
                handbagsDimensions == other.handbagsDimensions &&
                handbagsType == other.handbagsType &&
                hideUnknownBaggage == other.hideUnknownBaggage &&
                isRelative == other.isRelative
        }
        return false
    }

    override fun hashCode(): Int {
        // Each null string contributes 0. An instance built with all defaults therefore hashes
        // from the two enum hashes and the flags alone.
        var result = baggageInfo?.hashCode() ?: 0
        result = 31 * result + (baggageDimensions?.hashCode() ?: 0)
        // Enum constants use identity hashCode. This value stays consistent within one process but
        // can change between runs, so it should not be stored or compared across runs.
        result = 31 * result + baggageType.hashCode()
        result = 31 * result + (handbagsInfo?.hashCode() ?: 0)
        result = 31 * result + (handbagsDimensions?.hashCode() ?: 0)
        result = 31 * result + handbagsType.hashCode()
        result = 31 * result + (if (hideUnknownBaggage) 1 else 0)
        result = 31 * result + (if (isRelative) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BaggageDescription(" +
            "baggageInfo=$baggageInfo, " +
            "baggageDimensions=$baggageDimensions, " +
            "baggageType=$baggageType, " +
            "handbagsInfo=$handbagsInfo, " +
            "handbagsDimensions=$handbagsDimensions, " +
            "handbagsType=$handbagsType, " +
            "hideUnknownBaggage=$hideUnknownBaggage, " +
            "isRelative=$isRelative" +
            ")"
    }
}
