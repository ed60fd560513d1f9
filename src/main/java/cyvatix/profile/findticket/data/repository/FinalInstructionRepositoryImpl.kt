/*
 * Reads and writes find-ticket final instructions through the DAO, converting between the
 * FinalInstruction entity and the FinalInstructionItem domain model by positional constructor
 * arguments. Both reads turn a DAO list into a Maybe that completes empty when no row qualifies.
 * Every operation subscribes on the IO scheduler, so database work runs off the caller's thread.
 */
package cyvatix.profile.findticket.data.repository

import cyvatix.common.database.feature.profile.findticket.FinalInstruction
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

class FinalInstructionRepositoryImpl(
    private val finalInstructionDao: FindTicketFinalInstructionDao
) : FinalInstructionRepository {
    /**
     * Loads every stored instruction and filters in memory, so cost grows with the table. When
     * several rows share the sessionId, the first in DAO order wins. No match yields an empty
     * Maybe, not an error.
     */
    override fun findInstruction(sessionId: String): Maybe<FinalInstructionItem> =
        finalInstructionDao.selectAll()
            .flatMapMaybe { instructions ->
                instructions
                    .firstOrNull { it.sessionId == sessionId }
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
            .map { instruction ->
                FinalInstructionItem(
                    instruction.sessionId,
                    instruction.userId,
                    instruction.partnerId,
                    instruction.createdAt,
                    instruction.isMistake,
                    instruction.email,
                    instruction.pnr,
                    instruction.orderNumber
                )
            }
            .subscribeOn(Schedulers.io())

    /**
     * Only the first row of the user's list is used, so which instruction counts as last depends
     * on the order selectByUserId returns. An empty list completes empty.
     */
    override fun getLastInstruction(userId: String): Maybe<FinalInstructionItem> =
        finalInstructionDao.selectByUserId(userId)
            .flatMapMaybe { instructions ->
                instructions.firstOrNull()?.let { Maybe.just(it) } ?: Maybe.empty()
            }
            .map { instruction ->
                FinalInstructionItem(
                    instruction.sessionId,
                    instruction.userId,
                    instruction.partnerId,
                    instruction.createdAt,
                    instruction.isMistake,
                    instruction.email,
                    instruction.pnr,
                    instruction.orderNumber
                )
            }
            .subscribeOn(Schedulers.io())

    /**
     * Arguments are positional and must follow the FinalInstruction constructor order; the third
     * slot receives item.gateId. Any insert error reaches the caller through the Completable.
     */
    override fun saveInstruction(item: FinalInstructionItem): Completable =
        finalInstructionDao.insert(
            FinalInstruction(
                item.sessionId,
                item.userId,
                item.gateId,
                item.createdAt,
                item.isMistake,
                item.email,
                item.pnr,
                item.orderNumber
            )
        ).subscribeOn(Schedulers.io())
}
