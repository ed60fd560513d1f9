/*
 * Deletes direction subscription rows for a set of ids when call() runs, issuing one delete
 * statement per id. It reads the model's mDao directly, and as a Callable it fits DAO batch
 * runners such as callBatchTasks.
 */
package ru.cyvatix.db.model.subscriptionsv3;

import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SubscriptionsDirectionDeleteCallable implements Callable {
    private final SubscriptionsDirectionDatabaseModel model;
    private final Set directionIds;

    public SubscriptionsDirectionDeleteCallable(SubscriptionsDirectionDatabaseModel subscriptionsDirectionDatabaseModel, Set set) {
        this.model = subscriptionsDirectionDatabaseModel;
        this.directionIds = set;
    }

    @Override
    public final Object call() throws SQLException {
        Iterator it = this.directionIds.iterator();
        while (it.hasNext()) {
            DeleteBuilder deleteBuilder = this.model.mDao.deleteBuilder();
            // The raw Set is cast per element, so a non-String id stops the loop with
            // ClassCastException after the earlier deletes have already run.
            deleteBuilder.where().eq("direction_data_id", (String) it.next());
            deleteBuilder.delete();
        }
        return null;
    }
}
