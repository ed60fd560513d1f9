package cyvatix.common.preferences.value

import com.ixdelia.utils.distance.UnitSystem
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

/**
 * Stores a [UnitSystem] by its name. An unknown stored name reads as the default.
 */
class UnitSystemValue(
    delegate: KeyValueDelegate,
    key: String,
    defaultValue: UnitSystem
) : TypedValue<UnitSystem>(delegate, key, defaultValue) {

    override fun get(): UnitSystem {
        val name = delegate.getString(key, defaultValue.name)
        return UnitSystem.values().firstOrNull { it.name == name } ?: defaultValue
    }

    override fun set(value: UnitSystem) = delegate.putString(key, value.name)
}
