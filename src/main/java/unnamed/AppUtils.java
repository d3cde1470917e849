/*
 * Static helpers for views and device state: dp-to-pixel conversion, a shared press-dimming touch
 * listener, a connectivity check, and a list of the other installed apps that have a launch intent
 * and a non-default icon, which isPackageInstalled searches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {
    public static View.OnTouchListener alphaTouchListener = new AlphaTouchListener();

    /**
     * applyDimension multiplies by the screen density and the int cast truncates, so 5 dp at
     * density 1.5 gives 7.5, returned as 7.
     */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager, no active network, or any
     * exception thrown while asking.
     */
    public static boolean isNetworkConnected(Context mContext) {
        boolean isNetworkAvailable = false;

        if (mContext != null) {
            ConnectivityManager cmNet = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cmNet != null) {
                try {
                    isNetworkAvailable = cmNet.getActiveNetworkInfo() != null && cmNet.getActiveNetworkInfo().isConnectedOrConnecting();
                } catch (Exception e) {
                    isNetworkAvailable = false;
                }
            }
        }

        return isNetworkAvailable;
    }

    /**
     * Searches only getLaunchableApps, so this app itself, apps with no launch intent and apps
     * showing the default icon all count as not installed; a null name returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> packList = getLaunchableApps(context);
        for (PackageInfo pack : packList) {
            if (packageName != null && packageName.equals(pack.packageName)) return true;
        }
        return false;
    }

    public static List<PackageInfo> getLaunchableApps(Context context) {
        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
        List<PackageInfo> packList = new ArrayList<>();

        Drawable defaultIcon = pm.getDefaultActivityIcon();

        for (PackageInfo pack : packages) {
            if (!context.getPackageName().equals(pack.packageName)) { // exclude this app
                try {
                    final Intent i = pm.getLaunchIntentForPackage(pack.packageName);
                    if (i == null) continue; // no launchable activity
                    final Drawable icon = pm.getActivityIcon(i);
                    // An app is skipped when its launcher icon is missing or equals the system
                    // default activity icon.
                    if (icon == null || defaultIcon.equals(icon)) continue;
                    packList.add(pack);
                } catch (PackageManager.NameNotFoundException e) {
                    new StringBuilder().append("Unknown package name ").append(pack.packageName);
                }
            }
        }
        return packList;
    }
}
