/*
 * Data access for GateUsageData rows keyed by Long; all operations come from CommonDatabaseModel,
 * and construction may throw DatabaseException from the superclass.
 */
package ru.cyvatix.db.model;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import ru.cyvatix.db.objects.GateUsageData;

public class GatesUsageHistoryDatabaseModel extends CommonDatabaseModel<GateUsageData, Long> {
    public GatesUsageHistoryDatabaseModel(OrmLiteSqliteOpenHelper databaseHelper) throws DatabaseException {
        super(databaseHelper, GateUsageData.class);
    }
}
