package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tag of the home screen's tags strip (GET tagovi).
 */
public class TagModel {

    @SerializedName("sifra")
    private String remoteId;
    @SerializedName("naslov")
    private String title = "";
    @SerializedName("path")
    private String path;
    @SerializedName("kategorija")
    private String categoryName;

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The job board's chip, put first in the tags strip.
     */
    public static class KlixJob extends TagModel {
        public KlixJob() {
            super.title = "Posao";
        }
    }
}
