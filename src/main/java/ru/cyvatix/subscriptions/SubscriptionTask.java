/*
 * A mutable holder for a subscription id, its source, an integer action type and an optional
 * reference screen. The checked flag is not set by the constructor, so it starts false.
 */
package ru.cyvatix.subscriptions;

import androidx.annotation.Nullable;

public class SubscriptionTask {
  public boolean checked;
  public String id;
  public String source;
  public int actionType;
  @Nullable
  public String referenceScreen;

  public SubscriptionTask(final int actionType, final String id, final String source, @Nullable final String referenceScreen) {
    this.referenceScreen = referenceScreen;
    this.actionType = actionType;
    this.id = id;
    this.source = source;
  }
}
