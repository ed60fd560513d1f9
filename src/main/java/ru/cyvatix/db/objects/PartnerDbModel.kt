/*
 * ORMLite table of partner contact details with a generated dbId. Every other column is an
 * optional string that may be null, and all properties are private vals set only through the
 * constructor, with no public accessors.
 */
package ru.cyvatix.db.objects

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class PartnerDbModel(
    @DatabaseField(generatedId = true)
    private val dbId: Int? = null,
    @DatabaseField(canBeNull = true)
    private val gateId: String? = null,
    @DatabaseField(canBeNull = true)
    private val label: String? = null,
    @DatabaseField(canBeNull = true)
    private val phoneNumbers: String? = null,
    @DatabaseField(canBeNull = true)
    private val emails: String? = null,
    @DatabaseField(canBeNull = true)
    private val helpLink: String? = null,
    @DatabaseField(canBeNull = true)
    private val workingHours: String? = null
)
