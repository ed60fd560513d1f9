/*
 * Actions for the find-ticket host; BackClicked is its only case.
 */
package cyvatix.profile.findticket.ui

sealed class FindTicketFeatureViewAction {

    object BackClicked : FindTicketFeatureViewAction()
}
