/*
 * A FrameLayout bottom sheet that lists passengers' personal info in a RecyclerView and reports
 * user choices through callback. onFinishInflate wires the list to the adapter and both buttons to
 * the callback. setPassengersData then switches between the empty view and the list with its fill
 * button. Both clicks go through MonkeySafeClickListener, and nothing is reported while callback
 * is null.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.core.R
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.screen.purchasebrowser.passengers.PassengersBottomSheetAdapter

class PassengersBottomSheetView(
  context: Context,
  attrs: AttributeSet,
) : FrameLayout(context, attrs) {
  /**
   * Created once; setPassengersData refills its passengers list in place, and the fill button
   * reads its selectedPassengers.
   */
  private val documentsAdapter = PassengersBottomSheetAdapter()

  var callback: PassengersCallback? = null
  override fun onFinishInflate() {
    super.onFinishInflate()
    // Runs in onFinishInflate because these children exist only once inflation from XML is done.
    findViewById<RecyclerView>(R.id.recyclerView).apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context)
      adapter = documentsAdapter
    }
    // hidden until passengers are set
    findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnFillData).visibility = View.GONE
    findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnFillData).setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        // Sends the adapter's selection as it stands at the moment of the click.
        callback?.onDocumentsSelected(documentsAdapter.selectedPassengers)
      }

    })
    findViewById<TextView>(ru.bruimafia.officialtickets.R.id.btnCreateDocument).setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        callback?.onCreateDocumentClicked()
      }

    })
  }

  fun setPassengersData(personalInfos: List<PersonalInfo>) {
    // An empty list only changes visibility: the adapter keeps its previous passengers, and the
    // list is INVISIBLE, so it still takes up its space.
    if (personalInfos.isEmpty()) {
      findViewById<LinearLayout>(R.id.emptyView).visibility = View.VISIBLE
      findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnFillData).visibility = View.GONE
      findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
    } else {
      // Clear then addAll replaces the rows instead of appending; notifyDataSetChanged rebinds all
      // of them.
      documentsAdapter.passengers.clear()
      documentsAdapter.passengers.addAll(personalInfos)
      documentsAdapter.notifyDataSetChanged()
      findViewById<LinearLayout>(R.id.emptyView).visibility = View.GONE
      findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnFillData).visibility = View.VISIBLE
      findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
    }
  }

  interface PassengersCallback {
    fun onCreateDocumentClicked()
    fun onDocumentsSelected(personalInfos: List<PersonalInfo>)
  }
}
