/*
 * Bundles segments, per-segment baggage offers, the segment items already added, and a flag for
 * choosing baggage per segment.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.model

data class AdditionalBaggageModel(
    val segments: List<SegmentInfoModel>,
    val baggageItems: List<SegmentAdditionalBaggageModel>,
    val addedBaggageItems: List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>,
    val selectBaggageForEachSegment: Boolean,
)
