package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A "read also" tile under an article (GET klix_widget): a promo widget or another article.
 */
public class Widget {

    /**
     * The article's id, the same string the read widgets are stored under.
     */
    @SerializedName("sifra")
    private String id;
    @SerializedName("naslov")
    private String title;
    @SerializedName("slika")
    private String widgetPhoto;
    @SerializedName("kategorija")
    private String categoryTitle;
    @SerializedName("boja")
    private int categoryColor;
    @SerializedName("promo")
    private boolean promo;
    @SerializedName("widget")
    private boolean widget;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getWidgetPhoto() {
        return widgetPhoto;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getCategoryColor() {
        return categoryColor;
    }

    public boolean isPromo() {
        return promo;
    }

    public boolean isWidget() {
        return widget;
    }
}
