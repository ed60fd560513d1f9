/*
 * ORMLite SQLite helper for the shared database file. The constructor registers thirteen persisted
 * classes, and that list drives both creation and upgrades. On a fresh install, onCreate creates
 * each missing table. On a version change, onUpgrade walks the same list: it creates the table if
 * needed, then passes the class and old version to each upgrade helper. Those helpers apply raw
 * ALTER TABLE statements or drop-and-recreate steps gated by version ranges. Finally onCreate runs
 * once more to recreate anything that was dropped.
 */
package ru.cyvatix.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cyvatix.common.places.service.db.DatabasePlaceData;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.cyvatix.db.bookings.BookingDbModel;
import ru.cyvatix.db.faq.FaqDbModel;
import ru.cyvatix.db.model.AirlineDbModel;
import ru.cyvatix.db.objects.FiltersDatabaseObject;
import ru.cyvatix.db.objects.GateUsageData;
import ru.cyvatix.db.objects.HistoryDbModel;
import ru.cyvatix.db.objects.PartnerDbModel;
import ru.cyvatix.db.objects.PersonalInfo;
import ru.cyvatix.db.objects.subscriptions.AirlinesSubscriptionDBData;
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel;
import ru.cyvatix.db.objects.subscriptions.GatesSubscriptionDBData;
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData;
import ru.cyvatix.utils.Log;

import timber.log.Timber;

public class CyvatixDatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * name of the database file.
	 */
	private static final String DATABASE_NAME = "cyvatix_common.sqlite";

	/**
	 * any time you make changes to your database objects, you may have to increase the database version.
	 */
	private static final int DATABASE_VERSION = 34;
	private static final String CYVATIX_DB_HELPER_TAG = "cyvatix helper";
	
	/**
	 * The registration order is the order of the create and upgrade passes. A new persisted class
	 * must be added here, or it is neither created nor upgraded.
	 */
	private final List<Class<?>> tables = new ArrayList<>();

	public CyvatixDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		tables.add(DatabasePlaceData.class);
		tables.add(GateUsageData.class);
		tables.add(AirlineDbModel.class);
		tables.add(PartnerDbModel.class);
		tables.add(FiltersDatabaseObject.class);
		tables.add(TicketSubscriptionDBData.class);
		tables.add(DirectionSubscriptionDBModel.class);
		tables.add(GatesSubscriptionDBData.class);
		tables.add(AirlinesSubscriptionDBData.class);
		tables.add(PersonalInfo.class);
		tables.add(HistoryDbModel.class);
		tables.add(BookingDbModel.class);
		tables.add(FaqDbModel.class);
	}

	/**
	 * This is called when the database is first created. Usually you should call createTable
	 * statements here to create the tables that will store your data.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

		Log.d(CYVATIX_DB_HELPER_TAG, "cyvatix db onCreate");

		// Each table has its own try, so a failed create is logged and the remaining tables are
		// still created.
		for (Class<?> clazz : tables)
			try {
				TableUtils.createTableIfNotExists(connectionSource, clazz);
			} catch (SQLException e) {
				Log.e(CYVATIX_DB_HELPER_TAG, e.getMessage());
			}
	}

	/**
	 * This is called when your application is upgraded and it has a higher version number.
	 * This allows you to adjust the various data to match the new version number.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase soSqSQLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
		Log.d(CYVATIX_DB_HELPER_TAG, "cyvatix db onUpgrade");
		// For each class the helpers run in this fixed order inside one try. An SQLException from
		// any step, such as an ALTER that adds a column that already exists, is logged and skips
		// the remaining helpers for that class only.
		for (Class<?> clazz : tables) {
			try {
				TableUtils.createTableIfNotExists(connectionSource, clazz);
				upgradeSubscriptionsTables(clazz, oldVer, connectionSource);
				upgradeHistoryTable(clazz, oldVer);
				upgradeDocumentsTable(clazz, oldVer);
				upgradeFiltersTable(clazz, oldVer);
				updateFaqTable(clazz, oldVer);
				upgradePlacesTable(clazz, oldVer);
			} catch (SQLException e) {
				Timber.e(e, CYVATIX_DB_HELPER_TAG);
			}
		}
		// Runs after every pass so that any table left dropped exists again.
		// createTableIfNotExists leaves existing tables untouched.
		onCreate(soSqSQLiteDatabase, connectionSource);
	}

	private void upgradePlacesTable(Class<?> clazz, int oldVersion) throws SQLException {
		// Applies only on the DatabasePlaceData pass, for databases older than version 33.
		if (oldVersion < 33 && clazz.getName().equals(DatabasePlaceData.class.getName()))
			getDao(DatabasePlaceData.class).executeRaw("ALTER TABLE `databaseplacedata` ADD COLUMN cases TEXT DEFAULT NULL;");
	}

	/**
	 * Version-gated changes to the subscription tables. Blocks that test clazz run only on that
	 * class's pass. Blocks that do not test it run on every pass of the onUpgrade loop, so they
	 * repeat once for each of the 13 registered classes. Example with oldVersion 22: on every pass
	 * the airline subscription table is cleared, all four subscription tables are dropped and
	 * recreated, the ticket table is dropped again for the 24 and 25 steps, the direction table
	 * for 26 and the airline table for 29.
	 */
	private void upgradeSubscriptionsTables(Class<?> clazz, int oldVersion, ConnectionSource connectionSource) throws SQLException {
		// The range is 7 to 10 inclusive.
		if (oldVersion > 6 && oldVersion < 11 && clazz.getName().equals(TicketSubscriptionDBData.class.getName())) {
			Dao<TicketSubscriptionDBData, String> dao = getDao(TicketSubscriptionDBData.class);
			dao.executeRaw("ALTER TABLE `subscriptions_ticket_db_data` ADD COLUMN creditPartnerName TEXT DEFAULT NULL;");
		}

		// Only upgrades from exactly version 7 get these columns.
		if (oldVersion == 7) {
			if (clazz.getName().equals(DirectionSubscriptionDBModel.class.getName())) {
				Dao<DirectionSubscriptionDBModel, String> dao = getDao(DirectionSubscriptionDBModel.class);
				dao.executeRaw("ALTER TABLE `direction_subscription_db_data` ADD COLUMN lastNotificationId INTEGER DEFAULT 0;");
			} else if (clazz.getName().equals(TicketSubscriptionDBData.class.getName())) {
				Dao<TicketSubscriptionDBData, String> dao = getDao(TicketSubscriptionDBData.class);
				dao.executeRaw("ALTER TABLE `subscriptions_ticket_db_data` ADD COLUMN lastNotificationId INTEGER DEFAULT 0;");
				dao.executeRaw("ALTER TABLE `subscriptions_ticket_db_data` ADD COLUMN showCreditButton BOOLEAN DEFAULT FALSE;");
			}
		}

		if (oldVersion > 6 && oldVersion < 10 && clazz.getName().equals(DirectionSubscriptionDBModel.class.getName())) {
			Dao<DirectionSubscriptionDBModel, String> dao = getDao(DirectionSubscriptionDBModel.class);
			dao.executeRaw("ALTER TABLE `direction_subscription_db_data` ADD COLUMN lastNotificationJson TEXT DEFAULT NULL;");
		}

		if (oldVersion < 12 && oldVersion > 6 && clazz.getName().equals(GatesSubscriptionDBData.class.getName())) {
			Dao<GatesSubscriptionDBData, String> dao = getDao(GatesSubscriptionDBData.class);
			dao.executeRaw("ALTER TABLE `gates_subscription_db_data` ADD COLUMN jrOtaExtraStep BOOLEAN DEFAULT FALSE;");
			dao.executeRaw("ALTER TABLE `gates_subscription_db_data` ADD COLUMN assistedBooking BOOLEAN DEFAULT FALSE;");
		}

		// Runs on the gates pass but alters the direction subscription table.
		if (oldVersion < 18 && oldVersion > 6 && clazz.getName().equals(GatesSubscriptionDBData.class.getName())) {
			Dao<DirectionSubscriptionDBModel, String> dao = getDao(DirectionSubscriptionDBModel.class);
			dao.executeRaw("ALTER TABLE `direction_subscription_db_data` ADD COLUMN new_price_received BOOLEAN DEFAULT FALSE;");
		}

		if (oldVersion < 21 && oldVersion > 6) {
			TableUtils.clearTable(connectionSource, AirlinesSubscriptionDBData.class);
		}
		if (oldVersion < 23 && oldVersion > 6) {
			// The third argument true makes ORMLite ignore errors, so dropping a table that does
			// not exist does not throw.
			TableUtils.dropTable(connectionSource, GatesSubscriptionDBData.class, true);
			TableUtils.dropTable(connectionSource, AirlinesSubscriptionDBData.class, true);
			TableUtils.dropTable(connectionSource, DirectionSubscriptionDBModel.class, true);
			TableUtils.dropTable(connectionSource, TicketSubscriptionDBData.class, true);

			TableUtils.createTableIfNotExists(connectionSource, GatesSubscriptionDBData.class);
			TableUtils.createTableIfNotExists(connectionSource, AirlinesSubscriptionDBData.class);
			TableUtils.createTableIfNotExists(connectionSource, DirectionSubscriptionDBModel.class);
			TableUtils.createTableIfNotExists(connectionSource, TicketSubscriptionDBData.class);
		}

		// This block and the next both apply below 24, so the ticket table is dropped and
		// recreated twice and loses its rows.
		if (oldVersion < 24) {
			TableUtils.dropTable(connectionSource, TicketSubscriptionDBData.class, true);
			TableUtils.createTableIfNotExists(connectionSource, TicketSubscriptionDBData.class);
		}

		if (oldVersion < 25) {
			TableUtils.dropTable(connectionSource, TicketSubscriptionDBData.class, true);
			TableUtils.createTableIfNotExists(connectionSource, TicketSubscriptionDBData.class);
		}

		if (oldVersion < 26) {
			TableUtils.dropTable(connectionSource, DirectionSubscriptionDBModel.class, true);
			TableUtils.createTableIfNotExists(connectionSource, DirectionSubscriptionDBModel.class);
		}
		if (oldVersion < 28 && clazz.getName().equals(GatesSubscriptionDBData.class.getName())) {
			Dao<GatesSubscriptionDBData, String> dao = getDao(GatesSubscriptionDBData.class);
			dao.executeRaw("ALTER TABLE `gates_subscription_db_data` ADD COLUMN mobileType TEXT DEFAULT NULL;");
		}
		// Not tied to any class: for any version below 29 the airlines table is rebuilt empty.
		if (oldVersion < 29) {
			TableUtils.dropTable(connectionSource, AirlineDbModel.class, true);
			TableUtils.createTableIfNotExists(connectionSource, AirlineDbModel.class);
		}
		if (oldVersion < 30 && clazz.getName().equals(GatesSubscriptionDBData.class.getName())) {
			Dao<GatesSubscriptionDBData, String> dao = getDao(GatesSubscriptionDBData.class);
			dao.executeRaw("ALTER TABLE `gates_subscription_db_data` ADD COLUMN topPlacementType TEXT DEFAULT NULL;");
		}
		if (oldVersion < 31 && clazz.getName().equals(GatesSubscriptionDBData.class.getName())) {
			Dao<GatesSubscriptionDBData, String> dao = getDao(GatesSubscriptionDBData.class);
			dao.executeRaw("ALTER TABLE `gates_subscription_db_data` ADD COLUMN assistedApiVersion TEXT DEFAULT NULL;");
		}
		if (oldVersion < 34 && clazz.getName().equals(TicketSubscriptionDBData.class.getName())) {
			Dao<TicketSubscriptionDBData, String> dao = getDao(TicketSubscriptionDBData.class);
			dao.executeRaw("ALTER TABLE `subscriptions_ticket_db_data` ADD COLUMN searchTags TEXT DEFAULT NULL;");
		}
	}

	private void upgradeHistoryTable(Class<?> clazz, int oldVersion) throws SQLException {
		// The range is 9 to 15 inclusive.
		if (oldVersion <= 15 && oldVersion >= 9 && clazz.getName().equals(HistoryDbModel.class.getName())) {
			Dao<HistoryDbModel, String> dao = getDao(HistoryDbModel.class);
			dao.executeRaw("ALTER TABLE HistoryDbModel ADD COLUMN server_id INTEGER DEFAULT 0;");
		}
	}

	private void upgradeDocumentsTable(Class<?> clazz, int oldVersion) throws SQLException {
		// Below version 15, both blocks run on the PersonalInfo pass, adding userId and then
		// secondName. If the first throws, the exception goes to the onUpgrade catch, which skips
		// the second block and the later helpers for this class.
		if (oldVersion < 15 && clazz.getName().equals(PersonalInfo.class.getName())) {
			Dao<PersonalInfo, String> dao = getDao(PersonalInfo.class);
			dao.executeRaw("ALTER TABLE `personal_info_db_data` ADD COLUMN userId TEXT DEFAULT `no_user`;");
		}
		if (oldVersion < 27 && clazz.getName().equals(PersonalInfo.class.getName())) {
			Dao<PersonalInfo, String> dao = getDao(PersonalInfo.class);
			dao.executeRaw("ALTER TABLE `personal_info_db_data` ADD COLUMN secondName TEXT DEFAULT NULL;");
		}
	}

	private void upgradeFiltersTable(Class<?> clazz, int oldVersion) throws SQLException {
		// The bound includes 21. dropTable with false does not ignore errors, so a missing table
		// throws and createTable is skipped; the final onCreate then creates the table.
		if (oldVersion <= 21 && clazz.getName().equals(FiltersDatabaseObject.class.getName())) {
			Dao<FiltersDatabaseObject, String> dao = getDao(FiltersDatabaseObject.class);
			TableUtils.dropTable(dao, false);
			TableUtils.createTable(dao);
		}
	}

	private void updateFaqTable(Class<?> clazz, int oldVersion) throws SQLException {
		// The bound includes 32, unlike the strict below-33 check used for places.
		if (oldVersion <= 32 && clazz.getName().equals(FaqDbModel.class.getName())) {
			getDao(FaqDbModel.class).executeRaw("ALTER TABLE `faq` ADD COLUMN categoryPosition INTEGER DEFAULT 0;");
		}
	}
}
