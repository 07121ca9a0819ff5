package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One kind of notification the user can turn on or off (GET postavke/obavijesti). The id is the
 * type sent back to toggle it.
 */
public class NotifSetting {

    @SerializedName("id")
    private int id;
    @SerializedName("naziv")
    private String title;
    @SerializedName("mobile")
    private boolean mobileOn;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMobileOn() {
        return mobileOn;
    }

    public void setMobileOn(boolean mobileOn) {
        this.mobileOn = mobileOn;
    }

    @Override
    public String toString() {
        return "NotifSetting{id=" + id + ", title='" + title + "', mobileOn=" + mobileOn + "}";
    }
}
