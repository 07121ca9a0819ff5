package ba.klix.android.service.api;

import ba.klix.android.model.MyProfileDetails;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a login: on success the access token and the user's profile, otherwise
 * the reason in error.
 */
public class LoginResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private String error;
    @SerializedName("token")
    private String token;
    @SerializedName("korisnik")
    private MyProfileDetails user;

    public boolean isSuccess() {
        return success && token != null && user != null;
    }

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public MyProfileDetails getUser() {
        return user;
    }
}
