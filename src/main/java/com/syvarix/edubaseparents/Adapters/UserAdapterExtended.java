/*
 * Shows one detailed card per student map in a RecyclerView: institute, campus, name, id, section,
 * class, session, father's name and contact number, plus a photo loaded with Picasso. Its list and
 * context are instance fields, so several of these adapters can exist without sharing state.
 * Tapping a row hands the list, the tapped map, its index and the context to
 * update_msg_status.goToMain.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.update_msg_status;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class UserAdapterExtended extends RecyclerView.Adapter<UserAdapterExtended.ViewHolder> {

    /**
     * Returned for every position, so one layout serves all rows.
     */
    public static final int MSG_TYPE_LEFT = 0;

    /**
     * Kept by reference; both binding and the click handler index into it, so it must still hold
     * the position at each of those times.
     */
    private List<Map<String, String>> mUser;

    private Context mContext;

    public UserAdapterExtended(Context context, List<Map<String,String>> mUser)  {
        this.mContext = context;
        this.mUser = mUser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with the stored context rather than the parent's, and not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_card_extended_1, parent, false);
        return new UserAdapterExtended.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Every field is set only when its key is present; a recycled row starts blank, so it keeps
        // no earlier text for keys that are missing.
        for (TextView field : new TextView[]{holder.school_name, holder.campus_name, holder.username, holder.std_sid,
                holder.section_name, holder.class_name, holder.session, holder.father_name, holder.father_num}) {
            field.setText("");
        }
        // Keys map to views by their own names, except institute_name to school_name and
        // father_contact_no to father_num. A map holding only std_name "A" shows "A" in username
        // and leaves the other eight fields blank from the clearing loop.
        if (mUser.get(position).get("institute_name") != null) {
            holder.school_name.setText(mUser.get(position).get("institute_name"));
        }
        if (mUser.get(position).get("campus") != null) {
            holder.campus_name.setText(mUser.get(position).get("campus"));
        }
        if (mUser.get(position).get("std_name") != null) {
            holder.username.setText(mUser.get(position).get("std_name"));
        }
        if (mUser.get(position).get("std_id") != null) {
            holder.std_sid.setText(mUser.get(position).get("std_id"));
        }
        if (mUser.get(position).get("std_section") != null) {
            holder.section_name.setText(mUser.get(position).get("std_section"));
        }
        if (mUser.get(position).get("std_class") != null) {
            holder.class_name.setText(mUser.get(position).get("std_class"));
        }
        if (mUser.get(position).get("session") != null) {
            holder.session.setText(mUser.get(position).get("session"));
        }
        if (mUser.get(position).get("father_name") != null) {
            holder.father_name.setText(mUser.get(position).get("father_name"));
        }
        if (mUser.get(position).get("father_contact_no") != null) {
            holder.father_num.setText(mUser.get(position).get("father_contact_no"));
        }
        // Same URL rule as UserAdapter: base_img_url_2 followed by std_image, or the bare base
        // string when that key is missing, with the student drawable as placeholder.
        if (mUser.get(position).get("std_image") !=null){
            Picasso.get().load(mContext.getString(R.string.base_img_url_2)+mUser.get(position).get("std_image")).placeholder(R.drawable.student).into(holder.std_img);
        } else {
            Picasso.get().load(mContext.getString(R.string.base_img_url_2)).placeholder(R.drawable.student).into(holder.std_img);
        }

        System.out.print("mUser:\n\n\n"+ mUser +"\n\n\n");

        // A new listener replaces the old one on each bind, so a recycled holder never acts for
        // its earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current adapter position at click time and passes the whole list, the
                // tapped row, its index and the context on to update_msg_status; a row being
                // removed has no position any more.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                update_msg_status.goToMain(mUser,mUser.get(holder.getAdapterPosition()), holder.getAdapterPosition(),mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the same list the binding uses, so the count and the indexes stay in step.
        return mUser.size();
    }

    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }

    /**
     * Views are looked up once per holder and reused across binds; unlike UserAdapter no font is
     * applied here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView school_name,campus_name, username,std_sid, section_name,session, class_name, father_name, father_num;
        public ImageView std_img;


        public ViewHolder(View itemView) {
            super(itemView);

            school_name = itemView.findViewById(R.id.school_name);
            campus_name = itemView.findViewById(R.id.campus_name);
            username = itemView.findViewById(R.id.username);
            std_sid = itemView.findViewById(R.id.std_sid);
            section_name = itemView.findViewById(R.id.section_name);
            class_name = itemView.findViewById(R.id.class_name);
            session = itemView.findViewById(R.id.session);
            father_name = itemView.findViewById(R.id.father_name);
            father_num = itemView.findViewById(R.id.father_num);
            std_img = itemView.findViewById(R.id.std_img);
        }

    }

}
