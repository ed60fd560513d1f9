/*
 * Exposes the ViewModel factory that the region dependency graph provides.
 */
package ru.cyvatix.screen.region.di

import androidx.lifecycle.ViewModelProvider

interface RegionComponent {
    val viewModelFactory: ViewModelProvider.Factory
}
