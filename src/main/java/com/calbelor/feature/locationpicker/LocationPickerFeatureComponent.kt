/*
 * Scope that gives the location picker screen its presenter.
 */
package com.calbelor.feature.locationpicker


interface LocationPickerFeatureComponent {

    fun presenter(): LocationPickerPresenter
}
