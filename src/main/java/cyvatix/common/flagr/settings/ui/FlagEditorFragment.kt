/*
 * Edits an existing Flag or creates a new one. Three editor items are seeded from initialFlag and
 * shown through FlagEditorAdapter. On save, a new Flag is built from the items' current values and
 * validated. A valid flag goes to onFlagEdited; otherwise a toast names the first check that
 * failed. Set initialFlag before the view is created and onFlagEdited before save can be tapped.
 */
package cyvatix.common.flagr.settings.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.flagr.settings.domain.entity.FlagKey
import cyvatix.common.flagr.settings.domain.entity.VariantKey
import cyvatix.common.flagr.settings.presentation.editor.FlagEditorAdapter
import cyvatix.common.flagr.settings.presentation.editor.item.SingleFieldItem
import cyvatix.common.flagr.settings.presentation.editor.item.VariantAttachmentItem
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

internal class FlagEditorFragment : Fragment(R.layout.fragment_flag_editor) {

    /**
     * When null, every field starts empty, so the editor creates a new flag.
     */
    var initialFlag: Flag? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before the save button is tapped.
     */
    lateinit var onFlagEdited: (Flag) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so initialFlag and onFlagEdited
        // survive even though neither is saved to the Bundle.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flagKeyItem = SingleFieldItem(
            label = getString(R.string.flagr_settings_flag),
            actualValue = initialFlag?.key?.value.orEmpty()
        )
        val variantKeyItem = SingleFieldItem(
            label = getString(R.string.flagr_settings_variant),
            actualValue = initialFlag?.variantKey?.value.orEmpty()
        )
        val variantAttachmentItem = VariantAttachmentItem(
            displayedMap = initialFlag?.attachment ?: emptyMap()
        )

        val adapter = FlagEditorAdapter(
            flagKeyItem = flagKeyItem,
            variantKeyItem = variantKeyItem,
            variantAttachmentItem = variantAttachmentItem
        )

        requireView().findViewById<RecyclerView>(CoreR.id.recyclerView).adapter = adapter
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // associate keeps the last value for a repeated key: the rows ("a","1") and
                    // ("a","2") give {"a" to "2"}.
                    val flag = Flag(
                        key = FlagKey(adapter.flagKeyItem.actualValue),
                        variantKey = VariantKey(adapter.variantKeyItem.actualValue),
                        attachment = adapter.variantAttachmentItem.displayedElements.associate { it.key to it.value }
                    )
                    val validationResult = flag.validate()

                    when (validationResult) {
                        is FlagValidationResult.Success -> {
                            onFlagEdited(flag)
                        }

                        is FlagValidationResult.Error -> {
                            val errorMessage = when (validationResult) {
                                is FlagValidationResult.Error.InvalidAttachmentError ->
                                    getString(R.string.flagr_settings_error_invalid_attachment)

                                is FlagValidationResult.Error.InvalidFlagKeyError ->
                                    getString(R.string.flagr_settings_error_invalid_flag_key)

                                is FlagValidationResult.Error.InvalidVariantKeyError ->
                                    getString(R.string.flagr_settings_error_invalid_variant_key)
                            }
                            // On an error the flag is not passed on and the editor stays open with
                            // its values.
                            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        )
    }

    /**
     * Because the hierarchy is sealed, the when blocks in the save handler need no else branch.
     */
    sealed class FlagValidationResult {
        object Success : FlagValidationResult()

        sealed class Error : FlagValidationResult() {
            object InvalidFlagKeyError : Error()
            object InvalidVariantKeyError : Error()
            object InvalidAttachmentError : Error()
        }
    }

    /**
     * The checks run in order (attachment, flag key, variant key), and only the first failure is
     * returned; a blank key together with a blank attachment value gives InvalidAttachmentError.
     */
    private fun Flag.validate(): FlagValidationResult {
        return when {
            // isBlank covers empty and whitespace-only text, and an empty attachment map passes
            // this check.
            attachment.any { it.key.isBlank() || it.value.isBlank() } ->
                FlagValidationResult.Error.InvalidAttachmentError

            key.value.isBlank() -> FlagValidationResult.Error.InvalidFlagKeyError
            variantKey.value.isBlank() -> FlagValidationResult.Error.InvalidVariantKeyError

            else -> FlagValidationResult.Success
        }
    }
}
