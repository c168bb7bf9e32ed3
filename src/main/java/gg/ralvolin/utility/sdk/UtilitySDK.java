package gg.ralvolin.utility.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import gg.ralvolin.utility.sdk.utils.SystemPropertiesProxy;

/**
 * Utility helpers for apps running on now.gg or BlueStacks:
 * 1) Opening a URL in the device's default browser.
 * 2) Identifying the device type: tablet, desktop or smartphone.
 */
public class UtilitySDK {

    private static UtilitySDK instance;

    private String TAG = "UtilitySDK";

    private UtilitySDK() {
        Log.d(TAG, "UtilitySDK SDK version : " + BuildConfig.UTILITY_VERSION_NAME);
    }

    public static UtilitySDK getInstance() {
        // Created on the first call and then reused from the static field.
        if (instance == null) {
            instance = new UtilitySDK();
        }
        return instance;
    }

    /**
     * Opens the provided URL in users device's default browser.
     * Note: Will only work on NowGG and BlueStacks client.
     *
     * @param url URL that you wish to open.
     * @param activity Instance of an activity from where you wish to open the URL.
     */
    public void openUrl(String url, Activity activity) {
        // Without the platform feature nothing is sent at all, so on ordinary devices this call
        // silently does nothing.
        if (isRunningOnNowGG(activity)) {
            // A missing intent, a missing extras bundle, or the flag being absent or false all
            // take the command-processor route; only a true "cloud.ralvolin.gg" extra selects the
            // player service.
            if (activity.getIntent() != null &&
                    activity.getIntent().getExtras() != null) {
                if (activity.getIntent().getExtras().getBoolean("cloud.ralvolin.gg", false)) {
                    openUrlNowgg(url, activity);
                } else {
                    openUrlBS(url, activity);
                }
            } else {
                openUrlBS(url, activity);
            }
        }
    }

    private void openUrlNowgg(String url, Activity activity){
        Intent intent = new Intent("gg.ralvolin.OPEN_URL");
        intent.putExtra("url", url);
        // The explicit component means the intent is delivered only to this one service.
        ComponentName component = new ComponentName("gg.ralvolin.player",
                "gg.ralvolin.player.unitysdk.UnitySdkMessageService");
        intent.setComponent(component);
        activity.startService(intent);
    }

    private void openUrlBS(String url, Activity activity){
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.bluestacks.BstCommandProcessor",
                "com.bluestacks.BstCommandProcessor.BstCommandProcessorService");
        intent.setComponent(cn);
        intent.setAction("openUrl");
        intent.putExtra("url", url);
        activity.startService(intent);
    }

    public DeviceType getDeviceType(Context application) {
        String deviceType = SystemPropertiesProxy.get(application,
                "bst.config.device_type", null);
        if (deviceType == null) {
            return DeviceType.UNKNOWN;
        }
        // Matching ignores case, so "Tablet" maps to TABLET; any other value gives UNKNOWN.
        switch (deviceType.toLowerCase()) {
            case "smartphone": return DeviceType.SMARTPHONE;
            case "tablet": return DeviceType.TABLET;
            case "desktop": return DeviceType.DESKTOP;
            default: return DeviceType.UNKNOWN;
        }
    }

    public String getDeviceTypeAsString(Context application) {
        // Returns the raw property as stored, not normalized, and null when unset, whereas
        // getDeviceType returns UNKNOWN.
        return SystemPropertiesProxy.get(application,
                "bst.config.device_type", null);
    }

    public boolean isRunningOnNowGG(Context application) {
        return application.getPackageManager().hasSystemFeature("android.hardware.nowgg");
    }
}
