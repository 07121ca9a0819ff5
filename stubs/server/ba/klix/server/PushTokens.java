package ba.klix.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST registertoken: the devices' push tokens, kept in memory per device token. A registration
 * with userid and token (a logged-in user, checked through {@link Data#authenticate}) ties the
 * device token to that user; a later anonymous one keeps the user.
 */
final class PushTokens {

    /** One device token as last registered, and how many times it has been. */
    static final class Registration {
        final String deviceToken;
        int device;
        /** The user's id, 0 while the device is registered only anonymously. */
        int userId;
        int count;

        Registration(String deviceToken) {
            this.deviceToken = deviceToken;
        }
    }

    private final Data data;
    private final Map<String, Registration> registrations = new LinkedHashMap<>();

    PushTokens(Data data) {
        this.data = data;
    }

    /**
     * Form: device, devicetoken, and optionally userid and token. {"success": true}; a missing
     * device token is a 400, a userid whose token is not valid a 401.
     */
    Response register(Request req) {
        String deviceToken = req.param("devicetoken", "");
        if (deviceToken.isEmpty()) {
            return Response.error(400, "Nedostaje token uređaja.");
        }
        Data.User user = null;
        if (req.param("userid") != null) {
            user = data.authenticate(req.intParam("userid", 0), req.param("token"));
            if (user == null) {
                return Response.error(401, "Niste prijavljeni.");
            }
        }
        Registration registration = registrations.computeIfAbsent(deviceToken, Registration::new);
        registration.device = req.intParam("device", 0);
        if (user != null) {
            registration.userId = user.id;
        }
        registration.count++;
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return Response.json(answer);
    }

    /** The registration of that device token, or null if it was never registered. */
    Registration get(String deviceToken) {
        return registrations.get(deviceToken);
    }
}
