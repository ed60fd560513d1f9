/*
 * Builds one of four unrelated dependencies, chosen by which constructor created the instance.
 * Each constructor stores a fixed classId together with a module and a single Provider, and get()
 * switches on that id to decide what to cast them to and what to build. Because the module is held
 * as Any and the provider as Provider<*>, every branch casts them back. A provider of the wrong
 * type therefore fails with ClassCastException only when get() runs, not at construction.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import cyvatix.profile.findticket.di.FindTicketFeatureModule
import com.calbelor.api.di.NetworkKeysModule
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.search.SearchScreenModule
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ixdelia.permissions.PermissionsActivityDelegate
import dagger.internal.Factory
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.apache.commons.codec.binary.Hex
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

public class AppModule_ProvideMrButlerFactory : Factory<Any> {
  /**
   * Set once per constructor: 0 for AppModule, 1 for FindTicketFeatureModule, 2 for
   * NetworkKeysModule and 3 for SearchScreenModule. get() sends every value it does not match to
   * the SearchScreenModule branch.
   */
  public val classId: Int
  public val module: Any
  public val permissionsDelegateProvider: Provider<*>

  public constructor(module: NetworkKeysModule, permissionsDelegateProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.permissionsDelegateProvider = permissionsDelegateProvider
  }

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val module = this.module as AppModule
        // The same provider is cast to PermissionsActivityDelegate here but to OkHttpClient,
        // Application or SearchRepository in the other branches, depending on classId.
        val delegate = permissionsDelegateProvider.get() as PermissionsActivityDelegate
        return module.provideMrButler(delegate)
      }
      1 -> {
        val client = permissionsDelegateProvider.get() as OkHttpClient
        val builder = Retrofit.Builder()
        builder.client(client)
        // Calls that return Rx types subscribe on the io scheduler, so callers need no subscribeOn
        // of their own for the network work.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // ignoreUnknownKeys lets responses carry fields the model classes do not declare without
        // failing deserialization.
        val json = Json { ignoreUnknownKeys = true }
        builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        // Retrofit requires the base URL to end with a slash so that relative endpoint paths
        // resolve under it.
        builder.baseUrl("https://partners-info.example/")
        return builder.build()
      }
      2 -> {
        val module = this.module as NetworkKeysModule
        val context: Context = permissionsDelegateProvider.get() as Application
        // The first non-null source wins, in this order: the token already on the module, then the
        // value saved in shared preferences, then the secure Android ID or Build.SERIAL, and only
        // when both of those are null a generated hash.
        var token = module.token
        if (token == null) {
          val sharedPreferences = context.getSharedPreferences("calbelor-core-settings", Context.MODE_PRIVATE)
          token = sharedPreferences.getString("APP_TOKEN", null)
          if (token == null) {
            // The Elvis operator falls back to Build.SERIAL only when the secure setting returns
            // null.
            token = Settings.Secure.getString(context.contentResolver, "android_id") ?: Build.SERIAL
            if (token == null) {
              // No device identifier available: derive one from the current time and the device model
              val seed = System.currentTimeMillis().toString() + Build.MANUFACTURER + Build.MODEL
              val digest = try {
                MessageDigest.getInstance("MD5")
              } catch (e: NoSuchAlgorithmException) {
                throw IllegalArgumentException(e)
              }
              // The MD5 digest is 16 bytes, and hex-encoding it gives a 32-character lowercase
              // string.
              token = String(Hex.encodeHex(digest.digest(seed.toByteArray(StandardCharsets.UTF_8))))
            }
            // Saving the device value or the generated hash lets later calls return it from
            // preferences instead of hashing a new timestamp. apply() writes asynchronously.
            sharedPreferences.edit().putString("APP_TOKEN", token).apply()
          }
        }
        return token
      }
      else -> {
        val repository = permissionsDelegateProvider.get() as SearchRepository
        // checkNotNull throws IllegalStateException when the stream holds no current value. The
        // next line throws NullPointerException with its message when initialData is null.
        val initialData = checkNotNull(repository.searchStream.value).initialData
        Objects.requireNonNull(initialData, "Cannot return null from a non-@Nullable @Provides method")
        return initialData
      }
    }
  }

  public constructor(module: FindTicketFeatureModule, permissionsDelegateProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.permissionsDelegateProvider = permissionsDelegateProvider
  }

  public constructor(module: SearchScreenModule, permissionsDelegateProvider: Provider<*>) {
    classId = 3
    this.module = module
    this.permissionsDelegateProvider = permissionsDelegateProvider
  }

  public constructor(module: AppModule, permissionsDelegateProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.permissionsDelegateProvider = permissionsDelegateProvider
  }
}
