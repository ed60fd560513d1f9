/*
 * Sealed root for contact-us events, whose subclasses share this package and module.
 */
package cyvatix.profile.home.support

sealed class ContactUsEvent
