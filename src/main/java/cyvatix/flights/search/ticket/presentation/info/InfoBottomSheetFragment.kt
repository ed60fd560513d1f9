package cyvatix.flights.search.ticket.presentation.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.cyvatix.core.R

/**
 * A bottom sheet that shows one text; the text is kept in the arguments, so it survives the
 * fragment being recreated.
 */
class InfoBottomSheetFragment : Fragment(R.layout.fragment_info_bottom_sheet) {

    @get:StringRes
    var textId: Int
        get() = requireArguments().getInt(ARG_TEXT_ID)
        set(value) {
            arguments = (arguments ?: Bundle()).apply { putInt(ARG_TEXT_ID, value) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.infoText).setText(textId)
    }

    private companion object {
        const val ARG_TEXT_ID = "text_id"
    }
}
