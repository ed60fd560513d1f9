/*
 * Persists a ticket subscription as an ORMLite row. The proposal, search parameters and search
 * tags are stored as JSON text columns, and each has a matching private field that caches the
 * decoded object. Property getters decode the JSON once and cache the result, and setters write
 * both the cache and the JSON, so the two stay in step. A row is filled either from an API model
 * or from search results, and it can take search or price data from another row with the same
 * proposal hash. Price deltas are tracked across these updates.
 */
package ru.cyvatix.db.objects.subscriptions

import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.engine.model.tags.TicketTag
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.concurrent.TimeUnit
import ru.cyvatix.api.subscriptions.objects.SubscriptionApiConverter
import ru.cyvatix.api.subscriptions.objects.TicketSubscriptionApiModel
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.parsing.TicketTagsListParser
import ru.cyvatix.db.model.SearchParamsSubscriptionsModel
import ru.cyvatix.subscriptions.model.AddTicketSubscriptionModel

/**
 * Every constructor parameter has a default, so the JVM also gets a no-argument constructor, which
 * ORMLite uses to build rows it reads.
 */
@DatabaseTable(tableName = "subscriptions_ticket_db_data")
class TicketSubscriptionDBData @Suppress("LongParameterList") constructor(
	id: Long = 0L,
	ticketId: String = "",
	proposalDbString: String? = null,
	proposalHash: String = "",
	searchParamsHash: String = "",
	notifiedAt: String? = null,
	createdAt: String? = null,
	updatedAt: String? = null,
	searchTime: Long = 0L,
	price: Long = 0L,
	priceDelta: Long = 0L,
	priceUpdatedAt: String? = null,
	searchId: String = "",
	searchParamsDbString: String? = null,
	isDisappearedFromResults: Boolean = false,
	searchTagsString: String? = null,
	lastNotificationId: Int = 0,
	parsedProposal: Proposal? = null,
	parsedSearchParams: SearchParams? = null,
	parsedSearchTags: List<SearchTag>? = null,
) {

	/**
	 * Stays 0 until ORMLite assigns the generated key on insert.
	 */
	@DatabaseField(generatedId = true)
	private val id: Long

	/**
	 * The unique constraint allows at most one row per ticket id.
	 */
	@DatabaseField(columnName = "ticket_data_id", unique = true)
	var ticketId: String
		private set

	@DatabaseField(columnName = "proposal")
	private var proposalDbString: String? = null

	/**
	 * Set only by generateProposalHash, and used as the match key in copyTicketAndSearchData and
	 * updatePriceInfo.
	 */
	@DatabaseField(columnName = "ticketHash")
	var proposalHash: String
		private set

	@DatabaseField(columnName = "search_params_hash")
	private var searchParamsHash: String

	@DatabaseField
	private var notifiedAt: String? = null

	@DatabaseField
	var createdAt: String? = null
		private set

	@DatabaseField
	private var updatedAt: String? = null

	/**
	 * isActual compares this against System.currentTimeMillis, so it must hold epoch milliseconds.
	 */
	@DatabaseField
	var searchTime: Long

	@DatabaseField
	var price: Long
		private set

	@DatabaseField
	var priceDelta: Long
		private set

	@DatabaseField
	private var priceUpdatedAt: String? = null

	@DatabaseField
	var searchId: String

	@DatabaseField(columnName = "search_params")
	private var searchParamsDbString: String? = null

	@DatabaseField(columnName = "disappearedFromResults")
	var isDisappearedFromResults: Boolean

	@DatabaseField(columnName = "searchTags")
	private var searchTagsString: String? = null

	@DatabaseField
	private var lastNotificationId: Int

	/**
	 * These caches are not columns. A null cache means the JSON column is decoded on the next
	 * read.
	 */
	private var parsedProposal: Proposal? = null
	private var parsedSearchParams: SearchParams? = null
	private var parsedSearchTags: List<SearchTag>? = null

	init {
		this.id = id
		this.ticketId = ticketId
		this.proposalDbString = proposalDbString
		this.proposalHash = proposalHash
		this.searchParamsHash = searchParamsHash
		this.notifiedAt = notifiedAt
		this.createdAt = createdAt
		this.updatedAt = updatedAt
		this.searchTime = searchTime
		this.price = price
		this.priceDelta = priceDelta
		this.priceUpdatedAt = priceUpdatedAt
		this.searchId = searchId
		this.searchParamsDbString = searchParamsDbString
		this.isDisappearedFromResults = isDisappearedFromResults
		this.searchTagsString = searchTagsString
		this.lastNotificationId = lastNotificationId
		this.parsedProposal = parsedProposal
		this.parsedSearchParams = parsedSearchParams
		this.parsedSearchTags = parsedSearchTags
	}

	/**
	 * Starts from all defaults. proposal and searchParams must be assigned before
	 * generateProposalHash, because the hash reads both.
	 */
	constructor(ticketResponseData: TicketSubscriptionApiModel, currency: String) : this() {
		ticketId = ticketResponseData.id
		createdAt = ticketResponseData.createdAt
		updatedAt = ticketResponseData.updatedAt
		notifiedAt = ticketResponseData.notifiedAt

		// Price fields stay at 0 or null when the API sends no price. A zero delta leaves the
		// default delta of 0 unchanged.
		ticketResponseData.price?.let {
			price = it.value
			priceUpdatedAt = it.updatedAt
			setPriceDeltaIfNotZero(it.delta)
		}

		proposal = ticketResponseData.generatedProposal
		searchParams = SubscriptionApiConverter.getSearchParams(
			ticketResponseData.directionSegments,
			ticketResponseData.passengers,
			ticketResponseData.tripClass,
			currency,
		)
		generateProposalHash()
		searchParamsHash = searchParams.hashString
	}

	/**
	 * Takes search state only from a row describing the same proposal. Price fields are not copied
	 * here; updatePriceInfo handles them.
	 */
	fun copyTicketAndSearchData(data: TicketSubscriptionDBData) {
		if (proposalHash == data.proposalHash) {
			proposal = data.proposal
			searchParams = data.searchParams
			searchTime = data.searchTime
			searchId = data.searchId
			searchTags = data.searchTags
			isDisappearedFromResults = data.isDisappearedFromResults
			lastNotificationId = data.lastNotificationId
		}
	}

	/**
	 * Decodes proposalDbString on first access and caches it. A proposal without a sign gets the
	 * ticket id as its sign.
	 */
	var proposal: Proposal
		get() {
			return parsedProposal
				?: gson.fromJson<Proposal>(proposalDbString, Proposal::class.java).apply {
					if (this.sign == null) { // fall back to the ticket id as sign
						this.sign = ticketId
					}
				}.also {
					// Cache parsed JSON string
					parsedProposal = it
				}
		}
		set(value) {
			// Fills in the sign before serialising, so the stored JSON also carries it.
			if (value.sign == null) { // fall back to the ticket id as sign
				value.sign = ticketId
			}
			parsedProposal = value
			proposalDbString = gson.toJson(value)
		}

	/**
	 * Stored through SearchParamsSubscriptionsModel, so the JSON shape is that model's, not
	 * SearchParams itself.
	 */
	var searchParams: SearchParams
		get() {
			return parsedSearchParams
				?: gson.fromJson(searchParamsDbString, SearchParamsSubscriptionsModel::class.java)
					.toSearchParams()
					.also { parsedSearchParams = it }
		}
		set(value) {
			parsedSearchParams = value
			searchParamsDbString = gson.toJson(SearchParamsSubscriptionsModel(value))
		}

	var searchTags: List<SearchTag>
		get() {
			// A null tag column decodes to an empty list, and that empty list is cached too.
			return parsedSearchTags
				?: searchTagsString
					?.let { gson.fromJson<List<SearchTag>?>(it, object : TypeToken<List<SearchTag>>() {}.type) }
					.orEmpty()
					.apply { parsedSearchTags = this }
		}
		/**
		 * Only this class writes tags, from search results or from a matching row.
		 */
		private set(value) {
			parsedSearchTags = value
			searchTagsString = gson.toJson(value)
		}

	/**
	 * The row is current if it was searched within the last 15 minutes, with the boundary
	 * included, and is still in the results. For example, a search 10 minutes ago gives true,
	 * while one 16 minutes ago gives false.
	 */
	val isActual: Boolean
		get() = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(15) <= searchTime && !isDisappearedFromResults

	/**
	 * Compares the stored columns and the decoded tags, but not lastNotificationId. Reading
	 * searchTags here may decode and cache the tag JSON.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		other as TicketSubscriptionDBData
		if (id != other.id) {
			return false
		}
		if (ticketId != other.ticketId) {
			return false
		}
		if (proposalDbString != other.proposalDbString) {
			return false
		}
		if (proposalHash != other.proposalHash) {
			return false
		}
		if (searchParamsHash != other.searchParamsHash) {
			return false
		}
		if (notifiedAt != other.notifiedAt) {
			return false
		}
		if (createdAt != other.createdAt) {
			return false
		}
		if (updatedAt != other.updatedAt) {
			return false
		}
		if (searchTime != other.searchTime) {
			return false
		}
		if (price != other.price) {
			return false
		}
		if (priceDelta != other.priceDelta) {
			return false
		}
		if (priceUpdatedAt != other.priceUpdatedAt) {
			return false
		}
		if (searchId != other.searchId) {
			return false
		}
		if (searchParamsDbString != other.searchParamsDbString) {
			return false
		}
		return if (isDisappearedFromResults != other.isDisappearedFromResults) false else searchTags == other.searchTags
	}

	/**
	 * Needs both proposal and searchParams to be set or decodable. The hash depends on the
	 * passenger counts as well as the proposal.
	 */
	fun generateProposalHash() {
		proposalHash = proposal.generateId(searchParams.passengers)
	}

	/**
	 * Uses the same fields, in the same order, as equals, so equal rows hash equally.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + ticketId.hashCode()
		result = 31 * result + (proposalDbString?.hashCode() ?: 0)
		result = 31 * result + proposalHash.hashCode()
		result = 31 * result + searchParamsHash.hashCode()
		result = 31 * result + (notifiedAt?.hashCode() ?: 0)
		result = 31 * result + (createdAt?.hashCode() ?: 0)
		result = 31 * result + (updatedAt?.hashCode() ?: 0)
		result = 31 * result + searchTime.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + priceDelta.hashCode()
		result = 31 * result + (priceUpdatedAt?.hashCode() ?: 0)
		result = 31 * result + searchId.hashCode()
		result = 31 * result + (searchParamsDbString?.hashCode() ?: 0)
		result = 31 * result + isDisappearedFromResults.hashCode()
		result = 31 * result + searchTags.hashCode()
		return result
	}

	/**
	 * A zero delta is read as "no change reported", so the previous delta is kept.
	 */
	fun setPriceDeltaIfNotZero(priceDelta: Long) {
		if (priceDelta != 0L) {
			this.priceDelta = priceDelta
		}
	}

	/**
	 * Delta example: a stored price of 5000 and a new price of 4500 give a delta of -500. A
	 * non-zero delta sent by the API then overrides it. If the stored price is 0, meaning the row
	 * was never priced, no delta is computed.
	 */
	fun updateData(ticketResponseData: TicketSubscriptionApiModel, addData: AddTicketSubscriptionModel) {
		ticketId = ticketResponseData.id
		createdAt = ticketResponseData.createdAt
		updatedAt = ticketResponseData.updatedAt
		notifiedAt = ticketResponseData.notifiedAt
		searchParams = addData.searchParams

		ticketResponseData.price?.let {
			val newPrice: Long = it.value
			val currentPrice: Long = price

			if (currentPrice != 0L && currentPrice != newPrice) {
				setPriceDeltaIfNotZero(newPrice - currentPrice)
			}

			price = newPrice
			setPriceDeltaIfNotZero(it.delta)
		}

		searchTime = addData.searchTime
		searchId = addData.searchId
		proposal = addData.proposal
		searchParams = addData.searchParams
		// The hash is regenerated after the new proposal and search params are in place.
		generateProposalHash()
		searchParamsHash = searchParams.hashString
	}

	/**
	 * Because && binds tighter than ||, this copies prices when the proposals match and either the
	 * source row is current or this row has never been priced.
	 */
	fun updatePriceInfo(data: TicketSubscriptionDBData) {
		if (proposalHash == data.proposalHash && (data.isActual || price == 0L && priceUpdatedAt == null)) {
			price = data.price
			// Unlike the other update paths, this direct assignment also copies a zero delta.
			priceDelta = data.priceDelta
			setPriceDeltaIfNotZero(data.priceDelta)
			priceUpdatedAt = data.priceUpdatedAt
		}
	}

	/**
	 * The price comes from the proposal's pure price, and the delta is derived as in the API
	 * update. priceUpdatedAt is left unchanged, and the hash is recomputed with the current search
	 * params.
	 */
	fun updateData(searchData: SearchData, proposal: Proposal) {
		searchTime = searchData.searchCompletionTime
		searchId = searchData.searchId
		searchTags = searchData.tags
		this.proposal = proposal

		val newPrice = proposal.getPurePrice()
		val currentPrice = price

		if (currentPrice != 0L && currentPrice != newPrice) {
			setPriceDeltaIfNotZero(newPrice - currentPrice)
		}

		price = newPrice
		generateProposalHash()
	}

	companion object {

		/**
		 * One Gson instance is shared by all rows. Any ArrayList<TicketTag> met while converting
		 * goes through TicketTagsListParser.
		 */
		private val gson: Gson = GsonBuilder()
			.registerTypeAdapter(
				object : TypeToken<ArrayList<TicketTag>>() {}.type,
				TicketTagsListParser(),
			)
			.create()
	}
}
