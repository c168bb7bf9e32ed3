/*
 * Loads the properties class by name through the context's class loader and calls its static
 * get(String, String) reflectively, so nothing here links against the hidden API at compile time.
 */
package gg.ralvolin.utility.sdk.utils;

import android.content.Context;

/**
 * Reads Android system properties through the hidden android.os.SystemProperties class.
 */
public class SystemPropertiesProxy {

    /**
     * Returns the property {@code key}, or {@code def} when it is unset or cannot be read.
     */
    public static String get(Context context, String key, String def) {
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            // Passing an empty default lets an unset and an empty property both fall through to
            // def on the next line.
            String value = (String) systemProperties.getMethod("get", String.class, String.class)
                    .invoke(null, key, "");
            return value == null || value.isEmpty() ? def : value;
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or method or an invocation error,
            // also yields def.
            return def;
        }
    }
}
