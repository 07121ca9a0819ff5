package ba.klix.android.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import ba.klix.android.R;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Category implements Parcelable {

    @SerializedName("sifra")
    private String remoteId;
    /**
     * The name of the top category the colours are keyed by, e.g. "Vijesti"; a subcategory has
     * its parent's.
     */
    @SerializedName("naslov")
    private String title = "";
    /**
     * The name shown for this category itself, e.g. "Vijesti", or "BiH" for a subcategory.
     */
    @SerializedName("naziv")
    private String displayTitle = "";
    @SerializedName("url")
    private String urlSegment;
    @SerializedName("podkategorije")
    private List<Category> subcategories = new ArrayList<>();

    public Category() {
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getUrlSegment() {
        return urlSegment;
    }

    /**
     * Never null: a category from JSON without subcategories gets an empty list.
     */
    public List<Category> getSubcategories() {
        if (subcategories == null) {
            subcategories = new ArrayList<>();
        }
        return subcategories;
    }

    /**
     * The category colour as #RRGGBB; the title is matched without regard to case, and an unknown
     * or empty title gets the default.
     */
    public static String getColorString(String categoryTitle) {
        String title = categoryTitle == null ? "" : categoryTitle.toLowerCase(Locale.ROOT);
        switch (title) {
            case "vijesti":
                return "#1565C0";
            case "biznis":
                return "#2E7D32";
            case "sport":
                return "#E65100";
            case "magazin":
                return "#AD1457";
            case "lifestyle":
                return "#6A1B9A";
            case "scitech":
                return "#00838F";
            default:
                return "#37474F";
        }
    }

    public static int getColor(String categoryTitle) {
        return Color.parseColor(getColorString(categoryTitle));
    }

    /**
     * The drawable of the category's logo; null, "" and unknown titles get the app's logo.
     */
    public static int getCategoryLogoByTitle(String categoryTitle) {
        String title = categoryTitle == null ? "" : categoryTitle.toLowerCase(Locale.ROOT);
        switch (title) {
            case "vijesti":
                return R.drawable.logo_vijesti;
            case "biznis":
                return R.drawable.logo_biznis;
            case "sport":
                return R.drawable.logo_sport;
            case "magazin":
                return R.drawable.logo_magazin;
            case "lifestyle":
                return R.drawable.logo_lifestyle;
            case "scitech":
                return R.drawable.logo_scitech;
            default:
                return R.drawable.logo_klix;
        }
    }

    protected Category(Parcel in) {
        remoteId = in.readString();
        title = in.readString();
        displayTitle = in.readString();
        urlSegment = in.readString();
        subcategories = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteId);
        dest.writeString(title);
        dest.writeString(displayTitle);
        dest.writeString(urlSegment);
        dest.writeTypedList(getSubcategories());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
