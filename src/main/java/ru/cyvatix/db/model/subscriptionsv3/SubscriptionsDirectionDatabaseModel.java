/*
 * Looks up and removes direction subscription rows by their direction_data_id column, or looks
 * them up by their searchParamsHash column. It uses query and delete builders on the inherited DAO
 * and converts each SQLException through SqlErrors.
 */
package ru.cyvatix.db.model.subscriptionsv3;

import androidx.annotation.Nullable;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

import ru.cyvatix.db.faq.SqlErrors;
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel;

public class SubscriptionsDirectionDatabaseModel extends CommonDatabaseModel<DirectionSubscriptionDBModel, Integer> {

	public SubscriptionsDirectionDatabaseModel(OrmLiteSqliteOpenHelper databaseHelper) throws DatabaseException {
		super(databaseHelper, DirectionSubscriptionDBModel.class);
	}

	@Nullable
	public DirectionSubscriptionDBModel getDirectionById(String id) throws DatabaseException
	{
		try
		{
			Where<DirectionSubscriptionDBModel, Integer> where = mDao.queryBuilder().where();
			where.eq("direction_data_id", id);
			// Null when no row has this id; with several matches only the first is returned.
			return where.queryForFirst();
		}
		catch(SQLException e)
		{
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}
	public void deleteByDirectionId(String id) throws DatabaseException
	{
		try
		{
			DeleteBuilder<DirectionSubscriptionDBModel, Integer> deleteBuilder = mDao.deleteBuilder();
            // Removes every row whose direction_data_id equals id; when nothing matches, nothing
            // is deleted and no error is raised.
            deleteBuilder.where().eq("direction_data_id", id);
            deleteBuilder.delete();
		}
		catch(SQLException e)
		{
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}

	/**
	 * Same first-match lookup as getDirectionById, on the search parameters hash, returning null
	 * when no row has it.
	 */
	public @Nullable
	DirectionSubscriptionDBModel getDirectionBySearchHash(String searchHash) throws DatabaseException
	{
		try
		{
			Where<DirectionSubscriptionDBModel, Integer> where = mDao.queryBuilder().where();
			where.eq( "searchParamsHash", searchHash );
			return where.queryForFirst();
		}
		catch(SQLException e)
		{
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}
}
