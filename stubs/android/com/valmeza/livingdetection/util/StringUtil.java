// Stand-in for the face-liveness SDK's StringUtil (com.valmeza.livingdetection.util). Own code, written
// from its callers.
package com.valmeza.livingdetection.util;

public class StringUtil {
    /** True for null, empty, or whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
