/*
 * Action carrying the document whose removal the user confirmed.
 */
package cyvatix.profile.home.documents

import cyvatix.profile.home.documents.model.DocumentModel

data class DeleteDocumentClicked(val document: DocumentModel) : DocumentsAction()
