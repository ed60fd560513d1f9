/*
 * Card view for a Sapsan train result that fills in a formatted price label and a carrier logo
 * with the train placeholder from a SapsanViewModel.
 */
package ru.cyvatix.screen.results.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView
import cyvatix.flights.search.common.ui.getCarrierPlaceholderRes
import cyvatix.flights.search.engine.model.VehicleType
import kotlin.math.floor
import ru.cyvatix.core.R
import ru.cyvatix.screen.results.viewmodel.SapsanViewModel
import ru.cyvatix.ui.views.NewAutoResizeTextView
import ru.cyvatix.utils.PriceUtil

class SapsanTrainItemView(context: Context, attributeSet: AttributeSet) : CardView(context, attributeSet) {

    fun setData(viewModel: SapsanViewModel) {
        val price = viewModel.price
        val passengersCount = viewModel.passengersCount
        // Suffix strings from resources are passed to every formatPrice call.
        val symbols = resources.getStringArray(R.array.price_suffixes).toList()
        // When needShowAvgPrice is true, the price is shown per passenger and rounded down; for
        // example, 9000 for 3 passengers shows floor(3000.0). Otherwise the total is rounded down.
        findViewById<NewAutoResizeTextView>(R.id.tvPrice).text = if (PriceUtil.needShowAvgPrice(passengersCount)) {
            PriceUtil.formatPrice(floor(price / passengersCount.toDouble()), symbols)
        } else {
            PriceUtil.formatPrice(floor(price.toDouble()), symbols)
        }

        // The train vehicle placeholder is shown when the carrier logo is missing.
        findViewById<MultiCarrierLogoView>(R.id.ivAirlineLogo).setData(
            CarrierLogoMeta(
                viewModel.carrierIata,
                VehicleType.TRAIN.getCarrierPlaceholderRes()
            )
        )
    }
}
