/*
 * Keeps a map from currency code to rate, stored in SharedPreferences as one flat comma-separated
 * string. Construction reads that string first and falls back to the bundled currencies.json asset
 * when it yields no pairs. getRateForCurrency lowercases the code before lookup, and
 * updateCurrencyRates merges new rates and writes the whole map back.
 */
package cyvatix.common.currencies

import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.Locale
import timber.log.Timber

class CurrencyRatesRepository(
    val sp: SharedPreferences,
    val assets: AssetManager
) {

    var currencyRates: MutableMap<String, Double>

    init {
        Timber.tag("CurrencyRatesRepository").d("using saved currencies")
        val rates: MutableMap<String, Double> = mutableMapOf()
        // saved as a flat "code,rate,code,rate" list
        val lastRates = checkNotNull(sp.getString(CURRENCY_RATES_KEY, "")).split(",")
            .map { it.lowercase(Locale.getDefault()) }
        // Reads pairs by stepping two at a time and drops any unpaired trailing item:
        // "usd,1.0,eur" keeps only usd. An empty saved string splits to one item, so the loop
        // never runs.
        for (i in 0 until lastRates.size - 1 step 2) {
            // A non-numeric rate throws NumberFormatException and aborts construction.
            rates[lastRates[i]] = lastRates[i + 1].toDouble()
        }
        currencyRates = rates
        if (rates.isEmpty()) {
            Timber.tag("CurrencyRatesRepository").d("using pre-saved currencies")
            assets.open("currency/currencies.json").use { openedStream ->
                val mapType = object : TypeToken<MutableMap<String, Double>>() {}.type
                currencyRates = Gson().fromJson(
                    JsonReader(InputStreamReader(openedStream)), mapType
                )
            }
        }
    }

    companion object {
        const val CURRENCY_RATES_KEY = "currency_rates"
    }

    fun getRateForCurrency(code: String): Double? {
        return currencyRates[code.lowercase(Locale.getDefault())]
    }

    fun updateCurrencyRates(currencyRates: Map<String, Double>) {
        //update data, where keys are lower case
        this.currencyRates.putAll(currencyRates.map { e ->
            Pair(e.key.lowercase(Locale.getDefault()), e.value)
        })
        // Serializes as code,rate pairs with no trailing comma, e.g. usd=1.0 and eur=0.9 give
        // "usd,1.0,eur,0.9", which init parses back.
        val flat: StringBuilder = StringBuilder()
        this.currencyRates.toList().forEachIndexed { index, e ->
            flat.append(e.first)
                .append(",")
                .append(e.second.toString())
            if (index < this.currencyRates.size - 1) {
                flat.append(",")
            }
        }
        // The edit block writes asynchronously because commit defaults to false.
        sp.edit {
            putString(CURRENCY_RATES_KEY, flat.toString())
        }
    }

}
