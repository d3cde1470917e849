/*
 * Turns a freshly built Retrofit client into an ApiService proxy.
 */
package com.project.first.giftcardsforxboxrita_56502.api;

public class ServiceFactory
{

    public static ApiService createActivityService() {

        return ApiClient.createRetrofit().create(ApiService.class);
    }

}
