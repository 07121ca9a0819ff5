/*
 * Plain row models for a profile info list: a header with name, avatar color and gender flag,
 * titled rows with details, a secondary titled row, and a logout row. The integer constants are
 * values for the shared public id field, which holds -1 unless a constructor or caller sets it.
 */
package ba.klix.android.ui.profile;

public class BaseProfileInfoItem {
    public static final int UPDATES = 1;
    public static final int COMMENTS = 2;
    public static final int FOLLOWERS = 3;
    public static final int FOLLOWING = 4;
    public static final int YOU_FOLLOW = 5;
    public static final int LOGOUT = 6;


    /**
     * Every constructor here leaves this at -1 except the three-argument ProfileInfoItem
     * constructor and Logout, which sets LOGOUT.
     */
    public int id = -1;


    public static class ProfileInfoHeader extends BaseProfileInfoItem {
        public String username;
        public int avatarColor;
        public boolean isMale;

        public ProfileInfoHeader(String username, int avatarColor, boolean isMale) {
            this.username = username;
            this.avatarColor = avatarColor;
            this.isMale = isMale;
        }
    }


    public static class ProfileInfoItem extends BaseProfileInfoItem {
        public String title;
        public String details;

        public ProfileInfoItem(String title, String details) {
            this.title = title;
            this.details = details;
        }

        public ProfileInfoItem(int id, String title, String details) {
            this.id = id;
            this.title = title;
            this.details = details;
        }

    }


    /**
     * Adds no fields and keeps id at -1, so only its type sets it apart from a two-argument
     * ProfileInfoItem.
     */
    public static class ProfileInfoItemSecondary extends ProfileInfoItem {

        public ProfileInfoItemSecondary(String title, String details) {
            super(title, details);
        }

    }

    public static class Logout extends BaseProfileInfoItem {

        public Logout() {
            id = LOGOUT;
        }
    }

}
