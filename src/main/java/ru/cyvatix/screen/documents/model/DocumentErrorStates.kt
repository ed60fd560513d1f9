package ru.cyvatix.screen.documents.model

/**
 * The fields of a document form found wrong (e.g. by the server); true marks a field to show in
 * error.
 */
data class DocumentErrorStates(
    val documentTypeError: Boolean = false,
    val documentNumberError: Boolean = false,
    val expirationDateError: Boolean = false,
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val secondNameError: Boolean = false,
    val birthdayError: Boolean = false,
    val genderError: Boolean = false,
    val nationalityError: Boolean = false
)
