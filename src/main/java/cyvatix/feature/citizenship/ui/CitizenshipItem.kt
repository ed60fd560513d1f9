/*
 * Binds one citizenship to a list row that shows its name. The citizenship stays public so the
 * adapter's click handler can read it.
 */
package cyvatix.feature.citizenship.ui

import android.view.View
import cyvatix.profile.citizenship.feature.databinding.ItemCitizenshipBinding
import cyvatix.shared.citizenship.domain.entity.Citizenship
import com.xwray.groupie.viewbinding.BindableItem
import ru.bruimafia.officialtickets.R

class CitizenshipItem(
    val citizenship: Citizenship,
) : BindableItem<ItemCitizenshipBinding>() {

    override fun bind(viewBinding: ItemCitizenshipBinding, position: Int) {
        // Only the name is displayed.
        viewBinding.citizenshipTextView.text = citizenship.name
    }

    override fun initializeViewBinding(view: View) = ItemCitizenshipBinding.bind(view)

    override fun getLayout() = R.layout.item_citizenship
}
