/*
 * Declares an empty holder class with no fields or methods.
 */
package cyvatix.common.priceutils;

public class R$array {
}
