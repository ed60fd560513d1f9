/*
 * Translates between the assisted-booking domain layer and its remote API across the life of one
 * order. Each method builds request DTOs from domain inputs and calls AssistedBookingApi, which
 * returns an RxJava Single. It then maps the reply's status enum through an exhaustive when into a
 * domain result, and finishes with wrapToResponse. The methods chain through their data: click
 * yields the ClickData that init consumes, and the other methods address an order by orderId.
 * Where a status promises a payload, checkNotNull throws inside map, so RxJava delivers a missing
 * payload as an error of the Single, ahead of wrapToResponse.
 */
package cyvatix.flights.booking.assisted.data.repository

import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.assisted.data.api.model.AddSsrParamsDto
import cyvatix.flights.booking.assisted.data.api.model.AddSsrResponse
import cyvatix.flights.booking.assisted.data.api.model.AdditionalFeaturesDto
import cyvatix.flights.booking.assisted.data.api.model.AssistedOrderDto
import cyvatix.flights.booking.assisted.data.api.model.BookParamsDto
import cyvatix.flights.booking.assisted.data.api.model.BookResponse
import cyvatix.flights.booking.assisted.data.api.model.BookingStatusDto
import cyvatix.flights.booking.assisted.data.api.model.InitParamsDto
import cyvatix.flights.booking.assisted.data.api.model.InitResponse
import cyvatix.flights.booking.assisted.data.api.model.PayParamsDto
import cyvatix.flights.booking.assisted.data.api.model.PayResponse
import cyvatix.flights.booking.assisted.data.api.model.PriceDto
import cyvatix.flights.booking.assisted.data.api.model.DocumentTypeDto
import cyvatix.flights.booking.assisted.data.internal.mapper.AdditionalFeatures
import cyvatix.flights.booking.assisted.data.internal.mapper.AssistedBookingInitData
import cyvatix.flights.booking.assisted.data.internal.mapper.BookParams
import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.domain.model.BookResult
import cyvatix.flights.booking.assisted.domain.model.BookingReference
import cyvatix.flights.booking.assisted.domain.model.BookingStatus
import cyvatix.flights.booking.assisted.domain.model.CancelThreeDSecureVerificationResult
import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.PayParams
import cyvatix.flights.booking.assisted.domain.model.PayResult
import cyvatix.flights.booking.assisted.domain.model.RedirectToAgencySiteParams
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.domain.model.ThreeDSecureVerificationParams
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import io.reactivex.Single
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * The only collaborator is the injected API, and the class keeps no other state, so calls do not
 * affect each other locally. Apart from map and wrapToResponse, the methods add no operators to
 * the API Single.
 */
class AssistedBookingRepositoryImpl(
    private val assistedBookingApi: AssistedBookingApi,
) : AssistedBookingRepository {

    /**
     * Starts the flow for one gate of a search. The reply's ids, url, method and params are copied
     * unchanged into ClickData, and init later sends strClickId, url and params from it back to
     * the server. gateId goes out under the API's orderUrl parameter name.
     */
    override fun click(
        searchId: String,
        gateId: Long,
        marker: String,
        host: String,
    ): Single<Response<ClickData>> {
        // A present expiryUnixTimestamp is read as seconds since the epoch, not milliseconds.
        // Without it, the fallback is taken from the system UTC clock when the reply is mapped,
        // not when click was called. For example, a reply mapped at 12:00:30Z gets an expiry of
        // 12:15:30Z. The clock is not injected, so only a server timestamp gives a fixed expiry.
        return assistedBookingApi.click(
            searchId = searchId,
            orderUrl = gateId,
            marker = marker,
            host = host
        )
            .map { response ->
                ClickData(
                    gateId = response.gateId,
                    clickId = response.clickId,
                    strClickId = response.strClickId,
                    url = response.url,
                    method = response.method,
                    params = response.params,
                    expiry = response.expiryUnixTimestamp?.let(
                        Instant::ofEpochSecond
                    )
                        ?: Clock.systemUTC()
                            .instant()
                            .plus(15, ChronoUnit.MINUTES) // no expiry from the server: assume 15 minutes from now
                )
            }
            .wrapToResponse()
    }

    /**
     * Sends the click back to open an order. The string id strClickId, not the numeric clickId,
     * goes into InitParamsDto together with url and params. gateId travels as the API's termUrl
     * argument. The reply status picks exactly one InitResult case.
     */
    override fun init(
        searchId: String,
        gateId: Long,
        clickData: ClickData,
    ): Single<Response<InitResult>> {
        return assistedBookingApi.init(
            searchId = searchId,
            termUrl = gateId,
            params = InitParamsDto(
                clickId = clickData.strClickId,
                url = clickData.url,
                params = clickData.params,
            )
        )
            .map { response ->
                when (response.status) {
                    // SUCCESS must carry a success payload. If it is null, checkNotNull throws
                    // inside map and the Single fails instead of emitting a result. The payload is
                    // wrapped as AssistedBookingInitData, the same way getOrder wraps
                    // orderDto.initResult.
                    InitResponse.InitResponseStatusDto.SUCCESS -> InitResult.Success(
                        initData = AssistedBookingInitData(
                            initSuccess = checkNotNull(response.success)
                        )
                    )
                    // NOT_AVAILABLE reads nothing from the reply and yields an object case.
                    InitResponse.InitResponseStatusDto.NOT_AVAILABLE -> {
                        InitResult.Failure.NotAvailableError
                    }
                    InitResponse.InitResponseStatusDto.ERROR -> {
                        // The error body is optional. An ERROR reply without one still yields
                        // GenericError, with a null message, rather than failing.
                        InitResult.Failure.GenericError(response.error?.message)
                    }
                    // The when is used as an expression and has no else branch. A new value in
                    // InitResponseStatusDto stops this from compiling until a case is added here.
                    InitResponse.InitResponseStatusDto.UNKNOWN -> {
                        InitResult.Failure.UnknownError
                    }
                }
            }
            .wrapToResponse()
    }

    /**
     * Attaches extra services to an order. Each domain Ssr is converted field by field, and its
     * code is translated between two four-value enums. An empty input list is sent as an empty
     * list, not skipped. The PRICE_CHANGE decoding below is repeated in book and pay, and the
     * ADD_SSR_ERROR decoding in pay, so a change to either shape must be made in every copy.
     */
    override fun addSsr(
        orderId: String,
        ssr: List<Ssr>,
    ): Single<Response<AddSsrResult>> {
        // The lambda parameter is named ssrDto but holds a domain Ssr; the DTO is built at the end
        // of the block. Passenger, flight and segment indexes pass through with no offset or check
        // applied here.
        val ssrDto = ssr.map { ssrDto ->
            val ssrCodeDto = when (ssrDto.code) {
                // The code mapping is name for name and exhaustive, so a new domain code must be
                // added here and in the reverse mappings further down.
                AdditionalFeatures.SsrCode.BAGGAGE -> AdditionalFeaturesDto.SsrCodeDto.BAGGAGE
                AdditionalFeatures.SsrCode.HAND_BAGGAGE -> AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE
                AdditionalFeatures.SsrCode.INSURANCE -> AdditionalFeaturesDto.SsrCodeDto.INSURANCE
                AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE -> AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE
            }
            AddSsrParamsDto.SsrDto(
                passengerIndex = ssrDto.passengerIndex,
                flightIndex = ssrDto.flightIndex,
                segmentIndex = ssrDto.segmentIndex,
                code = ssrCodeDto,
                value = ssrDto.value
            )
        }

        return assistedBookingApi.addSsr(orderId, AddSsrParamsDto(ssrDto))
            .map { response ->
                when (response.status) {
                    AddSsrResponse.AddSsrStatusDto.SUCCESS -> AddSsrResult.Success

                    AddSsrResponse.AddSsrStatusDto.ADD_SSR_ERROR -> {
                        // ADD_SSR_ERROR requires addSsrError. The server's map is rebuilt keys
                        // first, then values. mapKeys keeps only the last entry when two keys land
                        // on the same new key, so the code translation must stay one to one or
                        // errors are lost; today each of the four codes has its own counterpart.
                        // Example: {BAGGAGE: UNAVAILABLE} becomes {SsrCode.BAGGAGE:
                        // AddSsrErrorCode.UNAVAILABLE}.
                        val addSsrErrorDto = checkNotNull(response.addSsrError)
                        val ssrToErrorMap = addSsrErrorDto
                            .ssrToErrorCode
                            .mapKeys { (ssrCodeDto, _) ->
                                when (ssrCodeDto) {
                                    AdditionalFeaturesDto.SsrCodeDto.BAGGAGE -> AdditionalFeatures.SsrCode.BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE -> AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.INSURANCE -> AdditionalFeatures.SsrCode.INSURANCE
                                    AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE -> AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
                                }
                            }
                            .mapValues { (_, errorCodeDto) ->
                                when (errorCodeDto) {
                                    // All seven error codes map name for name onto
                                    // AddSsrResult.AddSsrErrorCode.
                                    AddSsrResponse.AddSsrErrorCodeDto.UNAVAILABLE ->
                                        AddSsrResult.AddSsrErrorCode.UNAVAILABLE
                                    AddSsrResponse.AddSsrErrorCodeDto.NOT_MATCH ->
                                        AddSsrResult.AddSsrErrorCode.NOT_MATCH
                                    AddSsrResponse.AddSsrErrorCodeDto.ALREADY_ADDED ->
                                        AddSsrResult.AddSsrErrorCode.ALREADY_ADDED
                                    AddSsrResponse.AddSsrErrorCodeDto.INVALID_VALUE ->
                                        AddSsrResult.AddSsrErrorCode.INVALID_VALUE
                                    AddSsrResponse.AddSsrErrorCodeDto.PRICE_CHANGED ->
                                        AddSsrResult.AddSsrErrorCode.PRICE_CHANGED
                                    AddSsrResponse.AddSsrErrorCodeDto.REQUEST_ERROR ->
                                        AddSsrResult.AddSsrErrorCode.REQUEST_ERROR
                                    AddSsrResponse.AddSsrErrorCodeDto.UNKNOWN ->
                                        AddSsrResult.AddSsrErrorCode.UNKNOWN
                                }
                            }

                        // Errors are reported per service code only, because passenger, flight and
                        // segment indexes are not part of the map keys. Two failing baggage
                        // entries for different passengers therefore collapse into one BAGGAGE
                        // key.
                        AddSsrResult.Failure.AddSsrError(ssrToErrorCode = ssrToErrorMap)
                    }

                    AddSsrResponse.AddSsrStatusDto.PRICE_CHANGE -> {
                        // PRICE_CHANGE requires priceChange. The new tariff is copied into
                        // TariffPaymentInfo, with currencyCode renamed to currency. details and
                        // each of its adults, children and infants parts are optional and stay
                        // null when absent. So a reply with only adult prices yields details whose
                        // children and infants are null.
                        val tariffPaymentInfoDto = checkNotNull(response.priceChange)
                        AddSsrResult.Failure.PriceChanged(
                            tariffPaymentInfo = AssistedBookingInitData.TariffPaymentInfo(
                                currency = tariffPaymentInfoDto.currencyCode,
                                baseAmount = tariffPaymentInfoDto.baseAmount,
                                taxesAmount = tariffPaymentInfoDto.taxesAmount,
                                totalAmount = tariffPaymentInfoDto.totalAmount,
                                details = tariffPaymentInfoDto.details?.let { infoDetailsDto ->
                                    AssistedBookingInitData.TariffPassengersPaymentInfo(
                                        adults = infoDetailsDto.adults?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                        children = infoDetailsDto.children?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                        infants = infoDetailsDto.infants?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                    )
                                }
                            )
                        )
                    }

                    // Unlike the other payload-bearing statuses, VALIDATION_ERROR does not require
                    // its body. A missing validationError yields a ValidationError whose message
                    // and field are both null.
                    AddSsrResponse.AddSsrStatusDto.VALIDATION_ERROR -> {
                        val validationError = response.validationError
                        AddSsrResult.Failure.ValidationError(
                            message = validationError?.message,
                            field = validationError?.field
                        )
                    }

                    // The remaining statuses carry at most a message. ERROR passes a missing error
                    // body on as a null message.
                    AddSsrResponse.AddSsrStatusDto.UNAVAILABLE -> AddSsrResult.Failure.NotAvailableError

                    AddSsrResponse.AddSsrStatusDto.ERROR ->
                        AddSsrResult.Failure.GenericError(response.error?.message)

                    AddSsrResponse.AddSsrStatusDto.UNKNOWN -> AddSsrResult.Failure.UnknownError
                }
            }
            .wrapToResponse()
    }

    /**
     * Submits passengers and contact details for the chosen fare. Domain passengers are converted
     * in list order into PassengerDto, and bookParams.fareId is sent as selectedTariffId. The
     * reply either supplies additional features, reports a new price, or fails.
     */
    override fun book(
        orderId: String,
        bookParams: BookParams,
    ): Single<Response<BookResult>> {
        // phoneNumber is sent under the DTO name phone. Both contact values are passed as given,
        // with no checks here.
        val bookContactDto = BookParamsDto.BookingContactDto(
            email = bookParams.contacts.email,
            phone = bookParams.contacts.phoneNumber,
        )

        val bookPassengersDto = bookParams.passengers.map { passengerDto ->
            BookParamsDto.PassengerDto(
                gender = when (passengerDto.document.gender) {
                    // Gender maps one to one; a new BookParams.Gender value must be handled here
                    // before this compiles.
                    BookParams.Gender.MALE -> BookParamsDto.GenderDto.MALE
                    BookParams.Gender.FEMALE -> BookParamsDto.GenderDto.FEMALE
                },
                firstName = passengerDto.document.firstName,
                lastName = passengerDto.document.lastName,
                secondName = passengerDto.document.secondName?.takeIf { it.isNotEmpty() },
                noSecondName = passengerDto.document.secondName.isNullOrEmpty(),
                birthDate = passengerDto.document.birthDate,
                nationality = passengerDto.document.countryCode,
                document = BookParamsDto.PassengerDocumentDto(
                    type = when (passengerDto.document.type) {
                        // Document types do not map name for name: RUSSIAN_PASSPORT goes out as
                        // RUSSIAN_INTERNATIONAL_PASSPORT, and RUSSIAN_INTERNAL_PASSPORT as
                        // RUSSIAN_NATIONAL_PASSPORT. A rename on either side must keep these
                        // pairs. The same countryCode fills both nationality and the document's
                        // countryOfIssue, so the two cannot differ in a request built here.
                        BookParams.DocumentType.RUSSIAN_PASSPORT ->
                            DocumentTypeDto.RUSSIAN_INTERNATIONAL_PASSPORT
                        BookParams.DocumentType.RUSSIAN_INTERNAL_PASSPORT ->
                            DocumentTypeDto.RUSSIAN_NATIONAL_PASSPORT
                        BookParams.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> DocumentTypeDto.BIRTH_CERTIFICATE
                        BookParams.DocumentType.NON_RUSSIAN_PASSPORT -> DocumentTypeDto.PASSPORT
                        BookParams.DocumentType.UNKNOWN_DOCUMENT -> DocumentTypeDto.UNKNOWN_DOCUMENT
                    },
                    countryOfIssue = passengerDto.document.countryCode,
                    number = passengerDto.document.number,
                    expirationDate = passengerDto.document.expirationDate
                )
            )
        }

        // The request combines the mapped passengers and contact with the fare id. The passenger
        // order of bookParams is kept.
        return assistedBookingApi.book(
            orderId = orderId,
            params = BookParamsDto(
                selectedTariffId = bookParams.fareId,
                passengers = bookPassengersDto,
                contact = bookContactDto
            )
        )
            .map { response ->
                when (response.status) {
                    // SUCCESS requires success. Its optional additionalFeatures is converted
                    // through the dto-taking AdditionalFeatures call. A missing block becomes
                    // AdditionalFeatures.EMPTY, so BookResult.Success never receives null
                    // features.
                    BookResponse.BookStatusDto.SUCCESS -> {
                        val successDto = checkNotNull(response.success)
                        BookResult.Success(
                            additionalFeatures = successDto.additionalFeatures?.let {
                                AdditionalFeatures(dto = it)
                            }
                                ?: AdditionalFeatures.EMPTY
                        )
                    }
                    // The same price-change decoding as in addSsr and pay, producing BookResult's
                    // own PriceChanged case; the three copies must be kept in step.
                    BookResponse.BookStatusDto.PRICE_CHANGE -> {
                        val tariffPaymentInfoDto = checkNotNull(response.priceChange)
                        BookResult.Failure.PriceChanged(
                            tariffPaymentInfo = AssistedBookingInitData.TariffPaymentInfo(
                                currency = tariffPaymentInfoDto.currencyCode,
                                baseAmount = tariffPaymentInfoDto.baseAmount,
                                taxesAmount = tariffPaymentInfoDto.taxesAmount,
                                totalAmount = tariffPaymentInfoDto.totalAmount,
                                details = tariffPaymentInfoDto.details?.let { infoDetailsDto ->
                                    AssistedBookingInitData.TariffPassengersPaymentInfo(
                                        adults = infoDetailsDto.adults?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                        children = infoDetailsDto.children?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                        infants = infoDetailsDto.infants?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                    )
                                }
                            )
                        )
                    }
                    // The body is optional, as in addSsr: a missing validationError gives a null
                    // message and a null field.
                    BookResponse.BookStatusDto.VALIDATION_ERROR -> {
                        val validationError = response.validationError
                        BookResult.Failure.ValidationError(
                            message = validationError?.message,
                            field = validationError?.field
                        )
                    }
                    BookResponse.BookStatusDto.UNAVAILABLE ->
                        BookResult.Failure.NotAvailableError
                    BookResponse.BookStatusDto.ERROR ->
                        BookResult.Failure.GenericError(response.error?.message)
                    // Exhaustive over BookStatusDto, so a new status must be mapped here before
                    // this compiles.
                    BookResponse.BookStatusDto.UNKNOWN ->
                        BookResult.Failure.UnknownError
                }
            }
            .wrapToResponse()
    }

    /**
     * Pays for an order. The card and the agreed price are copied into DTOs, with securityCode
     * sent as cvc and threeDsRedirectUrl sent as returnUrl. The reply can finish the order, demand
     * 3-D Secure, send the user to the agency site, or fail in one of several ways, each a
     * distinct PayResult case.
     */
    override fun pay(
        orderId: String,
        payParams: PayParams,
    ): Single<Response<PayResult>> {
        val paymentCardDto = PayParamsDto.PaymentCardDto(
            number = payParams.paymentCard.number,
            cardholderName = payParams.paymentCard.cardholderName,
            expirationDate = payParams.paymentCard.expirationDate,
            cvc = payParams.paymentCard.securityCode
        )

        // agreedPrice is forwarded as given. A PRICE_CHANGE reply, decoded below, returns the
        // server's current tariff in TariffPaymentInfo.
        val priceDto = PriceDto(
            currencyCode = payParams.agreedPrice.currencyCode,
            value = payParams.agreedPrice.value
        )

        return assistedBookingApi.pay(
            orderId = orderId,
            params = PayParamsDto(
                card = paymentCardDto,
                returnUrl = payParams.threeDsRedirectUrl,
                agreedPrice = priceDto
            )
        )
            .map { response ->
                when (response.status) {
                    // SUCCESS requires success. Its id becomes the booking reference code and its
                    // bookingUrl the url. getOrder reads the same two fields from payResult for a
                    // PAID order.
                    PayResponse.PayStatusDto.SUCCESS -> {
                        val successDto = checkNotNull(response.success)
                        PayResult.Success(
                            bookingReference = BookingReference(
                                code = successDto.id,
                                url = successDto.bookingUrl,
                            )
                        )
                    }

                    // THREE_DS requires threeDsInfo. The ACS url is always kept, but acsParams
                    // survives only when acsMethod is POST; for any other method the params
                    // argument is null. Example: method GET with params {a=1} gives null params.
                    // The arguments are positional, so their order must match
                    // ThreeDSecureVerificationParams.
                    PayResponse.PayStatusDto.THREE_DS -> {
                        val threeDsInfo = checkNotNull(response.threeDsInfo)
                        PayResult.ThreeDSecureVerificationRequired(
                            params = ThreeDSecureVerificationParams(
                                threeDsInfo.acsUrl,
                                threeDsInfo.acsParams.takeIf {
                                    threeDsInfo.acsMethod == PayResponse.ThreeDsInfoDto.RequestMethodDto.POST
                                },
                            )
                        )
                    }

                    // GO_TO_AGENT_SITE requires goToAgentSite, and a null body fails the Single.
                    // The url is always copied.
                    PayResponse.PayStatusDto.GO_TO_AGENT_SITE -> {
                        val goToAgentSite = checkNotNull(response.goToAgentSite)
                        PayResult.RedirectToAgencySiteRequired(
                            params = RedirectToAgencySiteParams(
                                url = goToAgentSite.url,
                                postParams = goToAgentSite.params.takeIf {
                                    // Same rule as for 3-D Secure: redirect parameters survive
                                    // only for POST, otherwise postParams is null. The
                                    // comparison uses the method enum declared on ThreeDsInfoDto,
                                    // so this response shares that method type.
                                    goToAgentSite.method == PayResponse.ThreeDsInfoDto.RequestMethodDto.POST
                                },
                                reason = when (goToAgentSite.type) {
                                    // The redirect reason maps one to one over the three type
                                    // values.
                                    PayResponse.GoToAgentSiteTypeDto.ANTIFRAUD ->
                                        RedirectToAgencySiteParams.RedirectToAgencySiteReason.ANTIFRAUD

                                    PayResponse.GoToAgentSiteTypeDto.INTERNAL_ERROR ->
                                        RedirectToAgencySiteParams.RedirectToAgencySiteReason.INTERNAL_ERROR

                                    PayResponse.GoToAgentSiteTypeDto.UNKNOWN ->
                                        RedirectToAgencySiteParams.RedirectToAgencySiteReason.UNKNOWN
                                }
                            )
                        )
                    }

                    // The third copy of the price-change decoding, here into
                    // PayResult.Failure.PriceChanged.
                    PayResponse.PayStatusDto.PRICE_CHANGE -> {
                        val tariffPaymentInfoDto = checkNotNull(response.priceChange)
                        PayResult.Failure.PriceChanged(
                            tariffPaymentInfo = AssistedBookingInitData.TariffPaymentInfo(
                                currency = tariffPaymentInfoDto.currencyCode,
                                baseAmount = tariffPaymentInfoDto.baseAmount,
                                taxesAmount = tariffPaymentInfoDto.taxesAmount,
                                totalAmount = tariffPaymentInfoDto.totalAmount,
                                details = tariffPaymentInfoDto.details?.let { infoDetailsDto ->
                                    AssistedBookingInitData.TariffPassengersPaymentInfo(
                                        adults = infoDetailsDto.adults?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                        children = infoDetailsDto.children?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                        infants = infoDetailsDto.infants?.let { detailsDto ->
                                            AssistedBookingInitData.TariffPaymentInfoDetail(
                                                baseAmount = detailsDto.baseAmount,
                                                taxesAmount = detailsDto.taxesAmount,
                                                totalAmount = detailsDto.totalAmount
                                            )
                                        },
                                    )
                                }
                            )
                        )
                    }

                    // PAYMENT_ERROR reads no body and yields an object case.
                    PayResponse.PayStatusDto.PAYMENT_ERROR -> PayResult.Failure.PaymentError

                    // PAYMENT_UNKNOWN requires paymentUnknown and keeps only its bookingId. A null
                    // body makes checkNotNull throw and the Single fail.
                    PayResponse.PayStatusDto.PAYMENT_UNKNOWN -> {
                        PayResult.Failure.PaymentUnknownError(
                            bookingId = checkNotNull(response.paymentUnknown).bookingId
                        )
                    }

                    // Payment can also report service errors. They are decoded exactly as in
                    // addSsr, including the AddSsrResult error codes and the one-to-one key rule,
                    // but wrapped in PayResult.Failure.AddSsrError.
                    PayResponse.PayStatusDto.ADD_SSR_ERROR -> {
                        val addSsrErrorDto = checkNotNull(response.addSsrError)
                        val ssrToErrorMap = addSsrErrorDto
                            .ssrToErrorCode
                            .mapKeys { (ssrCodeDto, _) ->
                                when (ssrCodeDto) {
                                    AdditionalFeaturesDto.SsrCodeDto.BAGGAGE -> AdditionalFeatures.SsrCode.BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE -> AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.INSURANCE -> AdditionalFeatures.SsrCode.INSURANCE
                                    AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE -> AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
                                }
                            }
                            .mapValues { (_, errorCodeDto) ->
                                when (errorCodeDto) {
                                    AddSsrResponse.AddSsrErrorCodeDto.UNAVAILABLE ->
                                        AddSsrResult.AddSsrErrorCode.UNAVAILABLE
                                    AddSsrResponse.AddSsrErrorCodeDto.NOT_MATCH ->
                                        AddSsrResult.AddSsrErrorCode.NOT_MATCH
                                    AddSsrResponse.AddSsrErrorCodeDto.ALREADY_ADDED ->
                                        AddSsrResult.AddSsrErrorCode.ALREADY_ADDED
                                    AddSsrResponse.AddSsrErrorCodeDto.INVALID_VALUE ->
                                        AddSsrResult.AddSsrErrorCode.INVALID_VALUE
                                    AddSsrResponse.AddSsrErrorCodeDto.PRICE_CHANGED ->
                                        AddSsrResult.AddSsrErrorCode.PRICE_CHANGED
                                    AddSsrResponse.AddSsrErrorCodeDto.REQUEST_ERROR ->
                                        AddSsrResult.AddSsrErrorCode.REQUEST_ERROR
                                    AddSsrResponse.AddSsrErrorCodeDto.UNKNOWN ->
                                        AddSsrResult.AddSsrErrorCode.UNKNOWN
                                }
                            }

                        PayResult.Failure.AddSsrError(ssrToErrorCode = ssrToErrorMap)
                    }

                    // The body is optional again; both fields are null when validationError is
                    // absent.
                    PayResponse.PayStatusDto.VALIDATION_ERROR -> {
                        val validationError = response.validationError
                        PayResult.Failure.ValidationError(
                            message = validationError?.message,
                            field = validationError?.field
                        )
                    }

                    PayResponse.PayStatusDto.UNAVAILABLE -> PayResult.Failure.NotAvailableError

                    // The message is passed by name; it is null when the reply has no error body.
                    PayResponse.PayStatusDto.ERROR ->
                        PayResult.Failure.GenericError(message = response.error?.message)

                    PayResponse.PayStatusDto.UNKNOWN -> PayResult.Failure.UnknownError
                }
            }
            .wrapToResponse()
    }

    /**
     * Abandons a pending 3-D Secure check for the order and reports the booking status the server
     * returns. response.success is read directly, with no checkNotNull. Its status maps one to one
     * onto BookingStatus, the same enum pair getOrder switches on.
     */
    override fun cancelThreeDSecureVerification(
        orderId: String,
    ): Single<Response<CancelThreeDSecureVerificationResult>> {
        return assistedBookingApi.cancelThreeDS(orderId)
            .map { response ->
                CancelThreeDSecureVerificationResult(
                    bookingStatus = when (response.success.status) {
                        // Exhaustive over the six BookingStatusDto values; a new value must be
                        // mapped here and in getOrder.
                        BookingStatusDto.CREATED ->
                            BookingStatus.CREATED
                        BookingStatusDto.BOOKED ->
                            BookingStatus.BOOKED
                        BookingStatusDto.PAID -> BookingStatus.PAID
                        BookingStatusDto.PAYMENT_UNKNOWN ->
                            BookingStatus.PAYMENT_UNKNOWN
                        BookingStatusDto.THREE_DS ->
                            BookingStatus.THREE_DS
                        BookingStatusDto.UNAVAILABLE ->
                            BookingStatus.UNAVAILABLE
                    }
                )
            }
            .wrapToResponse()
    }

    /**
     * Restores an order's state from the server, choosing the Order subtype by status. Every case
     * wraps orderDto.initResult as init data without a null check. BOOKED, PAID, PAYMENT_UNKNOWN
     * and THREE_DS require bookParams and convert it with the dto-taking BookParams call. In those
     * cases a missing bookedSsr, or a missing ssr list inside it, becomes an empty list. PAID also
     * requires payResult and THREE_DS requires threeDsInfo; any missing required part throws
     * inside map and fails the Single.
     */
    override fun getOrder(orderId: String): Single<Response<Order>> {
        return assistedBookingApi.order(orderId)
            .map { orderDto ->
                when (orderDto.status) {
                    // CREATED carries only init data. Booking parameters and services are not
                    // read, even if the reply contains them.
                    BookingStatusDto.CREATED -> Order.Created(
                        initData = AssistedBookingInitData(
                            initSuccess = orderDto.initResult
                        )
                    )
                    // The service conversion below is repeated in the PAID, PAYMENT_UNKNOWN and
                    // THREE_DS branches and mirrors the code mapping in addSsr. A new service code
                    // needs the same change in each copy. A booked order without services yields
                    // an empty bookedSsr list, not null.
                    BookingStatusDto.BOOKED -> Order.Booked(
                        initData = AssistedBookingInitData(
                            initSuccess = orderDto.initResult
                        ),
                        bookParams = BookParams(
                            dto = checkNotNull(orderDto.bookParams)
                        ),
                        bookedSsr = orderDto.bookedSsr?.ssr?.map { ssrDto ->
                            Ssr(
                                passengerIndex = ssrDto.passengerIndex,
                                flightIndex = ssrDto.flightIndex,
                                segmentIndex = ssrDto.segmentIndex,
                                code = when (ssrDto.code) {
                                    AdditionalFeaturesDto.SsrCodeDto.BAGGAGE ->
                                        AdditionalFeatures.SsrCode.BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE ->
                                        AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.INSURANCE ->
                                        AdditionalFeatures.SsrCode.INSURANCE
                                    AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE ->
                                        AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
                                },
                                value = ssrDto.value
                            )
                        } ?: emptyList()
                    )
                    // Besides the booking data, a PAID order's reference is built from payResult's
                    // id and bookingUrl, the same two fields pay reads on SUCCESS.
                    BookingStatusDto.PAID -> Order.Paid(
                        initData = AssistedBookingInitData(
                            initSuccess = orderDto.initResult
                        ),
                        bookParams = BookParams(
                            dto = checkNotNull(orderDto.bookParams)
                        ),
                        bookedSsr = orderDto.bookedSsr?.ssr?.map { ssrDto ->
                            Ssr(
                                passengerIndex = ssrDto.passengerIndex,
                                flightIndex = ssrDto.flightIndex,
                                segmentIndex = ssrDto.segmentIndex,
                                code = when (ssrDto.code) {
                                    AdditionalFeaturesDto.SsrCodeDto.BAGGAGE ->
                                        AdditionalFeatures.SsrCode.BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE ->
                                        AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.INSURANCE ->
                                        AdditionalFeatures.SsrCode.INSURANCE
                                    AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE ->
                                        AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
                                },
                                value = ssrDto.value
                            )
                        } ?: emptyList(),
                        bookingReference = checkNotNull(orderDto.payResult).let { payResult ->
                            BookingReference(
                                code = payResult.id,
                                url = payResult.bookingUrl
                            )
                        }
                    )
                    // This case carries booking parameters and services but no booking id, unlike
                    // PayResult.Failure.PaymentUnknownError from pay.
                    BookingStatusDto.PAYMENT_UNKNOWN -> Order.PaymentUnknown(
                        initData = AssistedBookingInitData(
                            initSuccess = orderDto.initResult
                        ),
                        bookParams = BookParams(
                            dto = checkNotNull(orderDto.bookParams)
                        ),
                        bookedSsr = orderDto.bookedSsr?.ssr?.map { ssrDto ->
                            Ssr(
                                passengerIndex = ssrDto.passengerIndex,
                                flightIndex = ssrDto.flightIndex,
                                segmentIndex = ssrDto.segmentIndex,
                                code = when (ssrDto.code) {
                                    AdditionalFeaturesDto.SsrCodeDto.BAGGAGE ->
                                        AdditionalFeatures.SsrCode.BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE ->
                                        AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.INSURANCE ->
                                        AdditionalFeatures.SsrCode.INSURANCE
                                    AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE ->
                                        AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
                                },
                                value = ssrDto.value
                            )
                        } ?: emptyList()
                    )
                    // THREE_DS rebuilds the verification parameters from the stored threeDsInfo,
                    // so a pending check can be resumed from the order alone.
                    BookingStatusDto.THREE_DS -> Order.ThreeDsRequired(
                        initData = AssistedBookingInitData(
                            initSuccess = orderDto.initResult
                        ),
                        bookParams = BookParams(
                            dto = checkNotNull(orderDto.bookParams)
                        ),
                        bookedSsr = orderDto.bookedSsr?.ssr?.map { ssrDto ->
                            Ssr(
                                passengerIndex = ssrDto.passengerIndex,
                                flightIndex = ssrDto.flightIndex,
                                segmentIndex = ssrDto.segmentIndex,
                                code = when (ssrDto.code) {
                                    AdditionalFeaturesDto.SsrCodeDto.BAGGAGE ->
                                        AdditionalFeatures.SsrCode.BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE ->
                                        AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                    AdditionalFeaturesDto.SsrCodeDto.INSURANCE ->
                                        AdditionalFeatures.SsrCode.INSURANCE
                                    AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE ->
                                        AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
                                },
                                value = ssrDto.value
                            )
                        } ?: emptyList(),
                        threeDSecureVerificationParams = checkNotNull(orderDto.threeDsInfo).let { threeDsInfo ->
                            ThreeDSecureVerificationParams(
                                threeDsInfo.acsUrl,
                                threeDsInfo.acsParams.takeIf {
                                    // The same POST-only rule as in pay: for any other method,
                                    // acsParams is dropped to null.
                                    threeDsInfo.acsMethod ==
                                        PayResponse.ThreeDsInfoDto.RequestMethodDto.POST
                                }
                            )
                        }
                    )
                    // UNAVAILABLE, like CREATED, carries only init data.
                    BookingStatusDto.UNAVAILABLE -> Order.Unavailable(
                        initData = AssistedBookingInitData(
                            initSuccess = orderDto.initResult
                        ),
                    )
                }
            }
            .wrapToResponse()
    }
}
