// Stand-in for mobile-ffmpeg's class of this name (its native FFmpeg code is not available here).
// Own code written from the app's calls: only what the app uses.
package com.arthenica.mobileffmpeg;

/** Receives the log lines of FFmpeg runs. */
public interface LogCallback {
    void apply(LogMessage message);
}
