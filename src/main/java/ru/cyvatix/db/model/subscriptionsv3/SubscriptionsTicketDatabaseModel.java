/*
 * Looks up and deletes ticket subscription rows, keyed by Long, through the inherited DAO. The
 * single-row lookups match on ticket_data_id or ticketHash and return the first match or null.
 * getTicketsBySearchParamsHash returns every row for a search_params_hash. Deletion by ticket id
 * removes every matching row, and each SQLException is converted through SqlErrors with the
 * database_model tag.
 */
package ru.cyvatix.db.model.subscriptionsv3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import ru.cyvatix.db.faq.SqlErrors;
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData;

public class SubscriptionsTicketDatabaseModel extends CommonDatabaseModel<TicketSubscriptionDBData, Long> {

	public SubscriptionsTicketDatabaseModel(OrmLiteSqliteOpenHelper databaseHelper) throws DatabaseException {
		super(databaseHelper, TicketSubscriptionDBData.class);
	}

	public TicketSubscriptionDBData getTicketById(String id) throws DatabaseException {
		try {
			Where<TicketSubscriptionDBData, Long> where = mDao.queryBuilder().where();
			where.eq("ticket_data_id", id);
			// Returns null when no row has this ticket_data_id, as queryForFirst does.
			return where.queryForFirst();
		} catch (SQLException e) {
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}

	public @Nullable TicketSubscriptionDBData getTicketByProposalHash(@NonNull String hash) throws DatabaseException {
		try {
			Where<TicketSubscriptionDBData, Long> where = mDao.queryBuilder().where();
			where.eq("ticketHash", hash);
			return where.queryForFirst();
		} catch (SQLException e) {
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}

	public @Nullable List<TicketSubscriptionDBData> getTicketsBySearchParamsHash(@NonNull String hash) throws DatabaseException {
		try {
			Where<TicketSubscriptionDBData, Long> where = mDao.queryBuilder().where();
			where.eq("search_params_hash", hash);
			// An empty list when no row carries this hash.
			return where.query();
		} catch (SQLException e) {
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}

	public void deleteById(String id) throws DatabaseException
	{
		try
		{
			DeleteBuilder<TicketSubscriptionDBData, Long> deleteBuilder = mDao.deleteBuilder();
            // Every row with this ticket_data_id is deleted; when none match, no error is raised.
            deleteBuilder.where().eq("ticket_data_id", id);
            deleteBuilder.delete();
		}
		catch(SQLException e)
		{
			throw SqlErrors.databaseError(e, "database_model", e);
		}
	}
}
