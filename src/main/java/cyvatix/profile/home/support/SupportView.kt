/*
 * Shows a support card whose sections (quick FAQ categories, an FAQ entry with a count, a
 * find-ticket button and contact buttons) are shown, hidden and rebuilt from SupportViewModel
 * state. User taps become actions passed to viewModel.handleAction, and the view model replies
 * through two streams: states go to render and one-off events go to handleEvent. Events show
 * GoofyDialog dialogs or a toast. The answers to those dialogs come back on the shared
 * GoofyDialog.resultRelay and are turned into further actions in handleDialogResult. All three
 * subscriptions exist only while the view is attached to a window.
 */
package cyvatix.profile.home.support

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getSize
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.widget.iconizedbutton.IconizedButton
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import com.google.android.material.card.MaterialCardView
import io.reactivex.disposables.CompositeDisposable
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.utils.extentions.showGoofyDialog
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class SupportView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, null) {

    init {
        // Inflates the card layout as a child of this FrameLayout, so the later findViewById calls
        // search that inflated tree.
        inflate(context, R.layout.view_profile_support_card, this)

        // The view sets its own params to fill the parent's width and wrap its content's height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipToPadding = false

        findViewById<MaterialCardView>(R.id.supportCardLayout).apply {
            // The card is forced visible here; render later toggles only the sections inside it.
            isVisible = true
            // Non-margin layout params are replaced with null
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(0, 0, 0, 0)
                marginStart = 0
                marginEnd = 0
            }
        }

        // These listeners use viewModel, a property set up after this init block runs. That is
        // fine because clicks can only arrive once construction has finished.
        findViewById<ConstraintLayout>(R.id.supportCardFaqButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(FaqClicked)
                }
            }
        )

        findViewById<TextView>(R.id.supportCardDidNotGetTicketButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(FindTicketClicked)
                }
            }
        )
    }

    /**
     * The factory is looked up only when viewModel is first used. It takes the first
     * ViewModelFactoryDependency in the holder's list and throws IllegalStateException if there is
     * none.
     */
    private val viewModel by viewModels<SupportViewModel> {
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    /**
     * This container is reused across attach cycles: clear() disposes the current subscriptions
     * but keeps the container usable for the next attach.
     */
    private var disposables = CompositeDisposable()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscriptions are made on every attach, so the view gets state and events again after
        // being detached and re-attached.
        viewModel.stateObservable
            .subscribe(::render)
            .let(disposables::add)

        viewModel.eventObservable
            .subscribe(::handleEvent)
            .let(disposables::add)

        // hide() exposes the relay only as an Observable, so this subscriber can read dialog
        // results but cannot push new ones.
        GoofyDialog.resultRelay
            .hide()
            .subscribe(::handleDialogResult)
            .let(disposables::add)
    }

    override fun onDetachedFromWindow() {
        // Disposes before the superclass detach so no state, event or dialog result reaches the
        // view while it is off-window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun render(state: SupportViewState) {
        findViewById<TextView>(R.id.supportCardDidNotGetTicketButton).isVisible =
            state.isFindTicketAlgorithmAvailable

        val hasQuickFaqCategories = state.quickFaqCategories.isNotEmpty()
        findViewById<View>(R.id.supportCardQuickFaqCategoriesDivider).isVisible = hasQuickFaqCategories
        findViewById<LinearLayout>(R.id.supportCardQuickFaqCategoriesContainer).apply {
            isVisible = hasQuickFaqCategories
            // The container is emptied before it is refilled, so repeated renders replace the
            // category rows instead of stacking duplicates.
            removeAllViews()

            state.quickFaqCategories.forEach { category ->
                addView(
                    TextView(this@SupportView.context, null, 0, R.style.ProfileCardSimpleButton).apply {
                        // Each row gets a fixed list-item height, and its click sends the category
                        // it was built for.
                        height = getSize(R.dimen.profile_list_item_height)

                        text = category.name
                        setOnClickListener(
                            object : MonkeySafeClickListener() {
                                override fun onSafeClick(v: View) {
                                    viewModel.handleAction(QuickFaqCategoryClicked(category))
                                }
                            }
                        )
                    }
                )
            }
        }

        // A count of 0 hides both the FAQ button and its divider, but the count text is still
        // written, for example "0".
        val hasFaq = state.countOfFAQ != 0
        findViewById<View>(R.id.supportCardFaqDivider).isVisible = hasFaq
        findViewById<ConstraintLayout>(R.id.supportCardFaqButton).isVisible = hasFaq
        findViewById<TextView>(R.id.supportCardFaqCount).text = state.countOfFAQ.toString()


        // We want to use a different button layout when we have a few contacts
        val fewContacts = state.contacts.size <= 2
        findViewById<LinearLayout>(R.id.supportCardContactButtonsContainer).apply {
            // An empty contact list hides the whole button row, and removeAllViews below drops the
            // buttons from the previous state.
            isVisible = state.contacts.isNotEmpty()
            removeAllViews()

            state.contacts.map { contact ->
                IconizedButton(this@SupportView.context, null).apply {
                    // A width of 0 with weight 1.0 gives each button an equal share of the row:
                    // with 3 contacts, each gets a third minus its margins.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        resources.getDimensionPixelSize(R.dimen.contact_us_button_height), 1.0f
                    ).apply {
                        val margin = resources.getDimensionPixelSize(R.dimen.contact_us_button_margin)
                        setMargins(margin, margin, margin, margin)
                    }

                    isInactive = contact.inactive

                    setOnClickListener { viewModel.handleAction(ContactClicked(contact)) }

                    // With 1 or 2 contacts, each button shows its action name in white with the
                    // icon beside the text. With 3 or more, it shows only a centred icon.
                    if (fewContacts) {
                        iconMargin = 0
                        iconGravity = IconizedButton.IconGravity.ICON_GRAVITY_TEXT_START
                        setText(contact.type.actionName)
                        setTextColor(context.getColor(CoreR.color.white))
                    } else {
                        iconGravity = IconizedButton.IconGravity.ICON_GRAVITY_CENTER
                    }

                    setIconResource(contact.type.iconRes)
                    setBackgroundResource(contact.type.backgroundRes)
                }
            }.forEach(::addView)
        }
    }


    /**
     * Each dialog's tag and positive parameters must match what handleDialogResult checks, because
     * that is how its answer finds its way back here.
     */
    private fun handleEvent(event: ContactUsEvent) {
        when (event) {
            is ShowTechInformationDialog -> {
                showGoofyDialog(
                    tag = "TechInformationDialog",
                    title = getString(CoreR.string.contact_us_clipboard_dialog_title),
                    message = getString(CoreR.string.contact_us_clipboard_dialog_message),
                    positiveButton = getString(CoreR.string.contact_us_clipboard_dialog_button),
                    negativeButton = null,
                    positiveParams = event.contact
                )
            }
            is ShowRepeatQuestionDialog -> {
                // previousContact is asserted non-null, so this event must always carry one. Both
                // contacts are stored in a bundle under keys that handleDialogResult reads back.
                showGoofyDialog(
                    tag = "RepeatQuestionDialog",
                    title = getString(event.previousContact!!.type.repeatQuestionDialogTitle),
                    message = getString(CoreR.string.dialog_you_had_wrote_us_message),
                    positiveButton = getString(event.previousContact!!.type.repeatQuestionDialogPositiveText),
                    negativeButton = getString(CoreR.string.dialog_you_had_wrote_us_another_question),
                    positiveParams = bundleOf(
                        "currentContact" to event.currentContact,
                        "previousContact" to event.previousContact
                    )
                )
            }
            // Only gives a short toast; no action is sent back to the view model.
            FindTicketAppealIsBeingProcessed -> {
                Toast.makeText(
                    context,
                    CoreR.string.support_find_ticket_contact_support_email_is_sent,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun handleDialogResult(result: GoofyDialog.DialogResult) {
        // The tech-information dialog has no negative button, so only a positive result is
        // handled, and its parcel is the contact passed in as positiveParams.
        if (result.tag == "TechInformationDialog" && result.action is GoofyDialog.DialogAction.POSITIVE) {
            val contact = result.action.parcel as ContactModel
            viewModel.handleAction(TechInformationDialog.PositiveClicked(contact))
        }
        // Both answers of the repeat-question dialog carry the same bundle. The positive answer
        // continues with the previous contact, and the negative answer continues with the current
        // one.
        if (result.tag == "RepeatQuestionDialog") {
            val parcelBundle = result.action?.parcel as Bundle

            // Any other kind of action on this dialog is ignored.
            when (result.action) {
                is GoofyDialog.DialogAction.POSITIVE -> {
                    val previousContact = requireNotNull(parcelBundle.getParcelable<ContactModel>("previousContact"))
                    viewModel.handleAction(RepeatQuestionDialog.PositiveClicked(previousContact))
                }
                is GoofyDialog.DialogAction.NEGATIVE -> {
                    val currentContact = requireNotNull(parcelBundle.getParcelable<ContactModel>("currentContact"))
                    viewModel.handleAction(RepeatQuestionDialog.NegativeClicked(currentContact))
                }
                else -> Unit
            }
        }
    }
}
