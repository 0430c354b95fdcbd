package com.syvarix.edubaseparents;

import android.content.Context;
import android.content.Intent;

import com.syvarix.edubaseparents.Activities.Main_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Opens a child's main screen from the children's list.
 */
public class update_msg_status {

    /** The extras are the ones Main_2's fragments read: the whole list, the chosen child and its index. */
    public static void goToMain(List<Map<String, String>> list, Map<String, String> current, int position, Context context) {
        Intent intent = new Intent(context, Main_2.class);
        // The casts need list and current to be Serializable types such as ArrayList and HashMap.
        // Any other type throws ClassCastException here.
        intent.putExtra("whole_list", (Serializable) list);
        intent.putExtra("current_list", (Serializable) current);
        intent.putExtra("current_position", position);
        // "all_position" starts at the same index.
        intent.putExtra("all_position", position);
        context.startActivity(intent);
    }
}
