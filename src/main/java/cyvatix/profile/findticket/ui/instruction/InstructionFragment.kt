/*
 * Shows a ticket-finding instruction for one gate, either as a new instruction or as a recent one,
 * and turns the user's taps into InstructionViewAction values sent to
 * InstructionViewModel.handleAction. The fragment needs the arguments from wrapArgsToBundle, since
 * both the view model and isNewInstruction read them. In onViewCreated it subscribes to the view
 * model's state stream, which render maps onto the views, and to its event stream, which
 * handleEvent turns into toasts. setUpContacts builds contact rows and social buttons for both the
 * contacts card and the warning block, with formatContactNote building the secondary line of each
 * row.
 */
package cyvatix.profile.findticket.ui.instruction

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.bundleOf
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.common.ui.widget.toolbar.AppBarScrollViewListener
import cyvatix.common.ui.widget.toolbar.AsToolbar
import cyvatix.profile.findticket.domain.model.Contact
import cyvatix.profile.findticket.domain.model.InstructionType
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tencent.util.SocialNetworks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.Locale
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Implements OnBackPressHandler so the host can ask whether this screen consumed a back press.
 */
class InstructionFragment :
    Fragment(R.layout.fragment_instruction),
    OnBackPressHandler {

    /**
     * Argument keys and the bundle builder that callers must use so the key names match what
     * isNewInstruction and the view model factory read.
     */
    companion object {

        /**
         * Read by isNewInstruction; a missing value falls back to true there.
         */
        private const val IS_NEW_INSTRUCTION_ARG = "is_new_instruction_arg"
        /**
         * Read with requireNotNull when the view model is created, so a bundle without it fails on
         * the first access to viewModel.
         */
        private const val INSTRUCTION_ID_ARG = "instruction_id_arg"

        /**
         * Callers set the result as the fragment's arguments before it is attached.
         */
        @JvmStatic
        fun wrapArgsToBundle(
            isNewInstruction: Boolean,
            instructionId: String
        ): Bundle = bundleOf(
            mapOf(
                IS_NEW_INSTRUCTION_ARG to isNewInstruction,
                INSTRUCTION_ID_ARG to instructionId
            )
        )
    }

    /**
     * Computed again on each access, so it needs an attached context; render applies it to both
     * the steps card and the contacts card.
     */
    val cardBackgroundTint: ColorStateList?
        get() {
            // For example, a fragment created with isNewInstruction = false tints its cards with
            // the recent-card color.
            val backgroundColorRes = if (isNewInstruction) {
                R.color.instruction_new_card_background
            } else {
                R.color.instruction_recent_card_background
            }
            // Returns null if the resource cannot be resolved as a color state list, which leaves
            // the card without a tint.
            return ContextCompat.getColorStateList(requireContext(), backgroundColorRes)
        }

    /**
     * Reads the argument on every access; requireArguments throws if no bundle was set, and only a
     * missing key gives the default true.
     */
    val isNewInstruction
        get() = requireArguments().getBoolean(IS_NEW_INSTRUCTION_ARG, true)

    /**
     * The view model is lazy and is first built when onViewCreated subscribes to its state, so
     * arguments and the dependency holder must be ready by then.
     */
    val viewModel: InstructionViewModel by viewModels {
        // The factory ignores modelClass and always builds an InstructionViewModel, which the
        // unchecked cast returns as T.
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory is found at run time in the dependency holder's list rather than
                // injected.
                val dependenciesProviderHolder = getDependenciesProviderHolder()
                // Takes the first dependency of the matching type; if none is present, creation
                // fails with an exception naming the holder so a missing registration is easy to
                // spot.
                val dependency = dependenciesProviderHolder.dependencies
                    .firstOrNull { it is InstructionViewModelFactoryDependency } as InstructionViewModelFactoryDependency?
                    ?: throw IllegalStateException(
                        "Dependencies ${InstructionViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
                    )
                // The view model is given the new-or-recent flag and the instruction id from the
                // arguments, so both are fixed for its lifetime.
                return dependency
                    .factory()
                    .create(
                        isNewInstruction,
                        requireNotNull(requireArguments().getString(INSTRUCTION_ID_ARG))
                    ) as T
            }
        }
    }

    // region Lifecycle

    override fun onBackPressedHandled() = isNewInstruction

    /**
     * Hides the soft keyboard for whichever view still has focus before the view hierarchy is torn
     * down, so the keyboard does not stay open after leaving the screen.
     */
    override fun onDestroyView() {
        activity?.currentFocus?.let(::hideKeyboard)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the view is laid out so that the window resizes for the keyboard and the
        // email field and send button can be scrolled into sight.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onViewCreated(view, savedInstanceState)

        // Handles the system bars by hand: the top inset becomes app bar padding and the bottom
        // inset becomes root padding, while the other paddings are kept.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val appBarView = requireView().findViewById<AppBar>(CoreR.id.appBar)
            // The app bar's top padding tracks the status bar height, so its content sits below
            // the status bar while its background fills the space behind it.
            appBarView.setPadding(
                appBarView.paddingLeft,
                insets.systemWindowInsetTop,
                appBarView.paddingRight,
                appBarView.paddingBottom
            )
            // Bottom padding on the root keeps the bottom buttons above the navigation bar.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                insets.systemWindowInsetBottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // State and events are observed on the main thread because render and handleEvent touch
        // views; disposeOnDestroy ties both subscriptions to the view lifecycle, not the
        // fragment's, so a recreated view subscribes again.
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { render(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            .disposeOnDestroy(viewLifecycleOwner)
        viewModel.eventObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { handleEvent(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            .disposeOnDestroy(viewLifecycleOwner)

        // The last argument passed to AppBarScrollViewListener is false, as it stands.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
            AppBarScrollViewListener(
                requireView().findViewById<AppBar>(CoreR.id.appBar),
                requireView().findViewById<AsToolbar>(CoreR.id.toolbar),
                false
            )
        )
        // Static buttons get their listeners once here; the buttons that depend on state get
        // theirs in render.
        requireView().findViewById<MaterialButton>(R.id.canNotFindTicketButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(InstructionViewAction.CanNotFindTicketClicked)
                }
            }
        )
        requireView().findViewById<MaterialButton>(R.id.anotherQuestionButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(InstructionViewAction.AnotherQuestionClicked)
                }
            }
        )
        requireView().findViewById<MaterialButton>(R.id.okButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(InstructionViewAction.CloseClicked)
                }
            }
        )
        // ScreenShowed is sent only on a first creation, so a view rebuilt from saved state does
        // not report the screen as shown again.
        if (savedInstanceState == null) {
            viewModel.handleAction(InstructionViewAction.ScreenShowed)
        }
    }

    // endregion

    // region Render

    private fun render(viewState: InstructionViewState) {
        // Loading shows only the progress bar and Content shows only the scroll view; any other
        // state hides both. All remaining work runs only for Content, and each block below sets
        // views from one part of that state.
        requireView().findViewById<ProgressBar>(R.id.progressBarView).isVisible =
            viewState is InstructionViewState.Loading
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).isVisible =
            viewState is InstructionViewState.Content
        if (viewState is InstructionViewState.Content) {
            // A new instruction uses the main title, a screen background color and a larger bottom
            // padding on the scroll content for the buttons at the bottom.
            if (viewState.isNewInstruction) {
                requireView().findViewById<AsToolbar>(CoreR.id.toolbar).setToolbarTitle(CoreR.string.support_find_ticket_instruction_title)
                view?.setBackgroundResource(R.color.instruction_screen_background)
                val scrollContentView = requireView().findViewById<LinearLayout>(R.id.scrollContentView)
                scrollContentView.setPadding(
                    scrollContentView.paddingLeft,
                    scrollContentView.paddingTop,
                    scrollContentView.paddingRight,
                    resources.getDimensionPixelSize(R.dimen.scroll_content_fab_padding_bottom)
                )
            } else {
                // A recent instruction gets its own title, a navigation button that closes the
                // screen, and a small top padding on the scroll content.
                requireView().findViewById<AsToolbar>(CoreR.id.toolbar).setToolbarTitle(CoreR.string.support_find_ticket_instruction_title_recent)
                val marginStartToolbar = resources.getDimensionPixelOffset(CoreR.dimen.indent_xs)
                // The navigation mode value 2 is passed as it stands.
                requireView().findViewById<AsToolbar>(CoreR.id.toolbar).setNavigationMode(2)
                requireView().findViewById<AsToolbar>(CoreR.id.toolbar).setNavigationOnClickListener {
                    viewModel.handleAction(InstructionViewAction.CloseClicked)
                }
                val scrollContentView = requireView().findViewById<LinearLayout>(R.id.scrollContentView)
                scrollContentView.setPadding(
                    scrollContentView.paddingLeft,
                    marginStartToolbar,
                    scrollContentView.paddingRight,
                    scrollContentView.paddingBottom
                )
                // Clones the root's current constraints, then anchors the scroll view's top to the
                // app bar's bottom. The cast requires the root view to be a ConstraintLayout.
                ConstraintSet().apply {
                    clone(view as ConstraintLayout)
                    connect(R.id.nestedScrollView, ConstraintSet.TOP, CoreR.id.appBar, ConstraintSet.BOTTOM)
                    applyTo(view as ConstraintLayout)
                }
            }
            // The description is the state's string resource formatted with the gate name.
            requireView().findViewById<TextView>(CoreR.id.titleTextView).setText(viewState.titleStringRes)
            requireView().findViewById<TextView>(R.id.descriptionTextView).text =
                getString(viewState.descriptionStringRes, viewState.gateName)

            // The steps card appears only when the state carries a steps part; otherwise it keeps
            // its layout visibility.
            viewState.stepsViewState?.let { stepsViewState ->
                val stepsTitleStringRes = when (viewState.instructionType) {
                    // The when is used as a value, so it must cover every InstructionType; a new
                    // type will not compile until it gets a title here.
                    InstructionType.PERSONAL_ACCOUNT_REQUIRED -> CoreR.string.support_find_ticket_instruction_title_steps_log_in
                    InstructionType.NO_ACCOUNT_REQUIRED -> CoreR.string.support_find_ticket_instruction_title_steps_download
                }
                requireView().findViewById<TextView>(R.id.stepsTitleTextView).text =
                    getString(stepsTitleStringRes, viewState.gateName)
                requireView().findViewById<TextView>(R.id.stepsTextView).text = stepsViewState.stepsText

                // The copy button and its divider show only when an order number exists, but the
                // listener is set either way.
                viewState.orderNumber.let { orderNumber ->
                    requireView().findViewById<View>(R.id.copyOrderNumberDivider).isVisible = orderNumber != null
                    requireView().findViewById<MaterialButton>(R.id.copyOrderNumberButton).isVisible = orderNumber != null
                    requireView().findViewById<MaterialButton>(R.id.copyOrderNumberButton).setOnClickListener(
                        object : MonkeySafeClickListener() {
                            override fun onSafeClick(v: View) {
                                viewModel.handleAction(InstructionViewAction.CopyOrderNumberClicked)
                            }
                        }
                    )
                }
                requireView().findViewById<MaterialButton>(R.id.openWebsiteButton).let { button ->
                    val text = getString(
                        CoreR.string.support_find_ticket_instruction_action_open_website,
                        viewState.gateName
                    )
                    // Colors from the first occurrence of the gate name up to the end of the text.
                    // For example, with text "Open Gate X site" and gate name "Gate X", the span
                    // covers "Gate X site".
                    val spanned = buildSpannedString {
                        append(text)

                        // The gate name and everything after it get the accent color
                        val spannedText = viewState.gateName
                        val start = text.indexOf(spannedText)
                        val end = text.length
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.toolbar_button_tint)),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    button.text = spanned
                }

                // The website click passes the steps part's website to the view model as a
                // contact, the same action the contact rows send.
                requireView().findViewById<MaterialButton>(R.id.openWebsiteButton).setOnClickListener(
                    object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            viewModel.handleAction(
                                InstructionViewAction.ContactClicked(stepsViewState.website)
                            )
                        }
                    }
                )
                requireView().findViewById<View>(R.id.requestInstructionDivider).isVisible =
                    stepsViewState.isRequestInstructionButtonVisible
                requireView().findViewById<MaterialButton>(R.id.requestInstructionButton).isVisible =
                    stepsViewState.isRequestInstructionButtonVisible
                // When the request group is expanded, the button turns into a plain header: no
                // icon and no listener. isClickable is cleared after setOnClickListener(null)
                // because View.setOnClickListener makes a view clickable even when given null.
                if (stepsViewState.isRequestInstructionViewGroupExpanded) {
                    requireView().findViewById<MaterialButton>(R.id.requestInstructionButton).icon = null
                    requireView().findViewById<MaterialButton>(R.id.requestInstructionButton)
                        .setOnClickListener(null)
                    requireView().findViewById<MaterialButton>(R.id.requestInstructionButton).isClickable = false
                } else {
                    // When collapsed, the mail icon and listener are set again, so the button can
                    // switch back on any later render.
                    requireView().findViewById<MaterialButton>(R.id.requestInstructionButton).setIconResource(
                        CoreR.drawable.ic_mail
                    )
                    requireView().findViewById<MaterialButton>(R.id.requestInstructionButton).setOnClickListener(
                        object : MonkeySafeClickListener() {
                            override fun onSafeClick(v: View) {
                                viewModel.handleAction(InstructionViewAction.RequestInstructionClicked)
                            }
                        }
                    )
                }
                // The email is read when the button is clicked, not when the state is rendered, so
                // it sends whatever is typed at that moment; an input layout with no edit text
                // sends an empty string.
                requireView().findViewById<MaterialButton>(R.id.sendInstructionButton).setOnClickListener(
                    object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            viewModel.handleAction(
                                InstructionViewAction.SendInstructionClicked(
                                    requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).editText?.text?.toString() ?: ""
                                )
                            )
                        }
                    }
                )
                // The input layout shows only while the request group is expanded; a null error
                // resource clears any earlier error.
                requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).let { inputLayout ->
                    inputLayout.visibility = if (stepsViewState.isRequestInstructionViewGroupExpanded) View.VISIBLE else View.GONE
                    inputLayout.error = stepsViewState.emailErrorStringRes?.let(::getString)
                }
                // Every render overwrites the typed text with the state's email, so the view model
                // must echo the email back or typing would be lost; the cursor then goes to the
                // end, or to 0 for a null email.
                requireView().findViewById<TextInputEditText>(R.id.emailTextInputEditText).setText(stepsViewState.email)
                requireView().findViewById<TextInputEditText>(R.id.emailTextInputEditText).setSelection(
                    stepsViewState.email?.length ?: 0
                )
                // The IME Done action or an Enter key-down hides the keyboard and runs the send
                // button's click, the same path as a tap. Any other Enter event is consumed so it
                // does not also act, and all other actions fall through by returning false.
                requireView().findViewById<TextInputEditText>(R.id.emailTextInputEditText).setOnEditorActionListener { _, actionId, event ->
                    when {
                        actionId == EditorInfo.IME_ACTION_DONE ||
                            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) -> {
                            activity?.currentFocus?.let(::hideKeyboard)
                            requireView().findViewById<MaterialButton>(R.id.sendInstructionButton).callOnClick()
                            true
                        }
                        event?.keyCode == KeyEvent.KEYCODE_ENTER -> true
                        else -> false
                    }
                }
                // The send button shows only with the expanded request group, and the small
                // progress bar follows isLoading from the steps part.
                requireView().findViewById<MaterialButton>(R.id.sendInstructionButton).isVisible = stepsViewState.isRequestInstructionViewGroupExpanded
                requireView().findViewById<ProgressBar>(R.id.sendProgressBarView).isVisible = stepsViewState.isLoading
                requireView().findViewById<ConstraintLayout>(R.id.stepsContainerViewGroup).backgroundTintList =
                    cardBackgroundTint
                requireView().findViewById<ConstraintLayout>(R.id.stepsContainerViewGroup).isVisible = true
            }
            // Contacts are built only while their container is still hidden; once it is shown,
            // later states skip this block, so the rows and title are set up once per view.
            if (viewState.isContactsVisible && requireView().findViewById<LinearLayout>(R.id.contactsContainerViewGroup).isVisible.not()) {
                requireView().findViewById<TextView>(R.id.contactsTitleTextView).text =
                    getString(CoreR.string.support_find_ticket_instruction_contacts_title, viewState.gateName)
                setUpContacts(viewState.contacts, requireView().findViewById<LinearLayout>(R.id.contactsViewGroup))
                requireView().findViewById<LinearLayout>(R.id.contactsContainerViewGroup).backgroundTintList =
                    cardBackgroundTint
                requireView().findViewById<LinearLayout>(R.id.contactsContainerViewGroup).isVisible = true
            }
            viewState.warningViewState?.let { warningViewState ->
                if (warningViewState.isTitleVisible) {
                    // With a title shown, the description is reattached to the parent's start with
                    // an indent_m margin instead of its layout constraint.
                    val warningDescriptionTextViewMarginStart = resources.getDimensionPixelSize(CoreR.dimen.indent_m)
                    ConstraintSet().apply {
                        clone(requireView().findViewById<View>(R.id.warningView) as ConstraintLayout)
                        clear(R.id.warningDescriptionTextView, ConstraintSet.START)
                        connect(
                            R.id.warningDescriptionTextView,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            warningDescriptionTextViewMarginStart
                        )
                        // applyTo writes the cloned constraints back to the same warning view they
                        // came from.
                        applyTo(requireView().findViewById<View>(R.id.warningView) as ConstraintLayout)
                    }
                    requireView().findViewById<TextView>(R.id.warningTitleTextView)
                        .setText(CoreR.string.support_find_ticket_instruction_warning_title_without_account)
                    requireView().findViewById<TextView>(R.id.warningTitleTextView).isVisible = true
                }
                // The description resource is formatted with the order number from the main state,
                // not from the warning part.
                requireView().findViewById<TextView>(R.id.warningDescriptionTextView).text =
                    getString(warningViewState.descriptionStringRes, viewState.orderNumber)

                // These branches only show views; nothing here hides the copy button or the
                // warning contacts when a later state clears these flags.
                if (warningViewState.isCopyNumberButtonVisible) {
                    requireView().findViewById<Button>(R.id.copyCodeButton).isVisible = true
                    requireView().findViewById<Button>(R.id.copyCodeButton).setOnClickListener(
                        object : MonkeySafeClickListener() {
                            override fun onSafeClick(v: View) {
                                viewModel.handleAction(InstructionViewAction.CopyCodeClicked)
                            }
                        }
                    )
                }
                // The warning block reuses setUpContacts with its own group, so it shows the same
                // contacts as the contacts card.
                if (warningViewState.isContactsVisible) {
                    setUpContacts(
                        contacts = viewState.contacts,
                        contactsViewGroup = requireView().findViewById<LinearLayout>(R.id.warningContactsViewGroup)
                    )
                    requireView().findViewById<LinearLayout>(R.id.warningContactsViewGroup).isVisible = true
                }
                requireView().findViewById<View>(R.id.warningView).isVisible = true
            }
            // The ok button shows only when the state gives it a text. Because the let block ends
            // in an assignment it yields Unit, so run executes only for a null resource and shows
            // the two question buttons instead.
            viewState.bottomButtonTextStringRes?.let {
                requireView().findViewById<MaterialButton>(R.id.okButton).text = getText(it)
                requireView().findViewById<MaterialButton>(R.id.okButton).isVisible = true
            } ?: run {
                requireView().findViewById<MaterialButton>(R.id.canNotFindTicketButton).isVisible = true
                requireView().findViewById<MaterialButton>(R.id.anotherQuestionButton).isVisible = true
            }
        }
    }

    /**
     * Every event becomes a short toast on the activity; nothing else is done with it.
     */
    private fun handleEvent(event: InstructionEvent) {
        // The when is used as a value, so each event type needs a message here; copied-code and
        // sent-instruction messages are formatted with the event's order number or email.
        val messageText = when (event) {
            is InstructionEvent.NetworkError -> getString(CoreR.string.support_find_ticket_choose_seller_error)
            is InstructionEvent.PhoneNumberIsCopied -> getString(CoreR.string.support_find_ticket_instruction_phone_number_is_copied)
            is InstructionEvent.OrderNumberIsCopied -> getString(CoreR.string.support_find_ticket_instruction_action_copy_order_number_done)
            is InstructionEvent.CodeIsCopied -> getString(CoreR.string.support_find_ticket_instruction_code_is_copied, event.orderNumber)
            is InstructionEvent.InstructionIsSent -> getString(CoreR.string.support_find_ticket_instruction_instruction_is_sent, event.email)
        }
        Toast.makeText(requireActivity(), messageText, Toast.LENGTH_SHORT).show()
    }

    /**
     * Public so it can be called for either container; both callers pass the state's contacts.
     */
    fun setUpContacts(contacts: Contacts?, contactsViewGroup: ViewGroup) {
        // The group is emptied first, so calling this again rebuilds the rows instead of adding
        // duplicates; null contacts or a null other list leave it empty.
        contactsViewGroup.removeAllViews()
        contacts?.other?.forEach { contact ->
            val contactView = when (contact) {
                is Contact.Socials -> {
                    // Social contacts become one inflated container holding a button per social
                    // network; every other contact becomes a name-and-note row.
                    val socialsView = (contactsViewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.view_instruction_socials, contactsViewGroup, false) as ViewGroup
                    // For each social entry, SocialNetworks.getResources supplies the background
                    // color and icon for its type.
                    contact.socials?.forEach { social ->
                        val socialConfig = SocialNetworks.getResources(social.type)
                        ((socialsView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.view_instruction_social_button, socialsView, false) as MaterialButton)
                            .also { button ->
                                button.id = View.generateViewId()
                                // Generates a view id for each button, because the Flow helper
                                // lays out children by id and buttons inflated from the same
                                // layout would otherwise share one.
                                button.setBackgroundColor(button.getColor(socialConfig.backgroundRes))
                                button.setIconResource(socialConfig.iconRes)
                                // The button is added to the ConstraintLayout as its parent first,
                                // and then registered with the Flow helper, which places it.
                                socialsView.findViewById<ConstraintLayout>(R.id.socialsViewGroup).addView(button)
                                socialsView.findViewById<Flow>(R.id.socialsHelperViewGroup).addView(button)
                                button.setOnClickListener(object : MonkeySafeClickListener() {
                                    // A social button click sends that social entry, not the whole
                                    // socials contact.
                                    override fun onSafeClick(v: View) {
                                        viewModel.handleAction(InstructionViewAction.ContactClicked(social))
                                    }
                                })
                            }
                    }
                    // This container is the value of the when branch and is added to the group
                    // below like any other row.
                    socialsView
                }
                else -> {
                    // Each branch yields a name and note pair for the row; other Contact subtypes
                    // get a row with empty name and note.
                    val (name, note) = when (contact) {
                        is Contact.Phone -> {
                            // The number is formatted for the device's current locale country, so
                            // its look varies with the device settings.
                            val phone = PhoneNumberUtils.formatNumber(contact.number, Locale.getDefault().country)
                            val delimiter = getString(CoreR.string.support_find_ticket_instruction_contact_phone_delimiter)
                            // A social number shows a generic label as its name, and the formatted
                            // phone plus the list of networks as its note.
                            if (contact.isSocialNumber) {
                                // requireNotNull throws when a social number has no network list;
                                // the names are joined with joinToString's default comma-and-space
                                // separator.
                                val note = getString(CoreR.string.support_find_ticket_instruction_contact_social_phone_description)
                                    .format(
                                        requireNotNull(contact.socialNetworks).joinToString { getString(SocialNetworks.getResources(it).nameStringRes) }
                                    )
                                // The phone delimiter resource replaces the default note delimiter
                                // in both phone branches.
                                getString(CoreR.string.support_find_ticket_instruction_contact_social_phone) to formatContactNote(
                                    phone,
                                    note,
                                    delimiter = delimiter
                                )
                            } else {
                                // A plain number shows the number itself as the name, and the
                                // phone description plus the contact's own note as the note line.
                                val note = getString(CoreR.string.support_find_ticket_instruction_contact_phone_description)
                                // If the contact has no note, the note line is just the
                                // description.
                                phone to formatContactNote(
                                    note,
                                    contact.note,
                                    delimiter = delimiter
                                )
                            }
                        }
                        is Contact.Email ->
                            getString(CoreR.string.support_find_ticket_instruction_contact_email) to contact.email
                        is Contact.Chat ->
                            getString(CoreR.string.support_find_ticket_instruction_contact_chat) to formatContactNote(
                                getString(CoreR.string.support_find_ticket_instruction_contact_chat_description),
                                contact.note,
                                lowerCaseNoteHead = true
                            )
                        is Contact.Feedback ->
                            getString(CoreR.string.support_find_ticket_instruction_contact_feedback) to formatContactNote(
                                getString(CoreR.string.support_find_ticket_instruction_contact_feedback_description),
                                contact.note,
                                lowerCaseNoteHead = true
                            )
                        else ->
                            "" to ""
                    }
                    ((contactsViewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.view_instruction_contact, contactsViewGroup, false) as ViewGroup)
                        .also { contactView ->
                            contactView.findViewById<TextView>(CoreR.id.nameTextView).text = name
                            // The note text is set even when empty, so an empty note still leaves
                            // the view in place.
                            contactView.findViewById<TextView>(R.id.noteTextView).text = note
                            // Clicking a row sends the whole contact, whatever its type, to the
                            // view model.
                            contactView.setOnClickListener(object : MonkeySafeClickListener(){
                                override fun onSafeClick(v: View) {
                                    viewModel.handleAction(InstructionViewAction.ContactClicked(contact))
                                }
                            })
                        }
                }
            }
            // Each built view is added in list order, so rows appear in the order the contacts
            // arrive.
            contactsViewGroup.addView(contactView)
        }
    }

    /**
     * Joins head and tail with a delimiter. For example, with head "Call us", tail "Weekdays" and
     * lowerCaseNoteHead set, the result is "Call us", then the delimiter, then "weekdays".
     */
    private fun formatContactNote(
        head: String,
        tail: String?,
        lowerCaseNoteHead: Boolean = false,
        delimiter: String = getString(CoreR.string.support_find_ticket_instruction_contact_note_delimiter)
    ): String = buildString {
        // The head always appears, even when there is no tail.
        append(head)
        // A null tail gives the head alone, with no trailing delimiter.
        if (tail != null) {
            // The default delimiter is read from resources on each call, so the fragment must be
            // attached when this runs.
            append(delimiter)
            // With lowerCaseNoteHead set, only the first character of the tail is lowercased; the
            // rest is kept as it is.
            append(if (lowerCaseNoteHead) tail.decapitalize() else tail)
        }
    }

    // endregion

}
