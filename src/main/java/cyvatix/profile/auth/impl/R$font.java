/*
 * Declares an empty class with no members or behaviour.
 */
package cyvatix.profile.auth.impl;

public class R$font {}
