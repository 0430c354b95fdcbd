/*
 * Shows one student's attendance for one month, picked through a swipeable row of student cards
 * and a month label. The label text, as month-year, is the shared state: the picker dialog, the
 * arrow buttons and calendar paging rewrite it, and a text watcher then calls getDataFromApi with
 * it, while the card scroll listener reads it when the student changes. getDataFromApi posts the
 * student id, institute code and month, then fills four status counters, colors calendar days by
 * status and fills the record list. The watcher sends nothing until std_id and ins_code are set,
 * which only the card scroll listener does.
 */
package com.syvarix.edubaseparents.Activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvarix.edubaseparents.Adapters.AttendanceAdaptar;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class Attendence extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    MaterialCalendarView calendarView;
    TextView present,absent,leaves,late;
    Map<String,String> map;
    DatePickerDialog monthDatePickerDialog;
    ImageView back_btn,openMenu;
    AttendanceAdaptar attendanceAdaptar;
    RecyclerView attendance_recyclerView;
    /**
     * Index of the student card in view; it starts from the "current_pos" extra, is used by
     * getuserItems to scroll there, and is then replaced by the scroll listener.
     */
    int position;
    /**
     * The student map for the fully visible card; its "std_id" and "institute_code" entries fill
     * std_id and ins_code.
     */
    Map<String,String> fetch_values;
    ProgressBar loading;
    RecyclerView std_card_RecyclerView;
    /**
     * Holds text such as "March-2024"; the watcher and scroll listener split it on "-" and take
     * part 0 as the month and part 1 as the year, so the text must keep exactly one hyphen between
     * them.
     */
    TextView month_year_display;
    ImageView back_month_arrow,next_month_arrow;
    TextView error_msg;
    /**
     * One map per student card, passed in through the "list" extra; it stays empty if the extra is
     * missing, which leaves the card row empty and std_id and ins_code unset.
     */
    List<Map<String,String>> lists_from_stu;
    UserAdapter userAdapter;
    ScrollingPagerIndicator recyclerIndicator;
    /**
     * Null until a card becomes fully visible; getDataFromApi puts them into the request as they
     * are.
     */
    String std_id,ins_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Forces the light theme before the layout is built, since setDefaultNightMode applies to
        // every activity of the app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence);
        loading = findViewById(R.id.loading);
        lists_from_stu=new ArrayList<>();

        month_year_display = findViewById(R.id.month_year_display);
        back_month_arrow=findViewById(R.id.back_month_arrow);
        next_month_arrow=findViewById(R.id.next_month_arrow);
        error_msg = findViewById(R.id.error_msg);
        // Shown only by the request's error branch when the server sends a readable error body.
        error_msg.setVisibility(View.GONE);

        absent=findViewById(R.id.absent);
        present=findViewById(R.id.present);
        leaves=findViewById(R.id.leaves);
        late=findViewById(R.id.late);

        calendarView = findViewById(R.id.calendarView);
        // Give the calendar view a themed context through its private field
        ContextThemeWrapper newContext = new ContextThemeWrapper(Attendence.this,R.style.AppTheme);
        try {
            // If the calendar class has no "mContext" field, the exception is printed and the
            // calendar keeps its own context.
            Field field = calendarView.getClass().getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(calendarView,newContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        calendarView.invalidate();
          // This runs when the calendar is paged to another month. CalendarDay counts months
          // from 0, so one is added for the 1-based request month.
          calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
              @Override
              public void onMonthChanged(MaterialCalendarView widget, CalendarDay month) {
                  int month_num=month.getMonth()+1;
                  int year_num=month.getYear();
                  month_year_display.setText(month_num+"-"+year_num);
                  // Sends the request directly, even while std_id is still null; the label change
                  // above also fires the watcher, which requests again once a student is set.
                  getDataFromApi(std_id,ins_code,year_num+"-"+month_num);
              }
          });
        // Must run before the dismiss listener below is attached, because it creates
        // monthDatePickerDialog.
        DatePickerAssignment();
        // Runs on any dismissal, cancel included, and writes the picker's current month and year
        // to the label, which fires the watcher and reloads.
        monthDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The picker month is 0-based, which matches the index into getMonths(), so month
                // 2 yields the name of March in the device language.
                String month_name = new DateFormatSymbols().getMonths()[monthDatePickerDialog.getDatePicker().getMonth()];
       month_year_display.setText(month_name+"-"+monthDatePickerDialog.getDatePicker().getYear());
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        Date d = new Date();
        String strMonth= sdf.format(d);
        // "MM" gives a zero-padded 1-based month, e.g. "03", which parses to 3 and becomes index 2
        // for the 0-based names array.
        String month_name = new DateFormatSymbols().getMonths()[Integer.parseInt(strMonth)-1];

        // Set before the watcher is attached below, so this first text does not send a request.
        month_year_display.setText(month_name+"-"+ new SimpleDateFormat("yyyy").format(new Date()));
        month_year_display.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every text change hides the list and error text and shows the spinner, even when
                // no request follows because no student is picked yet.
                loading.setVisibility(View.VISIBLE);
                error_msg.setVisibility(View.GONE);
                attendance_recyclerView.setVisibility(View.GONE);
                if(std_id!=null && ins_code !=null){
                    // For "March-2024" this sends "2024-3": year first, then the month number
                    // without zero padding.
                    getDataFromApi(std_id,ins_code,s.toString().split("-")[1]+"-"+getMonthNumber(s.toString().split("-")[0]));
                }

            }
        });

        month_year_display.setOnClickListener(v -> selectDate());
        // Both arrows step the picker's month and rewrite the label, which fires the watcher and
        // reloads the data.
        back_month_arrow.setOnClickListener(v -> setDateToTextView("back"));
        next_month_arrow.setOnClickListener(v -> setDateToTextView("forward"));

        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("current_pos"))
            {
                position= getIntent().getExtras().getInt("current_pos");
            }
            if(bundle.containsKey("list")){
                // Unchecked cast of the serialized extra; a value of another type throws
                // ClassCastException here.
                lists_from_stu= (List<Map<String, String>>) getIntent().getExtras().getSerializable("list");
            }
        }
        attendance_recyclerView = findViewById(R.id.attendance_recyclerView);
        attendance_recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(attendance_recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(new ColorDrawable(Color.GRAY));
        attendance_recyclerView.setLayoutManager(layoutManager);
        std_card_RecyclerView=findViewById(R.id.std_card_RecyclerView);
        std_card_RecyclerView.setHasFixedSize(true);

        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(Attendence.this, RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new PagerSnapHelper();
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        recyclerIndicator = findViewById(R.id.indicator);
        // PagerSnapHelper settles the row on one card per swipe, which lets
        // findFirstCompletelyVisibleItemPosition name the chosen student.
        snapHelper.attachToRecyclerView(std_card_RecyclerView);
        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns NO_POSITION (-1) while no card is fully on screen, such as mid-swipe,
                // and the check below then skips the update.
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition > RecyclerView.NO_POSITION) {
                    cardLayoutManager.findViewByPosition(firstVisiblePosition);
                    System.out.print("\n\n\n" + firstVisiblePosition + "\n\n\n");
                    // This runs on each scroll callback that has a fully visible card, so the same
                    // student can be requested more than once during one swipe.
                    position=firstVisiblePosition;
                    fetch_values=new HashMap<>();
                    // The new HashMap above is replaced at once by the list entry, so fetch_values
                    // refers to the student's own map.
                    fetch_values=lists_from_stu.get(firstVisiblePosition);
                    loading.setVisibility(View.VISIBLE);
                    error_msg.setVisibility(View.GONE);
                    attendance_recyclerView.setVisibility(View.GONE);
                    std_id=fetch_values.get("std_id");
                    ins_code=fetch_values.get("institute_code");


                    // Builds the same "year-month" string as the watcher from the current label,
                    // so switching students keeps the month in view.
                    getDataFromApi(std_id,ins_code,month_year_display.getText().toString().split("-")[1]+"-"+getMonthNumber(month_year_display.getText().toString().split("-")[0]));
                    System.out.print("\n\n\n ___________________ \n"+lists_from_stu+"\n\n\n");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(v -> { finish(); });
        openMenu=findViewById(R.id.openMenu);
        openMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(Attendence.this, v);
            // Menu clicks from this popup go to onMenuItemClick on this activity.
            popup.setOnMenuItemClickListener(Attendence.this);
            popup.inflate(R.menu.popup_menu);
            popup.show();
        });
        // Runs last, after the card row has its layout manager, snap helper and scroll listener in
        // place.
        getuserItems();
    }

    /**
     * Creates the month-and-year picker once for the activity; the chosen values are read back
     * from its DatePicker by the dismiss listener and by setDateToTextView, not from onDateSet.
     */
    private void DatePickerAssignment() {
        Date d = new Date();
        Calendar mcurrentDate=Calendar.getInstance();
        long DateInMillies = mcurrentDate.getTimeInMillis();
        monthDatePickerDialog =new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedyear, int selectedmonth,
                                  int selectedday) {
                // Only the local Calendar is updated here; the label is set by the dismiss
                // listener from the picker's own state.
                mcurrentDate.set(Calendar.YEAR,selectedyear);
                mcurrentDate.set(Calendar.MONTH,selectedmonth);
            }
        }, Integer.parseInt(new SimpleDateFormat("yyyy").format(d)),
                Integer.parseInt(new SimpleDateFormat("MM").format(d)),
                1) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                // The day spinner can only be hidden after super.onCreate has built the picker's
                // views.
                super.onCreate(savedInstanceState);

                DatePicker datePicker = getDatePicker();

                // Hide the day spinner so only month and year can be picked
                int daySpinnerId = Attendence.this.getResources().
                        getIdentifier("day", "id", "android");
                datePicker.findViewById(daySpinnerId).setVisibility(View.GONE);
                // The upper limit is the time DatePickerAssignment ran; setDateToTextView moves it
                // to the current time on each arrow press.
                datePicker.setMaxDate(DateInMillies);
            }
        };
        monthDatePickerDialog.setTitle("Select month And Year");
    }

    /**
     * Converts a month name in the device's language, as DateFormatSymbols writes it to the display,
     * to its number without zero padding, e.g. "March" gives "3".
     * If the text cannot be parsed as a month name, it is returned unchanged. This lets an already
     * numeric month pass through as it is.
     */
    private String getMonthNumber(String month){

        try {
            Date date = new SimpleDateFormat("MMMM", Locale.getDefault()).parse(month);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return (cal.get(Calendar.MONTH)+1)+"";
        } catch (Exception e) {
            e.printStackTrace();
            return month+"";
        }

    }

    /**
     * Steps the picker one month back for "back" and forward for any other value, wrapping the
     * year, then writes "MonthName-Year" to the label so the watcher reloads. Any exception is
     * swallowed and leaves the label unchanged.
     */
    private void setDateToTextView(String type)
    {
        try{
            Date d = new Date();
            Calendar mcurrentDate=Calendar.getInstance();
            long DateInMillies = mcurrentDate.getTimeInMillis();
            monthDatePickerDialog.getDatePicker().setMaxDate(DateInMillies);
            if(type.equals("back")){
                // January (0) going back becomes month 11 of the previous year, e.g. 0 of 2024 to
                // 11 of 2023; the forward branch mirrors this, turning December into month 0 of
                // the next year.
                if(monthDatePickerDialog.getDatePicker().getMonth()==0){
                    monthDatePickerDialog.getDatePicker().updateDate(monthDatePickerDialog.getDatePicker().getYear()-1,monthDatePickerDialog.getDatePicker().getMonth()+11,1);
                }else{
                    monthDatePickerDialog.getDatePicker().updateDate(monthDatePickerDialog.getDatePicker().getYear(),monthDatePickerDialog.getDatePicker().getMonth()-1,1);
                }
            }else{
                if(monthDatePickerDialog.getDatePicker().getMonth()==11){
                    monthDatePickerDialog.getDatePicker().updateDate(monthDatePickerDialog.getDatePicker().getYear()+1,monthDatePickerDialog.getDatePicker().getMonth()-11,1);
                }else{
                    monthDatePickerDialog.getDatePicker().updateDate(monthDatePickerDialog.getDatePicker().getYear(),monthDatePickerDialog.getDatePicker().getMonth()+1,1);
                }
            }

            String month_name = new DateFormatSymbols().getMonths()[monthDatePickerDialog.getDatePicker().getMonth()];
            month_year_display.setText(month_name+"-"+monthDatePickerDialog.getDatePicker().getYear());
        }catch(Exception e){

        }

    }

    /**
     * Clears the counters and calendar marks, posts the request as a JSON body and, on success,
     * refills counters, decorators and the record list. month is "year-month", e.g. "2024-3".
     * Volley delivers both callbacks on the main thread, so they touch views directly.
     */
    public void getDataFromApi(String sid,String ins_code,String month){
        // Reset first so an empty or failed reply shows zeros rather than the previous month's
        // totals.
        present.setText("0");
        absent.setText("0");
        leaves.setText("0");
        late.setText("0");


        try{
            // Removes the previous month's colored days before the new ones arrive.
            calendarView.removeDecorators();
        }catch (Exception e){
            e.printStackTrace();
        }
        String apikey = Globals.apiKey;
        String url = getString(R.string.base_url)+"getStudentAttendanceData";
        Map<String,String> params=new HashMap<String,String>();
        params.put("institute_code",ins_code);
        params.put("apiKey",apikey);
        params.put("sid",sid);
        params.put("month",month);
        // The logged copy drops the API key; the request body still uses the full params map.
        Map<String,String> loggedParams = new HashMap<>(params);
        loggedParams.remove("apiKey");
        System.out.print("\n\nparams123:"+loggedParams+"\n\n");

        // The body argument is null because getBody below supplies the JSON built from params.
        JsonObjectRequest reqDataRequest = new JsonObjectRequest(Request.Method.POST,
                url, null, response -> {
            try {
                // Gson reads JSON numbers into an untyped map as Double, which is why totals and
                // codes are split on "." below, e.g. 12.0 becomes "12".
                Map data = new Gson().fromJson(String.valueOf(response), HashMap.class);
                System.out.println("map: " + data);
                // When the totals key is absent, a toast is shown and the loading indicator hidden;
                // the list stays hidden.
                if(!data.containsKey("std_attendace_total")){
                    Toast.makeText(this, "No Reports Found!", Toast.LENGTH_SHORT).show();
                    loading.setVisibility(View.GONE);
                }else{
                    Map<String,Map> std_attendance_total = (Map<String, Map>) data.get("std_attendace_total");
                    ArrayList std_attendance = (ArrayList) data.get("std_attendance");
                    ArrayList attendance_acronyms = new ArrayList<>();
                    if(data.containsKey("attendance_acronyms")){
                        attendance_acronyms = (ArrayList) data.get("attendance_acronyms");
                    }
                    for (Object key : std_attendance_total.keySet()) {

                        // Entries without attendance_status are skipped; a missing total counts as
                        // "0".
                        if(std_attendance_total.get(key).get("attendance_status")!=null){

                            String total = "0";
                            if(std_attendance_total.get(key).get("attendance_status_total")!=null)
                                total = std_attendance_total.get(key).get("attendance_status_total").toString().split("\\.")[0];


                            String status = std_attendance_total.get(key).get("attendance_status").toString().toLowerCase();
                            // Codes are matched case-insensitively: p, a, ol and l fill present,
                            // absent, leaves and late; other codes are ignored.
                            if(status.equals("p")) present.setText(total);
                            else if (status.equals("a")) absent.setText(total);
                            else if (status.equals("ol")) leaves.setText(total);
                            else if (status.equals("l")) late.setText(total);

                        }
                    }
                    List<CalendarDay> present_d = new ArrayList<>();
                    List<CalendarDay> absent_d = new ArrayList<>();
                    List<CalendarDay> onleave_d = new ArrayList<>();
                    List<CalendarDay> late_d = new ArrayList<>();
                    for (Map attendanceRecord : (ArrayList<Map>) std_attendance) {
                        CalendarDay day = convertStringToCalendarDay((String) attendanceRecord.get("attendance_date"));
                        String status = attendanceRecord.get("attendance").toString().toLowerCase();
                        // The record's numeric code indexes attendance_acronyms; e.g. 1.0 gives
                        // index 1, and if that entry is "Absent" the status becomes "absent".
                        // Without a matching acronym the raw code stays, matches no case and the
                        // day goes unmarked. A non-numeric code throws and the catch below reports
                        // it.
                        int acronymIndex = Integer.parseInt(attendanceRecord.get("attendance").toString().split("\\.")[0]);
                        if(attendance_acronyms.size()> acronymIndex){
                            status = attendance_acronyms.get(acronymIndex).toString().toLowerCase();
                        }

                        // Only these four exact lowercase words are recognised; -1 matches no case
                        // in the switch, so the day is not marked.
                        int status_code =
                                status.equals("present")?0:
                                status.equals("absent")?1:
                                        status.equals("leave")?2:
                                                status.equals("late")?3:-1;
                        switch (status_code) {
                            case 0:
                                present_d.add(day);
                                break;
                            case 1:
                                absent_d.add(day);
                                break;
                            case 2:
                                onleave_d.add(day);
                                break;
                            case 3:
                                late_d.add(day);
                                break;
                        }
                    }

                    int presentColor = Color.parseColor("#A8D5BA");
                    int absentColor = Color.parseColor("#D46A6A");
                    int onleaveColor = Color.parseColor("#F2CC5D");
                    int lateColor = Color.parseColor("#6A8EAE");


                    // One decorator per status, each coloring only its own set of days.
                    calendarView.addDecorator(new AttendanceDecorator(presentColor, present_d));
                    calendarView.addDecorator(new AttendanceDecorator(absentColor, absent_d));
                    calendarView.addDecorator(new AttendanceDecorator(onleaveColor, onleave_d));
                    calendarView.addDecorator(new AttendanceDecorator(lateColor, late_d));

                    attendanceAdaptar=new AttendanceAdaptar(Attendence.this,std_attendance,attendance_acronyms);
                    attendance_recyclerView.setAdapter(attendanceAdaptar);
                    attendance_recyclerView.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    attendance_recyclerView.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Error!\n"+e.getMessage(), Toast.LENGTH_SHORT).show();
                loading.setVisibility(View.GONE);
                attendance_recyclerView.setVisibility(View.VISIBLE);
            }

        }, error -> {
            loading.setVisibility(View.GONE);
            attendance_recyclerView.setVisibility(View.VISIBLE);
            System.out.print("\n\nOutput:" + error +"\n\n"+error);
            if (error instanceof NetworkError) {
                Toast.makeText(this, "NO Internet Connection!", Toast.LENGTH_SHORT).show();

            } else if (error instanceof ParseError) {
                Toast.makeText(this, "No Data Found!", Toast.LENGTH_SHORT).show();
            } else {
                try{
                    // networkResponse can be null when no reply arrived; the resulting exception
                    // lands in the inner catch and shows a generic toast.
                    String response = new String(error.networkResponse.data, "utf-8");
                    Toast.makeText(this, response, Toast.LENGTH_LONG).show();
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText(response);
                    attendance_recyclerView.setVisibility(View.GONE);
                }catch (Exception e){
                    System.out.print("\n\nError: "+e.getMessage());
                    Toast.makeText(this, "Something went wrong! ", Toast.LENGTH_SHORT).show();
                }
            }

        }){
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // Sends params as a JSON object; getBytes uses the platform default charset.
            public byte[] getBody() {
                return new JSONObject(params).toString().getBytes();
            }
        };

        // A 60-second timeout and one retry; with a backoff multiplier of 1.0 the retry's timeout
        // doubles to 120 seconds.
        reqDataRequest.setRetryPolicy(
                new DefaultRetryPolicy(60000,
                        1,
                        1.0f));
        // Rapid month or card changes cancel the earlier request, so only the last one is shown.
        Globals.sendReplacing(this, reqDataRequest);
    }

    private void selectDate() {
        monthDatePickerDialog.show();
    }


    /**
     * Expects dates in "yyyy-MM-dd" form, e.g. "2024-03-15". The parts are passed to
     * CalendarDay.from in year, month, day order, the month made 0-based as CalendarDay counts
     * it. A malformed date throws and is caught by the response handler.
     */
    private CalendarDay convertStringToCalendarDay(String _date){
        String[] date = _date.split("-");
        return CalendarDay.from(Integer.parseInt(date[0]), Integer.parseInt(date[1])-1, Integer.parseInt(date[2]));
    }
    /**
     * Marks every day in its set with a filled circle of one color; the days are copied into a
     * HashSet so shouldDecorate, called for each visible day, is a hash lookup.
     */
    class AttendanceDecorator implements DayViewDecorator {

        private final int color;
        private final HashSet<CalendarDay> dates;

        public AttendanceDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(color);
            // Insets the circle by 5 pixels on each side within the day cell.
            InsetDrawable insetCircle = new InsetDrawable(circle, 5,5,5,5);
            view.setBackgroundDrawable(insetCircle);
        }
    }

    /**
     * Handles the popup from openMenu; returns true for the three known items and false for any
     * other, so that item is not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.Logout) {
            Globals.signout1(Attendence.this,Attendence.this);
            return true;
        } else if (itemId == R.id.Students) {
            startActivity(new Intent(Attendence.this,AboutUS.class));
            // finish removes this screen, so going back from the new screen does not return here.
            finish();
            return true;
        } else if (itemId == R.id.contactUS) {
            pop_contact_us.contact_us_pop_up(Attendence.this);
            return true;
        } else {
            return false;
        }
    }

    private void signout() {
        FirebaseAuth.getInstance().signOut();
        Intent intent = new Intent(Attendence.this, Select_Role.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Binds the student cards, scrolls to the card from the "current_pos" extra and attaches the
     * page indicator once the adapter is set.
     */
    private void getuserItems() {
        userAdapter=new UserAdapter(Attendence.this,lists_from_stu);
        std_card_RecyclerView.setAdapter(userAdapter);
        std_card_RecyclerView.scrollToPosition(position);
        recyclerIndicator.attachToRecyclerView(std_card_RecyclerView);
    }
}
