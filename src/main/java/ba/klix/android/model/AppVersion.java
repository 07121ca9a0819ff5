/*
 * Holds the newest app version's code, name and list of changes.
 */
package ba.klix.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest app version from android_app_latest: its code, name and what is new in it.
 */
public class AppVersion {

    private int versionCode;
    private String versionName;
    /**
     * Starts empty and has no setter, so it is filled only by deserialization or by adding to the
     * returned list.
     */
    private List<String> newStuff = new ArrayList<>();

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public List<String> getNewStuff() {
        return newStuff;
    }

    @Override
    public String toString() {
        // Includes every field, for logging.
        return "AppVersion{versionCode=" + versionCode + ", versionName='" + versionName + "', newStuff=" + newStuff + "}";
    }
}
