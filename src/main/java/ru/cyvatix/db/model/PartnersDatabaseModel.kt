package ru.cyvatix.db.model

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.database.model.CommonDatabaseModel
import ru.cyvatix.db.objects.PartnerDbModel

/**
 * The partners (agencies) table of the app's database.
 */
class PartnersDatabaseModel @Throws(DatabaseException::class) constructor(
    dbHelper: OrmLiteSqliteOpenHelper
) : CommonDatabaseModel<PartnerDbModel, Int>(dbHelper, PartnerDbModel::class.java)
