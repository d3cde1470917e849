package com.project.first.giftcardsforxboxrita_56502.api;

import com.e.a.a.a.g;

import d.l;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient
{

    /**
     * Builds a client with 5-second read and connect timeouts. If any step throws, including an
     * Error, the method returns null instead of propagating it.
     */
    public static l createRetrofit(){
        l retrofit = null;
        try {

            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.readTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS);

            final OkHttpClient okHttpClient = okHttpBuilder
                    .build();

            // the base URL is kept encrypted and decrypted at runtime
            final String url = com.g.a.a_2.a("ertert24543535fsd", "N8khDtjOKjFQSv6wN4ovd3QI4E2IrQqx/wEvjRkIxmO=");

            l.a_2 retBuilder = new l.a_2().a(d.a.a.a_2.a()).a(g.a()).a(url).a(okHttpClient);

            retrofit = retBuilder.a();
        }
        catch (Throwable e){
            retrofit = null;
        }
        return retrofit;
    }

}
