package ba.klix.android.service.api;

/**
 * The server's answer to a registration. No screen of the app registers yet.
 */
public class RegisterResponse {
}
