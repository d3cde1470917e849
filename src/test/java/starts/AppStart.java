/*
 * Resolves the launcher class from the launch intent at run time, so it follows the manifest. It
 * runs the activity's full start-up and dumps the result. Native graphics and the fixed dp screen
 * give the bitmap real drawing and a size.
 */
package starts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's app start: launches the manifest's launcher activity the way the launcher intent
 * would, then prints the screen and writes target/app-start.png. Not part of `mvn test` (its name
 * does not end in Test); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create and resume, then makes the window visible, so
        // the views are laid out before the dump.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ScreenDump.show(activity, "target/app-start.png");
    }
}
