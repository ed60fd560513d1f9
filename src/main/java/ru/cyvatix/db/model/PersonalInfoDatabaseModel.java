/*
 * Reads PersonalInfo rows, keyed by Integer, through the DAO inherited from CommonDatabaseModel,
 * and adds a lookup of all rows that belong to one user.
 */
package ru.cyvatix.db.model;

import androidx.annotation.Nullable;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import ru.cyvatix.db.faq.SqlErrors;
import ru.cyvatix.db.objects.PersonalInfo;

public class PersonalInfoDatabaseModel extends CommonDatabaseModel<PersonalInfo, Integer> {

    public PersonalInfoDatabaseModel(OrmLiteSqliteOpenHelper databaseHelper) throws DatabaseException {
        super(databaseHelper, PersonalInfo.class);
    }

    @Nullable
    public List<PersonalInfo> getDocumentsForUser(String userId) throws DatabaseException{
        try {
            // Equality filter on the userId column; query() returns every matching row, or an
            // empty list when none match.
            Where<PersonalInfo, Integer> where = mDao.queryBuilder().where();
            where.eq("userId", userId);
            return where.query();
        } catch (SQLException e) {
            // SQL failures are converted through SqlErrors under the database_model tag.
            throw SqlErrors.databaseError(e, "database_model", e);
        }
    }
}
