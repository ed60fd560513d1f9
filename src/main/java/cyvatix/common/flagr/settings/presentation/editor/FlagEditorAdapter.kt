package cyvatix.common.flagr.settings.presentation.editor

import cyvatix.common.flagr.settings.presentation.editor.item.SingleFieldItem
import cyvatix.common.flagr.settings.presentation.editor.item.VariantAttachmentItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The flag editor's list: the flag key, the variant key, then the variant's attachment.
 */
class FlagEditorAdapter(
    val flagKeyItem: SingleFieldItem,
    val variantKeyItem: SingleFieldItem,
    val variantAttachmentItem: VariantAttachmentItem
) : GroupAdapter<GroupieViewHolder>() {

    init {
        addAll(listOf(flagKeyItem, variantKeyItem, variantAttachmentItem))
    }
}
