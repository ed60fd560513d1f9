/*
 * Two view states: a found instruction carrying its session id, or no instruction yet.
 */
package cyvatix.profile.findticket.ui

internal sealed class FindTicketFeatureViewState {
    data class InstructionExists(val instructionId: String) : FindTicketFeatureViewState()
    object EmptyInstruction : FindTicketFeatureViewState()
}
