package cyvatix.profile.auth.impl.ui

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

/**
 * One row of the sign-in benefits list. The icon of the set's leading feature is tinted with its
 * colour; in the DEFAULT set, and for the other rows, the icon keeps the neutral tint.
 */
class AuthFeatureItem(
    private val featureSet: AuthFeatureSet,
    private val feature: AuthFeature,
) : Item() {

    override fun getLayout(): Int = R.layout.item_auth_feature

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        val context = itemView.context
        val icon = itemView.findViewById<ImageView>(R.id.authFeatureIconImageView)
        icon.setImageResource(feature.iconRes)
        val isLeading = featureSet != AuthFeatureSet.DEFAULT && featureSet.features.first() == feature
        val tint = if (isLeading) feature.primaryColorRes else R.color.auth_feature_neutral
        icon.imageTintList = ColorStateList.valueOf(context.getColor(tint))
        itemView.findViewById<TextView>(R.id.authFeatureTitleTextView).setText(feature.titleRes)
        itemView.findViewById<TextView>(R.id.authFeatureDescriptionTextView).setText(feature.descriptionRes)
    }
}
