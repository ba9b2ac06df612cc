// Stand-in for the face-liveness SDK's native detector (com.valmeza.livingdetection.jni.EsLivingDetection).
// Own code, written from its callers: no native library and no real face detection. verifyInit answers
// init data at once; after startLivingDetect each frame moves a fixed script of prompts forward and the
// last one reports a passed liveness check.
package com.valmeza.livingdetection.jni;

import android.content.Context;

import java.security.SecureRandom;

public class EsLivingDetection {
    /** Prompts shown in turn, each for FRAMES_PER_PROMPT frames, before the check passes. */
    private static final String[] PROMPTS = {"请正对屏幕", "请眨眨眼", "请张张嘴"};
    private static final int FRAMES_PER_PROMPT = 2;

    private static boolean initialized;
    private static int livingType;
    private static int frames;
    private static boolean finished;

    public static synchronized void init() {
        initialized = true;
    }

    /** Answers process 100 with init data: a small JSON with a random nonce and a timestamp. */
    public static synchronized LDTResult verifyInit(Context context, int type) {
        initialized = true;
        livingType = type;
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        StringBuilder hex = new StringBuilder();
        for (byte b : nonce) {
            hex.append(String.format("%02x", b));
        }
        String data = "{\"livingType\":" + type + ",\"nonce\":\"" + hex + "\",\"timestamp\":"
                + System.currentTimeMillis() + "}";
        return new LDTResult(100, "初始化成功", data);
    }

    /** Starts a new detection: the prompt script begins again. */
    public static synchronized void startLivingDetect() {
        frames = 0;
        finished = false;
    }

    /**
     * One camera frame (NV21, width x height). Returns the current prompt with its progress, then once
     * process 100 with the liveness payload; frames after that return -1.
     */
    public static synchronized LDTResult livingDetect(byte[] nv21, int width, int height) {
        if (finished) {
            return new LDTResult(-1, "检测已结束", "");
        }
        int step = frames / FRAMES_PER_PROMPT;
        frames++;
        if (step < PROMPTS.length) {
            return new LDTResult((step + 1) * 100 / (PROMPTS.length + 1), PROMPTS[step], "");
        }
        finished = true;
        String data = "{\"pass\":true,\"livingType\":" + livingType + ",\"actions\":[\"blink\",\"mouth\"],\"frames\":"
                + frames + ",\"timestamp\":" + System.currentTimeMillis() + "}";
        return new LDTResult(100, "检测通过", data);
    }
}
