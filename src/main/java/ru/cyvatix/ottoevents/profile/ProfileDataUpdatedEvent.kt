package ru.cyvatix.ottoevents.profile

/**
 * The stored profile data was updated.
 */
class ProfileDataUpdatedEvent
