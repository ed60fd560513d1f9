/*
 * Saves gate subscription data as GatesSubscriptionDBData rows keyed by String and reads them back
 * as a map of id to GateData. Unlike the airline model, createOrUpdateAll does no lookup. Each
 * entry becomes a row built from the entry itself, and createOrUpdate decides between insert and
 * update by the row's id.
 */
package ru.cyvatix.db.model.subscriptionsv3;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.cyvatix.core.search.object.GateData;
import ru.cyvatix.db.faq.SqlErrors;
import ru.cyvatix.db.objects.subscriptions.GatesSubscriptionDBData;
import ru.cyvatix.utils.Log;

public class SubscriptionsGatesDatabaseModel extends CommonDatabaseModel<GatesSubscriptionDBData, String> {

	public SubscriptionsGatesDatabaseModel(OrmLiteSqliteOpenHelper databaseHelper)  throws DatabaseException {
		super(databaseHelper, GatesSubscriptionDBData.class);
	}

	public void createOrUpdateAll(final Map<String, GateData> gates) throws DatabaseException
	{
		try
		{
			// All writes run in one DAO batch; any exception is logged and rethrown as
			// DatabaseException.
			mDao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws SQLException {
					for (Map.Entry<String, GateData> entry : gates.entrySet()) {
						mDao.createOrUpdate(new GatesSubscriptionDBData(entry));
					}
					return null;
				}
			});
		}
		catch(Exception e)
		{
			Log.e("database_model", "updateListOfObjects. Exception " + e.toString());
			throw new DatabaseException(e);
		}
	}

	public Map<String, GateData> getAllMap() throws DatabaseException
	{
		try
		{
			Map<String, GateData> result = new HashMap<>();
			List<GatesSubscriptionDBData> gates = mDao.queryForAll();
			for (GatesSubscriptionDBData data: gates) {
				// Each row is keyed by getId() and converted with toGateData(); an empty table
				// yields an empty map.
				result.put(data.getId(), data.toGateData());
			}
			return result;
		}
		catch(SQLException e)
		{
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}
}
