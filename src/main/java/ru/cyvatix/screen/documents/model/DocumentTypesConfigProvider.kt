package ru.cyvatix.screen.documents.model

/**
 * Which document types a passenger of a nationality may use, and whether a second name is needed.
 */
fun interface DocumentTypesConfigProvider {

    /** [nationality] is the ISO code of the passenger's country, e.g. "RU". */
    fun getConfig(nationality: String): DocumentTypesConfig
}
