/*
 * Runs the offer wall end to end inside Robolectric against a local HTTP server. The SDK's base
 * URL comes from a system property. The services that initialisation queues are run by hand, and
 * the wall activity is built from the intent the SDK starts. A polling loop waits for the rows and
 * their icons before ScreenDump prints and saves the screen.
 */
package starts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.activities.OfferWallActivity;
import com.elvolia.cardswin.config.OfferConfiguration;
import com.elvolia.cardswin.config.views.ConfigRegistry;
import com.elvolia.cardswin.services.RequestIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;

import offerwall.OfferWallServer;
import unnamed.OffersAdapter;

/**
 * The README's offer-wall start: the stand-in server from stubs/offerwall on 127.0.0.1 with
 * stubs/offerwall/offers.json, the SDK initialised with an OfferConfiguration pointed at it, the
 * services it starts run as Android would, the wall opened; then the screen is printed and written
 * to target/offerwall-start.png. Not part of `mvn test`; run it with -Dtest=OfferWallStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class OfferWallStart {

    @Test
    public void start() throws Exception {
        int port;
        // Binding port 0 lets the OS choose a free port; the socket is closed again so the server
        // can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        OfferWallServer.main(new String[]{String.valueOf(port), "../stubs/offerwall/offers.json", "target/offerwall-requests.log"});
        // Set before the SDK is initialised, so the address is in place when the configuration is
        // used.
        System.setProperty(OfferConfiguration.BASE_URL_PROPERTY, "http://127.0.0.1:" + port);

        Application app = RuntimeEnvironment.getApplication();
        AppState.initWithConfiguration(new OfferConfiguration("demo-app-key", "demo-token", "demo-user"), app);
        Intent service;
        // Robolectric only records started services, so each queued intent runs through create and
        // startCommand. The loop also catches services started while these run.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(RequestIntentService.class, service).create().startCommand(0, 1);
        }

        AppState.openOfferWall();
        // openOfferWall only queues the activity intent; the activity is built from it here.
        Activity wall = Robolectric.buildActivity(OfferWallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = wall.findViewById(ConfigRegistry.getInstance().recyclerConfig().id());
        // waits for the rows, then for their icons from the image executor
        for (int i = 0; i < 200 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0
                || ((OffersAdapter) rows.getAdapter()).offers.stream().anyMatch(offer -> offer.icon == null)); i++) {
            // At most 200 rounds of 50 ms, about 10 s. Each round idles the main looper so results
            // posted there reach the adapter.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ScreenDump.show(wall, "target/offerwall-start.png");
        System.out.println("=== requests the server got: app/target/offerwall-requests.log");
    }
}
