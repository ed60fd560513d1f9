package cyvatix.common.devsettings.ui

import android.content.DialogInterface

/**
 * The cancel button of the host dialog: closes it and keeps the stored host.
 */
internal object SetUpEditHostSettingsCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
