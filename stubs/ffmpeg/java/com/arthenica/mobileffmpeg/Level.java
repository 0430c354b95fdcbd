// Stand-in for mobile-ffmpeg's class of this name (its native FFmpeg code is not available here).
// Own code written from the app's calls: only what the app uses.
package com.arthenica.mobileffmpeg;

/** Log levels of the stand-in's messages. */
public enum Level {
    AV_LOG_ERROR, AV_LOG_WARNING, AV_LOG_INFO
}
