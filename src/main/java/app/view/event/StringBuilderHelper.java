/*
 * Appends a number and then a suffix to the given builder and returns the finished text; the
 * caller's builder is modified.
 */
package app.view.event;

public final class StringBuilderHelper {

    public static String appendAndBuild(StringBuilder sb, int number, String str) {
        sb.append(number);
        sb.append(str);
        return sb.toString();
    }

}
