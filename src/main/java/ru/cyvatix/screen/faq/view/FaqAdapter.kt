/*
 * Binds a list of FAQ entries into a RecyclerView. Each row shows the question as plain text and
 * the answer parsed from HTML, and links in the answer can be tapped. Assigning faqApiModels does
 * not refresh anything, so the owner must call a notify method after replacing the list.
 */
package ru.cyvatix.screen.faq.view

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_faq.view.*
import ru.cyvatix.api.mobileinfo.model.FaqApiModel
import ru.bruimafia.officialtickets.R

class FaqAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // The stable ids come from getItemId, which returns the row position itself.
        setHasStableIds(true)
    }

    var faqApiModels: List<FaqApiModel> = emptyList()

    override fun getItemCount(): Int {
        return faqApiModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FaqViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder is FaqViewHolder) {
            val faqApiModel = faqApiModels[position]

            with(holder.itemView) {
                tvQuestion.text = faqApiModel.question
                tvAnswer.text = Html.fromHtml(faqApiModel.answer, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_faq, parent, false)

        return FaqViewHolder(view).apply {
            // The movement method is set once per inflated view rather than on every bind. Without
            // it, links in the parsed HTML answer would render but could not be tapped.
            itemView.tvAnswer.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    inner class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
