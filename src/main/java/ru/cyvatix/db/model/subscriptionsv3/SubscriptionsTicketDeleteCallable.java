/*
 * Deletes ticket subscription rows for each id in a set when call() runs, issuing one delete per
 * id through the model's mDao; as a Callable it fits DAO batch runners such as callBatchTasks.
 */
package ru.cyvatix.db.model.subscriptionsv3;

import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SubscriptionsTicketDeleteCallable implements Callable {
    private final SubscriptionsTicketDatabaseModel model;
    private final Set ticketIds;

    public SubscriptionsTicketDeleteCallable(SubscriptionsTicketDatabaseModel subscriptionsTicketDatabaseModel, Set set) {
        this.model = subscriptionsTicketDatabaseModel;
        this.ticketIds = set;
    }

    @Override
    public final Object call() throws SQLException {
        Iterator it = this.ticketIds.iterator();
        while (it.hasNext()) {
            DeleteBuilder deleteBuilder = this.model.mDao.deleteBuilder();
            // Each raw element is cast to String, so a non-String stops the loop with
            // ClassCastException after the earlier deletes have run.
            deleteBuilder.where().eq("ticket_data_id", (String) it.next());
            deleteBuilder.delete();
        }
        return null;
    }
}
