// Stand-in for mobile-ffmpeg's class of this name (its native FFmpeg code is not available here).
// Own code written from the app's calls: only what the app uses.
// It converts nothing: "-i <input> ... <output>" copies the input file's bytes to the output name.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

/** Runs an FFmpeg command, synchronously or not; returns 0 (Config.RETURN_CODE_SUCCESS) on success. */
public class FFmpeg {
    private static final AtomicLong ids = new AtomicLong(3000);

    private FFmpeg() {
    }

    /** The command split on blanks (no quoting), as the array form. */
    public static int execute(String command) {
        // mobile-ffmpeg's parseArguments keeps quoted parts together; here a quoted path with
        // spaces is split.
        return execute(command == null ? new String[0] : command.trim().split("\\s+"));
    }

    /**
     * Takes the file after "-i" as input and the last argument as output (it must not be an
     * option or the "-i" value), copies input to output and reports through the log callback.
     */
    public static int execute(String[] arguments) {
        return run(ids.incrementAndGet(), arguments);
    }

    private static int run(long id, String[] arguments) {
        String input = null;
        String output = null;
        int inputIndex = -1;
        if (arguments != null) {
            for (int i = 0; i < arguments.length - 1; i++) {
                if ("-i".equals(arguments[i])) {
                    inputIndex = i + 1;
                    input = arguments[inputIndex];
                    break;
                }
            }
            int last = arguments.length - 1;
            if (last >= 0 && last != inputIndex && arguments[last] != null && !arguments[last].startsWith("-")) {
                output = arguments[last];
            }
        }
        int rc;
        if (input == null || output == null) {
            Config.log(id, Level.AV_LOG_ERROR, "mobile-ffmpeg stand-in: need \"-i <input>\" and an output file");
            rc = 1;
        } else if (!new File(input).isFile()) {
            Config.log(id, Level.AV_LOG_ERROR, input + ": No such file or directory");
            rc = 1;
        } else {
            Config.log(id, Level.AV_LOG_INFO, "Input #0, from '" + input + "'");
            try {
                copy(new File(input), new File(output));
                Config.log(id, Level.AV_LOG_INFO, "Output #0, to '" + output + "' (stand-in: copied "
                        + new File(output).length() + " bytes, not converted)");
                rc = Config.RETURN_CODE_SUCCESS;
            } catch (IOException e) {
                Config.log(id, Level.AV_LOG_ERROR, output + ": " + e.getMessage());
                rc = 1;
            }
        }
        Config.setLastReturnCode(rc);
        return rc;
    }

    /** Runs execute(arguments) on its own thread under the id it returns; the callback gets the return code on the main thread. */
    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long id = ids.incrementAndGet();
        new Thread(() -> {
            int rc = run(id, arguments);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(id, rc));
        }, "mobile-ffmpeg stand-in").start();
        return id;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            throw new IOException("output is the input file");
        }
        File parent = to.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
