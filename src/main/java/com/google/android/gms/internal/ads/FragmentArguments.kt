package com.google.android.gms.internal.ads

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that keep a fragment's values in its arguments under the property's name, so
 * they outlive the fragment's recreation.
 */
object FragmentArguments {

    /**
     * A value that must have been set before it is read.
     */
    fun <T : Any> argument(fragment: Fragment): ReadWriteProperty<Fragment, T> =
        object : ReadWriteProperty<Fragment, T> {
            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                @Suppress("UNCHECKED_CAST")
                return fragment.requireArguments().get(property.name) as T?
                    ?: throw IllegalStateException("Argument ${property.name} is not set")
            }

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
                put(fragment, property.name, value)
            }
        }

    /**
     * A value that reads null while it is not set.
     */
    fun <T> argumentNullable(fragment: Fragment): ReadWriteProperty<Fragment, T?> =
        object : ReadWriteProperty<Fragment, T?> {
            override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
                @Suppress("UNCHECKED_CAST")
                return fragment.arguments?.get(property.name) as T?
            }

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
                put(fragment, property.name, value)
            }
        }

    private fun put(fragment: Fragment, key: String, value: Any?) {
        val arguments = fragment.arguments ?: android.os.Bundle().also { fragment.arguments = it }
        arguments.putAll(bundleOf(key to value))
    }
}
