/*
 * Wraps an ORMLite DAO for one entity class so that callers see `DatabaseException` instead of
 * `SQLException`, with each failure first logged under the "database_model" tag. The constructor
 * asks the helper for the DAO, so building a model can already fail. Every other method hands its
 * work to that DAO, except `flush`, which clears the table through `TableUtils` on the helper's
 * connection source.
 */
package cyvatix.common.database.model;

import androidx.annotation.Nullable;

import cyvatix.common.database.exceptions.DatabaseException;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class CommonDatabaseModel<T, ID> {
    public final Class<T> mClass;
    public final OrmLiteSqliteOpenHelper mHelper;

    /**
     * Set only by the constructor, but public and not final. Reassigning it changes which DAO
     * every method below uses.
     */
    public Dao<T, ID> mDao;

    public Dao<T, ID> getDao() {
        return mDao;
    }

    public CommonDatabaseModel(OrmLiteSqliteOpenHelper helper, Class<T> aClass) throws DatabaseException {
        mHelper = helper;
        mClass = aClass;

        try {
            mDao = mHelper.getDao(aClass);
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }

    public void add(T item) throws DatabaseException {
        try {
            mDao.create(item);
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }

    /**
     * Per-item failures inside the batch are swallowed, so the call can return normally with only
     * part of the list stored. For example, with three items where the second fails, the first and
     * third are created and no exception reaches the caller. Only a failure of `callBatchTasks`
     * itself becomes a `DatabaseException`.
     */
    public void addAll(final List<T> list) throws DatabaseException {
        try {
            // Items are created one by one; a failed item is logged and skipped
            mDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            mDao.create(list.get(i));
                        } catch (SQLException e) {
                            Timber.tag("database_model").e(e, "Error adding to db %s", list.get(i).toString());
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            // `callBatchTasks` is declared to throw `Exception`, so this catch is wider than the
            // `SQLException` catches in the other methods.
            Timber.tag("database_model").e(e, "updateListOfObjects");
            throw new DatabaseException(e);
        }
    }

    public void createOrUpdate(T item) throws DatabaseException {
        try {
            mDao.createOrUpdate(item);
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }

    public void deleteIds(Set<ID> set) throws DatabaseException {
        try {
            mDao.deleteIds(set);
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }

    /**
     * Deletes every row of `mClass`'s table but keeps the table itself.
     */
    public void flush() throws DatabaseException {
        try {
            TableUtils.clearTable(mHelper.getConnectionSource(), mClass);
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }

    public List<T> getAll() throws DatabaseException {
        try {
            List<T> result = mDao.queryForAll();
            // Callers always get a list back, empty instead of null, so they can iterate without a
            // null check.
            return result == null ? Collections.<T>emptyList() : result;
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }

    /**
     * Gives null when no row has the given id; an exception is raised only on a query failure.
     */
    @Nullable
    public T getById(ID id) throws DatabaseException {
        try {
            return mDao.queryForId(id);
        } catch (SQLException e) {
            Timber.tag("database_model").e(e);
            throw new DatabaseException(e);
        }
    }
}
