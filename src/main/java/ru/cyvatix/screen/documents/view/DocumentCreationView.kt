/*
 * Declares the callbacks a presenter calls on the document-creation screen for expiry warnings,
 * form updates, save results, camera opening and recognition progress or failure.
 */
package ru.cyvatix.screen.documents.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.db.objects.PersonalInfo

interface DocumentCreationView : MvpView {
    fun showDocumentIsExpiringDialog(personalInfo: PersonalInfo)
    fun update(personalInfo: PersonalInfo)
    fun passengerCreatingError(throwable: Throwable)
    fun onPassengerSaved()
    fun showRecognitionError()
    fun showRecognitionProgress()
    fun hideRecognitionProgress()
    fun openCamera()
}
