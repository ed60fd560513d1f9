/*
 * Renders the profile home screen as an MVP layout: an auth header, a profile card, document
 * cards, support contact buttons and a logout control. The presenter drives it through the
 * ProfileHomeMvpView methods, and click handlers call back into the presenter, its routers or its
 * event bus. The companion create inflates the layout and then builds the Dagger component, which
 * supplies the presenter, so the presenter is unset for as long as onFinishInflate runs. The
 * component is dropped again on detach. Each contact button stores its SupportContact in its tag,
 * and the activation methods later read that tag to decide which buttons stay active.
 */
package cyvatix.profile.old.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.widget.iconizedbutton.IconizedButton
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.profile.old.BaseProfileViewCallbacks
import cyvatix.profile.old.ProfileFragment
import cyvatix.profile.old.dependency.DaggerProfileHomeScreenComponent
import cyvatix.profile.old.dependency.ProfileHomeScreenComponent
import cyvatix.profile.old.dependency.ProfileModule
import cyvatix.profile.old.presenter.ProfileHomeScreenPresenter
import cyvatix.profile.old.router.ProfileScreenRouter
import cyvatix.profile.old.support.ProfileSupportModel

import com.google.android.material.card.MaterialCardView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.ViewModule
import ru.cyvatix.navigation.SubscriptionsTab
import ru.cyvatix.ottoevents.SettingsShowEvent
import ru.cyvatix.ottoevents.information.InformationClickedEvent
import ru.cyvatix.ottoevents.information.SupportClickedEvent
import ru.cyvatix.repositories.supportcontacts.model.SupportContact
import ru.cyvatix.screen.common.MvpConstraintLayout
import ru.cyvatix.screen.contacts.ContactsFragment
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.ui.views.DocumentCardView
import ru.cyvatix.ui.views.FlatTranslucentButton
import ru.cyvatix.ui.views.ProfileDocumentsEmptyView
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Implements ProfileHomeMvpView, which the presenter calls, and BaseProfileViewCallbacks, which
 * the host uses for state saving, the title and the landscape menu id.
 */
class ProfileHomeScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MvpConstraintLayout<ProfileHomeMvpView, ProfileHomeScreenPresenter>(context, attrs), ProfileHomeMvpView,
    BaseProfileViewCallbacks {

    /**
     * Assigned only by setUp and cleared in onDetachedFromWindow. While it is null, components()
     * throws, so the header methods need a view that create has set up and that is still attached.
     */
    var component: ProfileHomeScreenComponent? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A landscape tablet hides the app bar, the profile card and the include block, and wires
        // no click handlers at all, not even logout or the menu items.
        val isLandscapeTablet = resources.getBoolean(CoreR.bool.is_tablet)
                && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscapeTablet) {
            findViewById<AppBar>(CoreR.id.appBar)?.isGone = true
            findViewById<ProfileInfoCardView>(R.id.vProfileInfo)?.isGone = true
            findViewById<View>(R.id.include)?.isGone = true
        } else {
            findViewById<AppBar>(CoreR.id.appBar)?.isVisible = true
            findViewById<View>(R.id.include)?.isVisible = true

            // The listeners read presenter only when clicked. Wiring them here is therefore fine
            // even though create assigns presenter only after inflation, and so after this method,
            // has finished.
            findViewById<ProfileInfoCardView>(R.id.vProfileInfo)?.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.profileHomeScreenRouter.appRouter.openOverlay(ContactsFragment())
                }
            })
            // SRC_IN keeps the spinner drawable's shape and replaces its colour with white.
            findViewById<ProgressBar>(R.id.pbLogout)?.indeterminateDrawable
                ?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            findViewById<ImageView>(R.id.btnToolbarLogout)?.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Without connectivity the user is not logged out. Only a no-connection stats
                    // event is sent and a toast is shown.
                    if (!presenter.loginInteractor.isInternetAvailable()) {
                        presenter.statsInteractor.sendNoConnectionEvent()
                        presenter.view.showNoInternetToast()
                    } else {
                        // The order here is: show the spinner, log out of currentSocialNetwork
                        // through the router's activity (skipped if there is none), clear the
                        // SubscriptionsTab back stack, then run the interactor logout on the io
                        // scheduler. Its result goes to onLogoutSuccess or onLogoutError on the
                        // main thread.
                        presenter.view.showLogoutProgress()
                        val currentSocialNetwork = presenter.loginInteractor.currentSocialNetwork
                        presenter.profileRouter.apply {
                            activity()?.let { currentSocialNetwork.logout(it) }
                            appRouter.clearTabBackStack(SubscriptionsTab)
                        }
                        presenter.manageSubscription(
                            presenter.loginInteractor.logout()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    presenter::onLogoutSuccess,
                                    presenter::onLogoutError
                                )
                        )
                    }
                }
            })
            // Unlike the lookups above, these three have no safe call. In the non-landscape-tablet
            // case the layout must therefore contain btnSupport, btnInformation and btnSettings,
            // or inflation ends in an exception.
            findViewById<ProfileMenuItemView>(R.id.btnSupport).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.eventBus.post(SupportClickedEvent())
                }
            })

            findViewById<ProfileMenuItemView>(R.id.btnInformation).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.eventBus.post(InformationClickedEvent())
                }
            })

            findViewById<ProfileMenuItemView>(R.id.btnSettings).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.eventBus.post(SettingsShowEvent())
                }
            })
        }
    }

    /**
     * Searches for btnLogin inside the given container, not the whole screen. The button is hidden
     * on any tablet, whatever the orientation, and opens the auth screen with referringScreen set
     * to "profile".
     */
    private fun setUpLoginButton(view: View) {
        view.findViewById<View>(R.id.btnLogin)?.apply {
            visibility = if (context.resources.getBoolean(CoreR.bool.is_tablet)) GONE else VISIBLE
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.profileHomeScreenRouter
                        .authRouter
                        .openAuthScreen(referringScreen = "profile")
                }
            })
        }
    }

    /**
     * Builds the component from the app component, this view and the given router, then takes the
     * presenter from it. Nothing may touch presenter before this runs, and only create calls it.
     */
    private fun setUp(profileScreenRouter: ProfileScreenRouter) {
        component = DaggerProfileHomeScreenComponent.builder()
            .appComponent(AppComponent.appComponent)
            .viewModule(ViewModule(this))
            .profileModule(ProfileModule(profileScreenRouter))
            .build()

        // component was assigned on the line above, so the !! cannot fail here.
        this.presenter = component!!.profileMainViewPresenter
    }

    /**
     * Clears whatever header showUserNotAuthorizedView or showUserNotRegisteredView put into the
     * auth container.
     */
    override fun hideStubViews() {
        findViewById<LinearLayout>(R.id.llAuthViewContainer).removeAllViews()
    }

    /**
     * A null socialNetwork is passed on as an empty string. The card stays hidden on any tablet
     * even after its data is set.
     */
    override fun showProfileInfo(
        name: String,
        login: String,
        socialNetwork: String?,
        authorizedWithApi: Boolean
    ) {
        findViewById<ProfileInfoCardView>(R.id.vProfileInfo)?.apply {
            setData(name, login, socialNetwork.orEmpty(), authorizedWithApi)
            visibility = if (context.resources.getBoolean(CoreR.bool.is_tablet)) View.GONE else VISIBLE
        }
    }

    /**
     * The documents container and its title are always toggled together; showDocuments below is
     * the exact inverse.
     */
    override fun hideDocuments() {
        findViewById<LinearLayout>(R.id.llDocumentsContainer).visibility = View.GONE
        findViewById<TextView>(R.id.tvDocumentsTitle).visibility = View.GONE
    }

    override fun showDocuments() {
        findViewById<LinearLayout>(R.id.llDocumentsContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvDocumentsTitle).visibility = View.VISIBLE
    }

    /**
     * Builds one DocumentCardView per PersonalInfo, in list order, then a trailing all-documents
     * button, and swaps them in through updateDocumentsList. For example, three documents give
     * four children, and an empty list still gives the button alone.
     */
    override fun setDocuments(documents: List<PersonalInfo>) {
        val documentsViews: ArrayList<View> = ArrayList<View>().apply {
            documents.forEach { personalInfo ->
                val container = findViewById<LinearLayout>(R.id.llDocumentsContainer)
                val view = (container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_profile_document, container, false) as DocumentCardView
                // Null first and last names become empty strings, while type, id and
                // documentNumber pass through as they are.
                with(personalInfo) {
                    view.setData(
                        DocumentsItem.Document(
                            name = firstName.orEmpty(),
                            surname = lastName.orEmpty(),
                            documentType = documentType,
                            id = id,
                            documentNumber = documentNumber
                        )
                    )
                }
                // Each listener keeps its own PersonalInfo, so a click opens exactly the document
                // that card shows.
                view.setOnClickListener(DocumentItemClickListener(this@ProfileHomeScreenView, personalInfo))
                add(view)
            }
            val buttonContainer = findViewById<LinearLayout>(R.id.llDocumentsContainer)
            add((buttonContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.button_all_documents, buttonContainer, false).apply {
                    setOnClickListener(AllDocumentsClickListener(this@ProfileHomeScreenView))
                })
        }
        updateDocumentsList(documentsViews)
    }

    /**
     * Replaces all documents and the all-documents button with a single help view. The cast only
     * checks the type of the inflated root.
     */
    override fun showEmptyDocumentsView() {
        val container = findViewById<LinearLayout>(R.id.llDocumentsContainer)
        val userData = listOf(
            (container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_profile_documents_help, container, false) as ProfileDocumentsEmptyView
        )
        updateDocumentsList(userData)
    }

    /**
     * Clears the container and then adds the views in order. Calling it with an empty list leaves
     * the container empty.
     */
    fun updateDocumentsList(views: List<View>) {
        findViewById<LinearLayout>(R.id.llDocumentsContainer).apply {
            removeAllViews()
            views.forEach { addView(it) }
        }
    }

    /**
     * Replaces any previous header, so repeated calls never stack headers.
     */
    override fun showUserNotAuthorizedView() {
        findViewById<LinearLayout>(R.id.llAuthViewContainer).apply {
            removeAllViews()

            // Attaching to the container returns the container itself
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_profile_not_authorized_header, this, true).apply {
                    // Throws if the view was detached or never set up, because component is null
                    // then.
                    val buildInfo = components().buildInfo
                    findViewById<TextView>(R.id.tvProfileDescription).text =
                        getString(CoreR.string.profile_description, buildInfo.appName)
                    // The receiver here is the auth container, so this lookup finds a profile card
                    // only if one sits inside the inflated header. It does not reach the
                    // screen-level vProfileInfo.
                    findViewById<ProfileInfoCardView?>(R.id.vProfileInfo)?.isGone = true
                }
            // Passes the container, so btnLogin must come from the header just inflated.
            setUpLoginButton(this)
        }
    }

    /**
     * Same flow as showUserNotAuthorizedView, using the not-registered header layout.
     */
    override fun showUserNotRegisteredView() {
        findViewById<LinearLayout>(R.id.llAuthViewContainer).apply {
            removeAllViews()

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_profile_user_not_registered_header, this, true).apply {
                    val buildInfo = components().buildInfo
                    // Overrides the first row's image and text from the layout with the bell
                    // drawable and the new first description.
                    findViewById<ImageView>(R.id.ivFirst).setImageResource(CoreR.drawable.img_bell)
                    findViewById<TextView>(R.id.tvFirst).setText(CoreR.string.profile_first_description_new)
                    findViewById<TextView>(R.id.tvThirdDescription).text =
                        getString(CoreR.string.profile_fourth_description, buildInfo.appName)
                    findViewById<ProfileInfoCardView?>(R.id.vProfileInfo)?.isGone = true
                }
            setUpLoginButton(this)
        }
    }

    /**
     * Fails fast with IllegalStateException when component is null.
     */
    private fun components() = component ?: error("Required value was null.")

    override fun setAuthorized(authorized: Boolean) {
        // The whole logout wrapper, holding both the button and its spinner, shows only for an
        // authorized user.
        findViewById<FrameLayout>(R.id.logoutBtnWrapper)?.isGone = !authorized
    }

    /**
     * Swaps the logout icon for the spinner; hideLogoutProgress below restores the icon.
     */
    override fun showLogoutProgress() {
        findViewById<ImageView>(R.id.btnToolbarLogout)?.isGone = true
        findViewById<ProgressBar>(R.id.pbLogout)?.isVisible = true
    }

    override fun hideLogoutProgress() {
        findViewById<ImageView>(R.id.btnToolbarLogout)?.isVisible = true
        findViewById<ProgressBar>(R.id.pbLogout)?.isGone = true
    }

    override fun showNoInternetToast() {
        // The toast is built on the application context, not this view's context.
        context?.applicationContext?.let {
            Toast.makeText(
                it,
                it.getString(CoreR.string.search_toast_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun initContactUsForm(contactUsVisible: Boolean, faqVisible: Boolean, model: ProfileSupportModel) {
        // When contactUsVisible is false, the card is hidden and the method returns. The FAQ
        // button and the contact buttons keep whatever state an earlier call gave them.
        findViewById<MaterialCardView>(R.id.supportCardLayout).visibility = if (contactUsVisible) VISIBLE else GONE
        if (!contactUsVisible) return

        findViewById<FlatTranslucentButton>(R.id.supportCardFAQ).visibility = if (faqVisible) VISIBLE else GONE
        // The FAQ listener is set even when faqVisible hides the button.
        findViewById<FlatTranslucentButton>(R.id.supportCardFAQ).setOnClickListener {
            presenter.profileScreenRouter.openSupportScreen()
        }
        val contacts = model.supportContacts
        // Two or fewer contacts get text labels, and three or more are icon-only. For example, VK
        // and EMAIL give text buttons, while VK, FACEBOOK and EMAIL give icons only.
        val isFewContacts = contacts.size <= 2
        findViewById<LinearLayout>(R.id.supportCardContactButtonsContainer).visibility =
            if (contacts.isEmpty()) GONE else VISIBLE
        // Cleared before adding, so a repeated call does not duplicate buttons.
        findViewById<LinearLayout>(R.id.supportCardContactButtonsContainer).removeAllViews()
        // A button starts inactive when a recent method is stored and differs from its code. If
        // recentUsedContactMethod is EMAIL's code, VK and FACEBOOK start inactive and EMAIL
        // active. An empty value leaves all of them active.
        contacts.forEach { contact ->
            val shouldDisable = model.recentUsedContactMethod.isNotEmpty()
                && contact.code != model.recentUsedContactMethod
            // Because it is used as an expression, this when must cover every SupportContact
            // subtype. The branches differ only in icon and background.
            val button: View = when (contact) {
                is SupportContact.VK -> {
                    createContactButton(
                        contact,
                        shouldDisable,
                        isFewContacts,
                        CoreR.string.contact_us_write,
                        CoreR.drawable.ic_vkontakte,
                        R.drawable.bg_contact_by_vk
                    )
                }
                is SupportContact.FACEBOOK -> {
                    createContactButton(
                        contact,
                        shouldDisable,
                        isFewContacts,
                        CoreR.string.contact_us_write,
                        CoreR.drawable.ic_facebook,
                        R.drawable.bg_contact_by_facebook
                    )
                }
                is SupportContact.EMAIL -> {
                    createContactButton(
                        contact,
                        shouldDisable,
                        isFewContacts,
                        CoreR.string.contact_us_write,
                        R.drawable.ic_email,
                        R.drawable.bg_contact_by_email
                    )
                }
            }
            findViewById<LinearLayout>(R.id.supportCardContactButtonsContainer).addView(button)
        }
    }

    /**
     * Every button gets width 0, weight 1 and the dimen height, so the buttons share the row
     * equally. With withText, the text sits beside a start-aligned icon with zero icon margin.
     * Otherwise the icon is centred and no text is set.
     */
    fun createContactButton(
        contact: SupportContact,
        shouldBeDisabled: Boolean,
        withText: Boolean,
        @StringRes textRes: Int,
        @DrawableRes iconRes: Int,
        @DrawableRes bgRes: Int
    ): View {
        val height = resources.getDimensionPixelSize(R.dimen.contact_us_button_height)
        val layoutParams = LinearLayout.LayoutParams(
            0,
            height
        ).apply {
            weight = 1f
            val margin = resources.getDimensionPixelSize(R.dimen.contact_us_button_margin)
            setMargins(margin, margin, margin, margin)
        }
        val button = IconizedButton(context, null).apply {
            if (withText) {
                setText(textRes)
                iconMargin = 0
                iconGravity = IconizedButton.IconGravity.ICON_GRAVITY_TEXT_START
            } else {
                iconGravity = IconizedButton.IconGravity.ICON_GRAVITY_CENTER
            }

            setIconResource(iconRes)
            setBackgroundResource(bgRes)
            setTextColor(ContextCompat.getColor(context, CoreR.color.white))
            // makeOtherContactButtonsInactive reads this tag to match buttons by contact code.
            tag = contact
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    with(presenter) {
                        // Checks the stored support call history through checkIsHistoryValid and
                        // yields the last valid method code, or an empty string.
                        val lastMethod = supportContactsInteractor.checkIsHistoryValid(
                            presenter.supportContactsInteractor.appPreferences.supportCallHistory.get()
                        )
                        // When there is no recent method, this contact is saved as the last one
                        // and the other buttons are deactivated. deferButtonsActivation is then
                        // called, and the channel opens below.
                        if (lastMethod.isEmpty()) {
                            supportContactsInteractor.saveLastUsedSupportMethod(contact.code)
                            presenter.view.makeOtherContactButtonsInactive(contact)
                            deferButtonsActivation()
                        } else if (lastMethod != contact.code) {
                            supportContacts.find { it.code == lastMethod }?.let {
                                profileScreenRouter.openResendSupportMessageDialog(
                                    actualContact = contact,
                                    lastContact = it
                                )
                            }
                            return
                        }
                        // The same method as before falls through to here and opens directly.
                        // EMAIL sends a question, any Linkable opens its url, and any other
                        // contact does nothing.
                        when (contact) {
                            is SupportContact.EMAIL -> supportRouter.sendQuestion()
                            is SupportContact.Linkable -> {
                                profileScreenRouter.openSocialNetworkLink(contact.url)
                            }
                        }
                    }
                }
            })
            this.layoutParams = layoutParams
            // The initial state comes from the caller. activateAllContactsButtons and
            // makeOtherContactButtonsInactive change it later.
            isInactive = shouldBeDisabled
        }
        return button
    }

    override fun activateAllContactsButtons() {
        // Children that are not IconizedButton are skipped.
        findViewById<LinearLayout>(R.id.supportCardContactButtonsContainer).children.forEach { button ->
            (button as? IconizedButton)?.isInactive = false
        }
    }

    override fun makeOtherContactButtonsInactive(contact: SupportContact) {
        // Matches by code, not by identity. An untagged button stays active, so if VK is clicked,
        // FACEBOOK and EMAIL go inactive and VK stays active.
        findViewById<LinearLayout>(R.id.supportCardContactButtonsContainer).children.forEach { button ->
            val tag = button.tag as? SupportContact
            (button as? IconizedButton)?.isInactive = tag != null && tag.code != contact.code
        }
    }

    override fun saveState(): Parcelable? {
        // Delegates to the standard View state saving; the host decides when to call it.
        return onSaveInstanceState()
    }

    override fun restoreState(savedState: Parcelable) {
        onRestoreInstanceState(savedState)
    }

    /**
     * Intentionally empty; nothing happens on attach.
     */
    override fun onViewAttached(fragment: ProfileFragment?) {

    }

    /**
     * Intentionally empty; nothing happens on detach.
     */
    override fun onViewDetached(fragment: ProfileFragment?) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only create calls setUp. A view that is detached and attached again therefore has no
        // component, and the header methods throw.
        component = null
    }

    override fun getTitle(): String = resources.getString(CoreR.string.profile)

    /**
     * Returns the presenter already assigned by setUp instead of building a new one.
     */
    override fun createPresenter(): ProfileHomeScreenPresenter = presenter

    /**
     * The menu item tied to this screen in the landscape menu.
     */
    override fun getLandscapeMenuItemId(): Int = R.id.btnProfile

    companion object {
        @Keep
        @JvmStatic
        fun create(
            parent: ViewGroup,
            profileScreenRouter: ProfileScreenRouter
        ): ProfileHomeScreenView {
            // Inflates without attaching, then sets MATCH_PARENT in both directions in place of
            // the XML params. The caller must add the view to parent itself.
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_profile_home_screen, parent, false) as ProfileHomeScreenView).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // In edit mode no component or presenter is built, so any presenter-dependent call
                // will fail there.
                if (!isInEditMode) {
                    setUp(profileScreenRouter)
                }
            }
        }
    }
}
