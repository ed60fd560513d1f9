package cyvatix.profile.auth.api;

import androidx.annotation.Nullable;

import com.ixdelia.core.socialauth.api.SocialNetwork;
import com.ixdelia.core.socialauth.api.SocialToken;

import io.reactivex.Completable;

/**
 * Signs the user in and out through a social network. Kept in Java so that Kotlin callers read
 * the two networks as properties (processingSocialNetwork, currentSocialNetwork) while the
 * implementation overrides the getters.
 */
public interface LoginInteractor {
  boolean isInternetAvailable();

  /**
   * The network chosen with saveNetwork for the login in progress, or null when none was saved.
   */
  @Nullable
  SocialNetwork getProcessingSocialNetwork();

  /**
   * The network of the signed-in profile.
   */
  SocialNetwork getCurrentSocialNetwork();

  void saveNetwork(String networkKey);

  Completable login(SocialToken socialToken);

  Completable logout();
}
