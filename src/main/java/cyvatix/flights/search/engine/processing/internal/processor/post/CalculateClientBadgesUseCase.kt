/*
 * Holds two transfer-hint detectors and the sightseeing badge availability criteria together as
 * one constructor-injected group; the class itself declares no methods.
 */
package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.clientbadges.detectors.utils.SightseeingBadgeAvailabilityCriteria
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector

class CalculateClientBadgesUseCase(
    val convenientTransferDetector: ConvenientTransferDetector,
    val sightseeingBadgeAvailabilityCriteria: SightseeingBadgeAvailabilityCriteria,
    val sightseeingTransferHintDetector: SightseeingTransferHintDetector,
)
