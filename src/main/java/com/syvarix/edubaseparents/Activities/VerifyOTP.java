/*
 * Verifies a phone number by SMS one-time code through Firebase phone auth, then saves the number
 * and a messaging token before opening the student screen. onCreate reads the country prefix and
 * number from the intent, requests a code and starts the resend countdown. The shared callbacks
 * object stores the verification id and resend token, or hands over a credential when verification
 * completes without a typed code. The typed code or the automatic credential goes to
 * signInWithPhoneAuthCredential, whose success runs storePhoneNum, generateToken and storeToken in
 * that order. The loading bar and submit button swap visibility when work starts and are swapped
 * back on failure paths.
 */
package com.syvarix.edubaseparents.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Models.StoreToken;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VerifyOTP extends AppCompatActivity {
    AutoCompleteTextView codechar1;
    AutoCompleteTextView codechar2;
    AutoCompleteTextView codechar3;
    AutoCompleteTextView codechar4;
    AutoCompleteTextView codechar5;
    AutoCompleteTextView codechar6;
    Button submitOtp;
    TextView resendOTP;
    String OTP;
    FirebaseAuth auth;
    TextView showNumber;
    FirebaseDatabase firebaseDatabase;
    StoreToken storeToken;
    ProgressBar getotploading;
    /**
     * Being static, this tracks whether any instance of this screen is between onStart and onStop,
     * and other classes can read it without a reference to the activity.
     */
    public static boolean active;
    CountDownTimer countDownTimer;
    @Override
    public void onStart(){
        super.onStart();
        active = true;
    }
    @Override
    public void onStop(){
        super.onStop();
        active = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending timer from calling onTick or onFinish on the views of a
        // destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }
    String firebaseMessagingToken;
    /**
     * Used when the intent carries no country_code; it is joined directly in front of phoneNumber,
     * so the number is expected without a prefix of its own.
     */
    String country_code = "+92";
    DatabaseReference reference;
    String phoneNumber;
    /**
     * Both are set only in onCodeSent. checkOtp refuses to build a credential while
     * mVerificationId is null, and the resend request passes mResendToken.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    /**
     * One callback object serves the first request and every resend, so a later onCodeSent
     * overwrites the stored id and token with the newest ones.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks  callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            Toast.makeText(VerifyOTP.this, "User Verified!", Toast.LENGTH_SHORT).show();
            getotploading.setVisibility(View.GONE);
            submitOtp.setVisibility(View.VISIBLE);
            // Here verification finished without a typed code, so sign-in goes ahead directly with
            // the credential the provider supplied.
            signInWithPhoneAuthCredential(credential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            String errorMessage;
            // The three branches only choose the message text; all of them end in the same UI
            // reset and error dialog.
            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                errorMessage = "Invalid Credentials!";
            } else if (e instanceof FirebaseTooManyRequestsException) {
                errorMessage = e + "\nTry again Later!\nToo Many Requests Exception" ;
            } else {
                System.out.print("\n\n\n\n" + e + "\n\n\n");
                errorMessage = e.getMessage();
            }
            getotploading.setVisibility(View.GONE);
            submitOtp.setVisibility(View.VISIBLE);
            errorDisplay(errorMessage);
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            Toast.makeText(VerifyOTP.this, "OTP sent!", Toast.LENGTH_SHORT).show();

            // Save verification ID and resending token
            mVerificationId = verificationId;
            mResendToken = token;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        submitOtp = findViewById(R.id.submitOtp);
        resendOTP = findViewById(R.id.resendOTP);
        auth = FirebaseAuth.getInstance();
        codechar1 = findViewById(R.id.codechar1);
        firebaseDatabase = FirebaseDatabase.getInstance();
        showNumber = findViewById(R.id.showNumber);
        getotploading =  findViewById(R.id.getotploading);
        submitOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkOtp();
            }
        });
        Bundle data = getIntent().getExtras();
        if (data!=null){
            if (data.containsKey("country_code")){
                // A key that is present but holds a null value replaces the default with null.
                country_code = getIntent().getStringExtra("country_code");
            }
            if (data.containsKey("phone_number")){
                phoneNumber = getIntent().getStringExtra("phone_number");
            }
        }
        System.out.print("\n\n\n FROM PREs ACT: " + phoneNumber+"\n");

        // If phone_number was absent, phoneNumber stays null: the label shows "null", no code is
        // requested and the resend link stays disabled, because no countdown runs to enable it.
        showNumber.setText("Enter your six digit OTP for: " + phoneNumber);
        resendOTP.setEnabled(false);
        if (phoneNumber != null) {
            sendVerificationCode(phoneNumber);
            showCountDown();
        }

        resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mResendToken can still be null if onCodeSent has not fired yet. The request then goes
                // out without a resend token.
                PhoneAuthOptions resendOptions = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber(country_code + phoneNumber)       // Phone number to verify
                        .setTimeout(90L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(VerifyOTP.this)                 // Activity (for callback binding)
                        .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                        .build();
                // This request times out after 90 seconds, unlike the 60 seconds of the first
                // request. The countdown restarts right after it, so the link is disabled again.
                PhoneAuthProvider.verifyPhoneNumber(resendOptions);
                showCountDown();
            }
        });
    }
    
    /**
     * Each call cancels the earlier timer before starting a new one, so only one timer writes the
     * label; onDestroy cancels it too.
     */
    private void showCountDown() {
        // Disable the "Resend OTP" button to prevent multiple resend requests.
        resendOTP.setEnabled(false);
        if (countDownTimer != null) countDownTimer.cancel();

        // Create a CountDownTimer with 2 minutes and 15 seconds (in milliseconds) and a count interval of 1 second.
        countDownTimer = new CountDownTimer(135000, 1000) {

            // Update the text of resendOTP with the remaining time.
            public void onTick(long millisUntilFinished) {
                // Worked example: 75400 ms left gives 75 seconds, which is 1 minute and 15
                // seconds, shown as "1:15 min". Integer division drops the partial second.
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds % 60;

                // Format the remaining time as "minutes:seconds".
                String timeLeft = String.format(Locale.getDefault(), "%d:%02d min", minutes, seconds);
                // Html.fromHtml renders the b tags, so only the remaining time appears bold.
                resendOTP.setText(Html.fromHtml("Try again in <b>" + timeLeft + "</b>"));

            }

            // When the countdown is finished, enable the "Resend OTP" button and change its text to "Resend OTP?"
            public void onFinish() {
                resendOTP.setEnabled(true);
                resendOTP.setText("Resend OTP?");
            }
        }.start();
    }

    /**
     * Takes either the automatically delivered credential or one built from the typed code. On
     * success the follow-up chain writes the number and token. On failure it restores the submit
     * button and shows a dialog, with a separate message for a wrong code.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success
                            storePhoneNum();
                        } else {
                            // Sign in failed, display a message
                            getotploading.setVisibility(View.GONE);
                            submitOtp.setVisibility(View.VISIBLE);
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                               errorDisplay("Enter Correct Otp!");
                            } else {
                                errorDisplay("something went Wrong!\n"+task.getException().getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * The result arrives later through callbacks, not as a return value, and this first request
     * carries no resend token.
     */
    private void sendVerificationCode(String phoneNumber) {
        Toast.makeText(this, "Sending Otp...", Toast.LENGTH_SHORT).show();
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(country_code + phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)                 // Activity (for callback binding)
                .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * The whole code is read from codechar1 alone. An empty field only shows a toast and nothing
     * else happens.
     */
    private void checkOtp() {
        if (!codechar1.getText().toString().isEmpty() ){
            String code = codechar1.getText().toString();
            // A null id means onCodeSent has not fired yet, so there is nothing to pair the code
            // with.
            if (mVerificationId == null) {
                // Not verified
                Toast.makeText(this,"Please enter a correct OTP!",Toast.LENGTH_SHORT).show();
                return;
            }
            getotploading.setVisibility(View.VISIBLE);
            submitOtp.setVisibility(View.GONE);
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential);
            return;

        }else {
            Toast.makeText(this,"All fields are required!",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Writes the token under std_info/<phoneNumber>/token. Only a successful write opens Students.
     */
    public void storeToken(String token) {
          reference = firebaseDatabase.getReference("std_info/" + phoneNumber);
            reference.child("token").setValue(token)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                getotploading.setVisibility(View.GONE);
                                submitOtp.setVisibility(View.VISIBLE);
                                Intent intent = new Intent(VerifyOTP.this, Students.class);
                                // Clearing the task removes this screen and any earlier ones from
                                // the back stack, so pressing back from Students does not return
                                // to verification.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // On a failed write, the exception text is shown in a toast and the
                            // submit button is restored so the user can try again.
                            e.printStackTrace();
                            Toast.makeText(VerifyOTP.this, "ERROR!\t" +  e, Toast.LENGTH_SHORT).show();
                            getotploading.setVisibility(View.GONE);
                            submitOtp.setVisibility(View.VISIBLE);

                        }
                    });
    }

    public void generateToken() {
        // A successful task with a null result stops here without touching the views.
        FirebaseMessaging.getInstance().getToken()
        .addOnCompleteListener(task ->{
            if (task.isSuccessful()) {
                if (task.getResult()!=null){
                    System.out.print("\n\n\n Token received\n\n\n");
                    storeToken(task.getResult());
                }
            }else{
                getotploading.setVisibility(View.GONE);
                submitOtp.setVisibility(View.VISIBLE);
                Toast.makeText(VerifyOTP.this,"Something went wrong!",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void storePhoneNum(){
        // The number is saved through Globals before the token is fetched, so it stays stored even
        // if the token steps fail afterwards.
        Globals.setPhoneNumber(VerifyOTP.this, phoneNumber);
        generateToken();
    }

    private void errorDisplay(String msg){
        pop_contact_us.errordialoge(VerifyOTP.this, msg);
        // The resend link becomes usable at once, even while a countdown is running. Later ticks
        // overwrite the text but leave the link enabled until showCountDown disables it.
        resendOTP.setEnabled(true);
        resendOTP.setText("Resend OTP?");

    }
}
