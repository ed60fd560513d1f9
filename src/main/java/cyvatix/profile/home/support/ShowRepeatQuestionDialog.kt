/*
 * Event asking to show the repeat-question dialog; either contact may be null.
 */
package cyvatix.profile.home.support

data class ShowRepeatQuestionDialog(val currentContact: ContactModel?, val previousContact: ContactModel?) : ContactUsEvent()
