package cyvatix.profile.findticket.domain.repository

import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The instructions the find ticket flow has given, kept so the user can see them again.
 */
interface FinalInstructionRepository {
    fun findInstruction(sessionId: String): Maybe<FinalInstructionItem>

    fun getLastInstruction(userId: String): Maybe<FinalInstructionItem>

    fun saveInstruction(item: FinalInstructionItem): Completable
}
