/*
 * Pairs a fixed email with each instruction item. The nullable second type lets the tracker's
 * fallback supply the email paired with null.
 */
package cyvatix.profile.findticket.statistics

import cyvatix.profile.findticket.domain.model.FinalInstructionItem

import io.reactivex.functions.Function

import kotlin.Pair

class InstructionWithEmailMapper(
    private val email: String
) : Function<FinalInstructionItem, Pair<String, FinalInstructionItem?>> {

    override fun apply(item: FinalInstructionItem): Pair<String, FinalInstructionItem> {
        return email to item
    }
}
