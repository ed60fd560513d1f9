/*
 * ORMLite mapping for airline rows; the table name comes from the class, since @DatabaseTable
 * gives none. Every constructor parameter defaults to null, which also yields the no-arg
 * constructor ORMLite needs for reads, and init copies them into the annotated fields.
 */
package ru.cyvatix.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class AirlineDbModel(id: Int? = null, iata: String? = null, name: String? = null, url: String? = null,
					 phone: String? = null, feedback: String? = null, address: String? = null,
					 baggage: String? = null, animals: String? = null, checkin: String? = null,
					 wiki: String? = null,
					 @field:DatabaseField(canBeNull = true, columnName = "ui_color") val uiColor: String? = null) {
	/**
	 * Assigned by the database on insert; leave null when creating new rows.
	 */
	@DatabaseField(generatedId = true)
	private val id: Int?

	@DatabaseField(canBeNull = true)
	val iata: String?

	@DatabaseField(canBeNull = true, columnName = "name")
	val name: String?

	@DatabaseField(canBeNull = true)
	val url: String?

	@DatabaseField(canBeNull = true)
	val phone: String?

	@DatabaseField(canBeNull = true)
	val feedback: String?

	@DatabaseField(canBeNull = true)
	val address: String?

	@DatabaseField(canBeNull = true)
	val baggage: String?

	@DatabaseField(canBeNull = true)
	val animals: String?

	@DatabaseField(canBeNull = true)
	val checkin: String?

	@DatabaseField(canBeNull = true)
	val wiki: String?

	init {
		this.id = id
		this.iata = iata
		this.name = name
		this.url = url
		this.phone = phone
		this.feedback = feedback
		this.address = address
		this.baggage = baggage
		this.animals = animals
		this.checkin = checkin
		this.wiki = wiki
	}
}
