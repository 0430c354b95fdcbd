/*
 * Declares a Retrofit multipart POST to the complaints_suggestions path that sends a complaint or
 * suggestion. Seven named text parts carry the fields and two file parts carry attachments;
 * Retrofit leaves out any part whose value is null.
 */
package com.syvarix.edubaseparents.HandlingApis;

import com.syvarix.edubaseparents.Models.ComplainResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ComplaintApi {

    @Multipart
    @POST("complaints_suggestions")
    Call<ComplainResponse> postComplaint(@Part("institute_code") RequestBody institute_code, @Part("apiKey") RequestBody apiKey,@Part("sid") RequestBody sid, @Part("user_phone_number") RequestBody user_phone_number,
                                         @Part("category") RequestBody category, @Part("type") RequestBody type,  @Part("message") RequestBody message,
                                         @Part MultipartBody.Part attachment1, @Part MultipartBody.Part attachment2);
}
