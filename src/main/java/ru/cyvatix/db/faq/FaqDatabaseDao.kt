/*
 * Holds a CommonDao for FaqDbModel rows; construction throws DatabaseException when the DAO lookup
 * fails.
 */
package ru.cyvatix.db.faq

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import ru.cyvatix.db.common.CommonDao

class FaqDatabaseDao(dbHelper: OrmLiteSqliteOpenHelper) {
    val commonDao: CommonDao<FaqDbModel, Int> = CommonDao(dbHelper, FaqDbModel::class.java)
}
