/*
 * Assembles a Retrofit client with an OkHttp stack, the custom response converter and the RxJava
 * call adapter. It points at a base URL that can be overridden by a system property.
 */
package com.alpha.gather.business.network.util;

import com.alpha.gather.business.network.factory.ResponseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the shared Retrofit instance; BASE_URL (system property "gather.server") also hosts the html pages.
 */
public class RetrofitUtils {
    /**
     * Read once when the class loads. Retrofit rejects a base URL whose path does not end in a
     * slash, so an override must keep the trailing one.
     */
    public static String BASE_URL = System.getProperty("gather.server", "http://localhost:8080/");

    /**
     * Each call builds a fresh OkHttpClient and Retrofit, with 15 seconds to connect and 30
     * seconds each for reads and writes. Nothing is cached between calls.
     */
    public static Retrofit getRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
