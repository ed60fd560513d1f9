/*
 * Builds a JavaScript snippet for filling in passengers: each passenger is serialized to JSON, and
 * the resulting array is appended to the given script together with a call that runs the filler.
 */
package ru.cyvatix.screen.purchasebrowser

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import java.util.concurrent.Callable
import ru.cyvatix.db.objects.PersonalInfo

class FillPassengersInfoScriptCallable(
    private val interactor: PurchaseBrowserInteractor,
    private val passengers: List<PersonalInfo>,
    private val fillingScript: String
) : Callable<String> {

    override fun call(): String {
        val infoArray = JsonArray()
        passengers.forEach {
            val jsonObj = interactor.gson.toJsonTree(it).asJsonObject
            // Each object gets an extra age property taken from ageType, on top of the fields that
            // the interactor's gson exposes.
            jsonObj.add("age", JsonPrimitive(it.ageType))
            infoArray.add(jsonObj)
        }

        val infoString = infoArray.toString()
        // The replace applies only to this literal, so a {passengers_info} inside fillingScript is
        // left untouched; an empty passenger list yields "[]".
        return fillingScript + "\n" +
            "CyvatixAutoFiller.allUsers = {passengers_info};\nCyvatixAutoFiller.fill();"
                .replace("{passengers_info}", infoString)
    }

}
