/*
 * Events of the choose-seller screen; an unknown error is the only one.
 */
package cyvatix.profile.findticket.ui.chooseseller

sealed class ChooseSellerEvent {
    object UnknownError : ChooseSellerEvent()
}
