package ru.cyvatix.db.model

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.database.model.CommonDatabaseModel
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper

/**
 * Declared to throw DatabaseException when built. Row ids are Ints.
 */
class AirlinesDatabaseModel @Throws(DatabaseException::class) constructor(
    dbHelper: OrmLiteSqliteOpenHelper
) : CommonDatabaseModel<AirlineDbModel, Int>(
    dbHelper,
    AirlineDbModel::class.java
)
