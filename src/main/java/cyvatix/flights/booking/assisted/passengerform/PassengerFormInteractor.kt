/*
 * Builds the form model for one passenger of an assisted booking, and saves a passenger's document
 * to the user's stored documents. passengerModel zips five Single sources: the booking init data,
 * the passenger's booking params, the ordered countries, the stored documents in reversed order
 * and the login state. PassengerModelZip turns them into a PassengerFormModel with prefilled
 * fields and the stored documents that fit. PassengerParamsCallable and CountriesFilter read the
 * interactor's repositories when they run, not when they are created. saveUserDocument maps a form
 * document back into a PersonalInfo and passes it to the documents interactor.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.util.LocaleConstants
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.model.mapper.PassengerFormModelMapper
import cyvatix.flights.booking.assisted.passengerform.model.mapper.PersonalInfoMapper
import cyvatix.flights.booking.assisted.passengerform.usecase.GetAvailableDocumentTypesUseCase
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.shared.places.CountryCode
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.countries.Country
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import java.util.concurrent.Callable

/**
 * The interactor holds no state besides its dependencies, so each passengerModel call builds a
 * fresh set of sources.
 */
internal class PassengerFormInteractor(
  private val assistedBookingInitDataRepository: AssistedBookingInitDataRepository,
  val bookingParamsRepository: BookingParamsRepository,
  private val countryRepository: CountryRepository,
  private val localeRepository: LocaleRepository,
  private val profileStorage: ProfileStorage,
  private val documentsInteractor: CommonDocumentsInteractor
) {
  private class PassengerParamsCallable(
    private val interactor: PassengerFormInteractor,
    private val passengerIndex: Int
  ) : Callable<BookingParams.Passenger> {
    /**
     * Reads the stored booking params each time it is called, so it sees the passengers as they
     * are when the Single runs. An index outside the passengers throws, which fails the zipped
     * Single.
     */
    override fun call(): BookingParams.Passenger {
      return interactor.bookingParamsRepository.getBookingParams().passengers[passengerIndex]
    }
  }

  /**
   * Combines the five sources of passengerModel into one form model. Saving the passenger to the
   * profile is offered, and switched on, only for a logged-in user.
   */
  private class PassengerModelZip : Function5<AssistedBookingInitData, BookingParams.Passenger, List<Country>, List<PersonalInfo>, Boolean, PassengerFormModel> {
    override fun apply(
      initData: AssistedBookingInitData,
      passenger: BookingParams.Passenger,
      countries: List<Country>,
      userDocuments: List<PersonalInfo>,
      isLoggedIn: Boolean
    ): PassengerFormModel {
      val paxType = when (passenger.type) {
        BookParams.PassengerType.ADULT -> PassengerFormModel.PassengerType.ADULT
        BookParams.PassengerType.CHILDREN -> PassengerFormModel.PassengerType.CHILDREN
        BookParams.PassengerType.INFANT -> PassengerFormModel.PassengerType.INFANT
      }

      // Countries of all airports the ticket's segments pass through
      val segmentAirports = initData.ticket.segmentAirports.flatten().toSet()
      // Only airports found in initData.airports add a country, and the set merges duplicates. For
      // example, two segment airports in one country give a single CountryCode.
      val segmentCountries = initData.airports
        .filterKeys { it in segmentAirports }
        .map { (_, airport) -> CountryCode(airport.countryCode) }
        .toSet()

      // Stored documents that can't be mapped are skipped
      val existingUserDocuments = userDocuments.mapNotNull { info ->
        runCatching { PassengerFormModelMapper.document(info) }.getOrNull()
      }
      // A document fits when its owner's age matches the passenger type and its type is allowed for the flight
      val validUserDocuments = existingUserDocuments.filter { document ->
        runCatching {
          // A document with no birth date fails here, and runCatching turns that into false, so
          // the document is left out.
          val birthDate = checkNotNull(document.birthDate)
          // Counts whole years from the birth date to today's date on the device, not to
          // lastFlightDate.
          val age = birthDate.until(LocalDate.now(), ChronoUnit.YEARS)
          // For example, 11 years and 11 months gives age 11, which is CHILDREN. Exactly 12 gives
          // ADULT, and 1 year and 11 months gives INFANT.
          val documentPassengerType = when {
            age >= 12L -> PassengerFormModel.PassengerType.ADULT
            age in 2L until 12L -> PassengerFormModel.PassengerType.CHILDREN
            // A birth date in the future gives a negative age and reaches the throwing branch,
            // which the surrounding runCatching turns into false.
            age in 0L until 2L -> PassengerFormModel.PassengerType.INFANT
            else -> throw IllegalArgumentException("Illegal birth date $birthDate")
          }
          // Both checks must pass. The document type must be among those the use case allows for
          // this passenger type, the document's own nationality and the flight's countries.
          documentPassengerType == paxType &&
            GetAvailableDocumentTypesUseCase(paxType, document.nationality, segmentCountries)
              .contains(document.documentType)
        }.getOrDefault(false)
      }

      // Keeps the order from CountriesFilter, so the first nationality is the top-priority
      // country.
      val nationalities = countries.map { country -> PassengerFormModel.Nationality(country.name, country.code) }

      val document = passenger.document
      // A passenger that already has a document gets every field prefilled. A missing expiration
      // date or second name becomes an empty string, and dates use the form mapper's formatter.
      val initialDocumentFields = if (document != null) {
        val documentType = when (document.type) {
          BookParams.DocumentType.RUSSIAN_PASSPORT -> PassengerFormModel.DocumentType.RUSSIAN_PASSPORT
          BookParams.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT
          BookParams.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
          BookParams.DocumentType.NON_RUSSIAN_PASSPORT -> PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT
          BookParams.DocumentType.UNKNOWN_DOCUMENT -> PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT
        }
        val gender = when (document.gender) {
          BookParams.Gender.MALE -> PassengerFormModel.Gender.MALE
          BookParams.Gender.FEMALE -> PassengerFormModel.Gender.FEMALE
        }
        PassengerFormModel.DocumentFields(
          PassengerFormModel.Nationality(document.nationality.name, document.nationality.countryCode),
          documentType,
          document.number,
          document.expirationDate?.format(PassengerFormModelMapper.dateFormatter) ?: "",
          document.lastName,
          document.firstName,
          document.secondName ?: "",
          gender,
          document.birthDate.format(PassengerFormModelMapper.dateFormatter)
        )
      } else {
        // With no document, the form starts with the first nationality and the first allowed
        // document type. An empty country list or an empty type list makes first() throw, which
        // fails the Single.
        val nationality = nationalities.first()
        PassengerFormModel.DocumentFields(
          nationality,
          GetAvailableDocumentTypesUseCase(paxType, nationality, segmentCountries).first()
        )
      }

      return PassengerFormModel(
        passengerType = paxType,
        documentFields = initialDocumentFields,
        availableNationalities = nationalities,
        availableUserDocuments = validUserDocuments,
        isSavePassengerDataAvailable = isLoggedIn,
        isSavePassengerDataChecked = isLoggedIn,
        flightCountries = segmentCountries,
        // Departure date of the last flight of the last segment: the documents must stay valid
        // and the ages are checked up to that day.
        lastFlightDate = LocalDate.parse(initData.ticket.segments.last().flights.last().departureDate)
      )
    }
  }

  private class CountriesFilter(
    private val interactor: PassengerFormInteractor
  ) : Function<List<Country>, List<Country>> {
    /**
     * Returns a priority block followed by all other countries, each block sorted by name.
     */
    override fun apply(allCountries: List<Country>): List<Country> {
      val currentRegion = interactor.localeRepository.getCurrentRegion()
      // A region inside the CIS zone makes every CIS code a priority. Any other region makes only
      // itself a priority.
      val priorityRegions = if (currentRegion in LocaleConstants.Zone.CIS) {
        LocaleConstants.Zone.CIS
      } else {
        listOf(currentRegion)
      }
      val priorityCountries = allCountries.filter { it.code in priorityRegions }
      // In the comparator false sorts before true, so the current region's country comes first.
      // For example, with region X in a zone with Y and Z, the order is X, then Y and Z by name,
      // then the rest by name.
      return buildList {
        // Current region's country goes first among the priority ones
        addAll(
          priorityCountries.sortedWith(
            Comparator<Country> { first, second ->
              (first.code != currentRegion).compareTo(second.code != currentRegion)
            }.thenBy { it.name }
          )
        )
        // The remaining countries follow the priority block in name order, so each country
        // appears once in the result.
        addAll(allCountries.filter { it.code !in priorityRegions }.sortedBy { it.name })
      }
    }
  }

  private object UserDocumentsFilter : Function<List<PersonalInfo>, List<PersonalInfo>> {
    override fun apply(documents: List<PersonalInfo>): List<PersonalInfo> {
      // asReversed returns a reversed view over the same list rather than a copy, so the stored
      // documents are offered last entry first.
      return documents.asReversed()
    }
  }

  fun passengerModel(passengerIndex: Int): Single<PassengerFormModel> {
    // Any failure fails the whole Single, including an out-of-range passenger index.
    return Single.zip(
        /* source = */ Single.fromCallable(assistedBookingInitDataRepository::getInitData),
        /* source2 = */ Single.fromCallable(PassengerParamsCallable(this, passengerIndex)),
        /* source3 = */ countryRepository.countries().map(CountriesFilter(this)),
        /* source4 = */ documentsInteractor.loadDocuments().map(UserDocumentsFilter),
        /* source5 = */ Single.fromCallable { profileStorage.isLoggedIn },
        /* zipper = */ PassengerModelZip()
      )
  }

  /**
   * Converts the form's document into the storage model. The returned Completable is the one from
   * saveDocument.
   */
  fun saveUserDocument(document: PassengerFormModel.Document): Completable {
    val personalInfo = PersonalInfo.Builder().apply {
      // Each form document type maps to exactly one stored type, and UNKNOWN_DOCUMENT is stored as
      // NAN.
      documentType = when (document.documentType) {
        PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> PersonalInfo.DocumentType.TRAVEL_PASSPORT
        PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> PersonalInfo.DocumentType.PASSPORT
        PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> PersonalInfo.DocumentType.BIRTH_CERTIFICATE
        PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> PersonalInfo.DocumentType.TRAVEL_DOCUMENT
        PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> PersonalInfo.DocumentType.NAN
      }
      documentNumber = document.documentNumber
      // A null expiration date stays null instead of becoming an empty string. Set dates use the
      // storage mapper's formatter, not the form mapper's.
      expirationDate = document.documentExpirationDate?.format(PersonalInfoMapper.dateFormatter)
      // Both the nationality's name and its country code are stored, so the document can be read
      // back into a Nationality.
      nationality = document.nationality.name
      countryCode = document.nationality.countryCode
      lastName = document.lastName
      firstName = document.firstName
      secondName = document.secondName
      birthday = document.birthDate?.format(PersonalInfoMapper.dateFormatter)
      // A form document without a gender is stored as UNDEFINED rather than being rejected.
      sex = when (document.gender) {
        PassengerFormModel.Gender.MALE -> PersonalInfo.Sex.MALE
        PassengerFormModel.Gender.FEMALE -> PersonalInfo.Sex.FEMALE
        null -> PersonalInfo.Sex.UNDEFINED
      }
    }.build()
    return documentsInteractor.saveDocument(personalInfo)
  }
}
