/*
 * Tests the API layer in two parts: the real factory fails without a base URL, and a Retrofit
 * built on a local MockWebServer with the same converter and call adapter checks ApiService's
 * request path, query parameter and JSON mapping.
 */
package com.project.first.giftcardsforxboxrita_56502.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    /** The base URL stays hidden, so no client is built and the factory fails. */
    @Test(expected = NullPointerException.class)
    public void hiddenBaseUrl_createRetrofitReturnsNull_createActivityServiceThrows() {
        // The assertion runs first, so a non-null client fails with an AssertionError rather than
        // the expected exception.
        assertNull(ApiClient.createRetrofit());
        ServiceFactory.createActivityService();
    }

    /** The service's path, query name and response key, with the factories createRetrofit adds. */
    @Test
    public void fetchActivity_sendsKeyToken_parsesId() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"id\":\"42\"}"));
        // The response is queued before start, and it is the only one, so a second request would
        // hang.
        server.start();
        try {
            // Built here with the same factory types, so ApiService can be checked without the
            // hidden base URL.
            ApiService service = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(server.url("/")).build().create(ApiService.class);

            // blockingFirst waits on the Observable for the single parsed response.
            assertEquals("42", service.fetchActivity("tok").blockingFirst().getId());
            RecordedRequest request = server.takeRequest();
            // The recorded path includes the query, showing the parameter name and value.
            assertEquals("/admindir/activity.php?key_token=tok", request.getPath());
        } finally {
            server.shutdown();
        }
    }
}
