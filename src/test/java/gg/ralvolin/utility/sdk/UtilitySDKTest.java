/*
 * Robolectric tests for the singleton SDK's service dispatch and device-type lookup. The openUrl
 * helper sets the platform feature, drives the SDK against an activity built from a chosen launch
 * intent, and reduces the started service to a "component action url" string. The device-type test
 * writes the system property directly.
 */
package gg.ralvolin.utility.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitySDKTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final UtilitySDK sdk = UtilitySDK.getInstance();

    private String openUrl(boolean feature, Intent launch) {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.nowgg", feature);
        assertEquals(feature, sdk.isRunningOnNowGG(app));
        // The launch intent becomes the activity's intent, so its cloud extra is what the SDK
        // sees.
        sdk.openUrl("https://example.com/", Robolectric.buildActivity(Activity.class, launch).setup().get());
        Intent started = shadowOf(app).getNextStartedService();
        // A second, empty poll proves at most one service starts per call; the helper returns null
        // when none started.
        assertNull(shadowOf(app).getNextStartedService());
        return started == null ? null : started.getComponent().flattenToShortString() + " "
                + started.getAction() + " " + started.getStringExtra("url");
    }

    @Test
    public void openUrlPicksPlayerServiceOnlyWhenCloudExtraIsTrue() {
        assertEquals("gg.ralvolin.player/.unitysdk.UnitySdkMessageService gg.ralvolin.OPEN_URL https://example.com/",
                openUrl(true, new Intent().putExtra("cloud.ralvolin.gg", true)));
        // A false extra and a missing launch intent both fall back to this same service.
        String bluestacks = "com.bluestacks.BstCommandProcessor/.BstCommandProcessorService openUrl https://example.com/";
        assertEquals(bluestacks, openUrl(true, new Intent().putExtra("cloud.ralvolin.gg", false)));
        assertEquals(bluestacks, openUrl(true, null));
        // Without the feature, no service starts even when the extra is true.
        assertNull(openUrl(false, new Intent().putExtra("cloud.ralvolin.gg", true)));
    }

    @Test
    public void deviceTypeReadsSystemProperty() {
        // Before any property is set, the enum is UNKNOWN and the raw string is null.
        assertEquals(DeviceType.UNKNOWN, sdk.getDeviceType(app));
        assertNull(sdk.getDeviceTypeAsString(app));
        String[] values = {"smartphone", "Tablet", "desktop", "tv"};
        DeviceType[] types = {DeviceType.SMARTPHONE, DeviceType.TABLET, DeviceType.DESKTOP, DeviceType.UNKNOWN};
        for (int i = 0; i < values.length; i++) {
            // "Tablet" still maps to TABLET while the raw string comes back unchanged, and "tv"
            // maps to UNKNOWN.
            SystemProperties.set("bst.config.device_type", values[i]);
            assertEquals(types[i], sdk.getDeviceType(app));
            assertEquals(values[i], sdk.getDeviceTypeAsString(app));
        }
    }
}
