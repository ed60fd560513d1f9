/*
 * Drives the passenger details form of an assisted flight booking. It loads one passenger's model
 * and keeps it as the single state that every handler reads and replaces, pushing it to the view
 * through bind. Typing updates the model silently, and focus changes validate single fields.
 * savePassenger normalizes and validates the whole form before writing the passenger into the
 * shared booking params relay and, if asked, saving the document for the user. Selector sheets,
 * saved documents and camera scanning each replace fields of the same model, and most steps report
 * a statistics event built from passenger index, type, document type and nationality. attachView
 * must deliver the model before other methods run, since passengerFormModel is lateinit.
 */
package cyvatix.flights.booking.assisted.passengerform

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.passengerform.documentscanner.RecognizeDocumentResult
import cyvatix.flights.booking.assisted.passengerform.documentscanner.DocumentRecognizer
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController
import cyvatix.flights.booking.assisted.passengerform.documentscanner.TakePictureResult
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.model.mapper.PassengerFormModelMapper
import cyvatix.flights.booking.assisted.passengerform.selector.DocumentTypeSelectorFragment
import cyvatix.flights.booking.assisted.passengerform.selector.NationalitySelectorFragment
import cyvatix.flights.booking.assisted.passengerform.selector.documentTypeSelectorResult
import cyvatix.flights.booking.assisted.passengerform.selector.genderSelectorResult
import cyvatix.flights.booking.assisted.passengerform.selector.nationalitySelectorResult
import cyvatix.flights.booking.assisted.passengerform.statistics.PassengerFormStatistics
import cyvatix.flights.booking.assisted.passengerform.usecase.GetAvailableDocumentTypesUseCase
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateValidator
import cyvatix.flights.booking.assisted.passengerform.validation.CyrillicNameValidator
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError
import cyvatix.flights.booking.assisted.passengerform.validation.GenderError
import cyvatix.flights.booking.assisted.passengerform.validation.LatinCyrillicNameValidator
import cyvatix.flights.booking.assisted.passengerform.validation.LatinNameValidator
import cyvatix.flights.booking.assisted.passengerform.validation.NameField
import cyvatix.flights.booking.assisted.passengerform.validation.NonEmptyDocumentNumberValidator
import cyvatix.flights.booking.assisted.passengerform.validation.NonEmptyNameValidator
import cyvatix.flights.booking.assisted.passengerform.validation.NonRussianPassportNumberValidator
import cyvatix.flights.booking.assisted.passengerform.validation.PassengerFormValidationErrors
import cyvatix.flights.booking.assisted.passengerform.validation.PassengerFormValidator
import cyvatix.flights.booking.assisted.passengerform.validation.RussianBirthCertificateNumberValidator
import cyvatix.flights.booking.assisted.passengerform.validation.RussianInternalPassportNumberValidator
import cyvatix.flights.booking.assisted.passengerform.validation.RussianPassportNumberValidator
import cyvatix.flights.booking.assisted.passengerform.validation.UnknownDocumentNumberValidator
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataClearedEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataEditedEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataFilledEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataInvalidEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataSavedEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataScanDocumentErrorEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataScanDocumentOpenedEvent
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataClearedSource
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataFilledSource
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataSavedSource
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataScanDocumentError
import cyvatix.flights.booking.assisted.statistics.param.PassengerFormField
import cyvatix.flights.booking.assisted.statistics.param.ValidationError
import cyvatix.flights.booking.assisted.statistics.param.ValidationErrorType
import cyvatix.flights.booking.assisted.util.CompositeValidator
import cyvatix.flights.booking.assisted.util.ValidationResult
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

/**
 * Presenter for one passenger slot. passengerIndex picks both the model loaded from the interactor
 * and the entry replaced in the booking params on save. The router supplies navigation, the
 * activity and strings, while the camera controller and recognizer serve only scanDocument.
 */
internal class PassengerFormPresenter(
    val passengerIndex: Int,
    val interactor: PassengerFormInteractor,
    val router: PassengerFormRouter,
    val documentRecognizer: DocumentRecognizer,
    val photoCameraController: PhotoCameraController,
    val statistics: PassengerFormStatistics,
) : BasePresenter<PassengerFormMvpView>() {

    /**
     * Current form state, replaced by copy on every change rather than mutated. It is set only in
     * attachView's load callback, so any handler that runs before that callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passengerFormModel: PassengerFormModel
    /**
     * Document fields as first loaded, compared by back() to decide whether to ask before
     * discarding. It is not updated on save or clear, so clearing and then undoing makes the form
     * count as unchanged again.
     */
    lateinit var initialDocumentFields: PassengerFormModel.DocumentFields
    /**
     * Snapshot taken by clearForm for undoClearForm. It is null until the first clear and is not
     * set back to null afterwards, so undo can be repeated and restores the same snapshot each
     * time.
     */
    var clearedDocumentFields: PassengerFormModel.DocumentFields? = null
    /**
     * Per-field errors currently shown. Focus loss sets one field's entry, typing in a field drops
     * only that field's entry, and savePassenger replaces the whole set, or empties it on success.
     */
    var validationErrors = PassengerFormValidationErrors.EMPTY

    /**
     * Values each field held when it last gained focus. On focus loss they are compared with the
     * current value to fill the changed flag of the edited event: entering with "Ivan" and leaving
     * with "Ivan" reports no change. They start empty, so a blur without a recorded focus gain
     * compares against "".
     */
    var firstNameOnGettingFocus = ""
    var lastNameOnGettingFocus = ""
    var secondNameOnGettingFocus = ""
    var birthDateOnGettingFocus = ""
    var documentNumberOnGettingFocus = ""
    var documentExpirationDateOnGettingFocus = ""

    /**
     * Wires the view to the action stream, the initial model load and the three selector result
     * streams. Every subscription is added to disposables.
     */
    override fun attachView(view: PassengerFormMvpView) {
        super.attachView(view)

        // ViewActionHandler routes every action to this presenter and logs a failing one.
        view.observeActions()
            .subscribe(ViewActionHandler(this))
            .addTo(disposables)

        // Loads the passenger's model once. doOnSuccess stores it and the initial document fields
        // before the view is bound, so the state exists by the time the first bind happens.
        interactor.passengerModel(passengerIndex)
            .doOnSuccess { model ->
                passengerFormModel = model
                initialDocumentFields = model.documentFields
            }
            .map { PassengerFormMvpView.State(it) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(view::bind)
            .addTo(disposables)

        // Each selector result replaces one field in the document fields and rebinds the whole
        // state so the view shows the choice. This and the two subscriptions below assume the
        // passenger model has already loaded.
        genderSelectorResult
            .subscribe { gender ->
                passengerFormModel = passengerFormModel.copy(
                    documentFields = passengerFormModel.documentFields.copy(gender = gender),
                )
                this.view.bind(PassengerFormMvpView.State(passengerFormModel))
            }
            .addTo(disposables)

        // Same pattern as the gender result, replacing the nationality.
        nationalitySelectorResult
            .subscribe { nationality ->
                passengerFormModel = passengerFormModel.copy(
                    documentFields = passengerFormModel.documentFields.copy(nationality = nationality),
                )
                this.view.bind(PassengerFormMvpView.State(passengerFormModel))
            }
            .addTo(disposables)

        // Same pattern, replacing the document type. Only that field changes here, so the number
        // and dates stay as typed even if they suit another type.
        documentTypeSelectorResult
            .subscribe { documentType ->
                passengerFormModel = passengerFormModel.copy(
                    documentFields = passengerFormModel.documentFields.copy(documentType = documentType),
                )
                this.view.bind(PassengerFormMvpView.State(passengerFormModel))
            }
            .addTo(disposables)
    }

    /**
     * Compares the current document fields with those loaded in attachView by equality, so an edit
     * typed and then reverted to the same value counts as unchanged. With differences the view
     * shows the discard dialog and this method does not navigate. Otherwise the close event is
     * tracked and the router goes back.
     */
    fun back() {
        if (passengerFormModel.documentFields != initialDocumentFields) {
            view.showDiscardChangesConfirmationDialog()
        } else {
            statistics.trackPassengerFormClosedEvent()
            router.appRouter.back()
        }
    }

    /**
     * Empties the document fields while keeping a snapshot for undo. The snapshot is taken before
     * clear() replaces the fields, and the snackbar is shown after the blank state is bound.
     */
    fun clearForm() {
        clearedDocumentFields = passengerFormModel.documentFields
        val documentFields = passengerFormModel.documentFields.clear()

        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)
        view.bind(PassengerFormMvpView.State(passengerFormModel))
        view.showFormClearedSnackbar()

        // Reads back the snapshot just stored, so the cleared event reports the document type and
        // nationality that were removed rather than those of the blank form.
        val fieldsBeforeClear = checkNotNull(clearedDocumentFields)
        statistics.assistedBookingStatistics.trackEvent(
            PassengerDataClearedEvent(
                statistics.passengerIndex,
                statistics.passengerType,
                statistics.toBookParamsDocumentType(fieldsBeforeClear.documentType),
                fieldsBeforeClear.nationality.countryCode,
                PassengerDataClearedSource.CLEAR_BUTTON,
            ),
        )
    }

    /**
     * Restores the fields saved by the last clearForm and rebinds. It does nothing if the form was
     * never cleared, and any edits made after the clear are overwritten.
     */
    fun undoClearForm() {
        // The local shadows the property so the smart-cast non-null value is used below.
        val clearedDocumentFields = clearedDocumentFields ?: return
        passengerFormModel = passengerFormModel.copy(documentFields = clearedDocumentFields)
        view.bind(PassengerFormMvpView.State(passengerFormModel))
    }

    /**
     * Submits the form by normalizing the typed values and validating them as a whole. It then
     * either stores the passenger and leaves the screen, or shows all errors and reports them. The
     * normalized values are used only here and are not written back into passengerFormModel.
     */
    fun savePassenger() {
        val documentFields = passengerFormModel.documentFields
        // Names are trimmed and inner whitespace runs collapsed to one space, so "  Anna   Maria "
        // becomes "Anna Maria". The document number loses every whitespace character, so "45 12
        // 345678" becomes "4512345678". Second name and expiration date are blanked when the
        // chosen document type marks them NOT_AVAILABLE, so values left from another type are
        // neither validated nor saved.
        val fields = documentFields.copy(
            lastName = documentFields.lastName.trim().replace("\\s+".toRegex(), " "),
            firstName = documentFields.firstName.trim().replace("\\s+".toRegex(), " "),
            secondName = if (documentFields.documentType.secondNameAvailability == PassengerFormModel.DocumentFieldAvailability.NOT_AVAILABLE) {
                ""
            } else {
                // Otherwise the second name is normalized the same way as the other names.
                documentFields.secondName.trim().replace("\\s+".toRegex(), " ")
            },
            documentNumber = documentFields.documentNumber.replace("\\s".toRegex(), ""),
            documentExpirationDate = if (documentFields.documentType.expirationDateAvailability == PassengerFormModel.DocumentFieldAvailability.NOT_AVAILABLE) {
                ""
            } else {
                documentFields.documentExpirationDate
            },
        )

        // The validator is given the last flight date and passenger type along with the normalized
        // fields. The result is either Valid, or Invalid carrying PassengerFormValidationErrors
        // with a nullable error per field.
        when (val validationResult = PassengerFormValidator(
            passengerFormModel.lastFlightDate,
            passengerFormModel.passengerType,
        )
            .validate(fields)) {
            is ValidationResult.Valid -> {
                // Converts the validated strings into typed values. An empty expiration date and
                // an empty second name become null, and both dates are parsed with the mapper's
                // shared formatter. checkNotNull on gender and a failed parse would throw here
                // rather than produce a form error.
                val document = PassengerFormModel.Document(
                    fields.nationality,
                    fields.documentType,
                    fields.documentNumber,
                    fields.documentExpirationDate.ifEmpty { null }
                        ?.let { LocalDate.parse(it, PassengerFormModelMapper.dateFormatter) },
                    fields.lastName,
                    fields.firstName,
                    fields.secondName.ifEmpty { null },
                    checkNotNull(fields.gender),
                    LocalDate.parse(fields.birthDate, PassengerFormModelMapper.dateFormatter),
                )

                // Save booking params
                val bookingParamsRepository = interactor.bookingParamsRepository
                // Translates the form enums into BookParams enums one to one. These when
                // expressions are exhaustive, so a new form value without a mapping stops
                // compilation.
                val bookingDocumentType = when (document.documentType) {
                    PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> BookParams.DocumentType.RUSSIAN_PASSPORT
                    PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> BookParams.DocumentType.RUSSIAN_INTERNAL_PASSPORT
                    PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> BookParams.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
                    PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> BookParams.DocumentType.NON_RUSSIAN_PASSPORT
                    PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> BookParams.DocumentType.UNKNOWN_DOCUMENT
                }
                val bookingGender = when (checkNotNull(document.gender)) {
                    PassengerFormModel.Gender.MALE -> BookParams.Gender.MALE
                    PassengerFormModel.Gender.FEMALE -> BookParams.Gender.FEMALE
                }
                // Builds the booking-side document, with the nationality split into its name and
                // country code.
                val bookingDocument = BookingParams.Document(
                    bookingDocumentType,
                    document.documentNumber,
                    document.documentExpirationDate,
                    BookingParams.Nationality(document.nationality.name, document.nationality.countryCode),
                    document.lastName,
                    document.firstName,
                    document.secondName,
                    bookingGender,
                    checkNotNull(document.birthDate),
                )
                // The relay's current value is read and replaced as a whole. When it holds no
                // value yet, nothing is stored, yet the screen still closes below.
                val bookingParams = bookingParamsRepository.bookingParamsRelay.value
                if (bookingParams != null) {
                    // Only the entry at passengerIndex is swapped, keeping its passenger type, and
                    // the other passengers are copied as they are. An index outside the list
                    // matches nothing and leaves the list unchanged.
                    val passengers = bookingParams.passengers.mapIndexed { index, passenger ->
                        if (index == passengerIndex) {
                            BookingParams.Passenger(passenger.type, bookingDocument)
                        } else {
                            passenger
                        }
                    }
                    bookingParamsRepository.bookingParamsRelay.accept(bookingParams.copy(passengers = passengers))
                }

                // Save passenger document for future use
                if (passengerFormModel.isSavePassengerDataChecked &&
                    document !in passengerFormModel.availableUserDocuments
                ) {
                    // This runs only if the user asked to save the data and an equal document is
                    // not already among the saved ones. blockingGet waits for the save on the
                    // calling thread. A failure is logged and ignored, so saving the passenger
                    // still completes.
                    try {
                        interactor.saveUserDocument(document).blockingGet()
                    } catch (t: Throwable) {
                        Timber.w(t, "Failed to save user document")
                    }
                }
                // Clears stored errors, records a successful submit from the submit button and
                // leaves the form.
                validationErrors = PassengerFormValidationErrors.EMPTY
                statistics.assistedBookingStatistics.trackEvent(
                    PassengerDataSavedEvent(
                        statistics.passengerIndex,
                        statistics.passengerType,
                        statistics.toBookParamsDocumentType(fields.documentType),
                        fields.nationality.countryCode,
                        PassengerDataSavedSource.SUBMIT,
                    ),
                )
                router.appRouter.back()
            }
            is ValidationResult.Invalid -> {
                // Keeps all errors so later typing can clear them one by one, and shows them at
                // once.
                val errors = validationResult.error
                validationErrors = errors
                view.showValidationErrors(errors)

                val documentType = statistics.toBookParamsDocumentType(fields.documentType)
                val countryCode = fields.nationality.countryCode
                // Collects one entry per failing field with the normalized value that failed. For
                // example, a failing last name adds LAST_NAME mapped to its statistics error type
                // and the trimmed text. Fields without an error are left out.
                val invalidFields = buildMap<PassengerFormField, ValidationError> {
                    errors.firstNameError?.let {
                        put(
                            PassengerFormField.FIRST_NAME,
                            ValidationError(statistics.toStatisticsType(it), fields.firstName),
                        )
                    }
                    errors.lastNameError?.let {
                        put(
                            PassengerFormField.LAST_NAME,
                            ValidationError(statistics.toStatisticsType(it), fields.lastName),
                        )
                    }
                    errors.secondNameError?.let {
                        put(
                            PassengerFormField.SECOND_NAME,
                            ValidationError(statistics.toStatisticsType(it), fields.secondName),
                        )
                    }
                    // Gender is picked, not typed, so its entry carries no value, and its error
                    // case maps straight to EMPTY.
                    errors.genderError?.let {
                        put(
                            PassengerFormField.GENDER,
                            ValidationError(
                                when (it) {
                                    GenderError.GenderEmptyError -> ValidationErrorType.EMPTY
                                },
                                null,
                            ),
                        )
                    }

                    errors.birthDateError?.let {
                        put(
                            PassengerFormField.BIRTH_DATE,
                            ValidationError(statistics.toStatisticsType(it), fields.birthDate),
                        )
                    }

                    errors.documentNumberError?.let {
                        put(
                            PassengerFormField.DOCUMENT_NUMBER,
                            ValidationError(statistics.toStatisticsType(it), fields.documentNumber),
                        )
                    }

                    errors.documentExpirationDateError?.let {
                        put(
                            PassengerFormField.DOCUMENT_EXPIRATION_DATE,
                            ValidationError(statistics.toStatisticsType(it), fields.documentExpirationDate),
                        )
                    }
                }
                // The invalid event takes a plain string map. Passenger and document types are
                // spelled out as fixed strings here instead of going through the statistics
                // helpers, and the field errors are serialized into one JSON string with
                // kotlinx.serialization.
                statistics.assistedBookingStatistics.trackEvent(
                    PassengerDataInvalidEvent(
                        mapOf(
                            "passenger_index" to statistics.passengerIndex,
                            "passenger_type" to when (statistics.passengerType) {
                                BookParams.PassengerType.ADULT -> "adult"
                                BookParams.PassengerType.CHILDREN -> "children"
                                BookParams.PassengerType.INFANT -> "infant"
                            },
                            "document_type" to when (documentType) {
                                BookParams.DocumentType.RUSSIAN_PASSPORT -> "russian_national_passport"
                                BookParams.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> "russian_internal_passport"
                                BookParams.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> "birth_certificate"
                                BookParams.DocumentType.NON_RUSSIAN_PASSPORT -> "passport"
                                BookParams.DocumentType.UNKNOWN_DOCUMENT -> "unknown"
                            },
                            "nationality" to countryCode,
                            "error_type" to "validation_error",
                            "errors" to Json.encodeToString(invalidFields),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Keystroke handler: stores the text, with null becoming "", without rebinding, since the view
     * already shows it. The field's error is removed only if one is set, so the view is called
     * once per error, not on every keystroke. The other changed handlers below follow the same
     * steps for their own field.
     */
    fun onFirstNameChanged(firstName: String?) {
        val documentFields = passengerFormModel.documentFields.copy(firstName = firstName.orEmpty())
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)

        if (validationErrors.firstNameError != null) {
            validationErrors = validationErrors.copy(firstNameError = null)
            view.showFirstNameError(null)
        }
    }

    fun onLastNameChanged(lastName: String?) {
        val documentFields = passengerFormModel.documentFields.copy(lastName = lastName.orEmpty())
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)

        if (validationErrors.lastNameError != null) {
            validationErrors = validationErrors.copy(lastNameError = null)
            view.showLastNameError(null)
        }
    }

    fun onSecondNameChanged(secondName: String?) {
        val documentFields = passengerFormModel.documentFields.copy(secondName = secondName.orEmpty())
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)

        if (validationErrors.secondNameError != null) {
            validationErrors = validationErrors.copy(secondNameError = null)
            view.showSecondNameError(null)
        }
    }

    fun onBirthDateChanged(birthDate: String?) {
        val documentFields = passengerFormModel.documentFields.copy(birthDate = birthDate.orEmpty())
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)

        if (validationErrors.birthDateError != null) {
            validationErrors = validationErrors.copy(birthDateError = null)
            view.showBirthDateError(null)
        }
    }

    /**
     * Spaces typed in the number stay in the model; only savePassenger strips them.
     */
    fun onDocumentNumberChanged(documentNumber: String?) {
        val documentFields = passengerFormModel.documentFields.copy(documentNumber = documentNumber.orEmpty())
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)

        if (validationErrors.documentNumberError != null) {
            validationErrors = validationErrors.copy(documentNumberError = null)
            view.showDocumentNumberError(null)
        }
    }

    fun onDocumentExpirationDateChanged(documentExpirationDate: String?) {
        val documentFields = passengerFormModel.documentFields.copy(documentExpirationDate = documentExpirationDate.orEmpty())
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)

        if (validationErrors.documentExpirationDateError != null) {
            validationErrors = validationErrors.copy(documentExpirationDateError = null)
            view.showDocumentExpirationDateError(null)
        }
    }

    /**
     * On gain, this records the current value. On loss, it validates the first name alone, stores
     * and shows the result, and tracks an edited event. The last name and second name handlers
     * below repeat this flow with their own field.
     */
    fun onFirstNameFocusChanged(hasFocus: Boolean) {
        val documentFields = passengerFormModel.documentFields

        val firstName = documentFields.firstName
        if (hasFocus) {
            firstNameOnGettingFocus = firstName
        } else {
            val documentType = passengerFormModel.documentFields.documentType
            // The non-empty check comes first, then a script check chosen by document type: Latin
            // for both passport types, Cyrillic for the internal passport and birth certificate,
            // and either script for an unknown document. Because the sequence is lazy, a name that
            // fails the first validator never reaches the script validator.
            val validators = listOf(
                NonEmptyNameValidator(documentType, NameField.FIRST_NAME),
                when (documentType) {
                    PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> LatinNameValidator
                    PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> CyrillicNameValidator
                    PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> CyrillicNameValidator
                    PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> LatinNameValidator
                    PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> LatinCyrillicNameValidator
                },
            )

            // The first validator that fails decides the result
            val result = validators.asSequence()
                .map { it.validate(firstName) }
                .firstOrNull { it is ValidationResult.Invalid }
                ?: ValidationResult.Valid
            // The result replaces only this field's entry in validationErrors, and other fields
            // keep what they had.
            val firstNameError = result.errorOrNull()
            validationErrors = validationErrors.copy(firstNameError = firstNameError)
            view.showFirstNameError(firstNameError)

            // The event's changed flag compares with the value held at focus gain. The error, if
            // any, is reported together with the current text.
            val editedDocumentFields = passengerFormModel.documentFields
            statistics.assistedBookingStatistics.trackEvent(
                PassengerDataEditedEvent(
                    statistics.passengerIndex,
                    statistics.passengerType,
                    statistics.toBookParamsDocumentType(editedDocumentFields.documentType),
                    editedDocumentFields.nationality.countryCode,
                    PassengerFormField.FIRST_NAME,
                    firstName != firstNameOnGettingFocus,
                    firstNameError?.let {
                        ValidationError(statistics.toStatisticsType(it), editedDocumentFields.firstName)
                    },
                ),
            )
        }
    }

    /**
     * Same flow as onFirstNameFocusChanged, applied to the last name.
     */
    fun onLastNameFocusChanged(hasFocus: Boolean) {
        val documentFields = passengerFormModel.documentFields

        val lastName = documentFields.lastName
        if (hasFocus) {
            lastNameOnGettingFocus = lastName
        } else {
            val documentType = passengerFormModel.documentFields.documentType
            val validators = listOf(
                NonEmptyNameValidator(documentType, NameField.LAST_NAME),
                when (documentType) {
                    PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> LatinNameValidator
                    PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> CyrillicNameValidator
                    PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> CyrillicNameValidator
                    PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> LatinNameValidator
                    PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> LatinCyrillicNameValidator
                },
            )

            // The first validator that fails decides the result
            val result = validators.asSequence()
                .map { it.validate(lastName) }
                .firstOrNull { it is ValidationResult.Invalid }
                ?: ValidationResult.Valid
            val lastNameError = result.errorOrNull()
            validationErrors = validationErrors.copy(lastNameError = lastNameError)
            view.showLastNameError(lastNameError)

            val editedDocumentFields = passengerFormModel.documentFields
            statistics.assistedBookingStatistics.trackEvent(
                PassengerDataEditedEvent(
                    statistics.passengerIndex,
                    statistics.passengerType,
                    statistics.toBookParamsDocumentType(editedDocumentFields.documentType),
                    editedDocumentFields.nationality.countryCode,
                    PassengerFormField.LAST_NAME,
                    lastName != lastNameOnGettingFocus,
                    lastNameError?.let {
                        ValidationError(statistics.toStatisticsType(it), editedDocumentFields.lastName)
                    },
                ),
            )
        }
    }

    /**
     * Same flow for the second name, with the non-empty check given NameField.SECOND_NAME and the
     * current document type.
     */
    fun onSecondNameFocusChanged(hasFocus: Boolean) {
        val documentFields = passengerFormModel.documentFields

        val secondName = documentFields.secondName
        if (hasFocus) {
            secondNameOnGettingFocus = secondName
        } else {
            val documentType = passengerFormModel.documentFields.documentType
            val validators = listOf(
                NonEmptyNameValidator(documentType, NameField.SECOND_NAME),
                when (documentType) {
                    PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> LatinNameValidator
                    PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> CyrillicNameValidator
                    PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> CyrillicNameValidator
                    PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> LatinNameValidator
                    PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> LatinCyrillicNameValidator
                },
            )

            // The first validator that fails decides the result
            val result = validators.asSequence()
                .map { it.validate(secondName) }
                .firstOrNull { it is ValidationResult.Invalid }
                ?: ValidationResult.Valid
            val secondNameError = result.errorOrNull()
            validationErrors = validationErrors.copy(secondNameError = secondNameError)
            view.showSecondNameError(secondNameError)

            val editedDocumentFields = passengerFormModel.documentFields
            statistics.assistedBookingStatistics.trackEvent(
                PassengerDataEditedEvent(
                    statistics.passengerIndex,
                    statistics.passengerType,
                    statistics.toBookParamsDocumentType(editedDocumentFields.documentType),
                    editedDocumentFields.nationality.countryCode,
                    PassengerFormField.SECOND_NAME,
                    secondName != secondNameOnGettingFocus,
                    secondNameError?.let {
                        ValidationError(statistics.toStatisticsType(it), editedDocumentFields.secondName)
                    },
                ),
            )
        }
    }

    /**
     * Validates the birth date alone on focus loss. The validator receives the document type, the
     * passenger type and the last flight date from the model.
     */
    fun onBirthDateFocusChanged(hasFocus: Boolean) {
        val documentFields = passengerFormModel.documentFields

        val birthDate = documentFields.birthDate
        if (hasFocus) {
            birthDateOnGettingFocus = birthDate
        } else {
            val validator = BirthDateValidator(
                documentFields.documentType,
                passengerFormModel.passengerType,
                passengerFormModel.lastFlightDate,
            )

            val birthDateError = validator.validate(birthDate).errorOrNull()
            validationErrors = validationErrors.copy(birthDateError = birthDateError)
            view.showBirthDateError(birthDateError)

            val editedDocumentFields = passengerFormModel.documentFields
            statistics.assistedBookingStatistics.trackEvent(
                PassengerDataEditedEvent(
                    statistics.passengerIndex,
                    statistics.passengerType,
                    statistics.toBookParamsDocumentType(editedDocumentFields.documentType),
                    editedDocumentFields.nationality.countryCode,
                    PassengerFormField.BIRTH_DATE,
                    birthDate != birthDateOnGettingFocus,
                    birthDateError?.let {
                        ValidationError(statistics.toStatisticsType(it), editedDocumentFields.birthDate)
                    },
                ),
            )
        }
    }

    /**
     * On focus loss, checks the number as typed, spaces included. The check combines a non-empty
     * rule with a number format validator chosen by document type.
     */
    fun onDocumentNumberFocusChanged(hasFocus: Boolean) {
        val documentFields = passengerFormModel.documentFields

        val documentNumber = documentFields.documentNumber
        if (hasFocus) {
            documentNumberOnGettingFocus = documentNumber
        } else {
            val validator = CompositeValidator(
                NonEmptyDocumentNumberValidator,
                when (passengerFormModel.documentFields.documentType) {
                    PassengerFormModel.DocumentType.RUSSIAN_PASSPORT -> RussianPassportNumberValidator
                    PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT -> RussianInternalPassportNumberValidator
                    PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> RussianBirthCertificateNumberValidator
                    PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT -> NonRussianPassportNumberValidator
                    PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT -> UnknownDocumentNumberValidator
                },
            )

            // As in the other focus handlers, only this field's error is replaced and shown before
            // the edited event is tracked.
            val documentNumberError = validator.validate(documentNumber).errorOrNull()
            validationErrors = validationErrors.copy(documentNumberError = documentNumberError)
            view.showDocumentNumberError(documentNumberError)

            val editedDocumentFields = passengerFormModel.documentFields
            statistics.assistedBookingStatistics.trackEvent(
                PassengerDataEditedEvent(
                    statistics.passengerIndex,
                    statistics.passengerType,
                    statistics.toBookParamsDocumentType(editedDocumentFields.documentType),
                    editedDocumentFields.nationality.countryCode,
                    PassengerFormField.DOCUMENT_NUMBER,
                    documentNumber != documentNumberOnGettingFocus,
                    documentNumberError?.let {
                        ValidationError(statistics.toStatisticsType(it), editedDocumentFields.documentNumber)
                    },
                ),
            )
        }
    }

    /**
     * Validates the expiration date inline rather than through a validator class. The local named
     * validator holds the resulting ValidationResult.
     */
    fun onDocumentExpirationDateFocusChanged(hasFocus: Boolean) {
        val documentFields = passengerFormModel.documentFields

        val documentExpirationDate = documentFields.documentExpirationDate
        if (hasFocus) {
            documentExpirationDateOnGettingFocus = documentExpirationDate
        } else {
            val documentType = passengerFormModel.documentFields.documentType

            // The first matching case wins. An empty value fails only when the document type marks
            // the date REQUIRED; otherwise it passes.
            val validator = when {
                documentExpirationDate.isEmpty() -> {
                    if (documentType.expirationDateAvailability == PassengerFormModel.DocumentFieldAvailability.REQUIRED) {
                        ValidationResult.Invalid(DocumentExpirationDateError.DocumentExpirationDateEmptyError)
                    } else {
                        ValidationResult.Valid
                    }
                }
                // Any length other than 10 fails before parsing: "1.2.2030" has 8 characters and
                // fails here, while "01.02.2030" goes on to parsing.
                documentExpirationDate.length != 10 -> ValidationResult.Invalid(
                    DocumentExpirationDateError.DocumentExpirationDateInvalidLengthError,
                )
                else -> {
                    try {
                        // Parses strictly as dd.MM.uuuu, so an impossible date such as
                        // "31.02.2030" throws DateTimeParseException and ends as the
                        // incorrect-date error below.
                        val expirationDate = LocalDate.parse(documentExpirationDate, DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT))

                        // A date on or before today, by the system clock and zone, counts as
                        // expired now. A later date before the last flight date counts as expiring
                        // before the flight, and a date on or after it is valid. With the last
                        // flight a month ahead, a date next week gives the on-flight error.
                        if (expirationDate <= LocalDate.now()) {
                            ValidationResult.Invalid(
                                DocumentExpirationDateError.DocumentExpirationDateExpiredNowError,
                            )
                        } else if (expirationDate < passengerFormModel.lastFlightDate) {
                            ValidationResult.Invalid(
                                DocumentExpirationDateError.DocumentExpirationDateExpiredOnFlightError,
                            )
                        } else {
                            ValidationResult.Valid
                        }
                    } catch (e: DateTimeParseException) {
                        ValidationResult.Invalid(
                            DocumentExpirationDateError.DocumentExpirationDateIncorrectError,
                        )
                    }
                }
            }

            val documentExpirationDateError = validator.errorOrNull()
            validationErrors = validationErrors.copy(documentExpirationDateError = documentExpirationDateError)
            view.showDocumentExpirationDateError(documentExpirationDateError)

            val editedDocumentFields = passengerFormModel.documentFields
            statistics.assistedBookingStatistics.trackEvent(
                PassengerDataEditedEvent(
                    statistics.passengerIndex,
                    statistics.passengerType,
                    statistics.toBookParamsDocumentType(editedDocumentFields.documentType),
                    editedDocumentFields.nationality.countryCode,
                    PassengerFormField.DOCUMENT_EXPIRATION_DATE,
                    documentExpirationDate != documentExpirationDateOnGettingFocus,
                    documentExpirationDateError?.let {
                        ValidationError(statistics.toStatisticsType(it), editedDocumentFields.documentExpirationDate)
                    },
                ),
            )
        }
    }

    /**
     * Opens the document type picker only when there is a choice, so with one or no type the tap
     * does nothing. The keyboard is hidden first if the activity has a focused view. The chosen
     * value is listened for on documentTypeSelectorResult, subscribed in attachView.
     */
    fun openDocumentTypeSelector() {
        if (passengerFormModel.availableDocumentTypes.size <= 1) return
        val availableDocumentTypes = passengerFormModel.availableDocumentTypes
        router.appRouter.activity?.currentFocus?.hideKeyboard()
        val fragment = DocumentTypeSelectorFragment().apply { items = availableDocumentTypes }
        router.appRouter.openModalBottomSheet(
            fragment,
            title = router.stringProvider.getString(ru.cyvatix.core.R.string.document_type),
        )
    }

    /**
     * Opens the nationality picker with the available nationalities. Unlike the document type
     * picker, it opens even when the list has a single item.
     */
    fun openNationalitySelector() {
        val availableNationalities = passengerFormModel.availableNationalities
        router.appRouter.activity?.currentFocus?.hideKeyboard()
        val fragment = NationalitySelectorFragment().apply { items = availableNationalities }
        router.appRouter.openModalBottomSheet(
            fragment,
            title = router.stringProvider.getString(ru.cyvatix.core.R.string.nationality),
        )
    }

    /**
     * Fills the form from a saved document, replacing all document fields. Null dates and a null
     * second name become empty strings. Dates are formatted with the same formatter savePassenger
     * parses with, so the strings match what it expects. The filled event is tracked after
     * binding.
     */
    fun onDocumentSelected(document: PassengerFormModel.Document) {
        val documentFields = PassengerFormModel.DocumentFields(
            document.nationality,
            document.documentType,
            document.documentNumber,
            document.documentExpirationDate?.format(PassengerFormModelMapper.dateFormatter) ?: "",
            document.lastName,
            document.firstName,
            document.secondName ?: "",
            document.gender,
            document.birthDate?.format(PassengerFormModelMapper.dateFormatter) ?: "",
        )
        passengerFormModel = passengerFormModel.copy(documentFields = documentFields)
        view.bind(PassengerFormMvpView.State(passengerFormModel))
        val filledDocumentFields = passengerFormModel.documentFields
        statistics.assistedBookingStatistics.trackEvent(
            PassengerDataFilledEvent(
                statistics.passengerIndex,
                statistics.passengerType,
                statistics.toBookParamsDocumentType(filledDocumentFields.documentType),
                filledDocumentFields.nationality.countryCode,
                PassengerDataFilledSource.SAVED_DOCUMENTS,
            ),
        )
    }

    /**
     * Takes a photo and fills the form from the recognized document data. Every failure before the
     * camera starts yields a Failure result, which the chain below turns into an empty Maybe, so
     * those failures end with nothing but a log line.
     */
    fun scanDocument() {
        statistics.assistedBookingStatistics.trackEvent(
            PassengerDataScanDocumentOpenedEvent(
                statistics.passengerIndex,
                statistics.passengerType,
                statistics.toBookParamsDocumentType(passengerFormModel.documentFields.documentType),
                passengerFormModel.documentFields.nationality.countryCode,
            ),
        )

        // Opens the camera app; the picture result arrives later through the controller's subject
        val takePictureResult: Single<TakePictureResult> = run {
            // The activity is reached through a reference that may be cleared. If it is gone, no
            // file is created.
            val activity = photoCameraController.activityRef?.get()
                ?: return@run Single.just(TakePictureResult.Failure(NullPointerException("Activity isn't attached")))
            val file = try {
                photoCameraController.createImageFile(activity)
            } catch (e: Throwable) {
                Timber.w(e, "Failed to create image file")
                return@run Single.just(TakePictureResult.Failure(e))
            }
            // The content URI from FileProvider is stored on the controller and passed to the
            // camera as EXTRA_OUTPUT, so the camera writes the photo into the created file.
            val authority = photoCameraController.appBuildInfo.fileProviderAuthority
                ?: return@run Single.just(TakePictureResult.Failure(IllegalStateException("No file provider authority")))
            val imageUri = FileProvider.getUriForFile(activity, authority, file)
            photoCameraController.imageUri = imageUri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            try {
                // The number is the request code passed with the intent. A failure to launch, such
                // as ActivityNotFoundException, becomes a Failure result.
                activity.startActivityForResult(intent, 48676)
            } catch (e: Throwable) {
                Timber.w(e, "Failed to start activity for capture image")
                return@run Single.just(TakePictureResult.Failure(e))
            }
            // The subject is handed to the controller and also returned, so the chain below stays
            // idle until a result is delivered to it.
            SingleSubject.create<TakePictureResult>().also { photoCameraController.takePictureResultSubject = it }
        }

        // Only a Success picture result carries on to recognition. Recognition runs on the io
        // scheduler with results delivered on the main thread. The progress indicator is shown on
        // subscribe and hidden on terminate, and only a Success recognition yields document
        // fields.
        takePictureResult
            .flatMapMaybe { result ->
                when (result) {
                    is TakePictureResult.Success -> Maybe.just(result.imageUri)
                    else -> Maybe.empty<Uri>()
                }
            }
            .flatMap { imageUri ->
                documentRecognizer.recognizeDocument(imageUri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showDocumentRecognitionProgress() }
                    .doOnTerminate { view.hideDocumentRecognitionProgress() }
                    .flatMapMaybe { result ->
                        when (result) {
                            is RecognizeDocumentResult.Success -> Maybe.just(result.document)
                            else -> Maybe.empty<PassengerFormModel.DocumentFields>()
                        }
                    }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { documentFields ->
                val availableDocumentTypes = GetAvailableDocumentTypesUseCase.invoke(
                    passengerFormModel.passengerType,
                    documentFields.nationality,
                    passengerFormModel.flightCountries,
                )

                // The scanned type is checked against the types allowed for this passenger type,
                // the scanned nationality and the flight countries. A disallowed type leaves the
                // form untouched and reports a document type error instead.
                if (documentFields.documentType !in availableDocumentTypes) {
                    statistics.assistedBookingStatistics.trackEvent(
                        PassengerDataScanDocumentErrorEvent(
                            statistics.passengerIndex,
                            statistics.passengerType,
                            statistics.toBookParamsDocumentType(documentFields.documentType),
                            documentFields.nationality.countryCode,
                            PassengerDataScanDocumentError.DOCUMENT_TYPE_ERROR,
                        ),
                    )
                    view.showScannedDocumentTypeError(documentFields.documentType)
                } else {
                    // An allowed scan replaces all document fields at once, so anything typed
                    // before is lost.
                    passengerFormModel = passengerFormModel.copy(documentFields = documentFields)
                    view.bind(PassengerFormMvpView.State(passengerFormModel))
                    statistics.assistedBookingStatistics.trackEvent(
                        PassengerDataFilledEvent(
                            statistics.passengerIndex,
                            statistics.passengerType,
                            statistics.toBookParamsDocumentType(documentFields.documentType),
                            documentFields.nationality.countryCode,
                            PassengerDataFilledSource.SCANNED,
                        ),
                    )
                }
            }
            .addTo(disposables)
    }
}
