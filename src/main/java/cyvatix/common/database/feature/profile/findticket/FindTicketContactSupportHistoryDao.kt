/*
 * Room data access for the history of a user's requests to support from the find-ticket flow, kept
 * in find_ticket_contact_support_history.
 */
package cyvatix.common.database.feature.profile.findticket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface FindTicketContactSupportHistoryDao {

    /**
     * With REPLACE, a row that clashes on the table's key overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ContactSupportItem): Completable

    /**
     * The newest request of [userId] to support, if any.
     */
    @Query("SELECT * FROM find_ticket_contact_support_history WHERE userId = :userId ORDER BY timestamp DESC LIMIT 1")
    fun selectLastByUserId(userId: String): Maybe<ContactSupportItem>
}
