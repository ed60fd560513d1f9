/*
 * Lists three fixed states for the authorization block, each a singleton object.
 */
package cyvatix.flights.booking.paymentsuccess.impl.presentation.model

sealed class AuthorizationBlockState {
    object NotVisible : AuthorizationBlockState()
    object NotAuthorized : AuthorizationBlockState()
    object Authorized : AuthorizationBlockState()
}
