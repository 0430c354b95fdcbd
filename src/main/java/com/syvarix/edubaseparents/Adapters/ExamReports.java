/*
 * Builds one summary card per date key of month_data, showing the class name, summed obtained and
 * total marks, the overall percentage and a bar chart of per-subject percentages. month_data maps
 * a date to a map of subjects, and each subject's map is read for "class", "total", "obtained" and
 * "subject_name". onBindViewHolder collects per-subject lists and sums and hands them to
 * setValuesToGraph, which labels the bars and configures the chart, with getBarEntriesArrayList
 * turning percentages into entries. The detail button passes month_data, details and that card's
 * sums to ExamActivity.showDetails when the context is that activity.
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

import com.syvarix.edubaseparents.Activities.ExamActivity;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.MyValueFormatter;
import com.syvarix.edubaseparents.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * month_data and details are raw Maps held by reference; details is not read here, only forwarded
 * on a detail tap.
 */
public class ExamReports extends RecyclerView.Adapter<ExamReports.ViewHolder>{

    private Context mContext;

    public static final int MSG_TYPE_LEFT = 0;

    private Map month_data,details;

    public ExamReports(Context mContext, Map month_data, Map details){
        this.mContext = mContext;
        this.month_data = month_data;
        this.details = details;
    }


    @Override
    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }

    @NonNull
    @Override
    public ExamReports.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.exam_summary_card,parent,false);
        return new ExamReports.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The date is picked by position in the key set's array order, so the order of cards is
        // whatever order the map iterates in, and positions hold only while the map is unchanged.
        final String date = month_data.keySet().toArray()[position].toString();

        holder.date.setText(date);

        // Taken from whichever subject the date's map yields first, so only that subject's "class"
        // value is shown.
        final String class_name = ((Map)((Map) month_data.get(date)).get(((Map) month_data.get(date)).keySet().toArray()[0])).get("class").toString();

        holder.class_name.setText(class_name);

        ArrayList obtained_numbers = new ArrayList();
        ArrayList total_numbers = new ArrayList();
        ArrayList<String> subject_names = new ArrayList();
        ArrayList percentages = new ArrayList();

        // Index 0 is a blank so that subject names line up with the bar x positions, which start
        // at 1.
        subject_names.add("");

        float sum_obtain_marks = 0, sum_total_marks = 0;
        // Per subject: obtained_numbers and total_numbers get an entry only when the subject has
        // that key, and subject_names only when it has "subject_name". percentages gets one entry
        // for every subject.
        for (Object key : ((Map) month_data.get(date)).keySet()){

            // These defaults stay "0" when a subject lacks the key (or, below, has an empty value).
            // A total of 0 gives that subject a percentage of 0.
            String obtained = "0";
            String total = "0";
            for (String resultField : (Set<String>) ((Map) ((Map) month_data.get(date)).get(key)).keySet()){

                if (resultField.equals("total")){
                    total = ((Map) ((Map) month_data.get(date)).get(key)).get("total").toString();
                    total_numbers.add(total);

                    // An empty total is left out of the sum and counts as 0 below.
                    if (total != null && !total.isEmpty()){
                        sum_total_marks += Float.valueOf(total);
                    }else total = "0";
                }else if (resultField.equals("obtained")){
                    if (((Map) ((Map) month_data.get(date)).get(key)).get("obtained") != null) {
                        obtained = ((Map) ((Map) month_data.get(date)).get(key)).get("obtained").toString();
                    }else {
                        obtained = "0";
                    }
                    obtained_numbers.add(obtained);

                    if (obtained != null && !obtained.isEmpty()) {
                        sum_obtain_marks += Float.valueOf(obtained);
                    }else obtained = "0";
                }else if (resultField.equals("subject_name")){
                    String subject_name = ((Map) ((Map) month_data.get(date)).get(key)).get("subject_name").toString();
                    subject_names.add(subject_name);
                }

            }//each subject detail

            // Obtained 45 of total 50 gives 90.0. A zero total gives 0 instead of an infinite or
            // NaN result, and the string is later parsed back with Float.parseFloat for the bar
            // height.
            String subject_percentage = ""+Globals.getTwoPointFloatNumber(Float.parseFloat(total) == 0 ? 0 : (Float.parseFloat(obtained)/Float.parseFloat(total))*100);
            percentages.add(subject_percentage);
        }//each date subject

        // The sums are floats, so they show with a decimal part, e.g. 180.0.
        holder.obtain_marks.setText(sum_obtain_marks+"");
        holder.total_marks.setText(sum_total_marks+" ");

        // Overall percentage from the summed marks, e.g. 180/240 gives 75.0; zero summed totals
        // give 0.
        final float percentage = sum_total_marks == 0 ? 0 : (sum_obtain_marks / sum_total_marks) * 100;

        System.out.print("\n\n"+percentage+"\n"+(int)(percentage*100)/100.0f);

        holder.percentage.setText("("+Globals.getTwoPointFloatNumber(percentage)+"%) ");

        // setValuesToGraph appends a second blank to subject_names, so this call changes the list
        // built above.
        setValuesToGraph(holder.barChart,subject_names,obtained_numbers,total_numbers,date,percentages);

        // Copied into finals because the anonymous listener can capture only effectively final
        // locals, and the sums were reassigned in the loop.
        final float finalSum_obtain_marks = sum_obtain_marks;
        final float finalSum_total_marks = sum_total_marks;
        holder.detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing unless the adapter was created with an ExamActivity as its
                // context.
                if (mContext instanceof ExamActivity){
                    Map data = new HashMap();
                    data.put(Keys.DATE,date);
                    data.put(Keys.OBTAIN_NUMBER,finalSum_obtain_marks+"");
                    data.put(Keys.TOTAL_NUMBER,finalSum_total_marks+"");
                    data.put(Keys.CLASS_NAME,class_name+"");
                    data.put(Keys.PERCENTAGE,Globals.getTwoPointFloatNumber(percentage)+"");
                    ((ExamActivity) mContext).showDetails(month_data,details,data);
                }
            }
        });

    }

    /**
     * Holds the card's views, found once per inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView date,class_name,detail_btn,obtain_marks,total_marks,percentage,grade_remarks;
        BarChart barChart;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            class_name = itemView.findViewById(R.id.class_name);
            detail_btn = itemView.findViewById(R.id.detail_btn);
            obtain_marks = itemView.findViewById(R.id.obtain_marks);
            total_marks = itemView.findViewById(R.id.total_marks);

            percentage = itemView.findViewById(R.id.percentage);
            grade_remarks = itemView.findViewById(R.id.grade_remarks);
            barChart = itemView.findViewById(R.id.bar_chart_vertical);

        }
    }

    /**
     * Adds a trailing blank label so the last bar's axis slot has a name. Each bar's data is
     * "subject-obtained-total", which the marker splits at its last two '-', so a subject name may
     * contain '-' itself.
     */
    public void setValuesToGraph(BarChart b_chart,ArrayList<String> subject_names,ArrayList obtained_numbers,
                                 ArrayList total_numbers, String date, ArrayList<String> percentages){
        int next_index = 0;

        subject_names.add("");
        ArrayList<String> bar_labels = new ArrayList<>();
        for (int p = 0; p<obtained_numbers.size();p++){
            next_index++;
            // With subject_names ["", "Math", "Physics"] and marks 45/50 and 30/40, the labels are
            // "Math-45-50" and "Physics-30-40", because next_index starts past the blank at index
            // 0.
            bar_labels.add(subject_names.get(next_index)+"-"+obtained_numbers.get(p)+"-"+total_numbers.get(p));
        }


        // The entries come from percentages, so each bar's height is a subject percentage and its
        // attached data is the matching label.
        BarDataSet set = new BarDataSet(getBarEntriesArrayList(subject_names,percentages,bar_labels),"month's summary");
        set.setValueFormatter(new MyValueFormatter());
        b_chart.setData(new BarData(set));
        set.setColors(ColorTemplate.MATERIAL_COLORS);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(16f);
        b_chart.getDescription().setEnabled(false);

        //MARKER OF NUMBER ON THE BAR
        MarkerView marker = new MarkerView(mContext, R.layout.custom_maker) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                super.refreshContent(e, highlight);
                TextView marks = findViewById(R.id.marks);
                TextView percents = findViewById(R.id.percent);
                TextView subject = findViewById(R.id.subject_name);
                // The bar's y value is the subject percentage, shown in parentheses, e.g. "
                // (90.0)".
                percents.setText(" ("+ e.getY()+")");
                // The label built in setValuesToGraph: the subject, then obtained and total after
                // the last two '-'.
                String label = e.getData().toString();
                // For "Data-Structures-45-50", total_at is the last '-' and obtained_at the one
                // before it, giving marks "45/50" and subject "Data-Structures".
                int total_at = label.lastIndexOf('-'), obtained_at = label.lastIndexOf('-', total_at - 1);
                marks.setText(label.substring(obtained_at + 1, total_at)+"/"+label.substring(total_at + 1));
                subject.setText(label.substring(0, obtained_at));
            }

            @Override
            public MPPointF getOffset() {
                // Moves the marker left by half its width and up by its full height, so it sits
                // centered above the touched bar.
                return new MPPointF(-(getWidth() / 2), -getHeight());
            }
        };
        b_chart.setMarker(marker);
        b_chart.getLegend().setEnabled(false);

        //==========EXTRA DECORATION OF CHART PART START==========
        b_chart.setDrawGridBackground(false);
        XAxis xAxis = b_chart.getXAxis();
        // Labels are looked up by x index, so index 0 and the trailing index are blanks, and bars
        // at 1 to n show their subject names.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(subject_names));

        System.out.print("\n\nMax "+date+" : 100\n\n");
        int label_count = 5;

        // Five forced labels on a fixed 0 to 100 axis fall at 0, 25, 50, 75 and 100, so every
        // card's bars share one percentage scale.
        b_chart.getAxisLeft().setLabelCount(label_count,true);
        b_chart.getAxisLeft().setAxisMinValue(0.0f);
        b_chart.getAxisLeft().setAxisMaxValue(100.0f);


        b_chart.animateY(1000);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        // Keeps x labels at whole indices, matching the integer bar positions set in
        // getBarEntriesArrayList.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setLabelRotationAngle(-45.0f); //set angle of label to be displayed
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Only the left axis is shown, so the 0 to 100 scale appears once.
        b_chart.getAxisRight().setEnabled(false);
        b_chart.getXAxis().setCenterAxisLabels(false);

        //==========EXTRA DECORATION OF CHART PART END=============

    }

    /**
     * One bar per subject at x = i + 1 (subject_names holds two extra blank entries, so the loop
     * runs over the per-subject lists).
     */
    public ArrayList getBarEntriesArrayList(ArrayList subject_names,ArrayList percentages,ArrayList<String> labels) {

       ArrayList barEntries = new ArrayList<>();
        // labels is indexed by the same i, so it must hold at least as many entries as
        // percentages, or get(i) throws IndexOutOfBoundsException.
        for(int i = 0; i < percentages.size(); i++){
            barEntries.add(new BarEntry(i + 1f, Float.parseFloat(percentages.get(i).toString()), labels.get(i)));
        }

        return barEntries;
    }

    @Override
    public int getItemCount() {
        // One card per date key of month_data.
        return month_data.size();
    }
}
