/*
 * Declares one Retrofit GET endpoint that sends its argument as the key_token query parameter and
 * emits the reply, parsed into an ActivityResponse, as an Observable.
 */
package com.project.first.giftcardsforxboxrita_56502.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService
{

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/admindir/activity.php")
    Observable<ActivityResponse> fetchActivity(@Query("key_token") String id);

}
