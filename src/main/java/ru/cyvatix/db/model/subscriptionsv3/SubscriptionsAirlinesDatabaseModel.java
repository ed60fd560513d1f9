/*
 * Stores airline subscription data as AirlinesSubscriptionDBData rows and turns them back into
 * AirlineData keyed by IATA code. createOrUpdateAll runs inside one DAO batch. For each map entry
 * it looks up an existing row by airlineIata, builds a fresh row, and copies the stored id onto it
 * so createOrUpdate overwrites that row. getAllMap reads every row and rebuilds the map.
 */
package ru.cyvatix.db.model.subscriptionsv3;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.cyvatix.core.search.object.AirlineData;
import ru.cyvatix.db.faq.SqlErrors;
import ru.cyvatix.db.objects.subscriptions.AirlinesSubscriptionDBData;
import ru.cyvatix.utils.Log;

public class SubscriptionsAirlinesDatabaseModel extends CommonDatabaseModel<AirlinesSubscriptionDBData, Integer> {

	public SubscriptionsAirlinesDatabaseModel(OrmLiteSqliteOpenHelper databaseHelper)  throws DatabaseException {
		super(databaseHelper, AirlinesSubscriptionDBData.class);
	}

	public void createOrUpdateAll(final Map<String, AirlineData> airlines) throws DatabaseException {
		try {
			// Any failure inside the batch reaches the outer catch, including the converted error
			// from the lookup, and is logged and wrapped in a new DatabaseException.
			mDao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws DatabaseException, SQLException {
					for (Map.Entry<String, AirlineData> entry : airlines.entrySet()) {
						String airlineIata = entry.getKey();
						AirlineData airlineData = entry.getValue();
						AirlinesSubscriptionDBData existData;

						try
						{
							Where<AirlinesSubscriptionDBData, Integer> where = mDao.queryBuilder().where();
							where.eq("airlineIata", airlineIata);
							// Null when no row holds this code; if several do, only the first
							// one's id is reused.
							existData = where.queryForFirst();
						}
						catch(SQLException e)
						{
							throw SqlErrors.databaseError(e, "database_model", e);
						}

						AirlinesSubscriptionDBData newData = new AirlinesSubscriptionDBData(airlineData, airlineIata);
						// Reuse the stored row id so an existing airline is updated, not duplicated
						if (existData != null) {
							newData.setDbId(existData.getDbId());
						}
						mDao.createOrUpdate(newData);
					}

					return null;
				}
			});
		} catch (Exception e) {
			Log.e("database_model", "updateListOfObjects. Exception " + e.toString());
			throw new DatabaseException(e);
		}
	}

	public Map<String, AirlineData> getAllMap() throws DatabaseException {
		try
		{
			Map<String, AirlineData> result = new HashMap<>();
			List<AirlinesSubscriptionDBData> airlines = mDao.queryForAll();
			for (AirlinesSubscriptionDBData data: airlines) {
				// Rows sharing an airlineIata overwrite each other in the map, and the last one
				// read wins.
				result.put(data.getAirlineIata(), data.toAirlineData());
			}
			return result;
		}
		catch(SQLException e)
		{
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}
}
