package cyvatix.flights.booking.assisted.data.repository

import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.assisted.data.api.model.AddSsrParamsDto
import cyvatix.flights.booking.assisted.data.api.model.AddSsrResponse
import cyvatix.flights.booking.assisted.data.api.model.AdditionalFeaturesDto
import cyvatix.flights.booking.assisted.data.api.model.AssistedOrderDto
import cyvatix.flights.booking.assisted.data.api.model.BookParamsDto
import cyvatix.flights.booking.assisted.data.api.model.BookResponse
import cyvatix.flights.booking.assisted.data.api.model.BookingStatusDto
import cyvatix.flights.booking.assisted.data.api.model.DocumentTypeDto
import cyvatix.flights.booking.assisted.data.api.model.InitParamsDto
import cyvatix.flights.booking.assisted.data.api.model.InitResponse
import cyvatix.flights.booking.assisted.data.api.model.PayParamsDto
import cyvatix.flights.booking.assisted.data.api.model.PayResponse
import cyvatix.flights.booking.assisted.data.api.model.PriceDto
import cyvatix.flights.booking.assisted.data.internal.mapper.BookParamsMapper
import cyvatix.flights.booking.assisted.data.internal.mapper.AdditionalFeaturesMapper
import cyvatix.flights.booking.assisted.data.internal.mapper.InitResultMapper
import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.domain.model.BookResult
import cyvatix.flights.booking.assisted.domain.model.BookingReference
import cyvatix.flights.booking.assisted.domain.model.BookingStatus
import cyvatix.flights.booking.assisted.domain.model.CancelThreeDSecureVerificationResult
import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.domain.model.DocumentType
import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.PassengerInfo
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
 * Translates between the API DTOs and the domain models for each assisted booking call. Every
 * method maps the API Single to a domain result and passes it through wrapToResponse. The class
 * holds no state beyond the API.
 */
class AssistedBookingRepositoryImpl(
    private val assistedBookingApi: AssistedBookingApi,
) : AssistedBookingRepository {

    override fun click(
        searchId: String,
        gateId: Long,
        marker: String,
        host: String,
    ): Single<Response<ClickData>> {
        // The server expiry is read as epoch seconds, so 900 means fifteen minutes after the
        // epoch. A millisecond value would land thousands of years ahead. The fallback reads the
        // UTC system clock when the response is mapped, so the fifteen minutes count from arrival,
        // not from the request.
        return assistedBookingApi.click(
            searchId = searchId,
            gateId = gateId,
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
                    expiryUnixTimestamp = response.expiryUnixTimestamp?.let(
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
     * Sends the strClickId, url and params taken from a ClickData. The gate and search are passed
     * separately and are not read from the click.
     */
    override fun init(
        searchId: String,
        gateId: Long,
        clickData: ClickData,
    ): Single<Response<InitResult>> {
        return assistedBookingApi.init(
            searchId = searchId,
            gateId = gateId,
            initParamsDto = InitParamsDto(
                strClickId = clickData.strClickId,
                url = clickData.url,
                params = clickData.params,
            )
        )
            .map { response ->
                when (response.status) {
                    // A SUCCESS status must carry a success body. If it is null, checkNotNull
                    // throws IllegalStateException inside map, and the Single signals an error
                    // instead of emitting an InitResult. Every checkNotNull below follows the same
                    // rule.
                    InitResponse.InitResponseStatusDto.SUCCESS -> InitResult.Success(
                        bookingInitData = InitResultMapper.AssistedBookingInitData(
                            data = checkNotNull(response.success)
                        )
                    )
                    InitResponse.InitResponseStatusDto.NOT_AVAILABLE -> {
                        InitResult.Failure.NotAvailableError
                    }
                    InitResponse.InitResponseStatusDto.ERROR -> {
                        // The server message is optional. GenericError then holds null, and
                        // callers must supply their own text.
                        InitResult.Failure.GenericError(response.error?.message)
                    }
                    // UNKNOWN maps to its own failure, separate from ERROR, and carries no
                    // message.
                    InitResponse.InitResponseStatusDto.UNKNOWN -> {
                        InitResult.Failure.UnknownError
                    }
                }
            }
            .wrapToResponse()
    }

    override fun addSsr(
        orderId: String,
        ssr: List<Ssr>,
    ): Single<Response<AddSsrResult>> {
        // Every enum mapping in this file is an exhaustive when with no else branch. Adding a
        // constant to either side will not compile until it is mapped here and in every copy
        // below.
        val ssrDto = ssr.map { ssrDto ->
            val ssrCodeDto = when (ssrDto.code) {
                AdditionalFeatures.SsrCode.BAGGAGE -> AdditionalFeaturesDto.SsrCodeDto.BAGGAGE
                AdditionalFeatures.SsrCode.HAND_BAGGAGE -> AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE
                AdditionalFeatures.SsrCode.INSURANCE -> AdditionalFeaturesDto.SsrCodeDto.INSURANCE
                AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE -> AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE
            }
            // Indices and value are passed through unchanged, with no range check. An index
            // outside the order reaches the server as given.
            AddSsrParamsDto.SsrDto(
                passengerIndex = ssrDto.passengerIndex,
                flightIndex = ssrDto.flightIndex,
                segmentIndex = ssrDto.segmentIndex,
                code = ssrCodeDto,
                value = ssrDto.value
            )
        }

        // An empty ssr list still makes a request, with an empty list inside AddSsrParamsDto.
        return assistedBookingApi.addSsr(orderId, AddSsrParamsDto(ssrDto))
            .map { response ->
                when (response.status) {
                    AddSsrResponse.AddSsrResponseStatusDto.SUCCESS -> AddSsrResult.Success

                    AddSsrResponse.AddSsrResponseStatusDto.ADD_SSR_ERROR -> {
                        val addSsrErrorDto = checkNotNull(response.addSsrError)
                        // The errors come back keyed by SSR code, so there is at most one error
                        // per code, and a failure cannot be traced to a particular passenger or
                        // segment. The key mapping is one to one, so no entries merge and the map
                        // keeps its size.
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

                        AddSsrResult.Failure.AddSsrError(errors = ssrToErrorMap)
                    }

                    AddSsrResponse.AddSsrResponseStatusDto.PRICE_CHANGED -> {
                        // PRICE_CHANGED must carry priceChange. Inside it, details and each
                        // passenger group are optional. A response with only adults yields
                        // children and infants as null, not as zero amounts.
                        val tariffPaymentInfoDto = checkNotNull(response.priceChange)
                        AddSsrResult.Failure.PriceChanged(
                            priceChange = AssistedBookingInitData.TariffPaymentInfo(
                                currencyCode = tariffPaymentInfoDto.currencyCode,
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

                    // Unlike the other failure statuses, a missing validationError body does not
                    // throw. The result is ValidationError with message and field both null.
                    AddSsrResponse.AddSsrResponseStatusDto.VALIDATION_ERROR -> {
                        val validationError = response.validationError
                        AddSsrResult.Failure.ValidationError(
                            message = validationError?.message,
                            field = validationError?.field
                        )
                    }

                    AddSsrResponse.AddSsrResponseStatusDto.NOT_AVAILABLE -> AddSsrResult.Failure.NotAvailableError

                    // An absent error body gives GenericError with a null message instead of
                    // failing.
                    AddSsrResponse.AddSsrResponseStatusDto.ERROR ->
                        AddSsrResult.Failure.GenericError(response.error?.message)

                    AddSsrResponse.AddSsrResponseStatusDto.UNKNOWN -> AddSsrResult.Failure.UnknownError
                }
            }
            .wrapToResponse()
    }

    /**
     * Builds the whole request before subscribing. The passenger list keeps the order of
     * bookParams.passengers, and the indices used by SSR entries refer to that order.
     */
    override fun book(
        orderId: String,
        bookParams: BookParams,
    ): Single<Response<BookResult>> {
        val bookContactDto = BookParamsDto.BookingContactDto(
            email = bookParams.contacts.email,
            phoneNumber = bookParams.contacts.phoneNumber,
        )

        // A null or empty secondName gives middleName null and hasNoMiddleName true. "A" gives
        // middleName "A" and false. Both flags are derived from the same field, so they never
        // disagree. A blank value such as " " is not empty and is sent as a real middle name. The
        // document countryCode is sent both as nationality and as the document country.
        val bookPassengersDto = bookParams.passengers.map { passengerDto ->
            BookParamsDto.PassengerDto(
                gender = when (passengerDto.document.gender) {
                    PassengerInfo.Gender.MALE -> BookParamsDto.GenderDto.MALE
                    PassengerInfo.Gender.FEMALE -> BookParamsDto.GenderDto.FEMALE
                },
                firstName = passengerDto.document.firstName,
                lastName = passengerDto.document.lastName,
                middleName = passengerDto.document.secondName?.takeIf { it.isNotEmpty() },
                hasNoMiddleName = passengerDto.document.secondName.isNullOrEmpty(),
                birthDate = passengerDto.document.birthDate,
                nationality = passengerDto.document.countryCode,
                document = BookParamsDto.PassengerDocumentDto(
                    type = when (passengerDto.document.type) {
                        // UNKNOWN_DOCUMENT is sent as is rather than rejected here.
                        DocumentType.RUSSIAN_INTERNATIONAL_PASSPORT ->
                            DocumentTypeDto.RUSSIAN_INTERNATIONAL_PASSPORT
                        DocumentType.RUSSIAN_NATIONAL_PASSPORT ->
                            DocumentTypeDto.RUSSIAN_NATIONAL_PASSPORT
                        DocumentType.BIRTH_CERTIFICATE -> DocumentTypeDto.BIRTH_CERTIFICATE
                        DocumentType.PASSPORT -> DocumentTypeDto.PASSPORT
                        DocumentType.UNKNOWN_DOCUMENT -> DocumentTypeDto.UNKNOWN_DOCUMENT
                    },
                    countryCode = passengerDto.document.countryCode,
                    number = passengerDto.document.number,
                    expirationDate = passengerDto.document.expirationDate
                )
            )
        }

        return assistedBookingApi.book(
            orderId = orderId,
            bookParams = BookParamsDto(
                fareId = bookParams.fareId,
                passengers = bookPassengersDto,
                contacts = bookContactDto
            )
        )
            .map { response ->
                when (response.status) {
                    BookResponse.BookResponseStatusDto.SUCCESS -> {
                        val successDto = checkNotNull(response.success)
                        BookResult.Success(
                            additionalFeatures = successDto.additionalFeatures?.let {
                                // A success without additionalFeatures becomes
                                // AdditionalFeatures.EMPTY, so the result never holds null here.
                                AdditionalFeaturesMapper.AdditionalFeatures(
                                    additionalFeaturesDto = it
                                )
                            }
                                ?: AdditionalFeatures.EMPTY
                        )
                    }
                    // This is the same price-change mapping as in addSsr and pay. The three copies
                    // must be kept in step when TariffPaymentInfo changes.
                    BookResponse.BookResponseStatusDto.PRICE_CHANGED -> {
                        val tariffPaymentInfoDto = checkNotNull(response.priceChange)
                        BookResult.Failure.PriceChanged(
                            priceChange = AssistedBookingInitData.TariffPaymentInfo(
                                currencyCode = tariffPaymentInfoDto.currencyCode,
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
                    BookResponse.BookResponseStatusDto.VALIDATION_ERROR -> {
                        val validationError = response.validationError
                        BookResult.Failure.ValidationError(
                            message = validationError?.message,
                            field = validationError?.field
                        )
                    }
                    BookResponse.BookResponseStatusDto.NOT_AVAILABLE ->
                        BookResult.Failure.NotAvailableError
                    BookResponse.BookResponseStatusDto.ERROR ->
                        BookResult.Failure.GenericError(response.error?.message)
                    BookResponse.BookResponseStatusDto.UNKNOWN ->
                        BookResult.Failure.UnknownError
                }
            }
            .wrapToResponse()
    }

    /**
     * The card details and the agreed price go out in a single request. agreedPrice copies the
     * currency code and value unchanged, with no conversion.
     */
    override fun pay(
        orderId: String,
        payParams: PayParams,
    ): Single<Response<PayResult>> {
        val paymentCardDto = PayParamsDto.PaymentCardDto(
            number = payParams.paymentCard.number,
            cardholderName = payParams.paymentCard.cardholderName,
            expirationDate = payParams.paymentCard.expirationDate,
            securityCode = payParams.paymentCard.securityCode
        )

        val priceDto = PriceDto(
            currencyCode = payParams.agreedPrice.currencyCode,
            value = payParams.agreedPrice.value
        )

        return assistedBookingApi.pay(
            orderId = orderId,
            payParamsDto = PayParamsDto(
                paymentCard = paymentCardDto,
                threeDSRedirectUrl = payParams.threeDsRedirectUrl,
                agreedPrice = priceDto
            )
        )
            .map { response ->
                when (response.status) {
                    // A successful payment must carry the booking id and URL, otherwise the Single
                    // fails.
                    PayResponse.PayResponseStatusDto.SUCCESS -> {
                        val successDto = checkNotNull(response.success)
                        PayResult.Success(
                            bookingReference = BookingReference(
                                bookingId = successDto.id,
                                bookingUrl = successDto.bookingUrl,
                            )
                        )
                    }

                    // REQUIRED_3DS must carry threeDsInfo. The result asks the caller to run
                    // verification rather than reporting success or failure.
                    PayResponse.PayResponseStatusDto.REQUIRED_3DS -> {
                        val threeDsInfo = checkNotNull(response.threeDsInfo)
                        PayResult.ThreeDSecureVerificationRequired(
                            threeDSecureVerificationParams = ThreeDSecureVerificationParams(
                                threeDsInfo.acsUrl,
                                threeDsInfo.acsParams.takeIf {
                                    // The ACS parameters are kept only when the method is POST.
                                    // For any other method they become null and the caller gets
                                    // only the ACS URL.
                                    threeDsInfo.acsMethod == PayResponse.ThreeDsInfoDto.RequestMethodDto.POST
                                },
                            )
                        )
                    }

                    PayResponse.PayResponseStatusDto.REQUIRED_REDIRECT -> {
                        // REQUIRED_REDIRECT must carry goToAgentSite, and its type maps one to one
                        // onto the redirect reason.
                        val goToAgentSite = checkNotNull(response.goToAgentSite)
                        PayResult.RedirectToAgencySiteRequired(
                            redirectToAgencySiteParams = RedirectToAgencySiteParams(
                                redirectUrl = goToAgentSite.url,
                                redirectParams = goToAgentSite.params.takeIf {
                                    // Same rule as for 3-D Secure: redirect parameters survive
                                    // only for POST, otherwise redirectParams is null. The
                                    // comparison uses the method enum declared on ThreeDsInfoDto,
                                    // so this response shares that method type.
                                    goToAgentSite.method == PayResponse.ThreeDsInfoDto.RequestMethodDto.POST
                                },
                                redirectReason = when (goToAgentSite.type) {
                                    PayResponse.GoToAgentSiteDto.RedirectReasonDto.ANTIFRAUD ->
                                        RedirectToAgencySiteParams.RedirectToAgencySiteReason.ANTIFRAUD

                                    PayResponse.GoToAgentSiteDto.RedirectReasonDto.INTERNAL_ERROR ->
                                        RedirectToAgencySiteParams.RedirectToAgencySiteReason.INTERNAL_ERROR

                                    PayResponse.GoToAgentSiteDto.RedirectReasonDto.UNKNOWN ->
                                        RedirectToAgencySiteParams.RedirectToAgencySiteReason.UNKNOWN
                                }
                            )
                        )
                    }

                    PayResponse.PayResponseStatusDto.PRICE_CHANGED -> {
                        val tariffPaymentInfoDto = checkNotNull(response.priceChange)
                        PayResult.Failure.PriceChanged(
                            priceChange = AssistedBookingInitData.TariffPaymentInfo(
                                currencyCode = tariffPaymentInfoDto.currencyCode,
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

                    // PAYMENT_ERROR carries no data. PAYMENT_UNKNOWN_ERROR, below, must carry a
                    // paymentUnknown body for its bookingId, or the Single fails.
                    PayResponse.PayResponseStatusDto.PAYMENT_ERROR -> PayResult.Failure.PaymentError

                    PayResponse.PayResponseStatusDto.PAYMENT_UNKNOWN_ERROR -> {
                        PayResult.Failure.PaymentUnknownError(
                            bookingId = checkNotNull(response.paymentUnknown).bookingId
                        )
                    }

                    // Payment can also report SSR errors. The mapping duplicates the one in addSsr
                    // and must be changed with it.
                    PayResponse.PayResponseStatusDto.ADD_SSR_ERROR -> {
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

                        PayResult.Failure.AddSsrError(errors = ssrToErrorMap)
                    }

                    PayResponse.PayResponseStatusDto.VALIDATION_ERROR -> {
                        val validationError = response.validationError
                        PayResult.Failure.ValidationError(
                            message = validationError?.message,
                            field = validationError?.field
                        )
                    }

                    // NOT_AVAILABLE, ERROR and UNKNOWN stay distinct failures. Only ERROR carries
                    // an optional message.
                    PayResponse.PayResponseStatusDto.NOT_AVAILABLE -> PayResult.Failure.NotAvailableError

                    PayResponse.PayResponseStatusDto.ERROR ->
                        PayResult.Failure.GenericError(message = response.error?.message)

                    PayResponse.PayResponseStatusDto.UNKNOWN -> PayResult.Failure.UnknownError
                }
            }
            .wrapToResponse()
    }

    override fun cancelThreeDSecureVerification(
        orderId: String,
    ): Single<Response<CancelThreeDSecureVerificationResult>> {
        // The success body is read without a null check. Each BookingStatusDto maps to the
        // BookingStatus of the same name.
        return assistedBookingApi.cancelThreeDS(orderId)
            .map { response ->
                CancelThreeDSecureVerificationResult(
                    status = when (response.success.status) {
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
     * Each order status sets which parts of the DTO must be present. A missing required part makes
     * the Single fail, not return a partial order.
     */
    override fun getOrder(orderId: String): Single<Response<Order>> {
        return assistedBookingApi.order(orderId)
            .map { orderDto ->
                when (orderDto.status) {
                    // A created order uses only initResult. bookParams and SSR data are ignored
                    // even if present.
                    AssistedOrderDto.StatusDto.CREATED -> Order.Created(
                        initResult = InitResultMapper.AssistedBookingInitData(
                            data = orderDto.initResult
                        )
                    )
                    // BOOKED, PAID, PAYMENT_UNKNOWN and THREE_DS all require bookParams. A null
                    // bookedSsr, or a null ssr inside it, becomes an empty list.
                    AssistedOrderDto.StatusDto.BOOKED -> Order.Booked(
                        initResult = InitResultMapper.AssistedBookingInitData(
                            data = orderDto.initResult
                        ),
                        bookParams = BookParamsMapper.BookParams(
                            params = checkNotNull(orderDto.bookParams)
                        ),
                        additionalFeatures = orderDto.bookedSsr?.ssr?.map { ssrDto ->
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
                    // A paid order also requires payResult for the booking reference.
                    AssistedOrderDto.StatusDto.PAID -> Order.Paid(
                        initResult = InitResultMapper.AssistedBookingInitData(
                            data = orderDto.initResult
                        ),
                        bookParams = BookParamsMapper.BookParams(
                            params = checkNotNull(orderDto.bookParams)
                        ),
                        additionalFeatures = orderDto.bookedSsr?.ssr?.map { ssrDto ->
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
                                bookingId = payResult.id,
                                bookingUrl = payResult.bookingUrl
                            )
                        }
                    )
                    // This state reads no payResult even when one is present, so it never has a
                    // booking reference.
                    AssistedOrderDto.StatusDto.PAYMENT_UNKNOWN -> Order.PaymentUnknown(
                        initResult = InitResultMapper.AssistedBookingInitData(
                            data = orderDto.initResult
                        ),
                        bookParams = BookParamsMapper.BookParams(
                            params = checkNotNull(orderDto.bookParams)
                        ),
                        additionalFeatures = orderDto.bookedSsr?.ssr?.map { ssrDto ->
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
                    // This state requires threeDsInfo and applies the same POST-only rule to the
                    // ACS parameters as pay.
                    AssistedOrderDto.StatusDto.THREE_DS -> Order.ThreeDsRequired(
                        initResult = InitResultMapper.AssistedBookingInitData(
                            data = orderDto.initResult
                        ),
                        bookParams = BookParamsMapper.BookParams(
                            params = checkNotNull(orderDto.bookParams)
                        ),
                        additionalFeatures = orderDto.bookedSsr?.ssr?.map { ssrDto ->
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
                        threeDSecureParams = checkNotNull(orderDto.threeDsInfo).let { threeDsInfo ->
                            ThreeDSecureVerificationParams(
                                threeDsInfo.acsUrl,
                                threeDsInfo.acsParams.takeIf {
                                    threeDsInfo.acsMethod ==
                                        PayResponse.ThreeDsInfoDto.RequestMethodDto.POST
                                }
                            )
                        }
                    )
                    // Like CREATED, an unavailable order keeps only initResult.
                    AssistedOrderDto.StatusDto.UNAVAILABLE -> Order.Unavailable(
                        initResult = InitResultMapper.AssistedBookingInitData(
                            data = orderDto.initResult
                        ),
                    )
                }
            }
            .wrapToResponse()
    }
}
