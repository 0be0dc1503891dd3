/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation in
 * RetrofitClient.getService. Each method returns an unstarted Call, so nothing is sent until the
 * caller runs enqueue or execute, and every request carries the caller's key in a header named
 * key. Paths are relative, so they resolve against the configured base URL, and replies are parsed
 * by Gson into the modal types.
 */
package com.torvilor.randomvideocall.retrofit;

import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.modal.coinpackage.CoinPackages;
import com.torvilor.randomvideocall.modal.fakeuser.FakeUser;
import com.torvilor.randomvideocall.modal.searchuser.SearchUser;
import com.torvilor.randomvideocall.modal.settings.AppSettings;
import com.torvilor.randomvideocall.modal.token.AgoraToken;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {
    @FormUrlEncoded
    @POST("settings")
    Call<AppSettings> fetchSettingsData(@Header("key") String key, @Field("id") int id);

    @GET("fake-users")
    Call<FakeUser> fetchFakeUsers(@Header("key") String key);

    /**
     * Sends every map entry as a form field using the value's string form; a null value makes
     * Retrofit throw IllegalArgumentException when the request is created.
     */
    @FormUrlEncoded
    @POST("register")
    Call<User> registerUser(@Header("key") String key, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("login")
    Call<User> loginUser(@Header("key") String key, @Field("identity") String identity);

    @FormUrlEncoded
    @POST("update-gender")
    Call<User> updateGender(@Header("key") String key, @Field("id") int id, @Field("gender") int gender);

    /**
     * Multipart upload: the map entries go as named parts and image as a ready-made part, so the
     * caller builds that part's name and file body.
     */
    @Multipart
    @POST("edit-user")
    Call<User> editUser(@Header("key") String key, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    /**
     * Replies to delete, coin and report requests are read as AppSettings, so the caller takes
     * status and message from it.
     */
    @FormUrlEncoded
    @POST("delete-user")
    Call<AppSettings> deleteUser(@Header("key") String key, @Field("id") int id);

    @GET("coin-packages")
    Call<CoinPackages> fetchCoinPackages(@Header("key") String key);

    @FormUrlEncoded
    @POST("add-coins")
    Call<AppSettings> addCoins(@Header("key") String key, @Field("id") int id, @Field("coins") int coins);

    @FormUrlEncoded
    @POST("charge-coins")
    Call<AppSettings> chargeCoins(@Header("key") String key, @Field("id") int id, @Field("coins") int coins);

    @FormUrlEncoded
    @POST("call-token")
    Call<AgoraToken> getCallToken(@Header("key") String key, @Field("id") int id);

    @FormUrlEncoded
    @POST("search")
    Call<SearchUser> searchForCall(@Header("key") String key, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("connected-user")
    Call<User> getConnectedUser(@Header("key") String key, @Field("id") int id, @Field("token") String token);

    @FormUrlEncoded
    @POST("close-call")
    Call<User> closeCall(@Header("key") String key, @Field("id") int id);

    @FormUrlEncoded
    @POST("reset-call-status")
    Call<User> resetUserCallStatus(@Header("key") String key, @Field("id") int id);

    /**
     * blocked_users carries the whole list as one string, the same form User.Data.getBlockedUsers
     * holds.
     */
    @FormUrlEncoded
    @POST("block")
    Call<User> blockUserForUser(@Header("key") String key, @Field("id") int id, @Field("blocked_users") String blockedUsers);

    @FormUrlEncoded
    @POST("report")
    Call<AppSettings> addReportForUser(@Header("key") String key, @Field("description") String description,
            @Field("reason") String reason, @Field("contact") String contact, @Field("user_id") int userId);
}
