/*
 * Hands out the presenter that drives the rate-us screen.
 */
package com.calbelor.rateus


interface RateUsFeatureComponent {

    fun screenPresenter(): RateUsPresenter
}
