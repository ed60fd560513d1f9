/*
 * Defines each row kind of the documents list as a sealed hierarchy, so delegates and the diff
 * callback can tell rows apart by type.
 */
package ru.cyvatix.screen.documents.view

import ru.cyvatix.db.objects.PersonalInfo

sealed class DocumentsItem {
    object NotAuthorized : DocumentsItem()
    object NotRegistered : DocumentsItem()

    data class Document(
        val name: String,
        val surname: String,
        val documentType: PersonalInfo.DocumentType?,
        val id: Int,
        val documentNumber: String?
    ) : DocumentsItem()

    /**
     * This is a plain class rather than an object, so two instances are equal only when they are
     * the same instance.
     */
    class CreateDocument : DocumentsItem()
    object Help : DocumentsItem()
}
