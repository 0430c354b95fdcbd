/*
 * Shows one card per student map in a RecyclerView, filling name, campus, id, section and class
 * from the map and loading a photo with Picasso. The constructor stores the list in the instance
 * field users, which this adapter binds and counts, and also in the static mUser and mContext. The
 * static open* methods use mUser and mContext to start Attendence, ExamActivity, FeeActivity,
 * Diary or StudentProfile, putting the whole list under "list" and the index under "current_pos".
 * Binding reads static state from Main_2, Notifications and StudentProfile to choose which parts
 * of the card show. Tapping either card container calls openProfile with the row's current
 * position.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Activities.Attendence;
import com.syvarix.edubaseparents.Activities.Diary;
import com.syvarix.edubaseparents.Activities.ExamActivity;
import com.syvarix.edubaseparents.Activities.FeeActivity;
import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Activities.StudentProfile;
import com.syvarix.edubaseparents.Fragments.Notifications;
import com.syvarix.edubaseparents.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    /**
     * getItemViewType returns this for every row, so all rows share one layout.
     */
    public static final int MSG_TYPE_LEFT = 0;

    private List<List<String>> mSchool;

    /**
     * Static so the static open* methods can pass the whole list on. A new adapter replaces the
     * list and context they use; each adapter shows its own list (users).
     */
    private static List<Map<String, String>> mUser;
    /**
     * The clicks call openProfile with an index into this list, but openProfile sends the static
     * mUser; the two are the same list only while this is the most recently constructed
     * UserAdapter.
     */
    private final List<Map<String, String>> users;
    private List<List<String>> mSection;

    /**
     * Used for the image base URL, the ViewHolder font and every intent; each new adapter
     * overwrites it.
     */
    private static Context mContext;

    /**
     * Both fields get the same list object, so later changes the caller makes to that list show
     * through both.
     */
    public UserAdapter(Context context, List<Map<String,String>> mUser)  {
        this.mContext = context;
        this.mUser = mUser;
        this.users = mUser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed so the card's layout params resolve, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_card, parent, false);
        return new UserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        Map<String, String> std_data = new HashMap<>();

        // This is the list's own map, so the lookups below see its current values.
        std_data = users.get(position);

        // A recycled holder starts blank, so a missing key shows nothing instead of an earlier
        // row's text.
        for (TextView field : new TextView[]{holder.username, holder.campus_name, holder.std_sid, holder.section_name, holder.class_name}) {
            field.setText("");
        }
        if (std_data.get("std_name") != null) {
            holder.username.setText(std_data.get("std_name"));
        }
        if (std_data.get("campus") != null) {
            holder.campus_name.setText(std_data.get("campus"));
        }
        if (std_data.get("std_id") != null) {
            holder.std_sid.setText(std_data.get("std_id"));
        }
        if (std_data.get("std_section") != null) {
            holder.section_name.setText(std_data.get("std_section"));
        }
        if (std_data.get("std_class") != null) {
            holder.class_name.setText(std_data.get("std_class"));
        }
        // If std_image is "12.png", the URL is the base_img_url_2 string followed by "12.png";
        // without that key the bare base string is loaded, and the student drawable shows while
        // loading.
        if (std_data.get("std_image") !=null){
            Picasso.get().load(mContext.getString(R.string.base_img_url_2)+std_data.get("std_image")).placeholder(R.drawable.student).into(holder.profile_image);
        } else {
            Picasso.get().load(mContext.getString(R.string.base_img_url_2)).placeholder(R.drawable.student).into(holder.profile_image);
        }
        // Both listeners read getAdapterPosition when tapped, not the bind-time position, so a row
        // that has moved opens its current index.
        holder.user_card_scroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(holder.getAdapterPosition());
            }
        });
        holder.std_card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(holder.getAdapterPosition());
            }
        });

        // On the notifications tab only a compact card is shown
        if (Main_2.navigation.getSelectedItemId() == R.id.std_notifications && Notifications.Notificationsactive) {
            hideSomeViews(holder, View.GONE);
        } else {
            // Needed because a recycled holder may still carry GONE from a bind on the
            // notifications tab.
            hideSomeViews(holder, View.VISIBLE);
        }
        // On the profile screen the card does not offer to view the profile
        if (StudentProfile.StudentProfileactive) {
            // This must come after hideSomeViews, or the VISIBLE set there would undo it; the next
            // bind resets it through hideSomeViews again.
            holder.view_profile.setVisibility(View.GONE);
        }
    }

    /**
     * Username, section and class are not touched, so the compact card still shows them.
     */
    private void hideSomeViews(@NonNull ViewHolder holder, int visibility) {

        holder.campus_name.setVisibility(visibility);
        holder.std_sid.setVisibility(visibility);
        holder.view_profile.setVisibility(visibility);
        holder.profile_image.setVisibility(visibility);
        holder.roll_heading.setVisibility(visibility);
    }

    /**
     * Does nothing while StudentProfile is active, so tapping a card on the profile screen starts
     * no further profile. The cast works only if the list passed to the constructor is
     * serializable.
     */
    public static void openProfile(int pos) {

        if (StudentProfile.StudentProfileactive == false) {
            Intent intent = new Intent(mContext, StudentProfile.class);
            intent.putExtra("list", (Serializable) mUser);
            intent.putExtra("current_pos", pos);
            mContext.startActivity(intent);
        }
    }

    /**
     * Needs a UserAdapter to have been constructed first, since only the constructor sets mContext
     * and mUser; it has the same StudentProfile guard as openProfile.
     */
    public static void openAttendance(int pos) {

        if (StudentProfile.StudentProfileactive == false) {
            Intent intent = new Intent(mContext, Attendence.class);
            intent.putExtra("list", (Serializable) mUser);
            intent.putExtra("current_pos", pos);
            mContext.startActivity(intent);
        }
    }

    /**
     * Unlike openProfile and openAttendance this has no StudentProfile check, so it starts even
     * from the profile screen.
     */
    public static void openExamReport(int pos) {

        Intent intent = new Intent(mContext, ExamActivity.class);
        intent.putExtra("list", (Serializable) mUser);
        intent.putExtra("current_pos", pos);
        mContext.startActivity(intent);
    }

    public static void openFeeActivity(int pos) {

        Intent intent = new Intent(mContext, FeeActivity.class);
        intent.putExtra("list", (Serializable) mUser);
        intent.putExtra("current_pos", pos);
        mContext.startActivity(intent);
    }

    public static void openDiary(int pos) {

        Intent intent = new Intent(mContext, Diary.class);
        intent.putExtra("list", (Serializable) mUser);
        intent.putExtra("current_pos", pos);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Counts the instance list, not the static one.
        return users.size();
    }

    /**
     * viewType in onCreateViewHolder is therefore always 0 and is not read.
     */
    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView username, campus_name, section_name, std_sid, class_name, view_profile, roll_heading;
        public CardView std_card_main;
        public ImageView profile_image;
        public TextView no_of_items;
        public LinearLayout user_card_scroll;

        public ViewHolder(View itemView) {
            super(itemView);

            username = itemView.findViewById(R.id.username);
            campus_name = itemView.findViewById(R.id.campus_name);
            section_name = itemView.findViewById(R.id.section_name);
            std_sid = itemView.findViewById(R.id.std_sid);
            class_name = itemView.findViewById(R.id.class_name);
            std_card_main = itemView.findViewById(R.id.std_card_main);
            // This container has the id std_card_main2 and gets the same click as std_card_main.
            user_card_scroll = itemView.findViewById(R.id.std_card_main2);
            profile_image = itemView.findViewById(R.id.profile_image);
            view_profile = itemView.findViewById(R.id.view_profile);
            roll_heading = itemView.findViewById(R.id.roll_heading);
            // The font is set once when the holder is created, not on every bind, and uses the
            // static context.
            this.username.setTypeface(ResourcesCompat.getFont(mContext, R.font.alatsi));
        }

    }

}
