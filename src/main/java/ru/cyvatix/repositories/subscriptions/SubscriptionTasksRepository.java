/*
 * Keeps an in-memory list of subscription tasks. createAndAddTask builds a task and appends it,
 * and hasSubscriptionTask scans the list for a task with a given id and action type.
 */
package ru.cyvatix.repositories.subscriptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.cyvatix.subscriptions.SubscriptionTask;

public class SubscriptionTasksRepository {

    /**
     * A copy-on-write list, so hasSubscriptionTask iterates a snapshot while another thread adds.
     * Nothing stops the same id and action type from being added twice.
     */
    @NonNull
    public CopyOnWriteArrayList<SubscriptionTask> subscriptionTasks = new CopyOnWriteArrayList<>();


    @NonNull
    public SubscriptionTask createAndAddTask(int actionType, @NonNull String id, @Nullable String source, @Nullable String referenceScreen) {
        final SubscriptionTask createdTask = new SubscriptionTask(actionType, id, source, referenceScreen);
        subscriptionTasks.add(createdTask);
        return createdTask;
    }

    /**
     * Returns true at the first task whose id and actionType both match, and false for an empty
     * list.
     */
    public boolean hasSubscriptionTask(@NonNull String idRef, int actionTypeRef) {
        SubscriptionTask filteredItem = null;
        for (SubscriptionTask task : subscriptionTasks) {
            if (task.id.equals(idRef) && task.actionType == actionTypeRef) {
                filteredItem = task;
                break;
            }
        }
        return filteredItem != null;
    }

}
