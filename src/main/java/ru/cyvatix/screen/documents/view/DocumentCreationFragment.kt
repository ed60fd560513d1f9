/*
 * Hosts the screen where a travel document is entered or edited: a DocumentDetailsView form, a
 * save button, a scan button and, for an existing document, a remove button. onCreate builds the
 * Dagger component, interactor, router and DocumentCreationPresenter by hand and gives the
 * presenter the document id from the arguments. Scanning goes through openCamera, which starts a
 * camera app that writes into a FileProvider file. onActivityResult then gets a token from the
 * recognition service and hands it to MrzRecognizer, with a two-minute timer that reports a
 * timeout. The presenter calls back into the screen through update, the progress methods, the
 * dialogs and the toasts, while the form's presenter keeps initialData, which onBackPressed uses
 * to detect unsaved edits.
 */
package ru.cyvatix.screen.documents.view

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.clearFocusHack
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.hideKeyboard

import com.hannesdorfmann.mosby.mvp.MvpPresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import ru.cyvatix.api.regula.AuthenticateRequestBody
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory
import ru.cyvatix.repositories.documents.DocumentDetailsViewData
import ru.cyvatix.repositories.documents.NamesRepository
import ru.cyvatix.repositories.documents.mrz.MrzRecognizer
import ru.cyvatix.screen.documents.dependencies.DaggerDocumentCreationComponent
import ru.cyvatix.screen.documents.dependencies.DocumentCreationComponent
import ru.cyvatix.screen.documents.interactor.DocumentDetailsInteractor
import ru.cyvatix.screen.documents.presenter.DocumentCreationPresenter
import ru.cyvatix.screen.documents.presenter.DocumentDetailsPresenter
import ru.cyvatix.screen.documents.router.DocumentDetailsRouter
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Acts as the presenter's view and as the callback for the dialogs it shows, so every dialog
 * result returns to onDialogActionEvent keyed by its tag.
 */
class DocumentCreationFragment : BaseMvpFragment<DocumentCreationView, DocumentCreationPresenter>(), DocumentCreationView, GoofyDialog.OnDialogActionCallback {

    /**
     * Returns true when it consumes the back press. The form's current model is compared with the
     * initialData held by the form's presenter, and any difference shows a confirmation dialog
     * instead of leaving; returning false lets the caller handle back as usual.
     */
    override fun onBackPressed(): Boolean {
        val vDocumentDetails = requireView().findViewById<DocumentDetailsView>(R.id.vDocumentDetails)
        val documentDetailsPresenter = vDocumentDetails.presenter as DocumentDetailsPresenter
        return if (documentDetailsPresenter.initialData != vDocumentDetails.buildViewDataModel()) {
            GoofyDialog.create(
                getString(CoreR.string.document_warning_dialog_title),
                null,
                getString(CoreR.string.action_button_continue),
                getString(CoreR.string.btn_cancel),
                null,
                this
            ).show(requireFragmentManager(), "remove_changes_warning_dialog")
            true
        } else {
            false
        }
    }

    /**
     * Negative actions and unknown tags are ignored, so dismissing either dialog leaves the screen
     * as it is.
     */
    override fun onDialogActionEvent(tag: String?, action: GoofyDialog.DialogAction) {
        when (tag) {
            "document_is_expering" -> {
                if (action is GoofyDialog.DialogAction.POSITIVE) {
                    // The cast holds because showDocumentIsExpiringDialog passes a PersonalInfo as
                    // the dialog data; a positive answer saves it without a further check.
                    val data = action.data as PersonalInfo
                    getPresenter().saveDocument(data)
                }
            }
            "remove_changes_warning_dialog" -> {
                if (action is GoofyDialog.DialogAction.POSITIVE) {
                    // Confirming discards the edits by finishing the whole activity rather than
                    // only this fragment.
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Fills the form from recognized or loaded data and sets the toolbar title from the last-name
     * and first-name pattern.
     */
    override fun update(data: PersonalInfo) {
        val name = resources
            .getString(CoreR.string.document_name_pattern, data.lastName, data.firstName)

        // A blank formatted name leaves the existing toolbar title in place.
        if (name.isNotBlank()) {
            toolbar?.setToolbarTitle(name)
        }

        requireView()
            .findViewById<DocumentDetailsView>(R.id.vDocumentDetails)
            .setData(
                DocumentDetailsViewData(
                    documentNumber = data.documentNumber,
                    birthday = data.birthday,
                    countryCode = data.countryCode,
                    countryName = data.nationality,
                    documentType = PersonalInfo.DocumentType.TRAVEL_DOCUMENT,
                    expirationDate = data.expirationDate,
                    gender = data.sex ?: PersonalInfo.Sex.UNDEFINED,
                    firstName = data.firstName,
                    lastName = data.lastName,
                    secondName = data.secondName,
                    withoutExpirationDate = data.expirationDate == null
                )
            )
    }

    /**
     * Swaps the spinner back for the camera icon and restores the scan label;
     * showRecognitionProgress does the reverse.
     */
    override fun hideRecognitionProgress() {
        requireView().findViewById<ProgressBar>(R.id.pbRecognition).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivCamera).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvCameraRecognition).setText(CoreR.string.scan_title)
    }

    override fun showRecognitionProgress() {
        requireView().findViewById<ProgressBar>(R.id.pbRecognition).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivCamera).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvCameraRecognition).setText(CoreR.string.recognition_progress)
    }

    override fun showRecognitionError() {
        // With no context attached, the error is dropped without any message.
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.mrz_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True only when the arguments carry an existing passenger id; decides whether the remove
     * button is shown or hidden.
     */
    var showDeleteButton = false
    /**
     * Content URI of the file the camera writes to. openCamera sets it and onActivityResult reads
     * it, so it must survive while the camera app is in front.
     */
    var imageUri: Uri? = null
    lateinit var component: DocumentCreationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained instance keeps the presenter, the component and imageUri across configuration
        // changes, such as a rotation while the camera app is open.
        retainInstance = true

        val appComponent = appComponent()
        val fragmentModule = FragmentModule(this)
        component = DaggerDocumentCreationComponent
            .builder()
            .appComponent(appComponent)
            .fragmentModule(fragmentModule)
            .build()

        // Both missing arguments and a missing key give -1, which marks a new document. For
        // example, passenger_id 42 makes showDeleteButton true and passes 42 to the presenter.
        val documentId = arguments?.getInt("passenger_id", -1) ?: -1
        showDeleteButton = documentId != -1

        // The MrzRecognizer built here is the same object that the scan button and
        // onActivityResult reach through presenter.interactor.
        val interactor = DocumentDetailsInteractor(
            NamesRepository(appComponent.application()),
            MrzRecognizer(appComponent.regulaService(), appComponent.application()),
            appComponent.countryRepository(),
            appComponent.localeRepository(),
            appComponent.documentsRepository(),
            appComponent.profileStorage(),
            appComponent.profileDocumentsRepository(),
            appComponent.sharedPreferences()
        )
        val router = DocumentDetailsRouter(
            FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule),
            appComponent.appRouter()
        )
        val documentCreationPresenter = DocumentCreationPresenter(
            interactor,
            router,
            DocumentsStatisticsInteractor(appComponent.asAppStatistics()),
            appComponent.eventBus(),
            appComponent.workManager(),
            DocumentsStatisticsInteractor(appComponent.asAppStatistics())
        )
        documentCreationPresenter.documentId = documentId
        presenter = documentCreationPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_document_creation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                view.clearFocusHack()

                try {
                    val data = view.findViewById<DocumentDetailsView>(R.id.vDocumentDetails).retrieveFilledData()

                    // The form values are copied field by field into the builder, with countryName
                    // mapped to nationality. The presenter then decides whether to save at once or
                    // to warn first.
                    val builder = PersonalInfo.Builder().also {
                        it.firstName = data.firstName
                        it.lastName = data.lastName
                        it.secondName = data.secondName
                        it.sex = data.gender
                        it.birthday = data.birthday
                        it.documentNumber = data.documentNumber
                        it.documentType = data.documentType
                        it.expirationDate = data.expirationDate
                        it.nationality = data.countryName
                        it.countryCode = data.countryCode
                    }

                    getPresenter().checkAndSaveDocument(builder)
                } catch (ex: IllegalArgumentException) {
                    // The form is not filled in correctly, so nothing is saved
                }
            }
        })

        val btnScan = view.findViewById<FrameLayout>(R.id.btnScan)
        btnScan.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                view.clearFocusHack()

                val presenter = presenter as DocumentCreationPresenter
                // While the recognizer reports a recognition in progress, tapping scan does
                // nothing, so a second photo cannot start a parallel run.
                if (presenter.interactor.mrzRecognizer.inProgress == false) {
                    presenter.view.openCamera()
                }
            }
        })

        // For a new document the remove button is hidden and gets no click listener.
        if (!showDeleteButton) {
            view.findViewById<LinearLayout>(R.id.btnRemove).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.btnRemove).setOnClickListener(object :
                MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    getPresenter().onRemoveClicked()
                }
            })
        }

        // SRC_IN keeps the spinner's shape and replaces its colors with the brand color.
        val progressDrawable: Drawable = view.findViewById<ProgressBar>(R.id.pbRecognition).indeterminateDrawable
        progressDrawable.setColorFilter(
            view.getColor(CoreR.color.brand_primary_500),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun onDestroyView() {
        // Hides the keyboard from whichever view has focus before the view hierarchy is torn down.
        activity?.currentFocus?.let { it.hideKeyboard() }
        super.onDestroyView()
    }

    override fun createPresenter(): DocumentCreationPresenter = getPresenter()

    /**
     * Does nothing when no app handles image capture, or when getExternalFilesDir returns null and
     * no file can be created.
     */
    override fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(baseActivity.packageManager) != null) {
            var photoFile = baseActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
                // The name has the form SCAN_yyyyMMdd_HHmmss_, followed by createTempFile's own
                // unique suffix and .jpg.
                File.createTempFile(
                    "SCAN_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "_",
                    ".jpg",
                    it
                )
            }

            if (photoFile != null) {
                // The camera app writes through a content URI from FileProvider, using the
                // authority from the build info; the read and write grant flags give it access to
                // that URI.
                imageUri =
                    FileProvider.getUriForFile(
                        baseActivity,
                        CyvatixDependencies.dependencies.appBuildInfo().fileProviderAuthority.orEmpty(),
                        photoFile
                    )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                takePictureIntent.addFlags(
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // Started from the activity, not the fragment, so this fragment's onActivityResult
                // sees the result only if the host activity passes it on.
                baseActivity.startActivityForResult(takePictureIntent, OCR_REQUEST_CODE)
            }
        }
    }

    /**
     * Recognition starts only for a successful capture with this request code and a stored
     * imageUri. A cancelled capture leaves the recognizer untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (resultCode == Activity.RESULT_OK && requestCode == OCR_REQUEST_CODE) {
            val imageUri = imageUri
            if (imageUri != null) {
                val presenter = getPresenter()
                val mrzRecognizer = presenter.interactor.mrzRecognizer
                mrzRecognizer.imageUri = imageUri
                // inProgress is set before any async work so the scan button and the timeout
                // filter see it at once.
                mrzRecognizer.inProgress = true
                // Disposing the previous run's subscriptions keeps a late reply for an earlier
                // photo from reaching recognize or handleError.
                mrzRecognizer.compositeDisposable?.dispose()
                val compositeDisposable = CompositeDisposable()
                mrzRecognizer.compositeDisposable = compositeDisposable
                // Authentication runs on the io scheduler. The X-Token response header is passed
                // to recognize on the main thread, and a missing header makes checkNotNull throw
                // into handleError. The timer below fires only if this composite is still not
                // disposed and inProgress is still true, so a newer scan that disposes it also
                // silences the old timeout.
                compositeDisposable.add(
                    mrzRecognizer.service
                        .authenticate(AuthenticateRequestBody("regula_login_placeholder", "regula_password_placeholder"))
                        .map { response -> checkNotNull(response.headers()["X-Token"]) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ mrzRecognizer.recognize(it) }, { mrzRecognizer.handleError(it) })
                )
                // Recognition that is still running after two minutes is reported as failed
                Single.just(compositeDisposable)
                    .delay(120L, TimeUnit.SECONDS)
                    .filter { !it.isDisposed }
                    .filter { mrzRecognizer.inProgress }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ mrzRecognizer.handleError(TimeoutException()) }, { mrzRecognizer.handleError(it) })
                // The spinner is shown once both the request and the timer are scheduled.
                presenter.view.showRecognitionProgress()
            }
        }
    }

    /**
     * Resets the form's baseline to the values just saved, so onBackPressed no longer finds
     * unsaved edits.
     */
    override fun onPassengerSaved() {
        val vDocumentDetails = requireView().findViewById<DocumentDetailsView>(R.id.vDocumentDetails)
        val documentDetailsPresenter = vDocumentDetails.presenter as DocumentDetailsPresenter
        documentDetailsPresenter.initialData = vDocumentDetails.buildViewDataModel()

        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.new_passenger_created), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The PersonalInfo travels as the dialog data and comes back in onDialogActionEvent under the
     * same tag. The negative button is null, so OK is the only answer offered.
     */
    override fun showDocumentIsExpiringDialog(data: PersonalInfo) {
        GoofyDialog.create(
            getString(CoreR.string.dialog_document_is_expiring_title),
            getString(CoreR.string.dialog_document_is_expiring_message),
            getString(CoreR.string.label_ok),
            null,
            data,
            this
        ).show(requireFragmentManager(), "document_is_expering")
    }

    /**
     * The throwable is neither shown nor logged; the user sees only a generic toast.
     */
    override fun passengerCreatingError(e: Throwable) {
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.create_new_passenger_error), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the camera capture result.
         */
        private const val OCR_REQUEST_CODE = 2
    }
}
