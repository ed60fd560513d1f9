/*
 * Declares the Dagger component, which also exposes the details presenter.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

interface RestrictionDetailsComponent : RestrictionDetailsDependencies {
    fun presenter(): RestrictionDetailsPresenter
}
