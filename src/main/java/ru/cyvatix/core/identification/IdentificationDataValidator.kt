package ru.cyvatix.core.identification

/**
 * Refuses identification data the search API cannot work with.
 */
class IdentificationDataValidator {

    /**
     * @throws IllegalArgumentException when the API token is blank
     */
    fun validate(identificationData: IdentificationData) {
        require(identificationData.apiToken.isNotBlank()) { "API token must not be empty" }
    }
}
