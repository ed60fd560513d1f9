package ru.cyvatix.di

import android.view.View

/**
 * Hands a view's components the view they belong to (for its activity).
 */
class ViewModule(@JvmField val view: View)
