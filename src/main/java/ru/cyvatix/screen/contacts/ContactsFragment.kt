/*
 * Shows the screen for editing the user's email and phone. When the view is created, it shows the
 * locally stored contacts at once. It then requests the user settings in the background, stores
 * the returned contacts locally and shows them again. Save compares the form with the last shown
 * data and, only when something changed, writes it locally and to the profile repository before
 * going back. Invalid input keeps the screen open.
 */
package ru.cyvatix.screen.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.clearFocusHack
import cyvatix.shared.profile.domain.repository.ProfileRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

import timber.log.Timber

class ContactsFragment : BaseFragment() {

    val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var profileStorage: ProfileStorage

    /**
     * Holds the data last put into the form. updateContactsData sets it during onViewCreated,
     * before any click can read it.
     */
    lateinit var initialContactsData: ContactsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent().inject(this)
        // Keeps this instance, with its injected fields and disposable, across configuration
        // changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    override fun onDestroyView() {
        view?.clearFocusHack()
        // Cancels a pending settings request, so its callback never calls requireView() after the
        // view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profile = profileStorage.profile
        setTitle(profile.name)

        requireView().findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                requireView().findViewById<ContactsView>(R.id.vContacts).clearFocusHack()

                try {
                    // An IllegalArgumentException from here is caught below. The screen then stays
                    // open and nothing is saved.
                    val contactsData = requireView().findViewById<ContactsView>(R.id.vContacts).retrieveFilledData()

                    // If nothing changed, both writes are skipped, but the screen still closes.
                    if (initialContactsData != contactsData) {
                        val email = contactsData.email
                        val phone = contactsData.phone
                        settingsRepository.updateContacts(email, phone)
                        // This upload is not added to compositeDisposable, so it keeps running
                        // after the screen closes. Failures are only logged.
                        profileRepository.updateContacts(email, phone)
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = Timber::e
                            )
                    }

                    activity?.onBackPressed()
                } catch (e: IllegalArgumentException) {
                    //Fields aren't valid
                }
            }
        })
        updateContactsData()

        // doOnSuccess runs on the io thread, so the local store is updated before the main-thread
        // callback reads it again in updateContactsData.
        profileRepository.requestUserSettings()
            .doOnSuccess { settingsRepository.updateContacts(it.email, it.phoneNumber) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateContactsData() },
                Timber::e
            )
            .addTo(compositeDisposable)
    }

    fun updateContactsData() {
        // Null stored values become empty strings, so the form and the save-time comparison both
        // see "" rather than null.
        val email = settingsRepository.email.orEmpty()
        val phone = settingsRepository.phoneNumber.orEmpty()

        initialContactsData = ContactsViewModel(
            email,
            phone
        )
        requireView().findViewById<ContactsView>(R.id.vContacts).setData(initialContactsData)
    }
}
