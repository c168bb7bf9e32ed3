/*
 * Device categories the SDK can report, with UNKNOWN as the fallback.
 */
package gg.ralvolin.utility.sdk;

public enum DeviceType {
    SMARTPHONE,
    TABLET,
    DESKTOP,
    UNKNOWN
}
