/*
 * ORMLite mapping for the faq table: each row holds one question and answer with its category id,
 * name and position, plus optional button info.
 */
package ru.cyvatix.db.faq

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "faq")
class FaqDbModel {

    /**
     * Nullable in Kotlin, but the column is NOT NULL, so inserting a row with null here fails.
     */
    @DatabaseField(canBeNull = false)
    var category: String? = null

    @DatabaseField(canBeNull = false)
    var categoryName: String? = null

    @DatabaseField(canBeNull = false)
    var categoryPosition: Int = 0
        /**
         * Private setter: set only through the full constructor or by ORMLite when reading.
         */
        private set

    @DatabaseField(canBeNull = false)
    var question: String? = null

    @DatabaseField(canBeNull = false)
    var answer: String? = null

    @DatabaseField(canBeNull = true)
    var buttonType: String? = null
        private set

    @DatabaseField
    var hasButton: Boolean = false
        private set

    /**
     * No-arg constructor ORMLite uses to build instances when reading rows.
     */
    constructor()

    constructor(
        category: String?,
        categoryName: String?,
        categoryPosition: Int,
        question: String?,
        answer: String?,
        buttonType: String?,
        hasButton: Boolean
    ) {
        this.category = category
        this.categoryName = categoryName
        this.categoryPosition = categoryPosition
        this.question = question
        this.answer = answer
        this.buttonType = buttonType
        this.hasButton = hasButton
    }
}
