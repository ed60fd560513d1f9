package ru.cyvatix.screen.searchform.simple.interactor

import android.content.SharedPreferences

/**
 * What the search form pages have in common: the preferences the forms keep their state in.
 */
open class BaseSearchFormInteractor(val sharedPreferences: SharedPreferences)
