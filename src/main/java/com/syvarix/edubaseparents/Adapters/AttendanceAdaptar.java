/*
 * Binds a list of attendance records to one card per row. Each record is a map with
 * "attendance_date" and "attendance" entries. The date is reformatted through Globals before it is
 * shown. The numeric "attendance" value picks a label from a parallel acronym list, and that label
 * is shown as the status and sets the card colour. All rows use one layout and one view type.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;

import java.util.ArrayList;
import java.util.Map;

public class AttendanceAdaptar extends RecyclerView.Adapter<AttendanceAdaptar.ViewHolder> {

    public static final int MSG_TYPE_LEFT = 0;

    private Context mContext;
    /**
     * Raw lists holding the caller's own references, not copies. Each element of
     * attendance_details is cast to Map when bound, and the acronym entries are read through
     * toString(). The acronym list may be null, in which case no status is shown.
     */
    private ArrayList attendance_details,attendance_acronym;

    public AttendanceAdaptar(Context mContext, ArrayList attendance_details, ArrayList attendance_acronym){
        this.mContext = mContext;
        this.attendance_details = attendance_details;
        this.attendance_acronym = attendance_acronym;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.attendance_card,parent,false);
        return new AttendanceAdaptar.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceAdaptar.ViewHolder holder, int position) {



        // A recycled card starts blank and uncoloured, so nothing of the previous row stays. If the
        // date cannot be reformatted, the raw value is shown instead.
        holder.date_day.setText("");
        holder.attendence_status.setText("");
        holder.card_background.setBackgroundColor(Color.TRANSPARENT);
        // A record with no date entry leaves the date text blank after the reset above.
        if (((Map) attendance_details.get(position)).get("attendance_date") != null) {
            try {
                holder.date_day.setText(Globals.changeDateFormat(((Map) attendance_details
                        .get(position)).get("attendance_date").toString()));
            }catch (Exception e){
                holder.date_day.setText(((Map) attendance_details
                        .get(position)).get("attendance_date").toString());
            }
        }
        if (((Map)attendance_details.get(position)).get("attendance") != null &&
                attendance_acronym != null){
            // Only the text before the first dot is parsed, because the value may be stored as a
            // decimal: "2.0" splits into "2", giving index 2.
            int attendance = Integer.parseInt(((Map)attendance_details.get(position)).
                    get("attendance").toString().split("\\.")[0]);
            // The parsed value indexes the acronym list; an index past its end leaves the status
            // blank.
            if (attendance_acronym.size()>attendance){
                holder.attendence_status.setText(attendance_acronym.get(attendance).toString());
                // Matching is case-insensitive; any label other than these four stays uncoloured.
                if (attendance_acronym.get(attendance).toString().toLowerCase().equals("present")){
                    holder.card_background.setBackgroundColor(Color.parseColor("#C9EBC2"));
                }
                else if (attendance_acronym.get(attendance).toString().toLowerCase().equals("absent")){
                    holder.card_background.setBackgroundColor(Color.parseColor("#DD9999"));
                }
                else if (attendance_acronym.get(attendance).toString().toLowerCase().equals("leave")){
                    holder.card_background.setBackgroundColor(Color.parseColor("#F0D999"));
                }
                else if (attendance_acronym.get(attendance).toString().toLowerCase().equals("late")){
                    holder.card_background.setBackgroundColor(Color.parseColor("#9999EB"));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the details list alone. The acronym list only labels rows and
        // is never counted.
        return attendance_details.size();
    }

    /**
     * Looks up the card's views once so binding can reuse them on recycled rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date_day,attendence_status;
        LinearLayout card_background;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            date_day = itemView.findViewById(R.id.date_day);
            attendence_status = itemView.findViewById(R.id.attendence_status);
            card_background = itemView.findViewById(R.id.card_background);

        }
    }


    /**
     * Always returns the same type, so every row inflates attendance_card.
     */
    @Override
    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }
}
