// Stand-in for the face-liveness SDK's GsonUtil (com.valmeza.livingdetection.util). Own code, written
// from its callers: one shared Gson.
package com.valmeza.livingdetection.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getAllJson() {
        return GSON;
    }
}
