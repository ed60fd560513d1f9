/*
 * Lists the document types offered and whether a second name is required; the default type falls
 * back to the first.
 */
package ru.cyvatix.screen.documents.model

import ru.cyvatix.db.objects.PersonalInfo

data class DocumentTypesConfig(
    val availableDocumentTypes: List<PersonalInfo.DocumentType>,
    val defaultDocumentType: PersonalInfo.DocumentType = availableDocumentTypes.first(),
    val isSecondNameRequired: Boolean
)
