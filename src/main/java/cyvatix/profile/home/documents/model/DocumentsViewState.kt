/*
 * State for the documents block: the document models to show.
 */
package cyvatix.profile.home.documents.model

data class DocumentsViewState(
    val documents: List<DocumentModel>
)
