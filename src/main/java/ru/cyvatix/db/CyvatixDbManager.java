/*
 * Holds one database model object per table, all built on the single ORMLite open helper passed to
 * the constructor. Callers reach each table through the public fields, which are filled once at
 * construction and can be reassigned afterwards.
 */
package ru.cyvatix.db;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import ru.cyvatix.db.faq.FaqDatabaseDao;
import ru.cyvatix.db.model.AirlinesDatabaseModel;
import ru.cyvatix.db.model.GatesUsageHistoryDatabaseModel;
import ru.cyvatix.db.model.PartnersDatabaseModel;
import ru.cyvatix.db.model.PersonalInfoDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsAirlinesDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsDirectionDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsGatesDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsTicketDatabaseModel;
import ru.cyvatix.db.objects.HistoryDbModel;

import timber.log.Timber;

public class CyvatixDbManager {

    /**
     * Kept public so callers can reach the underlying connection. Every model below wraps this
     * same helper.
     */
    public final OrmLiteSqliteOpenHelper helper;

    /**
     * Declared with a raw type but built over HistoryDbModel rows.
     */
    public CommonDatabaseModel historyModel;
    public AirlinesDatabaseModel airlinesDataModel;
    public SubscriptionsGatesDatabaseModel subscriptionsGatesDatabaseModel;
    public PartnersDatabaseModel partnersDatabaseModel;
    public SubscriptionsTicketDatabaseModel subscriptionsTicketDataModel;
    public SubscriptionsAirlinesDatabaseModel subscriptionsAirlinesDatabaseModel;
    public SubscriptionsDirectionDatabaseModel subscriptionsDirectionsDataModel;
    public GatesUsageHistoryDatabaseModel gatesUsageModel;
    public PersonalInfoDatabaseModel personalInfoDatabaseModel;
    public FaqDatabaseDao faqDatabase;

    public CyvatixDbManager(OrmLiteSqliteOpenHelper helper) {
        this.helper = helper;

        // The models are created one after another in this order. If a constructor throws
        // DatabaseException, that field and every field after it stay null, the error is only
        // logged, and the manager is still constructed. For example, a failure in
        // PartnersDatabaseModel leaves personalInfoDatabaseModel, the four subscription models and
        // faqDatabase null.
        try {
            historyModel = new CommonDatabaseModel<>(helper, HistoryDbModel.class);
            airlinesDataModel = new AirlinesDatabaseModel(helper);
            gatesUsageModel = new GatesUsageHistoryDatabaseModel(helper);
            partnersDatabaseModel = new PartnersDatabaseModel(helper);
            personalInfoDatabaseModel = new PersonalInfoDatabaseModel(helper);
            subscriptionsAirlinesDatabaseModel = new SubscriptionsAirlinesDatabaseModel(helper);
            subscriptionsDirectionsDataModel = new SubscriptionsDirectionDatabaseModel(helper);
            subscriptionsGatesDatabaseModel = new SubscriptionsGatesDatabaseModel(helper);
            subscriptionsTicketDataModel = new SubscriptionsTicketDatabaseModel(helper);
            faqDatabase = new FaqDatabaseDao(helper);
        } catch (DatabaseException ex) {
            Timber.e(ex);
        }
    }
}
