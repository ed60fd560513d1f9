package ru.cyvatix.base;

public final class ArgumentChecks {

  /** Throws IllegalArgumentException when the condition is false. */
  public static void checkArgument(boolean condition) {
    if (!condition) {
      // No message is attached, so only the stack trace shows which check failed.
      throw new IllegalArgumentException();
    }
  }
}
