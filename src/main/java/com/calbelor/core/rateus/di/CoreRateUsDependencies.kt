/*
 * The rate-us core needs only the Application from outside.
 */
package com.calbelor.core.rateus.di

import android.app.Application

interface CoreRateUsDependencies {
    fun application(): Application
}
