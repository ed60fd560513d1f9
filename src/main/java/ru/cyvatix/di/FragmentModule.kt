/*
 * Holds the given Fragment, exposed to Java as a plain field.
 */
package ru.cyvatix.di

import androidx.fragment.app.Fragment

class FragmentModule(@JvmField val fragment: Fragment)
