/*
 * Shows one travel restriction as a list row: an icon, a title, a brief line, and an optional
 * detail text that expands and collapses. A full bind fills every view and shows the detail text
 * at wrap-content height. After the first draw it registers BindLayoutChangeListener, which
 * records that height in expandedDetailHeight and hides the text again unless the row is expanded.
 * A row click goes only to onClickListener. The toggle runs only when a later bind carries the
 * RESTRICTION_DETAILS payload, which flips isExpanded and animates the arrow and the text height.
 * getDescription turns the raw description into linked, optionally bulleted, Spanned text.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.item

import android.animation.ValueAnimator
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cyvatix.common.ui.text.style.BulletListSpan
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.clearFocusHack
import cyvatix.common.ui.util.getDrawable
import cyvatix.explore.restrictions.domain.model.RestrictionType
import cyvatix.shared.travelrestrictions.restrictiondetails.RestrictionsModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_restrictions_detail.*
import kotlinx.android.synthetic.main.item_restrictions_detail.view.*
import ru.bruimafia.officialtickets.R

class RestrictionDetailItem(
    val restrictionsModel: RestrictionsModel,
    val onClickListener: (RestrictionDetailItem) -> Unit
) : Item() {

    /**
     * Lives on the item rather than the view holder, so it survives rebinds. The payload bind
     * flips it, and the full bind and BindLayoutChangeListener read it.
     */
    var isExpanded = false
    /**
     * Written by BindLayoutChangeListener from the measured text height. It stays 0 until that
     * first layout, so a toggle before then animates between 0 and 0.
     */
    var expandedDetailHeight: Int = 0

    override fun getLayout(): Int = R.layout.item_restrictions_detail

    /**
     * Returning false keeps Groupie's own item click handling off, so clicks reach only the
     * listener installed in createViewHolder.
     */
    override fun isClickable(): Boolean = false

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                itemView.clearFocusHack()
                onClickListener(this@RestrictionDetailItem)
            }
        })
        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: List<Any>) {
        // The payload path only toggles expansion and does not rebind text or icons.
        if (payloads.contains(RESTRICTION_DETAILS)) {
            // The arrow is visible only when a description exists, so rows without details ignore
            // the toggle.
            if (viewHolder.containerView.arrowImageView.isVisible) {
                isExpanded = !isExpanded
                viewHolder.containerView.arrowImageView
                    .animate()
                    .rotationBy(ROTATING_ANGLE)
                    .start()

                with(viewHolder.containerView.detailsTextView) {
                    // The animated fraction scales the measured height. Expanding runs 0 to 1, so
                    // with expandedDetailHeight 300 a value of 0.5 sets the height to 150.
                    val animator = ValueAnimator.ofFloat(
                        *(if (isExpanded) floatArrayOf(0f, 1f) else floatArrayOf(1f, 0f))
                    ).apply {
                        addUpdateListener {
                            val animatedValue = it.animatedValue as Float
                            layoutParams.height = (expandedDetailHeight * animatedValue).toInt()
                            requestLayout()
                        }
                        duration = 200L
                        interpolator = AccelerateDecelerateInterpolator()
                        // Expanding shows the view at the start so the growth is visible.
                        // Collapsing hides it only at the end, after the height reaches 0.
                        if (isExpanded) {
                            doOnStart { this@with.isVisible = true }
                        } else {
                            doOnEnd { this@with.isVisible = false }
                        }
                    }
                    animator.start()
                }
            }
        } else {
            // Any other payload, including none, falls back to a full bind.
            bind(viewHolder)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bind(viewHolder)

    fun bind(viewHolder: GroupieViewHolder) {
        with(viewHolder) {
            restrictionsImageView.isEnabled = when (restrictionsModel.type) {
                // ENTRY (active when entry is allowed) is inverted: the icon is enabled when isEnabled is false or null.
                // Other types treat null as enabled.
                RestrictionType.ENTRY -> restrictionsModel.isEnabled != true
                else -> restrictionsModel.isEnabled ?: true
            }
            restrictionsImageView.setImageDrawable(itemView.getDrawable(restrictionsModel.iconRes))
            titleTextView.text = restrictionsModel.title
            subtitleTextView.text = restrictionsModel.brief
            // A null isEnabled hides the brief line entirely.
            subtitleTextView.isVisible = restrictionsModel.isEnabled != null
            detailsTextView.text = getDescription(restrictionsModel.description.orEmpty())
            // Needed so the anchor spans built by getDescription respond to taps.
            detailsTextView.movementMethod = LinkMovementMethod.getInstance()
            // Shown at full height so it can be measured; BindLayoutChangeListener hides it again
            // when the item is collapsed.
            detailsTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            detailsTextView.isVisible = true
            // An absolute rotation is set here because the payload path rotates only relative to
            // the current angle.
            arrowImageView.rotation = if (isExpanded) ROTATING_ANGLE else 0f
            arrowImageView.isVisible = restrictionsModel.description != null
            dividerView.isVisible = restrictionsModel.displayDivider

            // Height is measured after the first draw of a full bind, and BindLayoutChangeListener
            // hides a collapsed item's text again afterwards.
            detailsTextView.doOnPreDraw {
                detailsTextView.addOnLayoutChangeListener(
                    BindLayoutChangeListener(
                        detailsTextView,
                        this@RestrictionDetailItem
                    )
                )
            }
        }

        // Rows with no description cannot be clicked, which matches the hidden arrow.
        viewHolder.itemView.isClickable = restrictionsModel.description != null
    }

    /**
     * Works in two passes on the plain text. Bare URLs become anchors first, then email addresses
     * become mailto anchors. The result is split into paragraphs and parsed as HTML.
     */
    private fun getDescription(description: String): Spanned {
        val urlReplacedDescription = buildString {
            append(description)
            val foundUrls = mutableListOf<FoundedString>()
            val matcher = RestrictionsUrlReplacer.urlPattern.matcher(description)
            while (matcher.find()) {
                val start = matcher.start(1)
                val end = matcher.end()
                foundUrls.add(FoundedString(description.substring(start, end), start, end))
            }
            // replaced from the end so that the indices of earlier matches stay valid
            foundUrls.asReversed().forEach { url ->
                replace(url.begin, url.end, "<a href=\"${url.str}\">${url.str}</a>")
            }
        }
        val replacedDescription = buildString {
            append(urlReplacedDescription)
            val foundEmails = mutableListOf<FoundedString>()
            // Searches the URL-replaced text, so the match indices line up with the builder, which
            // starts as a copy of that text.
            val matcher = RestrictionsEmailReplacer.emailPattern.matcher(urlReplacedDescription)
            while (matcher.find()) {
                val email = matcher.group()
                val start = matcher.start()
                foundEmails.add(FoundedString(email, start, start + email.length))
            }
            // replaced from the end so that the indices of earlier matches stay valid
            foundEmails.asReversed().forEach { email ->
                replace(email.begin, email.end, "<a href=\"mailto:${email.str}\">${email.str}</a>")
            }
        }

        // Both "<br>" and the platform line separator split paragraphs. For example, "a<br>b"
        // gives two parts and takes the bullet branch.
        val descriptionParagraphs = replacedDescription.split("<br>", System.lineSeparator())
        return when {
            descriptionParagraphs.size > 1 -> {
                // Blank parts are dropped. A leading "— " is stripped because each paragraph is
                // already wrapped in a BulletListSpan that uses "—".
                val bulletParagraphs = descriptionParagraphs.filterNot(String::isBlank)
                    .map { Html.fromHtml(it.removePrefix("— "), FROM_HTML_MODE_COMPACT) }
                buildSpannedString {
                    bulletParagraphs.forEach { paragraph ->
                        inSpans(BulletListSpan("—", BULLET_GAP)) { append(paragraph) }
                        // Every bullet, including the last, ends with a newline, just as the
                        // single-paragraph branch appends one.
                        append('\n')
                    }
                }
            }
            else -> {
                val htmlDescription = Html.fromHtml(replacedDescription, FROM_HTML_MODE_COMPACT)
                SpannableStringBuilder(htmlDescription)
                    .apply { append('\n') }
                    .let(::SpannedString)
            }
        }
    }

    companion object {
        private const val BULLET_GAP = 70
        /**
         * Payload key that bind compares against to choose the toggle path over a full bind.
         */
        private const val RESTRICTION_DETAILS = "RESTRICTION_DETAILS"
        /**
         * Applied with rotationBy, so each toggle adds 180 degrees and two toggles complete a full
         * turn.
         */
        private const val ROTATING_ANGLE = 180f
    }

}
