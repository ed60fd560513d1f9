/*
 * Action carrying the document card the user tapped.
 */
package cyvatix.profile.home.documents

import cyvatix.profile.home.documents.model.DocumentModel

data class DocumentClicked(val document: DocumentModel) : DocumentsAction()
