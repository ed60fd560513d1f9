/*
 * Maps one flexible subscription to a row of the flexible_subscriptions table through ORMLite.
 * fromApiModel builds it from the API object, flattening route codes, months, duration range and
 * price into plain columns and computing a fingerprint. The no-argument constructor lets ORMLite
 * create an instance when it reads rows and then set the fields itself. Every setter except the
 * one for price is private, so outside code can change only the price of a stored row.
 */
package ru.cyvatix.subscriptions.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Objects
import ru.cyvatix.api.subscriptions.flexible.`object`.FlexibleSubscription

@DatabaseTable(tableName = "flexible_subscriptions")
class FlexibleSubscriptionDatabaseModel {

    constructor()

    constructor(
        id: String,
        fingerPrint: Int,
        origin: String,
        destination: String,
        price: Long,
        priceDelta: Long,
        priceUpdatedAt: String?,
        months: String?,
        durationMin: Int?,
        durationMax: Int?,
        isOneWay: Boolean,
        originType: String,
        destinationType: String,
        createdAt: String,
        actualUntil: String
    ) {
        this.id = id
        this.fingerPrint = fingerPrint
        this.origin = origin
        this.destination = destination
        this.price = price
        this.priceDelta = priceDelta
        this.priceUpdatedAt = priceUpdatedAt
        this.months = months
        this.durationMin = durationMin
        this.durationMax = durationMax
        this.isOneWay = isOneWay
        this.originType = originType
        this.destinationType = destinationType
        this.createdAt = createdAt
        this.actualUntil = actualUntil
    }

    /**
     * Primary key; the delete paths match rows on this column.
     */
    @DatabaseField(columnName = "id", id = true, unique = true)
    lateinit var id: String
        private set

    /**
     * Zero until the full constructor or ORMLite sets it; nothing outside the class can read it.
     */
    @DatabaseField(columnName = "fingerPrint", unique = true, index = true)
    private var fingerPrint: Int = 0

    @DatabaseField
    lateinit var origin: String
        private set

    @DatabaseField
    lateinit var destination: String
        private set

    /**
     * Holds 0 when the API object had no price.
     */
    @DatabaseField
    var price: Long = 0

    @DatabaseField
    var priceDelta: Long = 0
        private set

    @DatabaseField
    private var priceUpdatedAt: String? = null

    /**
     * Comma-joined month codes, or null when the subscription lists no months.
     */
    @DatabaseField
    var months: String? = null
        private set

    @DatabaseField
    var durationMin: Int? = null
        private set

    @DatabaseField
    var durationMax: Int? = null
        private set

    @DatabaseField
    var isOneWay: Boolean = false
        private set

    @DatabaseField
    lateinit var originType: String
        private set

    @DatabaseField
    lateinit var destinationType: String
        private set

    @DatabaseField
    lateinit var createdAt: String
        private set

    @DatabaseField
    lateinit var actualUntil: String
        private set

    companion object {

        /**
         * The months go in as their codes joined by commas. The fingerprint hashes what tells two
         * subscriptions apart (route, months, durations, one way), so a second copy of the same
         * subscription fails the unique column.
         */
        fun fromApiModel(subscription: FlexibleSubscription): FlexibleSubscriptionDatabaseModel {
            // Two months with codes x and y give "x,y"; no months give an empty string, which is
            // hashed as it is but stored as null.
            val months = subscription.months.joinToString(",") { it.code }
            return FlexibleSubscriptionDatabaseModel(
                id = subscription.id,
                fingerPrint = Objects.hash(
                    subscription.origin.code,
                    subscription.destination.code,
                    months,
                    subscription.range?.minDays,
                    subscription.range?.maxDays,
                    subscription.oneWay
                ),
                origin = subscription.origin.code,
                destination = subscription.destination.code,
                price = subscription.price?.value ?: 0,
                priceDelta = subscription.price?.delta ?: 0,
                priceUpdatedAt = subscription.price?.updatedAt,
                months = months.ifEmpty { null },
                durationMin = subscription.range?.minDays,
                durationMax = subscription.range?.maxDays,
                isOneWay = subscription.oneWay,
                originType = subscription.origin.type,
                destinationType = subscription.destination.type,
                createdAt = subscription.createdAt,
                actualUntil = subscription.actualUntil
            )
        }
    }
}
