/*
 * Room data access for the saved final instructions of the find-ticket flow. Instructions are read
 * all at once or per user, and written with replace on conflict.
 */
package cyvatix.common.database.feature.profile.findticket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface FindTicketFinalInstructionDao {

    /**
     * There is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM find_ticket_saved_instruction")
    fun selectAll(): Single<List<FinalInstruction>>

    /**
     * The instructions of [userId], newest first.
     */
    @Query("SELECT * FROM find_ticket_saved_instruction WHERE userId = :userId ORDER BY createdAt DESC")
    fun selectByUserId(userId: String): Single<List<FinalInstruction>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(instruction: FinalInstruction): Completable
}
