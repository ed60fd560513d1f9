package ru.cyvatix.screen.documents

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import cyvatix.profile.old.screen.documents.DocumentsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bruimafia.officialtickets.R
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.documents.nationalitypicker.NationalityPickerFragment
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.views.TextInputLayout
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A passenger document: a new one filled in as a user does, saved to the app's storage and the profile server (the form closes), listed, opened again and edited. */
@RunWith(AppTestRunner::class)
class DocumentCreationTest {

    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstOrNull { type.isInstance(it) && it.isAdded }
            ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(type) }.firstOrNull()

    private fun until(what: String, check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString().orEmpty()

    @Test
    fun newDocumentIsSavedListedAndEdited() {
        // On a device the merged manifest's startup provider sets WorkManager up; Robolectric installs no providers.
        val app = RuntimeEnvironment.getApplication()
        runCatching { WorkManager.getInstance(app) }.onFailure { WorkManager.initialize(app, Configuration.Builder().build()) }
        // Signed in as a finished sign-in stores it: the documents go to the user's profile.
        AppComponent.appComponent.profileStorage().apply {
            jwtToken = "document-test-token"; prefs.edit().putString("profile_user_id", "document-test-user").apply(); authStatus = 0
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DocumentCreationActivity.create(main, -1)
        val activity = Robolectric.buildActivity(DocumentCreationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until("form") { activity.findViewById<View>(R.id.vDocumentDetails) != null }
        val form = activity.findViewById<View>(R.id.vDocumentDetails)
        fun field(id: Int) = form.findViewById<TextInputLayout>(id)
        val dates = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        // Each field is named by its hint.
        assertEquals(activity.getString(R.string.last_name_hint), (field(R.id.etLastName).getChildAt(0) as TextView).text.toString())
        field(R.id.etDocumentNumber).setText("AB1234567")
        field(R.id.etDocumentDate).setText(LocalDate.now().plusYears(5).format(dates))
        // The names typed key by key, each field focused as a tap does; each is checked as focus leaves it.
        fun type(id: Int, typed: String) = field(id).etInputInner.run { requestFocus(); typed.forEach { editableText.append("$it") } }
        type(R.id.etLastName, "Ivanov")
        type(R.id.etFirstName, "Petr")
        assertFalse(field(R.id.etLastName).etInputInner.hasFocus())
        field(R.id.etBirthday).setText("15.03.1985")
        form.findViewById<View>(R.id.btnMale).performClick()
        field(R.id.etNationality).getChildAt(4).performClick() // the field's tap area
        until("nationality picker") { activity.supportFragmentManager.find(NationalityPickerFragment::class.java)?.view != null }
        val countries = activity.supportFragmentManager.find(NationalityPickerFragment::class.java)!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        countries.measure(0, 0); countries.layout(0, 0, 1080, 20000)
        (0 until countries.childCount).map { countries.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.countryNameView).text == "Germany" }.performClick()
        until("nationality set") { field(R.id.etNationality).text.toString() == "Germany" }

        activity.findViewById<View>(R.id.btnSave).performClick()
        val repo = AppComponent.appComponent.documentsRepository()
        until("document stored") { repo.loadDocuments().blockingGet().isNotEmpty() }
        val saved = repo.loadDocuments().blockingGet().single()
        assertEquals("Petr", saved.firstName)
        assertEquals("Ivanov", saved.lastName)
        assertEquals("AB1234567", saved.documentNumber)
        assertEquals("DE", saved.countryCode)
        assertEquals(PersonalInfo.Sex.MALE, saved.sex)
        // The profile server took it (the sync reads it back) and the form closed.
        until("form closed") { activity.isFinishing }
        val uploaded = AppComponent.appComponent.profileDocumentsRepository().loadDocuments().blockingGet().single()
        assertEquals(listOf("Petr", "Ivanov", "AB1234567", "DE"), uploaded.run { listOf(firstName, lastName, document.number, citizenship) })

        // The documents list (profile's "all documents" screen) shows it.
        val list = DocumentsView.create(main.findViewById(android.R.id.content))
        main.findViewById<ViewGroup>(android.R.id.content).addView(list)
        val rows = list.findViewById<RecyclerView>(R.id.rvDocumentsRecycler)
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { texts(it).let { t -> "Petr" in t && "Ivanov" in t } }
        until("document listed") { rows.measure(0, 0); rows.layout(0, 0, 1080, 5000); row() != null }

        // A tap opens it for editing with its stored data; a changed name is saved over it.
        row()!!.findViewById<View>(ru.cyvatix.core.R.id.content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = Robolectric.buildActivity(DocumentCreationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until("stored data shown") {
            edit.findViewById<TextInputLayout>(R.id.etDocumentNumber)?.text?.toString() == "AB1234567"
        }
        assertEquals("Ivanov", edit.findViewById<TextInputLayout>(R.id.etLastName).text.toString())
        edit.findViewById<TextInputLayout>(R.id.etFirstName).setText("Pavel")
        edit.findViewById<View>(R.id.btnSave).performClick()
        until("edit saved") { repo.loadDocuments().blockingGet().map { it.firstName } == listOf("Pavel") }
        assertEquals(saved.id, repo.loadDocuments().blockingGet().single().id)
        until("form closed") { edit.isFinishing }
    }
}
