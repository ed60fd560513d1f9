package cyvatix.profile.home.documents

/**
 * A tap on the link that lists all documents.
 */
object AllDocumentsClicked : DocumentsAction()
