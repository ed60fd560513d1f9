/*
 * Hosts a profile area that swaps child screen views inside one container and keeps its own back
 * stack of ScreenInfo entries (screen class name plus saved state) instead of fragment
 * transactions. Navigation requests come from the menu buttons, Otto bus events, router callbacks
 * from child screens, dialog results and a target-screen argument, and most of them end in
 * replaceScreen. replaceScreen fades out the current view, optionally pushes it onto the stack,
 * and then hands the new view to showScreen, which fades it in and updates the tablet chrome.
 * onBackPressed and onReselect pop or reset that stack, and onSaveInstanceState and onViewCreated
 * persist and rebuild it. The Dagger component is built in onCreate, published to
 * ProfileComponentHolder until onDestroy, and supplies the presenter.
 */
package cyvatix.profile.old

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.backstack.ScreenInfo
import cyvatix.profile.old.dependency.DaggerProfileComponent
import cyvatix.profile.old.dependency.ProfileComponent
import cyvatix.profile.old.dependency.ProfileComponentHolder
import cyvatix.profile.old.presenter.ProfilePresenter
import cyvatix.profile.old.router.ProfileScreenRouter
import cyvatix.profile.old.screen.documents.DocumentsView
import cyvatix.profile.old.screen.faq.FaqView
import cyvatix.profile.old.screen.information.InformationView
import cyvatix.profile.old.screen.settings.NewSettingsView
import cyvatix.profile.old.screen.settings.SettingsView
import cyvatix.profile.old.view.ProfileHomeScreenView
import cyvatix.profile.old.view.ProfileMenuItemView
import cyvatix.profile.old.view.ProfileView
import cyvatix.profile.old.view.header.ProfileHeader
import com.ixdelia.core.featureflags.FeatureFlag
import com.squareup.otto.Subscribe
import java.util.Objects
import ru.cyvatix.BusProvider
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.ottoevents.AllDocumentsShowEvent
import ru.cyvatix.ottoevents.SettingsShowEvent
import ru.cyvatix.ottoevents.information.InformationClickedEvent
import ru.cyvatix.ottoevents.information.SupportClickedEvent
import ru.cyvatix.repositories.supportcontacts.model.SupportContact
import ru.cyvatix.screen.airportselector.autocompleteairport.view.SelectAirportFragment
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.views.DocumentCardView
import ru.cyvatix.utils.AnimationUtils
import ru.bruimafia.officialtickets.R

class ProfileFragment : BaseMvpFragment<ProfileView, ProfilePresenter>(), ProfileView, OnRootReselectHandler, GoofyDialog.OnDialogActionCallback, ProfileScreenRouter {
  /**
   * The last element is the screen a back press returns to; entries are only pushed by addScreen
   * and replaceScreen, and the list is saved under BACK_STACK_KEY.
   */
  private val screenBackStack = ArrayList<ScreenInfo>()

  /**
   * Looked up on every access through requireView, so it throws before onViewCreated and after the
   * view is destroyed.
   */
  override val screenContainer: ViewGroup
    get() = requireView().findViewById(R.id.contentContainer)

  private var component: ProfileComponent? = null

  /**
   * The view currently shown; it is null before the first screen is added, briefly during a
   * replace, and after onDestroyView.
   */
  private var currentScreen: BaseProfileViewCallbacks? = null
  private var selectedMenuItem: ProfileMenuItemView? = null

  /**
   * Tracks whether the compact title container (true) or the header (false) is showing, so
   * showScreen crossfades only when that state has to change.
   */
  private var titleVisible = false

  /**
   * Set during restore on a landscape tablet when the saved class name matches DocumentCardView;
   * onSaveInstanceState checks it before saving a DocumentsView.
   */
  private var documentsWereOpened = false

  private var animator: Animator? = null
  private var screenAnimator: ObjectAnimator? = null

  /**
   * Read once when the fragment is constructed; onViewCreated reads the same flag again for the
   * settings button.
   */
  private val isNewSettingsView: Boolean = AppComponent.appComponent.featureFlagsRepository().isEnabled(FeatureFlag.PRICE_ALERTS_CHANNELS)

  /**
   * Returns the presenter field that onCreate fills from the Dagger component.
   */
  override fun createPresenter(): ProfilePresenter {
    return presenter
  }

  override fun onSaveInstanceState(outState: Bundle) {
    if (currentScreen != null) {
      outState.putParcelableArrayList(BACK_STACK_KEY, screenBackStack)
      // On a landscape tablet a DocumentsView is left out of the bundle unless
      // documentsWereOpened, so on restore screenClassName is null and setUpStartView shows the
      // home screen instead.
      if (currentScreen !is DocumentsView || !isLandscapeTablet || documentsWereOpened) {
        currentScreen?.let { currentScreen ->
          outState.putParcelable(SCREEN_STATE_KEY, ScreenInfo(currentScreen.javaClass.name, currentScreen.saveState()))
        }
      }
    }
    super.onSaveInstanceState(outState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Stored in the holder so other code can reach the same component; onDestroy clears it again.
    component = DaggerProfileComponent.builder()
      .appComponent(appComponent())
      .fragmentModule(FragmentModule(this))
      .build().also { ProfileComponentHolder.profileComponent = it }

    // component was assigned on the line before, so the !! cannot throw here.
    presenter = component!!.profilePresenter
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_profile_old, container, false)
  }

  override fun onDestroy() {
    ProfileComponentHolder.profileComponent = null
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Mirrors the register call in onViewCreated. Nulling currentScreen and cancelling both
    // animators stops later calls from touching views that are being destroyed.
    BusProvider.BUS.unregister(this)
    currentScreen = null
    animator?.cancel()
    screenAnimator?.cancel()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    BusProvider.BUS.register(this)

    if (isLandscapeTablet) {
      val header: ProfileHeader = requireView().findViewById(ru.cyvatix.core.R.id.header)

      val window = requireNotNull(activity).window
      val layoutParams = window.attributes
      val decorView = window.decorView
      val uiOptions = decorView.systemUiVisibility
      val isFullscreen = uiOptions and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

      // With a translucent status bar or a layout-fullscreen flag the header is drawn under the
      // status bar, so its top margin grows by the status bar height, or by 0 if the platform
      // dimen is not found.
      if (layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS || isFullscreen) {
        val context = header.context
        val resources = context.resources
        val statusBarHeightRes = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightRes > 0) resources.getDimensionPixelSize(statusBarHeightRes) else 0
        (header.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight
        header.requestLayout()
      }
    }

    if (savedInstanceState != null) {
      // The back stack is restored before the current screen, so later pushes append after the
      // saved entries.
      savedInstanceState.getParcelableArrayList<ScreenInfo>(BACK_STACK_KEY)?.let { screenBackStack.addAll(it) }
      val backStackEntry = savedInstanceState.getParcelable<ScreenInfo>(SCREEN_STATE_KEY)
      val screenClassName = backStackEntry?.screenClassName
      val screenState = backStackEntry?.screenSavedState

      if (DocumentCardView::class.java.name == screenClassName && isLandscapeTablet) {
        documentsWereOpened = true
      }

      // A landscape tablet saved on the home screen, or a bundle with no screen entry, starts
      // fresh through setUpStartView instead of re-instantiating the saved view.
      if (screenClassName == null || isLandscapeTablet && ProfileHomeScreenView::class.java.name == screenClassName) {
        setUpStartView()
      } else {
        // currentScreen is still null on a fresh view, so addScreen pushes nothing; showScreen
        // sets currentScreen, and restoreState is applied to that new instance.
        backStackEntry?.let { addScreen(it.instantiate(screenContainer, this)) }
        val currentScreen = currentScreen
        screenState?.let { currentScreen?.restoreState(it) }
      }
    } else {
      setUpStartView()
    }

    arguments?.getString(EXTRA_TARGET_SCREEN)?.let { targetScreen ->
      this.view?.post {
        this.view?.let {
          var newScreen = isNewSettingsView && currentScreen !is NewSettingsView
          newScreen = newScreen || !isNewSettingsView && currentScreen !is SettingsView
          when (targetScreen) {
            SHOW_AIRPORT_SELECTOR_SCREEN -> {
              if (newScreen) {
                replaceScreen(if (isNewSettingsView) NewSettingsView.create(screenContainer) else SettingsView.create(screenContainer))
              }
              val router = presenter.router
              router.appRouter.closeAllOverlays()
              // Other overlays are closed first so the airport selector opens as the only overlay,
              // on top of the settings screen.
              router.appRouter.openOverlay(SelectAirportFragment.newInstance(303, arrayOf("city"), null))
            }
            SHOW_SETTINGS_SCREEN -> {
              if (newScreen) {
                replaceScreen(if (isNewSettingsView) NewSettingsView.create(screenContainer) else SettingsView.create(screenContainer))
              }
            }
            SHOW_LOGIN_SCREEN -> presenter.router.authRouter.openAuthScreen("profile")
            SHOW_FAQ_SCREEN -> {
              if (currentScreen !is FaqView) {
                // InformationView is pushed under FaqView when it is missing, so a back press from
                // FAQ lands on Information.
                if (currentScreen !is InformationView) {
                  replaceScreen(InformationView.create(screenContainer, this))
                }
                replaceScreen(FaqView.create(screenContainer))
              }
            }
          }
        }
      }
    }

    val btnProfile: ProfileMenuItemView? = requireView().findViewById(R.id.btnProfile)
    // Menu buttons may be absent from the inflated layout, hence the nullable lookups; each one
    // resets the stack through replaceScreenToRoot.
    btnProfile?.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        replaceScreenToRoot(ProfileHomeScreenView.create(screenContainer, this@ProfileFragment))
      }
    })

    val btnInformation: ProfileMenuItemView? = requireView().findViewById(R.id.btnInformation)
    btnInformation?.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        replaceScreenToRoot(InformationView.create(screenContainer, this@ProfileFragment))
      }
    })

    val btnSupport: ProfileMenuItemView? = requireView().findViewById(R.id.btnSupport)
    btnSupport?.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        replaceScreenToRoot(FaqView.create(screenContainer))
      }
    })

    // The same feature flag as isNewSettingsView, read again and captured by the click listener.
    val newSettingsEnabled = AppComponent.appComponent.featureFlagsRepository().isEnabled(FeatureFlag.PRICE_ALERTS_CHANNELS)
    val btnSettings: ProfileMenuItemView? = requireView().findViewById(R.id.btnSettings)
    btnSettings?.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        replaceScreenToRoot(if (newSettingsEnabled) NewSettingsView.create(screenContainer) else SettingsView.create(screenContainer))
      }
    })

    val btnBackArrow: ImageView? = requireView().findViewById(R.id.ivBackArrow)
    btnBackArrow?.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        // The Boolean result is ignored here; a false result only means nothing was changed.
        onBackPressed()
      }
    })
  }

  override fun onOverlayClosed() {
    // Only checks that the presenter is set and throws NullPointerException if it is not.
    Objects.requireNonNull(presenter)
  }

  @Subscribe
  fun onSupportClickedEvent(event: SupportClickedEvent) {
    replaceScreen(FaqView.create(screenContainer))
  }

  override fun openResendSupportMessageDialog(currentContact: SupportContact, prevContact: SupportContact) {
    val title: String
    val openButtonText: String

    // Title and open-button text depend on the previous contact's type; any other type leaves both
    // as empty strings.
    when (prevContact) {
      is SupportContact.VK -> {
        title = getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_in_vk)
        openButtonText = getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_open_vk)
      }
      is SupportContact.FACEBOOK -> {
        title = getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_in_fb)
        openButtonText = getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_open_fb)
      }
      is SupportContact.EMAIL -> {
        title = getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_in_email)
        openButtonText = getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_open_email)
      }
      else -> {
        title = ""
        openButtonText = ""
      }
    }

    fragmentManager?.let {
      // The bundle passes both URLs and the current contact code back to onDialogActionEvent;
      // contacts that are not Linkable get an empty URL, which openSupportContact treats as the
      // email case.
      GoofyDialog.build(
        title,
        getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_message),
        openButtonText,
        getString(ru.cyvatix.core.R.string.dialog_you_had_wrote_us_another_question),
        bundleOf(EXTRA_CURRENT_CONTACT_CODE to currentContact.code,
          EXTRA_CURRENT_CONTACT_URL to ((currentContact as? SupportContact.Linkable)?.url ?: ""),
          EXTRA_PREV_CONTACT_URL to ((prevContact as? SupportContact.Linkable)?.url ?: "")),
        this
      ).show(it, TAG_YOU_HAD_WROTE_DIALOG)
    }
  }

  override fun onDialogActionEvent(tag: String?, actionCallback: GoofyDialog.DialogAction) {
    // Results are routed by dialog tag, so each tag must match the one used when the dialog was
    // shown.
    when (tag) {
      TAG_YOU_HAD_WROTE_DIALOG -> {
        val args = actionCallback.parcel as? Bundle ?: return
        // POSITIVE reopens the previous contact. Only NEGATIVE continues past the next check: it
        // records the current contact code with the current time in supportCallHistory and then
        // opens the current contact.
        if (actionCallback is GoofyDialog.DialogAction.POSITIVE) {
          openSupportContact(args.getString(EXTRA_PREV_CONTACT_URL))
        }
        if (actionCallback !is GoofyDialog.DialogAction.NEGATIVE) {
          return
        }
        val code = args.getString(EXTRA_CURRENT_CONTACT_CODE) ?: return
        presenter.profileInteractor.appPreferences.supportCallHistory.set(Pair(code, System.currentTimeMillis()))
        args.getString(EXTRA_CURRENT_CONTACT_URL)?.let(::openSupportContact)
      }
      TAG_SUPPORT_DIALOG -> {
        if (actionCallback is GoofyDialog.DialogAction.POSITIVE) {
          // data holds the link passed to GoofyDialog.create in openSocialNetworkLink; the cast
          // throws if it is not a String.
          val url: String = actionCallback.data as String
          presenter.faqInteractor.copyTokenToClipboard()
          val application = presenter.externalIntentHelper.context as Application
          // The activity is started from the Application context, which Android allows only with
          // FLAG_ACTIVITY_NEW_TASK.
          val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          application.startActivity(intent)
        }
      }
    }
  }

  override fun openSocialNetworkLink(link: String) {
    fragmentManager?.let {
      GoofyDialog.create(getString(ru.cyvatix.core.R.string.contact_us_clipboard_dialog_title),
        getString(ru.cyvatix.core.R.string.contact_us_clipboard_dialog_message),
        getString(ru.cyvatix.core.R.string.contact_us_clipboard_dialog_button),
        null,
        link,
        this
      ).show(it, TAG_SUPPORT_DIALOG)
    }
  }

  private fun openSupportContact(contactUrl: String?) {
    // A non-empty URL goes through the clipboard dialog. A null or empty URL copies the token and
    // opens an email chooser instead, and does nothing further if the router has no activity.
    if (contactUrl != null && contactUrl.isNotEmpty()) {
      openSocialNetworkLink(contactUrl)
    } else {
      presenter.faqInteractor.copyTokenToClipboard()
      val router = presenter.router
      router.activity()?.let { activity ->
        val subject = activity.getString(ru.cyvatix.core.R.string.text_general_mail_subject)
        val chooserTitle = activity.getString(ru.cyvatix.core.R.string.label_choose_mail_app)
        activity.startActivity(router.emailComposer.prepareEmailIntent(chooserTitle, subject, null, null, true))
      }
    }
  }

  override fun openSupportScreen() {
    replaceScreen(FaqView.create(screenContainer))
  }

  override fun replaceScreen(screenView: View) {
    // Public entry point that always keeps the current screen on the back stack.
    replaceScreen(screenView, true)
  }

  private fun replaceScreenToRoot(screenView: View) {
    // The stack is cleared and the current screen is not pushed, so the new screen becomes the
    // root and back cannot reach earlier screens.
    screenBackStack.clear()
    replaceScreen(screenView, false)
  }

  override fun onBackPressed(): Boolean {
    // Three cases. Outside a landscape tablet, an empty stack while off the home screen goes to
    // home. An empty stack otherwise, or home on top on a landscape tablet, returns false as not
    // handled. Any other case pops one entry. For example, with stack [Home, Information] and FAQ
    // showing, Information is rebuilt and the stack becomes [Home].
    if (screenBackStack.isEmpty() && currentScreen !is ProfileHomeScreenView && !isLandscapeTablet) {
      replaceScreen(ProfileHomeScreenView.create(screenContainer, this), false)
    } else if (screenBackStack.isEmpty() || ProfileHomeScreenView::class.java.name == screenBackStack[screenBackStack.size - 1].screenClassName && isLandscapeTablet) {
      return false
    } else {
      val backStackEntry = screenBackStack.removeAt(screenBackStack.size - 1)
      val nextScreen = backStackEntry.instantiate(screenContainer, this)
      (nextScreen as BaseProfileViewCallbacks).restoreState(backStackEntry.screenSavedState)
      replaceScreen(nextScreen, false)
    }
    return true
  }

  override fun onReselect(): Boolean {
    // Reselecting the tab outside a landscape tablet returns to a fresh home root; on a landscape
    // tablet, or when home is already showing, it reports not handled.
    if (!isLandscapeTablet && currentScreen !is ProfileHomeScreenView) {
      replaceScreenToRoot(ProfileHomeScreenView.create(screenContainer, this))
      return true
    }

    return false
  }

  private fun addScreen(screenView: View, addCurrentScreenToBackStack: Boolean = true) {
    // Unlike replaceScreen, this neither fades out nor removes the current view, nor does it call
    // onViewDetached.
    val currentScreen = currentScreen
    if (currentScreen != null && addCurrentScreenToBackStack) {
      screenBackStack.add(ScreenInfo(currentScreen.javaClass.name, currentScreen.saveState()))
    }
    showScreen(screenView)
  }

  private fun replaceScreen(newScreen: View, addCurrentScreenToBackStack: Boolean) {
    // The old view is faded out and removed in onAnimationEnd. showScreen then calls end() on this
    // same animator, which jumps the fade to alpha 0 and removes the old view at once, before the
    // new view fades in.
    if (currentScreen != null) {
      if (addCurrentScreenToBackStack) {
        screenBackStack.add(ScreenInfo(currentScreen!!.javaClass.name, currentScreen!!.saveState()))
      }
      val currentScreenView: View = currentScreen as View
      screenAnimator = ObjectAnimator.ofFloat(currentScreenView, View.ALPHA, 0f)
      screenAnimator!!.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          /* no-op */
        }

        override fun onAnimationEnd(animation: Animator) {
          screenContainer.removeView(currentScreenView)
        }

        override fun onAnimationCancel(animation: Animator) {
          /* no-op */
        }

        override fun onAnimationRepeat(animation: Animator) {
          /* no-op */
        }
      })

      screenAnimator!!.start()
      // Detach callbacks run before currentScreen is cleared; showScreen then assigns the new
      // screen.
      currentScreen?.onViewDetached(this)
      currentScreen = null
    }

    showScreen(newScreen)
  }

  override fun updateCurrentScreen(resetToRootScreen: Boolean) {
    // Home and documents screens are rebuilt as a new root, settings screens are refreshed in
    // place through their presenters, and any other screen is left as it is.
    when (currentScreen) {
      is ProfileHomeScreenView -> replaceScreenToRoot(ProfileHomeScreenView.create(screenContainer, this))
      is SettingsView -> {
        (currentScreen as SettingsView).presenter.apply {
          showSettings()
          updateSettings()
        }
      }
      is NewSettingsView -> {
        (currentScreen as NewSettingsView).presenter.apply {
          showSettings()
          updateSettings()
        }
      }
      is DocumentsView -> replaceScreenToRoot(DocumentsView.create(screenContainer))
    }
  }

  private fun setUpStartView() {
    // Both branches add the home screen; a landscape tablet also highlights the profile menu item.
    if (isLandscapeTablet) {
      addScreen(ProfileHomeScreenView.create(screenContainer, this))
      selectMenuItem(requireView().findViewById(R.id.btnProfile))
    } else {
      addScreen(ProfileHomeScreenView.create(screenContainer, this))
    }
  }

  private fun showScreen(screenView: View) {
    // The toolbar is taken from the incoming screen before setUpToolbar runs.
    toolbar = screenView.findViewById(ru.cyvatix.core.R.id.toolbar)
    setUpToolbar()

    screenView.alpha = 0f

    // Any running animation is finished first, which also completes a pending fade-out from
    // replaceScreen.
    screenAnimator?.end()
    screenAnimator = ObjectAnimator.ofFloat(screenView, View.ALPHA, 1f)
    screenAnimator?.start()

    screenContainer.addView(screenView)
    // Throws ClassCastException if the view does not implement BaseProfileViewCallbacks.
    currentScreen = screenView as BaseProfileViewCallbacks
    currentScreen!!.onViewAttached(this)

    // The menu highlight, landscape title, back arrow and title crossfade are updated only on
    // tablets.
    if (baseActivity.isTablet) {
      if (isLandscapeTablet) {
        currentScreen?.let {
          val fragmentView = view as ViewGroup
          selectMenuItem(fragmentView.findViewById(it.landscapeMenuItemId))
        }
      }
      requireView().findViewById<TextView>(R.id.tvLandscapeTitle)?.text = currentScreen?.title
      // back arrow
      val backArrow: ImageView? = requireView().findViewById(R.id.ivBackArrow)
      if (backArrow != null) {
        val instance: BaseProfileViewCallbacks? = currentScreen
        // Matches onBackPressed: the arrow is shown exactly when a back press would be handled.
        backArrow.isVisible = when {
          screenBackStack.isEmpty() -> instance !is ProfileHomeScreenView && !isLandscapeTablet
          ProfileHomeScreenView::class.java.name == screenBackStack[screenBackStack.size - 1].screenClassName && isLandscapeTablet -> false
          else -> true
        }
      }
      // app bar title
      if (!isLandscapeTablet && currentScreen is ProfileHomeScreenView && titleVisible) {
        if (animator != null && animator!!.isRunning) {
          animator!!.cancel()
        }
        animator = AnimationUtils.crossfadeViews(requireView().findViewById<LinearLayout>(R.id.titleContainer),
          requireView().findViewById<ProfileHeader>(ru.cyvatix.core.R.id.header), 150L, View.GONE)
        titleVisible = false
      } else if (!isLandscapeTablet && currentScreen !is ProfileHomeScreenView && !titleVisible) {
        if (animator != null && animator!!.isRunning) {
          animator!!.cancel()
        }
        animator = AnimationUtils.crossfadeViews(requireView().findViewById<ProfileHeader>(ru.cyvatix.core.R.id.header),
          requireView().findViewById<LinearLayout>(R.id.titleContainer), 150L, View.GONE)
        titleVisible = true
      }
    }
  }

  private fun selectMenuItem(menuItem: ProfileMenuItemView?) {
    // Compares by identity. A null menuItem deselects the current item without selecting a new
    // one.
    if (menuItem === selectedMenuItem) {
      return
    }

    selectedMenuItem?.setActive(false)
    menuItem?.setActive(true)

    selectedMenuItem = menuItem
  }

  companion object {

    /**
     * Argument key and its accepted values, read in onViewCreated.
     */
    private const val EXTRA_TARGET_SCREEN = "target_screen"
    private const val SHOW_FAQ_SCREEN = "show_faq"
    private const val SHOW_SETTINGS_SCREEN = "show_settings"
    private const val SHOW_AIRPORT_SELECTOR_SCREEN = "show_airport_selector"
    private const val SHOW_LOGIN_SCREEN = "show_login_screen"

    /**
     * Bundle keys for the saved back stack and the saved current screen.
     */
    private const val BACK_STACK_KEY = "back_stack"
    private const val SCREEN_STATE_KEY = "screen_saved_state"

    /**
     * Keys of the bundle attached to the "you had wrote" dialog.
     */
    private const val EXTRA_CURRENT_CONTACT_URL = "current_contact_url"
    private const val EXTRA_PREV_CONTACT_URL = "prev_contact_url"
    private const val EXTRA_CURRENT_CONTACT_CODE = "current_contact_code"

    private const val TAG_YOU_HAD_WROTE_DIALOG = "tag_you_had_wrote_to_support_dialog"
    private const val TAG_SUPPORT_DIALOG = "tag_support_dialog"
  }

  @Subscribe
  fun onInformationClickedEvent(event: InformationClickedEvent) {
    // Bus-driven navigation pushes the current screen, so back returns to it.
    replaceScreen(InformationView.create(screenContainer, this))
  }

  @Subscribe
  fun onAllDocumentsShowEvent(event: AllDocumentsShowEvent) {
    replaceScreen(DocumentsView.create(screenContainer))
  }

  @Subscribe
  fun onSettingsShowEvent(event: SettingsShowEvent) {
    replaceScreen(if (isNewSettingsView) NewSettingsView.create(screenContainer) else SettingsView.create(screenContainer))
  }

}
