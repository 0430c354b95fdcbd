/*
 * Binds one exam-result row per map in the list into the subject_details layout, with every row
 * using the same view type. Each map's Keys entries decide which text views are filled and which
 * are hidden, so a row shows only the fields its map carries. onBindViewHolder works in a fixed
 * order: it makes every view visible, fills or hides the plain fields, then applies the attendance
 * rule to the grade line. Last it applies the grading type, whose checkbox case overwrites any
 * grade text set before it.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The adapter keeps the caller's list by reference, as the constructor assigns it directly, and
 * getItemCount reads its size on each call, so changes to that list show once the adapter is
 * notified.
 */
public class ExamDetails  extends RecyclerView.Adapter<ExamDetails.ViewHolder> {

    private Context mContext;

    /**
     * The only view type; getItemViewType returns it for every position, so onCreateViewHolder
     * never branches on viewType.
     */
    public static final int MSG_TYPE_LEFT = 0;

    private ArrayList<Map<String, String>> exam_details;

    public ExamDetails(Context mContext,ArrayList<Map<String, String>> exam_details){
        this.mContext = mContext;
        this.exam_details = exam_details;
    }


    @Override
    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }

    @NonNull
    @Override
    public ExamDetails.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.subject_details,parent,false);
        return new ExamDetails.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A recycled row starts with every view shown and the grade in the layout's black; the
        // checks below hide what this row lacks.
        for (TextView view : new TextView[]{holder.class_name, holder.date, holder.exam_type, holder.obtain_marks,
                holder.total_marks, holder.subject, holder.percentage, holder.grade_remarks, holder.textView}) {
            view.setVisibility(View.VISIBLE);
        }
        holder.grade_remarks.setTextColor(Color.BLACK);
        // containsKey, not a null check, decides each field below, so a key present with a null
        // value still keeps its view shown.
        if (exam_details.get(position).containsKey(Keys.CLASS_NAME)){
            holder.class_name.setText(exam_details.get(position).get(Keys.CLASS_NAME));
        }else {
            holder.class_name.setVisibility(View.GONE);
        }


        if (exam_details.get(position).containsKey(Keys.DATE)){
           holder.date.setText(exam_details.get(position).get(Keys.DATE));
        }else {
           holder.date.setVisibility(View.GONE);
        }


        if (exam_details.get(position).containsKey(Keys.EXAM_TYPE)){
            holder.exam_type.setText(exam_details.get(position).get(Keys.EXAM_TYPE));
        }else {
            holder.exam_type.setVisibility(View.GONE);
        }

        if (exam_details.get(position).containsKey(Keys.OBTAIN_NUMBER)){
            holder.obtain_marks.setText(exam_details.get(position).get(Keys.OBTAIN_NUMBER));
        }else {
            holder.obtain_marks.setVisibility(View.GONE);
        }


        if (exam_details.get(position).containsKey(Keys.TOTAL_NUMBER)){
           holder.total_marks.setText(exam_details.get(position).get(Keys.TOTAL_NUMBER));
        }else {
            holder.total_marks.setVisibility(View.GONE);
        }


        if (exam_details.get(position).containsKey(Keys.SUBJECT_NAME)){
           holder.subject.setText(exam_details.get(position).get(Keys.SUBJECT_NAME));
        }else {
            holder.subject.setVisibility(View.GONE);
        }


        if (exam_details.get(position).containsKey(Keys.PERCENTAGE)){
           // The stored value is shown as is with a percent sign appended, e.g. "82.5" becomes
           // "82.5%".
           holder.percentage.setText(exam_details.get(position).get(Keys.PERCENTAGE)+"%");
        }else {
            holder.percentage.setVisibility(View.GONE);
        }

        // The grade line needs all three of GRADE, REMARKS and ATTENDANCE, and lacking any one
        // hides it; the text puts the grade over the remarks, e.g. "A" and "Good" on two lines.
        if (exam_details.get(position).containsKey(Keys.GRADE) && exam_details.get(position).containsKey(Keys.REMARKS) && exam_details.get(position).containsKey(Keys.ATTENDANCE)){
           holder.grade_remarks.setText(exam_details.get(position).get(Keys.GRADE)+"\n"+exam_details.get(position).get(Keys.REMARKS));

           // GRADE is matched against leave and absent ignoring case, but ATTENDANCE is compared
           // exactly. So any attendance other than "present" (e.g. "Present" or "late") hides the
           // marks, total, percentage and textView.
           if (exam_details.get(position).get(Keys.GRADE).toLowerCase().equals("leave") || exam_details.get(position).get(Keys.GRADE).toLowerCase().equals("absent") ||
                   !exam_details.get(position).get(Keys.ATTENDANCE).equals("present")){
                holder.obtain_marks.setVisibility(View.GONE);
                holder.total_marks.setVisibility(View.GONE);
                holder.percentage.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);

               // Leave wins over absent: a grade or attendance of "leave" gives a green "Leave".
               // Otherwise an absent grade or attendance gives a red "Absent". Any other
               // attendance keeps the grade-and-remarks text with the marks hidden.
               if (!exam_details.get(position).get(Keys.GRADE).toLowerCase().equals("leave") && !exam_details.get(position).get(Keys.ATTENDANCE).equals("leave")) {

                   if (exam_details.get(position).get(Keys.GRADE).toLowerCase().equals("absent") || exam_details.get(position).get(Keys.ATTENDANCE).equals("absent")) {
                       holder.grade_remarks.setText("Absent");
                       holder.grade_remarks.setTextColor(Color.RED);
                   }
               }else {
                   holder.grade_remarks.setText("Leave");
                   holder.grade_remarks.setTextColor(Color.GREEN);
               }

           }

        }else {
            holder.grade_remarks.setVisibility(View.GONE);
        }



        // Runs after the attendance branch, so its hides apply on top of it; "direct grading" and
        // "checkbox" both hide the numeric views, and any other value leaves them as set above.
        if (exam_details.get(position).get(Keys.GRADING_TYPE).equals("direct grading")){
            holder.total_marks.setVisibility(View.GONE);
            holder.obtain_marks.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
            holder.percentage.setVisibility(View.GONE);
        }else if (exam_details.get(position).get(Keys.GRADING_TYPE).equals("checkbox")){
            holder.total_marks.setVisibility(View.GONE);
            holder.obtain_marks.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
            holder.percentage.setVisibility(View.GONE);

            // This overwrites the grade text and color even when the attendance branch set Leave
            // or Absent. It changes only text and color, so a grade line hidden for missing keys
            // stays hidden.
            if (exam_details.get(position).get(Keys.GRADE).toLowerCase().equals("checkbox checked")){
                holder.grade_remarks.setText("Attended");
                holder.grade_remarks.setTextColor(Color.GREEN);
            }else{
                holder.grade_remarks.setText("Not Attended");
                holder.grade_remarks.setTextColor(Color.RED);
            }
        }

    }

    @Override
    public int getItemCount() {
        return exam_details.size();
    }

    /**
     * Holds the row's text views, looked up once from the inflated layout so that binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView class_name,obtain_marks,total_marks,subject,percentage,grade_remarks,textView,date,exam_type;

        public ViewHolder(View itemView) {
            super(itemView);
            class_name=itemView.findViewById(R.id.class_name);
            obtain_marks=itemView.findViewById(R.id.obtain_marks);
            total_marks=itemView.findViewById(R.id.total_marks);
            subject=itemView.findViewById(R.id.subject);
            percentage=itemView.findViewById(R.id.percentage);
            grade_remarks=itemView.findViewById(R.id.grade_remarks);
            textView=itemView.findViewById(R.id.textView);
            date=itemView.findViewById(R.id.date);
            exam_type=itemView.findViewById(R.id.exam_type);

        }
    }
}
