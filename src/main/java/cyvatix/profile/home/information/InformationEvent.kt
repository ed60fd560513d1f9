/*
 * Sealed base for one-off events the information view model emits.
 */
package cyvatix.profile.home.information

internal sealed class InformationEvent
