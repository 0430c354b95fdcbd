// Stand-in for mobile-ffmpeg's class of this name (its native FFmpeg code is not available here).
// Own code written from the app's calls: only what the app uses.
package com.arthenica.mobileffmpeg;

/** Global settings: the log callback and the return codes. */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile LogCallback logCallback;
    private static volatile int lastReturnCode;

    private Config() {
    }

    /** Sets the callback for all later runs (null stops the reports). */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static int getLastReturnCode() {
        return lastReturnCode;
    }

    static void setLastReturnCode(int rc) {
        lastReturnCode = rc;
    }

    /** Sends a line to the callback, or to standard output when none is set. */
    static void log(long executionId, Level level, String text) {
        LogCallback cb = logCallback;
        if (cb != null) {
            cb.apply(new LogMessage(executionId, level, text));
        } else {
            System.out.println("mobile-ffmpeg stand-in: " + text);
        }
    }
}
