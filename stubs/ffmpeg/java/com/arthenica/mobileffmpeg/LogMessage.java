// Stand-in for mobile-ffmpeg's class of this name (its native FFmpeg code is not available here).
// Own code written from the app's calls: only what the app uses.
package com.arthenica.mobileffmpeg;

/** One log line of an FFmpeg run. */
public class LogMessage {
    private final long executionId;
    private final Level level;
    private final String text;

    public LogMessage(long executionId, Level level, String text) {
        this.executionId = executionId;
        this.level = level;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public Level getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "LogMessage(" + executionId + ", " + level + ", " + text + ")";
    }
}
