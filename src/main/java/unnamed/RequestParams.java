/*
 * Builds the form-encoded POST body for each RequestType from the app key, package name, device
 * id, user id, device and OS details and app version. Each value is encoded in its own try block,
 * so one failure leaves just that value null, and TextUtils.isEmpty then skips it. The body holds
 * the type's own fields, then device_id, then any extra map entries.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.log.Logger;

import java.net.URLEncoder;
import java.util.Map;

public final class RequestParams {

    @SuppressLint("HardwareIds")
    public static String buildParams(RequestType type, Map<String, String> map, Context context) {
        String encodedAppKey = null;
        try {
            encodedAppKey = URLEncoder.encode(AppState.getAppKey(), "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedPackageName = null;
        try {
            encodedPackageName = URLEncoder.encode(context.getPackageName(), "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedDeviceId = null;
        try {
            // The device id is the platform's ANDROID_ID; a null value makes encode throw, so
            // device_id is left out.
            encodedDeviceId = URLEncoder.encode(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedUserId = null;
        try {
            encodedUserId = URLEncoder.encode(AppState.getUserId(), "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedDeviceManufacturer = null;
        try {
            encodedDeviceManufacturer = URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedDeviceModel = null;
        try {
            encodedDeviceModel = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedOsVersion = null;
        try {
            // No space is added: a release of "13" becomes "Android13".
            encodedOsVersion = URLEncoder.encode("Android" + Build.VERSION.RELEASE, "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        String encodedVersionName = null;
        try {
            // Fails, and app_version is left out, when the package lookup throws.
            encodedVersionName = URLEncoder.encode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName, "UTF-8");
        } catch (Exception e) {
            Logger.logError("RequestTypeHelper", e);
        }

        StringBuilder urlParameters = new StringBuilder();

        StringBuilder params = null;
        // Every map entry gets a leading '&'. An entry whose value throws on encoding is skipped,
        // and the order follows the map's key iteration, which a HashMap does not fix.
        if (map != null && !map.isEmpty()) {
            params = new StringBuilder();

            for (String key : map.keySet()) {
                try {
                    String encodedValue = URLEncoder.encode(map.get(key), "UTF-8");

                    params.append('&');
                    params.append(key);
                    params.append('=');
                    params.append(encodedValue);
                } catch (Exception e) {
                    Logger.logError("RequestTypeHelper", e);
                }
            }
        }

        // Each case adds '&' only when something came before, so the body never starts with one
        // from these fields.
        switch (type) {
            case INIT:
                if (!TextUtils.isEmpty(encodedAppKey)) {
                    urlParameters.append("app_key=").append(encodedAppKey);
                }
                if (!TextUtils.isEmpty(encodedPackageName)) {
                    urlParameters.append(TextUtils.isEmpty(urlParameters) ? "" : "&")
                            .append("package_name=").append(encodedPackageName);
                }
                // These constants are always present for INIT, so the fields after them can use
                // '&' unconditionally.
                urlParameters.append(TextUtils.isEmpty(urlParameters) ? "" : "&")
                        .append("device_type=3&platform=1&sdk_version=193");
                if (!TextUtils.isEmpty(encodedUserId)) {
                    urlParameters.append("&").append("user_id=").append(encodedUserId);
                }
                if (!TextUtils.isEmpty(encodedDeviceManufacturer)) {
                    urlParameters.append("&").append("device_manufacturer=").append(encodedDeviceManufacturer);
                }
                if (!TextUtils.isEmpty(encodedDeviceModel)) {
                    urlParameters.append("&").append("device_model=").append(encodedDeviceModel);
                }
                if (!TextUtils.isEmpty(encodedOsVersion)) {
                    urlParameters.append("&").append("device_os=").append(encodedOsVersion);
                }
                if (!TextUtils.isEmpty(encodedVersionName)) {
                    urlParameters.append("&").append("app_version=").append(encodedVersionName);
                }
                break;
            case OFFERWALL:
                if (!TextUtils.isEmpty(encodedAppKey)) {
                    urlParameters.append("app_key=").append(encodedAppKey);
                }
                if (!TextUtils.isEmpty(encodedPackageName)) {
                    urlParameters.append(TextUtils.isEmpty(urlParameters) ? "" : "&")
                            .append("package_name=").append(encodedPackageName);
                }
                if (!TextUtils.isEmpty(encodedUserId)) {
                    urlParameters.append(TextUtils.isEmpty(urlParameters) ? "" : "&")
                            .append("user_id=").append(encodedUserId);
                }
                break;
            case REWARDS:
                if (!TextUtils.isEmpty(encodedAppKey)) {
                    urlParameters.append("app_key=").append(encodedAppKey);
                }
                if (!TextUtils.isEmpty(encodedUserId)) {
                    urlParameters.append(TextUtils.isEmpty(urlParameters) ? "" : "&")
                            .append("user_id=").append(encodedUserId);
                }
                break;
            // COMPLETE sends only device_id and the extra map: device "d" and package "a.b" give
            // "device_id=d&package_name=a.b".
            case COMPLETE:
                break;
            case DISABLE:
                if (!TextUtils.isEmpty(encodedAppKey)) {
                    urlParameters.append("app_key=").append(encodedAppKey);
                }
                break;
            case INSTALL:
                if (!TextUtils.isEmpty(encodedPackageName)) {
                    urlParameters.append("package_name=").append(encodedPackageName);
                }
                break;
            // Every RequestType constant has its own case, so this branch is reached only if a
            // constant without one is added.
            default:
                Logger.logError("RequestTypeHelper", new IllegalArgumentException("Unsupported type - " + type));
                return "";
        }

        // Added for every type, e.g. REWARDS with key "k", user "u" and device "d" gives
        // "app_key=k&user_id=u&device_id=d".
        if (!TextUtils.isEmpty(encodedDeviceId)) {
            urlParameters.append(TextUtils.isEmpty(urlParameters) ? "" : "&")
                    .append("device_id=").append(encodedDeviceId);
        }

        // The extra entries already start with '&'; if nothing came before them, the body itself
        // starts with '&'.
        if (!TextUtils.isEmpty(params)) {
            urlParameters.append(params);
        }

        Logger.log("RequestTypeHelper", "PARAMS: " + urlParameters.toString());
        return urlParameters.toString();
    }
}
