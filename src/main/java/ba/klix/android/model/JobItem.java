/*
 * Gson target for a job ad: each field takes the JSON key named in its annotation, and the getters
 * only read the values back. A key missing from the answer leaves its field null.
 */
package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job ad of the jobs widget (GET jobs_widget).
 */
public class JobItem {

    @SerializedName("naslov")
    private String title;
    @SerializedName("lokacija")
    private String location;
    @SerializedName("opis")
    private String description;
    @SerializedName("slika")
    private String image;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
