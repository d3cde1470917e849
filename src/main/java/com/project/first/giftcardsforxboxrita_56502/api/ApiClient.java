/*
 * Builds a Retrofit client that parses JSON with Gson and returns RxJava2 Observables. It runs
 * over an OkHttp client with five-second connect and read timeouts. Its base URL is a string
 * decrypted at call time.
 */
package com.project.first.giftcardsforxboxrita_56502.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.scottyab.aescrypt.AESCrypt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient
{

    /**
     * Builds a new OkHttp and Retrofit instance on each call; nothing is cached between calls.
     */
    public static Retrofit createRetrofit(){
        Retrofit retrofit = null;
        try {

            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.readTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS);

            final OkHttpClient okHttpClient = okHttpBuilder
                    .build();

            // the base URL is kept encrypted and decrypted at runtime
            final String url = AESCrypt.decrypt("ertert24543535fsd", "N8jvHuzAOzGAIa7xC9wid5HQ8B8LqKck/dMmwLeCzeV=");

            Retrofit.Builder retBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(url).client(okHttpClient);

            retrofit = retBuilder.build();
        }
        catch (Throwable e){
            retrofit = null;
        }
        return retrofit;
    }

}
