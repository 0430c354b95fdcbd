// Stand-in for mobile-ffmpeg's interface of this name (its native FFmpeg code is not available here).
// Own code written from the app's calls: only what the app uses.
package com.arthenica.mobileffmpeg;

/** What FFmpeg.executeAsync calls when a command has finished. */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
