package cyvatix.profile.auth.impl;

public final class R$string {

  /** Throws IllegalArgumentException when the condition is false. */
  public static void checkArgument(boolean condition) {
    if (!condition) {
      // No message is attached, so only the stack trace shows which check failed.
      throw new IllegalArgumentException();
    }
  }
}
