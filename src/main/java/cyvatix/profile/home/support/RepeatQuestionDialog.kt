/*
 * Both dialog answers are SupportViewActions that carry the contact they concern.
 */
package cyvatix.profile.home.support

sealed class RepeatQuestionDialog : SupportViewAction() {

    data class PositiveClicked(val contact: ContactModel) : RepeatQuestionDialog()

    data class NegativeClicked(val contact: ContactModel) : RepeatQuestionDialog()
}
