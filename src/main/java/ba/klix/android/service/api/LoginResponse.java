package ba.klix.android.service.api;

/**
 * The server's answer to a login.
 */
public class LoginResponse {
}
