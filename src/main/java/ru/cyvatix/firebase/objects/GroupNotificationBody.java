package ru.cyvatix.firebase.objects;

/**
 * Has no fields or methods, so an instance carries no data.
 */
public class GroupNotificationBody {
}
