package cyvatix.profile.home.documents

/**
 * A tap on the button that adds a document.
 */
object AddDocumentClicked : DocumentsAction()
