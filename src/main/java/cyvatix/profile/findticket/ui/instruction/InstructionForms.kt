package cyvatix.profile.findticket.ui.instruction

/**
 * The steps with the typed email and its validation error ([validationError] is
 * [StepsViewState.emailErrorStringRes]), in the form the view model copies them in.
 */
internal fun StepsViewState.copy(email: String?, validationError: Int?) =
    copy(email = email, emailErrorStringRes = validationError)
