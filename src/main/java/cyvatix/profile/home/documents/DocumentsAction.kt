package cyvatix.profile.home.documents

/**
 * What the user does in the documents block of the profile.
 */
sealed class DocumentsAction
