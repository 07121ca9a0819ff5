/*
 * Holds one news post as Gson builds it from JSON, using the SerializedName keys, and carries it
 * between Android components as a Parcelable. Date fields stay strings and are parsed with the
 * "yyyy-MM-dd HH:mm:ss" pattern, then passed to Utils to make relative-time labels. The body text
 * becomes a complete HTML page off the main thread: getContentForWebView(int, listener) runs the
 * private converter on a shared background executor and posts a two-element array back to the main
 * looper. The converter replaces image and video markers, line breaks and social embeds, then
 * wraps the result in CSS and script held by App.instance. The nested Author, PostImages,
 * PostImage and GalleryImage classes model nested JSON objects, and each parcels its fields in one
 * fixed order that its Parcel constructor reads back.
 */
package ba.klix.android.model;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.utils.ImagesUtils;
import ba.klix.android.utils.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only the fields declared in this class go into a Parcel, written by writeToParcel and read back
 * by Post(Parcel), so any added field has to be handled at the same position in both methods.
 */
public class Post extends BasePost implements Parcelable {

    /**
     * This is a static single-thread executor shared by every Post. Conversions requested for any
     * posts therefore run one at a time, in the order they were submitted, never in parallel.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * The handler is bound to the main looper, so ContentReadyListener callbacks always run on the
     * UI thread, even though the HTML is built on the executor thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Gson skips this field because it is transient, and it is not parcelled either. Post(Parcel)
     * still gets a fresh instance, because field initializers run before the constructor body. The
     * same formatter is used by getLastUpdate, getSinceTime, getSinceTimeVerbose and getTimeAgo.
     */
    private transient SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The "" defaults apply only when a key is absent, because Gson builds the object through the
     * no-argument constructor; an explicit JSON null still sets the field to null. remoteId also
     * forms part of each inline image path built in the HTML converter.
     */
    @SerializedName("sifra")
    private String remoteId = "";
    @SerializedName("kategorija")
    private String categoryId = "";
    @SerializedName("podkategorija")
    private String subcategoryId = "";
    @SerializedName("naslov")
    private String title = "";
    @SerializedName("tekst")
    private String text = "";
    @SerializedName("fiksni_path")
    private String fixedPath = "";

    @SerializedName("status")
    private String status = "";
    @SerializedName("izvor")
    private String source = "";
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form. getSinceTime, getSinceTimeVerbose, getTimeAgo and
     * getLoadCounts all parse it, and each handles a value that fails to parse in its own way.
     */
    @SerializedName("datum")
    private String date = "";
    @SerializedName("prioritet")
    private String priority = "";
    @SerializedName("pozicija")
    private String position = "";
    @SerializedName("ucitavanja")
    private String hits = "";
    @SerializedName("napomena")
    private String note = "";
    /**
     * This field has no SerializedName, so Gson matches it to a JSON key equal to the field name
     * itself, unless the Gson instance is set up with another naming policy. expires, live, pushed
     * and inDinamicna are matched the same way.
     */
    private String published = "";
    @SerializedName("nadnaslov")
    private String superTitle = "";
    @SerializedName("potpis")
    private String signature = "";
    @SerializedName("infocentar")
    private String infoCenter = "";
    @SerializedName("kolumna")
    private String column = "";
    @SerializedName("intervju")
    private String interview = "";
    @SerializedName("last_comment_date")
    private String lastCommentDate = "";
    @SerializedName("glavnaslika")
    private String mainImage = "";
    @SerializedName("natpis")
    private String label = "";
    @SerializedName("tip")
    private String type = "";
    @SerializedName("koeficijent")
    private String coefficient = "";
    @SerializedName("vezana_anketa")
    private String associatedPoll = "";
    private String expires = "";
    /**
     * Raw timestamp. getLastUpdate does not return it as it is; it returns styled relative-time
     * text built from it.
     */
    @SerializedName("last_update")
    private String lastUpdate = "";
    @SerializedName("pregledao")
    private String reviewedBy = "";
    @SerializedName("grad_id")
    private String cityId = "";
    @SerializedName("regija_id")
    private String regionId = "";
    @SerializedName("entitet")
    private String entity = "";
    @SerializedName("fotograf")
    private String photographer = "";
    @SerializedName("kamerman")
    private String cameraman = "";
    /**
     * isLive reads this raw string. Only two exact values count as live, and an empty or null
     * value counts as not live.
     */
    private String live = "";
    private String pushed = "";
    /**
     * This list can stay null when the JSON has no gallery. getGalleryImages replaces null with an
     * empty list that it stores, so later lookups never iterate over null.
     */
    @SerializedName("galerija")
    private ArrayList<GalleryImage> galleryImages;
    @SerializedName("nazivKategorije")
    private String categoryTitle = "";
    @SerializedName("nazivPodkategorije")
    private String subcategoryTitle = "";
    @SerializedName("url")
    private String url = "";
    private String inDinamicna = "";
    @SerializedName("galerijaOn")
    private boolean galleryOn;
    @SerializedName("primarniVideo")
    private String primaryVideo = "";
    @SerializedName("videosId")
    private List<String> videoIds;
    @SerializedName("fbSerovi")
    private int fbShares;
    @SerializedName("twSerovi")
    private int twShares;
    @SerializedName("markFoto")
    private boolean markPhoto;
    @SerializedName("markVideo")
    private boolean markVideo;
    @SerializedName("uvod")
    private String summary = "";
    @SerializedName("ukupnoKomentara")
    private int commentsCount;
    /**
     * Kept as an int flag. commentsEnabled() is true only when the value is exactly 1, so 0, 2 or
     * any other value disables comments.
     */
    @SerializedName("komentariOn")
    private int commentsEnabled;
    @SerializedName("autor")
    private Author author;
    @SerializedName("kategorizacija")
    private List<Category> categories;
    /**
     * Starts as an empty PostImages, so getPostImages is non-null unless the JSON, a setter or a
     * Parcel supplies null.
     */
    @SerializedName("fotke")
    private PostImages postImages = new PostImages();
    /**
     * Color.parseColor accepts only #RRGGBB, #AARRGGBB or a color name. This three-digit default
     * therefore ends up at the white fallback in getParsedDominantColor.
     */
    @SerializedName("dominantnaBoja")
    private String dominantColor = "#fff";
    @SerializedName("tagovi")
    private List<PostTag> tags;
    @SerializedName("povezane")
    private List<String> linkedPostIds;
    @SerializedName("velicina")
    private int size;
    /**
     * Integer flag. needToShowAuthorPhoto treats only the value 1 as true.
     */
    @SerializedName("author_photo")
    private int authorPhoto;
    /**
     * isPromo reads this string together with the promo flag. The exact value "0" marks the post
     * as promotional.
     */
    @SerializedName("ads")
    private String ads;
    /**
     * A boxed Boolean, so it has three states: true, false and null. writeToParcel stores them as
     * the bytes 1, 0 and 2, and Post(Parcel) decodes them back in the same way.
     */
    @SerializedName("brand_safe")
    private Boolean brandSafe;
    /**
     * This is the numerator in getLoadCounts. A value of 0 makes that method return null.
     */
    @Expose
    public int dots;

    private boolean rightPair = false;
    private String parentGroupType;
    private String tagColor;
    private String tagTitle;
    private String tagId;
    /**
     * Short code that the avatar predicates compare against, either exactly or ignoring case.
     * getAuthorInitial upper-cases the whole string.
     */
    @SerializedName("avatar")
    public String avatar = "";
    private boolean promo;

    private boolean showCategoryTitleBar;
    @SerializedName("hash")
    public String hash;

    public Post() {
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String id) {
        this.tagId = id;
    }

    public String getParentGroupType() {
        return parentGroupType;
    }

    public void setParentGroupType(String parentGroupType) {
        this.parentGroupType = parentGroupType;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public boolean isRightPair() {
        return rightPair;
    }

    public void setRightPair(boolean rightPair) {
        this.rightPair = rightPair;
    }

    /**
     * Exact, case-sensitive match, as in isAuthorFemale. isAvatarKlix, by contrast, ignores case,
     * so both "x" and "X" match there.
     */
    public boolean isAuthorMale() {
        return avatar.equals("spol_1");
    }

    public boolean isAuthorFemale() {
        return avatar.equals("spol_2");
    }

    public boolean isAvatarKlix() {
        return avatar.equalsIgnoreCase("x");
    }

    /**
     * True when none of the three checks above matches. For example, the avatar "a" counts as
     * other, and getAuthorInitial returns "A" for it.
     */
    public boolean isAvatarOther() {
        return !isAuthorFemale() && !isAuthorMale() && !isAvatarKlix();
    }

    /**
     * Upper-cases the whole avatar string, not just its first character. For example, "ab" gives
     * "AB".
     */
    public String getAuthorInitial() {
        return avatar.toUpperCase();
    }

    public String getDominantColor() {
        return this.dominantColor;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    /**
     * Logs every call. Any exception from parseColor, such as an unsupported format or a null
     * string, is caught and printed, and the method falls through to the fallback below.
     */
    public int getParsedDominantColor() {
        Log.d("Post", "[getParsedDominantColor dominantColor=" + this.dominantColor + "]");
        try {
            return Color.parseColor(this.dominantColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opaque white is returned for any value parseColor rejects.
        return Color.WHITE;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getAssociatedPoll() {
        return associatedPoll;
    }

    public void setAssociatedPoll(String associatedPoll) {
        this.associatedPoll = associatedPoll;
    }

    public Author getAuthor() {
        return this.author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public int getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(int authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    /**
     * True only for the value 1. Any other number hides the author photo.
     */
    public boolean needToShowAuthorPhoto() {
        return authorPhoto == 1;
    }

    public String getCameraman() {
        return cameraman;
    }

    public void setCameraman(String cameraman) {
        this.cameraman = cameraman;
    }

    /**
     * Lazily creates the list and stores it in the field, so later calls return the same list and
     * callers can add to it. getTags works differently: it hands out a new empty list that it does
     * not keep.
     */
    public List<Category> getCategories() {
        if (categories == null)
            categories = new ArrayList<>();
        return this.categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return this.categoryTitle;
    }

    /**
     * Upper-cases only the first character with the default locale and keeps the rest. For
     * example, "sport" gives "Sport", and an empty or null title gives "".
     */
    public String getCategoryTitleCapitalized() {
        return TextUtils.isEmpty(categoryTitle) ? "" :
                categoryTitle.substring(0, 1).toUpperCase() + categoryTitle.substring(1);
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCoefficient() {
        return this.coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    /**
     * Returns null for a null or empty coefficient string. Otherwise it builds a new
     * PostCoefficient from the raw string on each call, and does not cache it.
     */
    public PostCoefficient getPostCoefficient() {
        PostCoefficient postCoefficient = null;
        if (this.coefficient != null && !this.coefficient.isEmpty()) {
            postCoefficient = new PostCoefficient(this.coefficient);
        }
        return postCoefficient;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * Reads the int flag set by setCommentsEnabled. Only 1 means comments are enabled.
     */
    public boolean commentsEnabled() {
        return commentsEnabled == 1;
    }

    public void setCommentsEnabled(int commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public int getFbShares() {
        return fbShares;
    }

    public void setFbShares(int fbShares) {
        this.fbShares = fbShares;
    }

    public String getFixedPath() {
        return fixedPath;
    }

    public void setFixedPath(String fixedPath) {
        this.fixedPath = fixedPath;
    }

    /**
     * Replaces a null list with an empty ArrayList and keeps it. This lets getPhotoDesc and
     * getGalleryImageById loop over the result without checking for null.
     */
    public ArrayList<GalleryImage> getGalleryImages() {
        if (galleryImages == null) {
            galleryImages = new ArrayList<>();
        }
        return this.galleryImages;
    }

    /**
     * Setter for galleryImages. A null value is allowed, and the next getGalleryImages call turns
     * it back into an empty list.
     */
    public void setGallery(ArrayList<GalleryImage> galleryImages) {
        this.galleryImages = galleryImages;
    }

    public boolean isGalleryOn() {
        return this.galleryOn;
    }

    public void setGalleryOn(boolean galleryOn) {
        this.galleryOn = galleryOn;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public PostImages getPostImages() {
        return this.postImages;
    }

    public void setPostImages(PostImages postImages) {
        this.postImages = postImages;
    }

    public String getInDinamicna() {
        return this.inDinamicna;
    }

    public void setInDinamicna(String inDinamicna) {
        this.inDinamicna = inDinamicna;
    }

    public String getInfoCenter() {
        return infoCenter;
    }

    public void setInfoCenter(String infoCenter) {
        this.infoCenter = infoCenter;
    }

    public String getInterview() {
        return interview;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLastCommentDate() {
        return lastCommentDate;
    }

    public void setLastCommentDate(String lastCommentDate) {
        this.lastCommentDate = lastCommentDate;
    }

    /**
     * Returns the time since the last update, tinted in the category color,
     * with a refresh icon in place of the first character.
     */
    public CharSequence getLastUpdate() {
        // An empty or null timestamp returns "" before any parsing, so no ParseException is logged
        // for posts that were never updated.
        if (TextUtils.isEmpty(this.lastUpdate)) {
            return "";
        }

        String timeSpan;
        try {
            // The leading space is the character that the ImageSpan below covers at index 0 to 1.
            // Without it, the refresh icon would hide the first character of the time span.
            timeSpan = " " + Utils.getTimeSpan(mSimpleDateFormat.parse(this.lastUpdate));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // The category color comes from the lower-cased category title. The same int tints both
        // the text span and the icon.
        int iCatColor = Category.getColor(this.getCategoryTitle().toLowerCase());
        SpannableStringBuilder spannable = new SpannableStringBuilder(timeSpan);
        spannable.setSpan(new ForegroundColorSpan(iCatColor), 0, timeSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // SRC_ATOP paints the category color only over the drawable's opaque pixels, which
        // recolors the icon while keeping its shape. The drawable is then turned into a bitmap for
        // the ImageSpan.
        Drawable dRefresh = App.instance.getResources().getDrawable(R.drawable.ic_refresh);
        dRefresh.setColorFilter(new PorterDuffColorFilter(iCatColor, PorterDuff.Mode.SRC_ATOP));
        spannable.setSpan(new ImageSpan(App.instance, ImagesUtils.drawableToBitmap(dRefresh)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;
    }
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public List<String> getLinkedPostIds() {
        return linkedPostIds;
    }

    public void setLinkedPostIds(List<String> linkedPostIds) {
        this.linkedPostIds = linkedPostIds;
    }

    public String getLive() {
        return live;
    }

    /**
     * The empty check runs first, so a null value returns false instead of reaching equals. Only
     * "live_event" and "live_sports_event" return true.
     */
    public boolean isLive() {
        if (TextUtils.isEmpty(live)) {
            return false;
        }
        return live.equals("live_event") || live.equals("live_sports_event");
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public boolean isMarkPhoto() {
        return markPhoto;
    }

    public void setMarkPhoto(boolean markPhoto) {
        this.markPhoto = markPhoto;
    }

    public boolean isMarkVideo() {
        return markVideo;
    }

    public void setMarkVideo(boolean markVideo) {
        this.markVideo = markVideo;
    }

    /**
     * Replacing the formatter through the setter changes parsing in every instance method that
     * reads a date. The static getSinceTime(String) and getLoadCounts build their own formatters
     * and are not affected.
     */
    public SimpleDateFormat getmSimpleDateFormat() {
        return this.mSimpleDateFormat;
    }

    public void setmSimpleDateFormat(SimpleDateFormat mSimpleDateFormat) {
        this.mSimpleDateFormat = mSimpleDateFormat;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhotographer() {
        return this.photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPrimaryVideo() {
        return this.primaryVideo;
    }

    public void setPrimaryVideo(String primaryVideo) {
        this.primaryVideo = primaryVideo;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * && binds tighter than ||, so this reads as promo || (ads != null && ads.equals("0")). With
     * promo false and ads "0" the result is true; with ads null or "1" it depends only on promo.
     */
    public boolean isPromo() {
        return promo || ads != null && ads.equals("0");
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public String getPublished() {
        return this.published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getPushed() {
        return pushed;
    }

    public void setPushed(String pushed) {
        this.pushed = pushed;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getReviewedBy() {
        return reviewedBy;
    }

    public void setReviewedBy(String reviewedBy) {
        this.reviewedBy = reviewedBy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Adds the Facebook and Twitter share counts. getSharesCountAbbreviated adds them again itself
     * rather than calling this method.
     */
    public int getSharesCount() {
        return fbShares + twShares;
    }

    /**
     * Returns shares count as string number with k (kilo) suffix
     * @return abbreviated shares count
     */
    public String getSharesCountAbbreviated() {
        int sharesNum = (this.fbShares + this.twShares);
        // This plain decimal string is returned only for sums up to 999. Zero gives "0".
        String sharesCount = "" + (sharesNum);
        // From 1000 up the whole thousands are kept, followed by k: 999 stays "999", 1500
        // becomes "1k", and 15000 becomes "15k".
        return sharesNum > 9999
                ? (sharesNum / 1000) + "k"
                : sharesNum > 999
                        ? ("" + sharesNum).charAt(0) + "k"
                        : sharesCount;
    }

    public String getSubcategoryId() {
        return this.subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getSubcategoryTitle() {
        return this.subcategoryTitle;
    }

    public void setSubcategoryTitle(String subcategoryTitle) {
        this.subcategoryTitle = subcategoryTitle;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSuperTitle() {
        return this.superTitle;
    }

    public void setSuperTitle(String superTitle) {
        this.superTitle = superTitle;
    }

    /**
     * Returns a new empty list when tags is null and does not store it, so anything added to that
     * list is lost. Non-null tags come back as the stored list itself.
     */
    public List<PostTag> getTags() {
        return this.tags == null ? new ArrayList<PostTag>() : this.tags;
    }

    public void setTags(List<PostTag> tags) {
        this.tags = tags;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTwShares() {
        return twShares;
    }

    public void setTwShares(int twShares) {
        this.twShares = twShares;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getVideoIds() {
        return videoIds;
    }

    public void setVideoIds(List<String> videoIds) {
        this.videoIds = videoIds;
    }

    public Boolean getBrandSafe() {
        return brandSafe;
    }

    public void setBrandSafe(Boolean brandSafe) {
        this.brandSafe = brandSafe;
    }

    /**
     * Finds the first gallery image whose int id, turned into a string, equals photoId, and builds
     * its caption from that image. With description "Desc" and author "Auth" the result is "Desc
     * (Auth)". With no description the result is the author alone, and with no author it is the
     * description alone. A missing image, a null author or the literal text null all give "".
     */
    private String getPhotoDesc(String photoId) {
        String photoDesc = "";
        for (GalleryImage galleryImage : getGalleryImages()) {
            if (("" + galleryImage.getRemoteId()).equals(photoId)) {
                if (galleryImage.getDescription() == null) {
                    photoDesc = galleryImage.getAuthor();
                } else {
                    photoDesc = galleryImage.getDescription()
                            + (galleryImage.getAuthor() == null ? "" : " (" + galleryImage.getAuthor() + ")");
                }
                break;
            }
        }

        if (photoDesc == null || photoDesc.isEmpty() || photoDesc.equals("null")) {
            photoDesc = "";
        }

        return photoDesc;
    }

    /**
     * The public entry point for the WebView body. The conversion runs on the shared executor, and
     * the listener then gets {baseUrl, html} through the main-thread handler. The listener is
     * called later, never before this method returns, and the post's current text is read on the
     * background thread.
     */
    public void getContentForWebView(int textSize, ContentReadyListener contentListener){
        executor.execute(()->{

            String[] result = getContentForWebView(textSize);

            handler.post(()->{
                contentListener.onContentReady(result);
            });
        });
    }

    /**
     * The size argument goes into the CSS template as the text size. The method returns {baseUrl,
     * html}, the pair that getContentForWebView passes to its listener.
     */
    private String[] getContentForWebView(int textSizeDp){
        // Defaults to the app's local asset folder, so relative resources in the page load from
        // the APK. It is switched to a social site's origin further down when embed markup is
        // found.
        String baseUrl = "file:///android_asset/";
        // A copy is converted, so the post keeps its raw markup and a later call starts from it.
        String text = this.text;
        // The pattern is lazy and has no DOTALL. A match never crosses a line break, and it runs
        // from an opening tag to the next closing tag.
        Pattern r = Pattern.compile("\\[VSLIKA\\].*?\\[/VSLIKA\\]");

        // Now create matcher object.
        Matcher m = r.matcher(text);
        // The ids are collected first, while the matcher scans the unchanged string. The
        // replacements then build new strings in a second loop, so they never disturb the
        // matcher's positions.
        List<String> photoIds = new ArrayList<>();

        String photoId;
        String photoDesc;

        long start = System.currentTimeMillis();
        while (m.find()) {
            photoId = text.substring(m.start(), m.end());
            Log.d("Post", "photoId=" + photoId);

            // Strips the tags from the matched text. For "[VSLIKA]123[/VSLIKA]", splitting on "]"
            // gives element 1, "123[/VSLIKA"; splitting that on "[" gives element 0, "123".
            photoId = photoId.split("\\]")[1].split("\\[")[0];

            Log.d("Post", "photoId after split=" + photoId);


            photoIds.add(photoId);
        }
        Log.d("Post", "photoIds=" + photoIds);

        // If an id appears twice, it is in the list twice. String.replace swaps every occurrence
        // in the first pass, so the second pass finds nothing left to change.
        for (String id : photoIds) {
            photoDesc = getPhotoDesc(id);

            // Each photo's medium-size image path is formed from this post's remoteId and the
            // photo id, joined with a dot and ending in "_mn.jpg".
            String imgUrl = "https://static.klix.ba/media/images/vijesti/" + remoteId + "." + id + "_mn.jpg";

            // Each marker becomes a full-width image followed by a small grey caption paragraph.
            // The &#39; entities put apostrophes inside the single-quoted onclick attribute, so
            // the page's showImg function gets the image URL as a string argument.
            text = text.replace("[VSLIKA]" + id + "[/VSLIKA]",
                    "<img src='" + imgUrl + "' height='auto' width='100%' onclick='showImg(&#39;" + imgUrl + "&#39;)'>"
                    + "<p align='left' style='font-size:12px; margin:5px 0px -30px 0px; color:#6B7280;'>"
                    + photoDesc
                    + "</p>");
        }
        long stop = System.currentTimeMillis();
        Log.d("Post", "find/replace for photos done in " + (stop - start) + "ms");


        start = System.currentTimeMillis();
        // Video markers are replaced only after images. The text between the markers becomes the
        // end of a YouTube embed iframe's src. For example, [VIDEO]abc[/VIDEO] gives an iframe
        // whose src ends in "abc".
        text = text.replace("[VIDEO]", "<iframe class=\"youtube-player\" type=\"text/html\" src=\"http://www.youtube.com/embed/");
        text = text.replace("[/VIDEO]", "\" frameborder=\"0\"></iframe>");
        stop = System.currentTimeMillis();
        Log.d("Post", "find/replace for VIDEO done in " + (stop - start) + "ms");

        start = System.currentTimeMillis();
        // First, a single space after each CRLF is removed. Then each run of CR/LF characters, of
        // any length, becomes one double break: "a\r\n\r\nb" gives "a<br><br>b". A heading
        // followed by a break keeps only one <br>. The HTML inserted for images and videos has no
        // line breaks, so this step leaves it alone.
        text = text.replace("\r\n ", "\r\n");
        text = text.replaceAll("[\r\n]+", "<br><br>");
        text = text.replace("</h2><br><br>", "</h2><br>");
        stop = System.currentTimeMillis();
        Log.d("Post", "find/replace for <br> done in " + (stop - start) + "ms");

        start = System.currentTimeMillis();
        // Protocol-relative script sources get an explicit https scheme. Otherwise they would
        // resolve against the page's base URL, which for the default local base points at a file
        // location instead of the network.
        text = text.replace("src=\"//platform.twitter.com", "src=\"https://platform.twitter.com");
        text = text.replace("src=\"//platform.instagram.com", "src=\"https://platform.instagram.com");
        // Each tweet, tweet video or Instagram blockquote gets an opening div with zero side
        // margins and automatic width put in front of it. The regex below then adds the matching
        // closing div.
        text = text.replace("<blockquote class=\"twitter-tweet\"", "<div style=\"margin-left:0px; !important; margin-right:0px; !important; width:auto !important;\"><blockquote class=\"twitter-tweet\"");
        text = text.replace("<blockquote class=\"twitter-video\"", "<div style=\"margin-left:0px; !important; margin-right:0px; !important; width:auto important;\"><blockquote class=\"twitter-video\"");
        text = text.replace("<blockquote class=\"instagram-media\"", "<div style=\"margin-left:0px; !important; margin-right:0px; !important; width:auto !important;\"><blockquote class=\"instagram-media\"");
        // For each embed blockquote, the inline (?s:) lets the lazy match cross line breaks, up to
        // the first </blockquote>. A closing div is then inserted right before that tag. Nested
        // blockquotes end at the innermost closing tag.
        text = text.replaceAll("(<blockquote class=\"(?:twitter-tweet|twitter-video|instagram-media)\"(?s:.*?))</blockquote>", "$1</div></blockquote>");
        stop = System.currentTimeMillis();
        Log.d("Post", "find/replace for dw, twitter, instagram done in " + (stop - start) + "ms");

        start = System.currentTimeMillis();

        // Tweet markup takes precedence: if the text has both tweets and Instagram posts, the base
        // URL is the Twitter one. With neither, the local asset base stays.
        if (text.contains("twitter-tweet")) {
            baseUrl = "https://twitter.com";
        } else if (text.contains("instagram-media")) {
            baseUrl = "https://www.instagram.com";
        }
        stop = System.currentTimeMillis();
        Log.d("Post", "find/replace for Jsoup done in " + (stop - start) + "ms");

        Utils.logDebug("Post", "html: \n" + text);

        // App.instance.css serves as a format string, filled with the category color string and
        // then the text size, in that order. App.instance.js is appended after the body, and the
        // viewport meta tag scales the page to the device width.
        String html = "<html><head>"
                + String.format(App.instance.css, Category.getColorString(categoryTitle.toLowerCase()), textSizeDp)
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + text + "</body>" + App.instance.js + "</html>";

        Utils.logDebug("Post", "html=" + html);
        // Callers read index 0 as the base URL and index 1 as the page markup.
        return new String[]{baseUrl, html};
    }

    @Override
    public String toString() {
        // Includes the full body text, so the output can be very long.
        return "Post {" +
                "associatedPoll='" + associatedPoll + '\'' +
                ", mSimpleDateFormat=" + mSimpleDateFormat +
                ", remoteId='" + remoteId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", subcategoryId='" + subcategoryId + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", fixedPath='" + fixedPath + '\'' +
                ", status='" + status + '\'' +
                ", source='" + source + '\'' +
                ", date='" + date + '\'' +
                ", priority='" + priority + '\'' +
                ", position='" + position + '\'' +
                ", hits='" + hits + '\'' +
                ", note='" + note + '\'' +
                ", published='" + published + '\'' +
                ", superTitle='" + superTitle + '\'' +
                ", signature='" + signature + '\'' +
                ", infoCenter='" + infoCenter + '\'' +
                ", column='" + column + '\'' +
                ", interview='" + interview + '\'' +
                ", promo=" + promo +
                ", lastCommentDate='" + lastCommentDate + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", label='" + label + '\'' +
                ", type='" + type + '\'' +
                ", coefficient='" + coefficient + '\'' +
                ", expires='" + expires + '\'' +
                ", lastUpdate='" + lastUpdate + '\'' +
                ", reviewedBy='" + reviewedBy + '\'' +
                ", cityId='" + cityId + '\'' +
                ", regionId='" + regionId + '\'' +
                ", entity='" + entity + '\'' +
                ", photographer='" + photographer + '\'' +
                ", cameraman='" + cameraman + '\'' +
                ", live='" + live + '\'' +
                ", pushed='" + pushed + '\'' +
                ", galleryImages=" + galleryImages +
                ", categoryTitle='" + categoryTitle + '\'' +
                ", subcategoryTitle='" + subcategoryTitle + '\'' +
                ", url='" + url + '\'' +
                ", inDinamicna='" + inDinamicna + '\'' +
                ", galleryOn=" + galleryOn +
                ", primaryVideo='" + primaryVideo + '\'' +
                ", videoIds=" + videoIds +
                ", fbShares=" + fbShares +
                ", twShares=" + twShares +
                ", markPhoto=" + markPhoto +
                ", markVideo=" + markVideo +
                ", summary='" + summary + '\'' +
                ", commentsCount=" + commentsCount +
                ", commentsEnabled='" + commentsEnabled + '\'' +
                ", author=" + author +
                ", categories=" + categories +
                ", postImages=" + postImages +
                ", tags=" + tags +
                ", linkedPostIds=" + linkedPostIds +
                ", size=" + size +
                '}';
    }

    /**
     * Unlike getSinceTime, there is no empty-date check and no trailing space. If parsing fails,
     * it returns the raw date string instead of a relative time.
     */
    public String getSinceTimeVerbose() {
        String sinceTime = "";
        try {
            sinceTime = Utils.getTimeSpanVerbose(mSimpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            sinceTime = date;
        }
        return sinceTime;
    }

    /**
     * An empty or null date gives "". A parsed date gives the Utils time span plus a trailing
     * space, and a date that fails to parse is returned unchanged.
     */
    public String getSinceTime() {
        if (this.date == null || this.date.isEmpty()) return "";

        try {
            return Utils.getTimeSpan(mSimpleDateFormat.parse(this.date)) + " ";
        } catch (ParseException e) {
            e.printStackTrace();
            return this.date;
        }
    }

    /**
     * Works without a Post instance and builds a new formatter on each call. Unlike the instance
     * version, it adds no trailing space and does not check for empty input.
     */
    public static String getSinceTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sDate = "";
        try {
            sDate = Utils.getTimeSpan(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            sDate = date;
        }
        return sDate;
    }

    /**
     * Goes through getTags, so null tags give an empty list. Titles keep the tag order, and a tag
     * with a null title adds a null entry.
     */
    public List<String> getTagsTitles() {
        List<String> tagsTitles = new ArrayList<>();
        for (PostTag pt : this.getTags()) {
            tagsTitles.add(pt.getTitle());
        }
        return tagsTitles;
    }

    /**
     * Returns one whole-number unit: days if at least one, otherwise hours, otherwise minutes. For
     * example, 90 minutes ago is 5,400,000 ms, which gives 0 days and 1 hour, so "1h". Under a
     * minute gives "0m", and so does a date that cannot be parsed, because timeDiff stays 0.
     */
    public String getTimeAgo() {
        long timeDiff = 0;
        try {
            timeDiff = System.currentTimeMillis() - mSimpleDateFormat.parse(this.date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int seconds = (int) (timeDiff / 1000) % 60 ;
        int minutes = (int) ((timeDiff / (1000*60)) % 60);
        int hours   = (int) ((timeDiff / (1000*60*60)) % 24);
        int days   = (int) ((timeDiff / (1000*60*60*24)));

        if (days > 0) {
            return days + "d";
        } else if (hours > 0) {
            return hours + "h";
        } else if (minutes > 0) {
            return minutes + "m";
        } else {
            return minutes + "m";
        }
    }

    /**
     * Compares the int id as a decimal string, so "7" matches id 7 but "007" does not. It returns
     * the first match, or null when there is none.
     */
    public GalleryImage getGalleryImageById(String id) {
        for (GalleryImage image : getGalleryImages()) {
            if (("" + image.getRemoteId()).equals(id)) {
                return image;
            }
        }
        return null;
    }

    public void setShowCategoryTitleBar(boolean showCategoryTitleBar) {
        this.showCategoryTitleBar = showCategoryTitleBar;
    }

    public boolean getShowCategoryTitleBar() {
        return showCategoryTitleBar;
    }

    /**
     * Android uses this CREATOR to rebuild a Post from a Parcel, through the protected
     * Post(Parcel) constructor, and to allocate typed arrays.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDots() {
        return dots;
    }

    public void setDots(int dots) {
        this.dots = dots;
    }

    /**
     * Spreads the dots count over the day of the month of the post date, shown with at most one
     * decimal place. For example, 4500 dots on the 3rd gives 1500, which is over 1000, so it
     * becomes "1.5k"; 50 dots on the 10th gives "5". It returns null when dots is 0, when the date
     * is empty, or on any exception. The decimal separator follows the default locale.
     */
    public String getLoadCounts() {
        if (dots == 0) return null;

        if (date == null || date.isEmpty()) return null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(this.date);
            if (date == null) return null;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            double fDots = 1.0 * dots;
            fDots = fDots / dayOfMonth;
            String format = "#0.#";
            NumberFormat formatter = new DecimalFormat(format);

            if (fDots > 1000) {
                fDots = fDots / 1000;
                return formatter.format(fDots) + "k";
            }
            return formatter.format(fDots);
        } catch (Exception e) {
            return null;
        }
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel format. Post(Parcel) reads the fields in exactly this
        // sequence, so inserting, removing or reordering one line here without the same change
        // there shifts every later value.
        dest.writeString(remoteId);
        dest.writeString(categoryId);
        dest.writeString(subcategoryId);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(fixedPath);
        dest.writeString(status);
        dest.writeString(source);
        dest.writeString(date);
        dest.writeString(priority);
        dest.writeString(position);
        dest.writeString(hits);
        dest.writeString(note);
        dest.writeString(published);
        dest.writeString(superTitle);
        dest.writeString(signature);
        dest.writeString(infoCenter);
        dest.writeString(column);
        dest.writeString(interview);
        // Booleans are written as single bytes: 1 for true, 0 for false. The reader turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (promo ? 1 : 0));
        dest.writeString(lastCommentDate);
        dest.writeString(mainImage);
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(coefficient);
        dest.writeString(associatedPoll);
        dest.writeString(expires);
        dest.writeString(lastUpdate);
        dest.writeString(reviewedBy);
        dest.writeString(cityId);
        dest.writeString(regionId);
        dest.writeString(entity);
        dest.writeString(photographer);
        dest.writeString(cameraman);
        dest.writeString(live);
        dest.writeString(pushed);
        // writeTypedList and writeStringList also accept null lists. The matching create calls in
        // the constructor then return null instead of an empty list.
        dest.writeTypedList(galleryImages);
        dest.writeString(categoryTitle);
        dest.writeString(subcategoryTitle);
        dest.writeString(url);
        dest.writeString(inDinamicna);
        dest.writeByte((byte) (galleryOn ? 1 : 0));
        dest.writeString(primaryVideo);
        dest.writeStringList(videoIds);
        dest.writeInt(fbShares);
        dest.writeInt(twShares);
        dest.writeByte((byte) (markPhoto ? 1 : 0));
        dest.writeByte((byte) (markVideo ? 1 : 0));
        dest.writeString(summary);
        dest.writeInt(commentsCount);
        dest.writeInt(commentsEnabled);
        dest.writeParcelable(this.author, flags);
        dest.writeTypedList(categories);
        dest.writeParcelable(postImages, flags);
        dest.writeTypedList(tags);
        dest.writeStringList(linkedPostIds);
        dest.writeInt(size);
        dest.writeString(dominantColor);
        dest.writeByte((byte) (rightPair ? 1 : 0));
        dest.writeString(parentGroupType);
        dest.writeString(tagColor);
        dest.writeString(tagTitle);
        dest.writeString(tagId);
        dest.writeString(avatar);

        dest.writeByte((byte) (showCategoryTitleBar ? 1 : 0));
        // Three-state encoding: 2 for null, 1 for true, 0 for false. A plain boolean byte could
        // not carry the null state.
        dest.writeByte((byte) (brandSafe == null ? 2 : brandSafe ? 1 : 0));
        dest.writeInt(dots);
        dest.writeString(hash);
        dest.writeInt(authorPhoto);
        dest.writeString(ads);
    }

    /**
     * The field initializers run before these reads, so the date formatter is set. Every ""
     * default is then overwritten by the parcelled value, which may be null.
     */
    protected Post(Parcel in) {
        remoteId = in.readString();
        categoryId = in.readString();
        subcategoryId = in.readString();
        title = in.readString();
        text = in.readString();
        fixedPath = in.readString();
        status = in.readString();
        source = in.readString();
        date = in.readString();
        priority = in.readString();
        position = in.readString();
        hits = in.readString();
        note = in.readString();
        published = in.readString();
        superTitle = in.readString();
        signature = in.readString();
        infoCenter = in.readString();
        column = in.readString();
        interview = in.readString();
        promo = in.readByte() != 0;
        lastCommentDate = in.readString();
        mainImage = in.readString();
        label = in.readString();
        type = in.readString();
        coefficient = in.readString();
        associatedPoll = in.readString();
        expires = in.readString();
        lastUpdate = in.readString();
        reviewedBy = in.readString();
        cityId = in.readString();
        regionId = in.readString();
        entity = in.readString();
        photographer = in.readString();
        cameraman = in.readString();
        live = in.readString();
        pushed = in.readString();
        galleryImages = in.createTypedArrayList(GalleryImage.CREATOR);
        categoryTitle = in.readString();
        subcategoryTitle = in.readString();
        url = in.readString();
        inDinamicna = in.readString();
        galleryOn = in.readByte() != 0;
        primaryVideo = in.readString();
        videoIds = in.createStringArrayList();
        fbShares = in.readInt();
        twShares = in.readInt();
        markPhoto = in.readByte() != 0;
        markVideo = in.readByte() != 0;
        summary = in.readString();
        commentsCount = in.readInt();
        commentsEnabled = in.readInt();
        this.author = in.readParcelable(Author.class.getClassLoader());
        categories = in.createTypedArrayList(Category.CREATOR);
        postImages = in.readParcelable(PostImages.class.getClassLoader());
        tags = in.createTypedArrayList(PostTag.CREATOR);
        linkedPostIds = in.createStringArrayList();
        size = in.readInt();
        dominantColor = in.readString();
        rightPair = in.readByte() != 0;
        parentGroupType = in.readString();
        tagColor = in.readString();
        tagTitle = in.readString();
        tagId = in.readString();
        avatar = in.readString();

        showCategoryTitleBar = in.readByte() != 0;
        byte b = in.readByte();
        // Decodes the three-state byte written by writeToParcel: 2 gives null, any other non-zero
        // byte gives true, and 0 gives false.
        brandSafe = b == 2 ? null : b != 0;
        dots = in.readInt();
        hash = in.readString();
        authorPhoto = in.readInt();
        ads = in.readString();
    }

    /**
     * The post's author, built from the nested "autor" JSON object. The name comes from "ime", the
     * sex code from "spol", and id from a key of the same name.
     */
    public static class Author implements Parcelable {
        @Expose
        private int id;
        @SerializedName("ime")
        private String name;
        @SerializedName("spol")
        private int sex;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return this.sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * True only when the sex code is 1. Any other value, including the default 0, counts as
         * not male.
         */
        public boolean isMale() {
            return this.sex == 1;
        }

        /**
         * Compares the name with two fixed names, ignoring case. Any other name is treated as
         * external.
         */
        public boolean isInHouse() {
            return this.name.equalsIgnoreCase("klix.ba") || this.name.equalsIgnoreCase("redakcija");
        }

        public static final Creator<Author> CREATOR = new Creator<Author>() {
            @Override
            public Author createFromParcel(Parcel in) {
                return new Author(in);
            }

            @Override
            public Author[] newArray(int size) {
                return new Author[size];
            }
        };


        /**
         * Id, name and sex are parcelled, and Author(Parcel) reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(sex);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads id, name and sex in the order writeToParcel writes them.
         */
        protected Author(Parcel in) {
            id = in.readInt();
            name = in.readString();
            sex = in.readInt();
        }

        public Author() {
        }
    }

    /**
     * The post's image set. defaultImage, preview and imageDescription come from the keys
     * "default", "prikaz" and "opisSlike", while wide and square are matched by their field names.
     * All three PostImage fields start as empty instances.
     */
    public static class PostImages implements Parcelable {
        @SerializedName("default")
        private PostImage defaultImage = new PostImage();
        @SerializedName("prikaz")
        private int preview;
        @SerializedName("opisSlike")
        private String imageDescription;
        private PostImage wide = new PostImage();
        private PostImage square = new PostImage();

        public PostImages() {
        }

        /**
         * The read order, with preview, description, wide, default and square, differs from the
         * field declaration order but matches writeToParcel below. Both methods have to change
         * together.
         */
        protected PostImages(Parcel in) {
            preview = in.readInt();
            imageDescription = in.readString();
            wide = in.readParcelable(PostImage.class.getClassLoader());
            defaultImage = in.readParcelable(PostImage.class.getClassLoader());
            square = in.readParcelable(PostImage.class.getClassLoader());
        }

        public static final Creator<PostImages> CREATOR = new Creator<PostImages>() {
            @Override
            public PostImages createFromParcel(Parcel in) {
                return new PostImages(in);
            }

            @Override
            public PostImages[] newArray(int size) {
                return new PostImages[size];
            }
        };


        public PostImage getDefaultImage() {
            return this.defaultImage;
        }

        public void setDefaultImage(PostImage defaultImage) {
            this.defaultImage = defaultImage;
        }

        public String getImageDescription() {
            return imageDescription;
        }

        public void setImageDescription(String imageDescription) {
            this.imageDescription = imageDescription;
        }

        public int getPreview() {
            return this.preview;
        }

        public void setPreview(int preview) {
            this.preview = preview;
        }

        public PostImage getSquare() {
            return square;
        }

        public void setSquare(PostImage square) {
            this.square = square;
        }

        public PostImage getWide() {
            return wide;
        }

        public void setWide(PostImage wide) {
            this.wide = wide;
        }

        @Override
        public String toString() {
            return "Images {" +
                    "defaultImage=" + defaultImage +
                    ", preview=" + preview +
                    ", imageDescription='" + imageDescription + '\'' +
                    ", wide=" + wide +
                    ", square=" + square +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is preview, description, wide, default and square, which is what
            // PostImages(Parcel) expects.
            dest.writeInt(preview);
            dest.writeString(imageDescription);
            dest.writeParcelable(wide, flags);
            dest.writeParcelable(defaultImage, flags);
            dest.writeParcelable(square, flags);
        }
    }

    /**
     * Three size variants of one image, each held as a string. They have no SerializedName, so
     * JSON keys match the field names.
     */
    public static class PostImage implements Parcelable {

        private String large;
        private String medium;
        private String small;

        public String getLarge() {
            return large;
        }

        public void setLarge(String large) {
            this.large = large;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        @Override
        public String toString() {
            return "PostImage {" +
                    "large='" + large + '\'' +
                    ", medium='" + medium + '\'' +
                    ", small='" + small + '\'' +
                    '}';
        }

        public static final Creator<PostImage> CREATOR = new Creator<PostImage>() {
            @Override
            public PostImage createFromParcel(Parcel in) {
                return new PostImage(in);
            }

            @Override
            public PostImage[] newArray(int size) {
                return new PostImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes large, medium and small, which is the order PostImage(Parcel) reads them
            // back.
            dest.writeString(large);
            dest.writeString(medium);
            dest.writeString(small);
        }

        protected PostImage(Parcel in) {
            large = in.readString();
            medium = in.readString();
            small = in.readString();
        }

        public PostImage() {
        }
    }

    /**
     * One gallery entry. The id, text and image URLs come from the JSON keys "id", "opis",
     * "autor", "th", "mn" and "xl". size, postRemoteId and dominantColor have no SerializedName,
     * and dominantColor starts at -1 until it is set.
     */
    public static class GalleryImage implements Parcelable {
        @SerializedName("id")
        private int remoteId;
        @SerializedName("opis")
        private String description;
        @SerializedName("autor")
        private String author;
        @SerializedName("th")
        private String thumbUrl;
        @SerializedName("mn")
        private String mediumImageUrl;
        @SerializedName("xl")
        private String largeImageUrl;
        private Size size;
        private String postRemoteId;
        private int dominantColor = -1;

        public static class Size implements Parcelable {
            private int width;
            private int height;

            /**
             * Only a strictly wider image counts as landscape. A square image, or the default 0 by
             * 0 size, returns false.
             */
            public boolean isLandscape() {
                return width > height;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes width and then height, which is the order Size(Parcel) reads them back.
                dest.writeInt(this.width);
                dest.writeInt(this.height);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public Size() {
            }

            protected Size(Parcel in) {
                this.width = in.readInt();
                this.height = in.readInt();
            }

            public static final Parcelable.Creator<Size> CREATOR = new Parcelable.Creator<Size>() {
                @Override
                public Size createFromParcel(Parcel source) {
                    return new Size(source);
                }

                @Override
                public Size[] newArray(int size) {
                    return new Size[size];
                }
            };
        }

        public Size getSize() {
            return size;
        }

        public void setSize(Size size) {
            this.size = size;
        }

        public int getDominantColor() {
            return dominantColor;
        }

        public void setDominantColor(int dominantColor) {
            this.dominantColor = dominantColor;
        }

        public void setRemoteId(int remoteId) {
            this.remoteId = remoteId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setMediumImageUrl(String mediumImageUrl) {
            this.mediumImageUrl = mediumImageUrl;
        }

        public void setLargeImageUrl(String largeImageUrl) {
            this.largeImageUrl = largeImageUrl;
        }

        public String getPostRemoteId() {
            return postRemoteId;
        }

        public void setPostRemoteId(String postRemoteId) {
            this.postRemoteId = postRemoteId;
        }

        public int getRemoteId() {
            return remoteId;
        }

        public String getDescription() {
            return description;
        }

        public String getAuthor() {
            return author;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        /**
         * Falls back from large to medium, and the medium getter in turn falls back to the
         * thumbnail. With only a thumbnail URL set, all three getters return that thumbnail.
         */
        public String getLargeImageUrl() {
            return largeImageUrl == null ? getMediumImageUrl() : largeImageUrl;
        }

        /**
         * Returns the medium URL if it is set; otherwise it returns the thumbnail, which may
         * itself be null.
         */
        public String getMediumImageUrl() {
            return mediumImageUrl == null ? getThumbUrl() : mediumImageUrl;
        }

        @Override
        public String toString() {
            return "GalleryImage {" +
                    "author='" + author + '\'' +
                    ", remoteId=" + remoteId +
                    ", description='" + description + '\'' +
                    ", thumbUrl='" + thumbUrl + '\'' +
                    ", mediumImageUrl='" + mediumImageUrl + '\'' +
                    ", largeImageUrl='" + largeImageUrl + '\'' +
                    ", postRemoteId='" + postRemoteId + '\'' +
                    '}';
        }

        public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
            @Override
            public GalleryImage createFromParcel(Parcel in) {
                return new GalleryImage(in);
            }

            @Override
            public GalleryImage[] newArray(int size) {
                return new GalleryImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match GalleryImage(Parcel). size may be null, in which
            // case writeParcelable writes a null marker and readParcelable returns null.
            dest.writeInt(remoteId);
            dest.writeString(description);
            dest.writeString(author);
            dest.writeString(thumbUrl);
            dest.writeString(mediumImageUrl);
            dest.writeString(largeImageUrl);
            dest.writeParcelable(this.size, flags);
            dest.writeString(postRemoteId);
            dest.writeInt(dominantColor);
        }

        protected GalleryImage(Parcel in) {
            remoteId = in.readInt();
            description = in.readString();
            author = in.readString();
            thumbUrl = in.readString();
            mediumImageUrl = in.readString();
            largeImageUrl = in.readString();
            this.size = in.readParcelable(Size.class.getClassLoader());
            postRemoteId = in.readString();
            dominantColor = in.readInt();
        }

        public GalleryImage() {
        }
    }

    /**
     * Callback for getContentForWebView. It is always called on the main thread with {baseUrl,
     * html}.
     */
    public interface ContentReadyListener{
        void onContentReady(String[] content);
    }
}
