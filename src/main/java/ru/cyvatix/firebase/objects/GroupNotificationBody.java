package ru.cyvatix.firebase.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The payload of a grouped push: the subscription notifications it brings together.
 */
public class GroupNotificationBody {

    @SerializedName("notifications")
    private List<SubscriptionNotificationBody> notifications;

    /** Never null; a payload without the list has no notifications. */
    public List<SubscriptionNotificationBody> getNotifications() {
        return notifications != null ? notifications : new ArrayList<>();
    }
}
