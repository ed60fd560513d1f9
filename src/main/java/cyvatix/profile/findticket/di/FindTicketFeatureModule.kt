package cyvatix.profile.findticket.di

/**
 * Module of the find ticket feature component; its service and Retrofit factories only check
 * that it is there.
 */
class FindTicketFeatureModule
