/*
 * Empty holder class with no members.
 */
package cyvatix.common.devsettings;

public final class R$id {
}
