/*
 * Builds a Retrofit client for RegulaService on the caller's OkHttpClient, with RxJava2 call
 * adapting and lenient Gson parsing. Each call builds a new Retrofit instance instead of reusing
 * one.
 */
package ru.cyvatix.api.regula

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RegulaServiceFactory {

    fun getService(okHttpClient: OkHttpClient): RegulaService {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(okHttpClient)
        val callAdapterFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.create()
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory)

        //GSON
        val gsonBuilder = GsonBuilder()
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        val converterFactory: Converter.Factory = GsonConverterFactory.create(gson)
        retrofitBuilder.addConverterFactory(converterFactory)

        // Retrofit requires this base URL to end with a slash, or build() throws. Relative paths
        // in RegulaService resolve against it.
        retrofitBuilder.baseUrl("https://api.regulaforensics.com/webapi/")
        val retrofit = retrofitBuilder.build()
        return retrofit.create(RegulaService::class.java)
    }
}
