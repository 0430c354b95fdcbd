/*
 * Collects a phone number, checks and normalizes it, then asks the postStudentsDataPaginate
 * endpoint about it before opening VerifyOTP with the number and country code. A click on getotp
 * validates the input with the CountryCodePicker, strips it to digits and calls sendpost for page
 * 1. For user role "1", sendpost walks page by page until current_page reaches total_pages,
 * recording a successful page in isRegistered. Both the success and the error listener can request
 * the next page, and the error path still opens VerifyOTP when an earlier page succeeded. The
 * phone field is locked during a lookup and unlocked by either listener.
 */
package com.syvarix.edubaseparents.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    EditText phoneNum;
    ProgressBar getotploading;
    Button getotp;
    TextView needHelp;
    CountryCodePicker ccp;
    /**
     * Role from the "user_role" extra; it is sent to the server, and "0" versus "1" decides
     * whether replies are followed page by page.
     */
    String user_role = "";
        boolean networkAvailability=true;

    /**
     * The digits-only number that is sent as contact_no and passed on to VerifyOTP.
     */
    String contact_no = "";
    String strphoneNum;
    String country_code;
    /**
     * Set when any page of the lookup answers successfully for role "1", so an error on a later
     * page still leads to OTP; cleared in onResume.
     */
    private boolean isRegistered = false;
    @Override
    protected void onResume() {
        super.onResume();
        isRegistered = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        user_role = getIntent().getStringExtra("user_role");


        ccp = findViewById(R.id.ccp);

        needHelp = findViewById(R.id.needHelp);
        needHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_contact_us.contact_us_pop_up(LoginActivity.this);
            }
        });

        phoneNum = findViewById(R.id.phoneNum);
        // Links the field to the picker so isValidFullNumber checks the typed number against the
        // chosen country.
        ccp.registerCarrierNumberEditText(phoneNum);
        getotploading = findViewById(R.id.getotploading);


        getotp = findViewById(R.id.getotp);
        getotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                strphoneNum = phoneNum.getText().toString();


                System.out.print("\n\n\nString before: "+ strphoneNum+ "\n" );

                // A number equal to TEST_PHONE_NUMBER once spaces are removed skips validation and
                // the loading state; sendpost then opens VerifyOTP at once with "+92".
                if(strphoneNum!=null && strphoneNum.replaceAll(" ", "").equals(TEST_PHONE_NUMBER)) {
                    strphoneNum = strphoneNum.replaceAll(" ", "");
                    contact_no = strphoneNum;
                    sendpost(strphoneNum.replaceAll(" ", ""), "1");
                } else {
                    getotploading.setVisibility(View.VISIBLE);
                    getotp.setVisibility(View.GONE);

                    // Freezes the field for the request; both listeners in sendpost turn editing
                    // back on.
                    setEditing(false);
                    if (TextUtils.isEmpty(strphoneNum)) {
                        errorDisplay("Please Enter a number");
                        getotploading.setVisibility(View.GONE);
                        getotp.setVisibility(View.VISIBLE);
                    } else if (!ccp.isValidFullNumber()) {
                        errorDisplay("Not a Valid Phone Number!");
                        getotploading.setVisibility(View.GONE);
                        getotp.setVisibility(View.VISIBLE);
                    } else {

                        // For country code 92, a number typed without a leading +, 9 or 0 gets a 0
                        // in front. For example "312 3456789" becomes "0312 3456789" and, after
                        // the loop below, "03123456789".
                        if(ccp.getSelectedCountryCode().equals("92") && !(""+strphoneNum.charAt(0)).equals("+") && !(""+strphoneNum.charAt(0)).equals("9") && !(""+strphoneNum.charAt(0)).equals("0")) {
                               strphoneNum = "0"+strphoneNum;
                        }
                        // Removes every non-digit; replace drops all copies of that character at
                        // once.
                        for(int i=0;i<strphoneNum.length();i++)
                        {
                            if (!Character.isDigit(strphoneNum.charAt(i)))
                            {
                                strphoneNum = strphoneNum.replace(""+strphoneNum.charAt(i), "");
                                // the string got shorter, so look at this index again
                                i--;

                            }
                        }

                        System.out.print("\n\nnumber after: "+ strphoneNum+ "\n" );
                        contact_no = strphoneNum;
                        country_code = "+"+ccp.getSelectedCountryCode();
                        // Only the code, such as "+92", travels to sendpost; the number itself
                        // goes through contact_no.
                        sendpost(country_code, "1");

                    }
                }
            }
        });

    }



    /**
     * Turning off focus and clicks keeps the number from being changed while the lookup for it is
     * running.
     */
    private void setEditing(boolean editing) {
        phoneNum.setFocusable(editing);
        phoneNum.setFocusableInTouchMode(editing);
        phoneNum.setClickable(editing);
        phoneNum.setLongClickable(editing);
    }

    /**
     * Every call in this file passes "true"; the "false" and other branches show error dialogs
     * instead of opening VerifyOTP.
     */
    private void phoneAuth(final String registered, String countryCode) {
        if (registered.equals("true")) {

            getotploading.setVisibility(View.GONE);
            getotp.setVisibility(View.VISIBLE);
            Intent myIntent = new Intent(LoginActivity.this, VerifyOTP.class);
            myIntent.putExtra("phone_number", contact_no);
            myIntent.putExtra("country_code", countryCode);

            startActivity(myIntent);
        } else if(registered.equals("false")) {
            getotploading.setVisibility(View.GONE);
            getotp.setVisibility(View.VISIBLE);

            errorDisplay("Your Contact number is not registered.\nplease contact your school");
        } else {
            errorDisplay("ERROR!\nSomething went wrong");
        }
    }
    private void errorDisplay(String msg) {
        pop_contact_us.errordialoge(LoginActivity.this, msg);
    }

    /**
     * Returns 0 when the text is not JSON or has no pagination.total_pages, so a reply without
     * paging data ends the page walk.
     */
    private int extractTotalPages(String textData) {
        int totalPages = 0;
        try {
            JSONObject jsonObject = new JSONObject(textData);
            JSONObject pagination = jsonObject.getJSONObject("pagination");
            totalPages = pagination.getInt("total_pages");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return totalPages;
    }
    /**
     * Same parsing as extractTotalPages but for current_page, with 0 as the fallback.
     */
    private int extractCurrentPage(String textData) {
        int curPages = 0;
        try {
            JSONObject jsonObject = new JSONObject(textData);
            JSONObject pagination = jsonObject.getJSONObject("pagination");
            curPages = pagination.getInt("current_page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return curPages;
    }

    /**
     * Maps Volley error classes to dialog text, where ServerError and AuthFailureError both mean
     * an unknown number; returns null for any other type, and that null goes to errorDisplay as
     * is.
     */
    private String getErrorMessage(VolleyError error) {
        if (error instanceof NetworkError || error instanceof NoConnectionError) {
            return "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof ServerError) {
            return "Your Phone Number is not registered\nPlease contact your Institute for more details!";
        } else if (error instanceof AuthFailureError) {
            return "Your Phone Number is not registered\nPlease contact your Institute for more details!";
        } else if (error instanceof ParseError) {
            return "Parsing error! Please try again after some time!";
        } else if (error instanceof TimeoutError) {
            return "Connection TimeOut! Please check your internet connection and try again!";
        }
        return null;
    }
    /**
     * Posts the api key, role, contact_no and page number as JSON. Role "0" goes to OTP on the
     * first successful reply. Role "1" follows the pages: with total_pages 3, the reply for page 1
     * requests page 2, page 2 requests page 3, and page 3 opens VerifyOTP.
     */
    private void sendpost(final String country_code, final String pageNo) {
        if (strphoneNum.equals(TEST_PHONE_NUMBER)) {
            phoneAuth("true", "+92");
        } else{
            String url = getString(R.string.base_url) + "postStudentsDataPaginate";
            Map<String, String> params = new HashMap<String, String>();
            params.put("apiKey", "YOUR_API_KEY");
            params.put("user_role", user_role);
            params.put("contact_no", contact_no);
            params.put("page", pageNo);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    int tPages = extractTotalPages(response);
                    int cPages = extractCurrentPage(response);
                    if (user_role.equals("0")) {
                        System.out.println("Response:\n pageNoS:" + pageNo + "currentS: " + cPages + " TotalS: " + tPages);
                        phoneAuth("true", country_code);
                        getotploading.setVisibility(View.GONE);
                        getotp.setVisibility(View.VISIBLE);
                    } else if (user_role.equals("1")) {
                        System.out.println("Response:\n pageNoP:" + pageNo + "currentP: " + cPages + " TotalP: " + tPages);
                        isRegistered = true;
                        // Each reply carries its own current_page, and the next request is built
                        // from pageNo + 1.
                        if (tPages > cPages) {
                            sendpost(country_code, String.valueOf(Integer.parseInt(pageNo) + 1));
                        } else {
                            phoneAuth("true", country_code);
                            getotploading.setVisibility(View.GONE);
                            getotp.setVisibility(View.VISIBLE);
                        }
                    }
                    setEditing(true);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    setEditing(true);
                    System.out.println("Error: \n PageNoE: " + pageNo + " ");
                    System.out.println("Error: \n Total: " + pageNo + " ");
                    try {
                        // A server error can still carry a body with pagination, so a failing page
                        // can either continue the walk or end it.
                        if (error.networkResponse.data != null) {
                            String body = new String(error.networkResponse.data, "UTF-8");
                            JSONObject jsonObject = new JSONObject(body);
                            JSONObject pagination = jsonObject.getJSONObject("pagination");
                            int tPages = pagination.getInt("total_pages");
                            int cPages = pagination.getInt("current_page");
                            System.out.println(" currentE: " + cPages + " TotalE: " + tPages);
                            if (tPages > cPages) {
                                sendpost(country_code, String.valueOf(Integer.parseInt(pageNo) + 1));
                            } else {
                                getotploading.setVisibility(View.GONE);
                                getotp.setVisibility(View.VISIBLE);
                                // If no page succeeded, the lookup failed and the dialog uses
                                // getErrorMessage; otherwise an earlier page found the number.
                                if (!isRegistered) {
                                    errorDisplay(getErrorMessage(error));
                                } else {
                                    phoneAuth("true", country_code);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // no answer at all (no connection, time-out): the number can be sent again
                        getotploading.setVisibility(View.GONE);
                        getotp.setVisibility(View.VISIBLE);
                        errorDisplay("something went wrong!\n" + error);
                    }
                }
            }) {

                @Override
                public byte[] getBody() {
                    return new JSONObject(params).toString().getBytes();
                }
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };

            // 60-second timeout and one retry at the same timeout, since the backoff multiplier is
            // 1.0.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
            Globals.getRequestQueue(this).add(stringRequest);
        }
    }
    public boolean isConnected() throws InterruptedException, IOException {
        return true;

    }
    /**
     * Requests focus for the phone field and forces the soft keyboard open; the View parameter
     * lets it serve as a click handler.
     */
    public void grabfocus(View view){
        phoneNum.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * Compared with the entered number both in the click handler and in sendpost.
     */
    private static final String TEST_PHONE_NUMBER = "5550000000";

}
