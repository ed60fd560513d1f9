/*
 * Implements the saved-instruction DAO by hand. Both reads go through one private select, which
 * appends a WHERE/ORDER fragment to a fixed column list and maps each row. Insert writes the same
 * eight columns. Dates pass through DateTimeConverters as text and the boolean as 0 or 1, so
 * insert and select must keep the same encodings.
 */
package cyvatix.common.database.feature.profile.findticket

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calbelor.core.db.write
import cyvatix.common.database.DateTimeConverters
import io.reactivex.Completable
import io.reactivex.Single

/**
 * FindTicketFinalInstructionDao over the Room database, written out as Room would generate it.
 */
internal class FindTicketFinalInstructionDao_Impl(private val db: RoomDatabase) : FindTicketFinalInstructionDao {

    private val converters = DateTimeConverters()

    /**
     * An empty fragment and no arguments give every row, in SQLite's own order. An empty table
     * gives an empty list.
     */
    override fun selectAll(): Single<List<FinalInstruction>> = Single.fromCallable { select("", emptyArray()) }

    override fun selectByUserId(userId: String): Single<List<FinalInstruction>> =
        Single.fromCallable { select("WHERE userId = ? ORDER BY createdAt DESC", arrayOf(userId)) }

    override fun insert(instruction: FinalInstruction): Completable = Completable.fromAction {
        val values = ContentValues().apply {
            put("sessionId", instruction.sessionId)
            put("userId", instruction.userId)
            put("partnerId", instruction.partnerId)
            put("createdAt", converters.toText(instruction.createdAt))
            // The flag is stored as 1 or 0, and select turns any non-zero value back into true.
            put("isMistake", if (instruction.isMistake) 1 else 0)
            put("email", instruction.email)
            put("pnr", instruction.pnr)
            put("orderNumber", instruction.orderNumber)
        }
        db.write { insert("find_ticket_saved_instruction", SQLiteDatabase.CONFLICT_REPLACE, values) }
    }

    /**
     * The where text is pasted into the SQL as is, so only fixed fragments belong there. User
     * values go in args as bound parameters.
     */
    private fun select(where: String, args: Array<Any>): List<FinalInstruction> =
        db.query(
            SimpleSQLiteQuery(
                "SELECT sessionId, userId, partnerId, createdAt, isMistake, email, pnr, orderNumber FROM find_ticket_saved_instruction $where",
                args
            )
        ).use { cursor ->
            val result = ArrayList<FinalInstruction>(cursor.count)
            while (cursor.moveToNext()) {
                // Indexes follow the select list. partnerId is read as a long, and email, pnr and
                // orderNumber go through stringOrNull, so NULL columns become null.
                result.add(
                    FinalInstruction(
                        cursor.getString(0), cursor.getString(1), cursor.getLong(2), converters.fromText(cursor.getString(3)),
                        cursor.getInt(4) != 0, cursor.stringOrNull(5), cursor.stringOrNull(6), cursor.stringOrNull(7)
                    )
                )
            }
            result
        }

    private fun Cursor.stringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
}
