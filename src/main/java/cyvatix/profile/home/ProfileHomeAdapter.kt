/*
 * Renders a list of profile home items through AdapterDelegates. Each delegate is registered under
 * a fixed view type id from ViewType, and the library picks the delegate for each item. Item ids
 * are simply list positions.
 */
package cyvatix.profile.home

import cyvatix.profile.home.auth.authorized.AuthorizedDelegate
import cyvatix.profile.home.auth.unauthorized.UnauthorizedDelegate
import cyvatix.profile.home.devsettings.DevSettingsDelegate
import cyvatix.profile.home.documents.DocumentsDelegate
import cyvatix.profile.home.information.InformationDelegate
import cyvatix.profile.home.other.OtherDelegate
import cyvatix.profile.home.settings.SettingsDelegate
import cyvatix.profile.home.support.SupportDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class ProfileHomeAdapter : ListDelegationAdapter<List<ProfileHomeItem>>() {

    /**
     * Ids are spaced 100 apart and must stay distinct, since each one keys exactly one delegate in
     * the init block.
     */
    internal enum class ViewType(val id: Int) {
        AUTHORIZED(100),
        UNAUTHORIZED(200),
        DOCUMENTS(300),
        DEV_SETTINGS(400),
        SETTINGS(500),
        CONTACT_US(600),
        OTHER(700),
        INFORMATION(800)
    }

    init {
        setHasStableIds(true)
        // Passing false for replacement makes the delegates manager throw if the view type id is
        // already registered, so a duplicate id in ViewType fails when the adapter is constructed.
        delegatesManager.addDelegate(ViewType.AUTHORIZED.id, false, AuthorizedDelegate())
        delegatesManager.addDelegate(ViewType.UNAUTHORIZED.id, false, UnauthorizedDelegate())
        delegatesManager.addDelegate(ViewType.DOCUMENTS.id, false, DocumentsDelegate())
        delegatesManager.addDelegate(ViewType.DEV_SETTINGS.id, false, DevSettingsDelegate())
        delegatesManager.addDelegate(ViewType.SETTINGS.id, false, SettingsDelegate())
        delegatesManager.addDelegate(ViewType.CONTACT_US.id, false, SupportDelegate())
        delegatesManager.addDelegate(ViewType.OTHER.id, false, OtherDelegate())
        delegatesManager.addDelegate(ViewType.INFORMATION.id, false, InformationDelegate())
    }

    /**
     * With stable ids on, the item at position 0 always has id 0. An item that moves to another
     * position is therefore seen as a different item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
