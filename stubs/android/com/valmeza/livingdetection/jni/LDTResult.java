// Stand-in for the face-liveness SDK's LDTResult (com.valmeza.livingdetection.jni), the status the
// native detector returns. Own code, written from its callers.
package com.valmeza.livingdetection.jni;

/**
 * process: below 0 nothing to report (FaceAuthActivity ignores it), 0 an error, 1 to 99 progress with
 * a prompt in msg, 100 or more done with the liveness payload in data.
 */
public class LDTResult {
    public int process;
    public String msg;
    public String data;

    public LDTResult(int process, String msg, String data) {
        this.process = process;
        this.msg = msg;
        this.data = data;
    }
}
