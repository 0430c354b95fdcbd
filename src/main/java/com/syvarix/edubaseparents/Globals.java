package com.syvarix.edubaseparents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.syvarix.edubaseparents.Activities.Select_Role;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * App-wide values and helpers: the server's api key, the request queue, the signed-in phone number,
 * topic names, sign-out and number/date formatting.
 */
public class Globals {
    public static final String apiKey = "YOUR_API_KEY";
    private static final String PREFS = "shared_prefs";
    private static final String PHONE = "phone_number";
    private static RequestQueue requestQueue;

    /** The app's one request queue: its threads are started once and serve every screen. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        // The application context keeps the queue from holding on to the screen that first asked
        // for it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    /** Sends a screen's request in place of its earlier one, which is cancelled: a late answer to it would be stale. */
    public static void sendReplacing(Context screen, Request<?> request) {
        // Only requests sent through here carry the screen as their tag. Cancelled requests
        // deliver no answer.
        getRequestQueue(screen).cancelAll(screen);
        request.setTag(screen);
        getRequestQueue(screen).add(request);
    }

    /** The signed-in phone number, or "" when nobody has signed in. */
    public static String getPhoneNumber(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PHONE, "");
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(PHONE, phoneNumber).apply();
    }

    /** Messaging topic names allow only [A-Za-z0-9-_.~%]; any other character becomes "_". */
    public static String sanitizeTopicName(String topic) {
        // For example, "Class 5/A" becomes "Class_5_A".
        return topic.replaceAll("[^A-Za-z0-9\\-_.~%]", "_");
    }

    /** Signs out, forgets the phone number and opens the role screen on a cleared task. */
    public static void signout1(Context context, Activity activity) {
        FirebaseAuth.getInstance().signOut();
        // "" is what getPhoneNumber reads as nobody signed in.
        setPhoneNumber(context, "");
        Intent intent = new Intent(context, Select_Role.class);
        // CLEAR_TASK removes the screens behind, so back cannot return into the signed-out
        // session. It takes effect only together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        activity.finish();
    }

    /** "2026-12-07" gives "Mon, 07 Dec 2026"; throws ParseException on anything else. */
    public static String changeDateFormat(String date) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Non-lenient parsing rejects "2026-13-40" instead of rolling it over into a later month.
        in.setLenient(false);
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(in.parse(date));
    }

    /** Rounded half up to two decimals. */
    public static float getTwoPointFloatNumber(float number) {
        // Float.toString gives the short decimal: 2.675f becomes "2.675" and rounds to 2.68. The
        // float's exact binary value would round to 2.67.
        return new BigDecimal(Float.toString(number)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
