package com.syvarix.edubaseparents;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The help popup with the school's contact, and the app's plain error dialog.
 */
public class pop_contact_us {

    /** Shows the school's contact (pop_help, texts from the string resources) with a call and a close button. */
    public static void contact_us_pop_up(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.pop_help);
        TextView number = dialog.findViewById(R.id.details);
        dialog.findViewById(R.id.call_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the dialog at tap time, with spaces removed for the tel:
                // URI. ACTION_DIAL only fills in the dialer, so no call permission is needed.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.getText().toString().replace(" ", ""))));
            }
        });
        dialog.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void errordialoge(Context context, String message) {
        // A null listener still closes the dialog on OK.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
