/*
 * Shows a screen where the user enters an email and sends it to support. The view model comes from
 * a factory found in the host's dependencies. User input becomes ContactSupportViewAction values
 * passed to handleAction. Each ContactSupportViewState the view model emits is rendered on the
 * main thread. The state subscription starts in onViewCreated and is disposed with the view
 * lifecycle, and every state redraws the email field, errors, toasts, progress bar and send
 * button.
 */
package cyvatix.profile.findticket.ui.contactsupport

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_contact_support.*
import ru.cyvatix.core.R

class ContactSupportFragment : Fragment(ru.bruimafia.officialtickets.R.layout.fragment_contact_support) {

    val viewModel: ContactSupportViewModel by viewModels {
        // Looks up the view model factory among the dependencies provided by the host
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // Takes the first dependency of the factory type, and fails fast with a message naming the
        // holder when there is none.
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    override fun onDestroyView() {
        // Runs before super so the keyboard is hidden while the focused view still exists.
        activity?.currentFocus?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // render touches views, so emissions are moved to the main thread and disposed when the
        // view lifecycle ends.
        viewModel
            .state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)

        emailTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_NULL also covers a hardware Enter key; both go through the send button, so
                // they follow the same click path.
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_DONE -> {
                    sendButton.callOnClick()
                    true
                }
                else -> false
            }
        }

        toolbar.setNavigationOnClickListener {
            viewModel.handleAction(ContactSupportViewAction.BackClicked)
        }

        sendButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(ContactSupportViewAction.ProceedClicked(email = emailTextInputEditText.text.toString()))
            }
        })

        // Reported only on first creation, not when the view is restored from saved state.
        if (savedInstanceState == null) {
            viewModel.handleAction(ContactSupportViewAction.ScreenShowed)
        }
    }

    private fun render(state: ContactSupportViewState) {
        // A Validation error is shown under the field, while Unknown only shows a toast and leaves
        // any field error as it was.
        when (state.error) {
            is ErrorState.Validation -> {
                val error = when (state.error.error) {
                    EmailValidationError.EMPTY -> {
                        getString(R.string.support_find_ticket_contact_support_validation_empty_field)
                    }
                    EmailValidationError.PATTERN_MISMATCH -> {
                        getString(R.string.support_find_ticket_contact_support_validation_pattern_mismatch)
                    }
                    EmailValidationError.USER_MISTAKE -> {
                        getString(R.string.support_find_ticket_contact_support_validation_user_mistake)
                    }
                }
                emailTextInputLayout.error = error
            }
            ErrorState.Unknown -> {
                val error = getString(R.string.label_error_unknown)
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            }
            null -> emailTextInputLayout.error = null
        }

        if (state.isSent) {
            val sentMessage = getString(R.string.support_find_ticket_contact_support_email_is_sent)
            Toast.makeText(requireContext(), sentMessage, Toast.LENGTH_SHORT).show()
        }

        if (state.isInProgress) {
            activity?.currentFocus?.hideKeyboard()
        }

        emailTextInputEditText.setText(state.email)
        emailTextInputEditText.setSelection(state.email.length)
        sendProgressBarView.visibility = if (state.isInProgress) View.VISIBLE else View.GONE
        // While sending, the label is cleared so only the progress bar shows, and the button is
        // disabled.
        sendButton.text = if (!state.isInProgress) getString(R.string.btn_send) else null
        sendButton.isEnabled = !state.isInProgress
    }
}
