/*
 * Declares the server's HTTP endpoints as a Retrofit interface: each method maps to one GET or
 * POST against ENDPOINT, with @Path values filled into the URL template, @Query values appended to
 * the URL and @Field values sent as a form body. Callers get an implementation from
 * Api.getInstance and run each returned Call themselves, either blocking with execute or queued.
 * Several methods share one path and differ only in extra parameters, such as a lastID for paging
 * or a fixed query written into the path. Responses typed as String, JsonObject or JsonArray leave
 * parsing to the caller.
 */
package ba.klix.android.service.api;

import ba.klix.android.corssword.model.CrossWord;
import ba.klix.android.model.AppSettings;
import ba.klix.android.model.Comment;
import ba.klix.android.model.JobItem;
import ba.klix.android.model.MyLocation;
import ba.klix.android.model.MyProfileDetails;
import ba.klix.android.model.NotifSetting;
import ba.klix.android.model.NotificationsCount;
import ba.klix.android.model.Post;
import ba.klix.android.model.PostsResults;
import ba.klix.android.model.SearchResults;
import ba.klix.android.model.TagModel;
import ba.klix.android.model.TagSearchResults;
import ba.klix.android.model.UserCommentsResponse;
import ba.klix.android.model.UserFollowResponse;
import ba.klix.android.model.UserNotificationsResponse;
import ba.klix.android.model.UserProfileInfo;
import ba.klix.android.model.UsersSearchResults;
import ba.klix.android.model.VoteCommentResponse;
import ba.klix.android.model.Widget;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface KlixApi {
    /**
     * Every relative path below resolves against this base; Retrofit requires a base URL to end
     * with a slash so that relative paths are appended after its last segment.
     */
    String ENDPOINT = "https://api.newsportal.example/v1/";
    /**
     * Absolute URLs built from ENDPOINT for callers that need a full address; REPORTER names the
     * same resource that reportNews posts to.
     */
    String REPORTER = ENDPOINT + "reporter";
    String LATEST_VERSION = ENDPOINT + "android_app_latest";

    /**
     * Same path as fetchNajboxTopRead below; this variant pages with str and is typed as String,
     * while that one sends kategorija and limit instead.
     */
    @GET("najcitanije")
    Call<String> fetchPopularPosts(@Query("str") int page);

    @GET("najcitanije")
    Call<PostsResults> fetchNajboxTopRead(@Query("kategorija") String category, @Query("limit") int limit);

    @GET("najnovije")
    Call<PostsResults> fetchNajboxLatest(@Query("kategorija") String category, @Query("limit") int limit);

    @GET("najserovanije")
    Call<PostsResults> fetchNajboxTopShared(@Query("kategorija") String category, @Query("limit") int limit);

    @GET("najnovije")
    Call<String> fetchLatestPosts(@Query("str") int page);

    @GET("dinamicna-mobile")
    Call<String> fetchDynamicHomePosts();

    @GET("structure-mobile")
    Call<String> fetchStructPosts();

    @GET("krizaljka")
    Call<CrossWord> fetchCrossWord();

    @GET
    Call<CrossWord> fetchCrossWord(@Url String url);

    @GET("tagovi")
    Call<List<TagModel>> fetchHomeTag();

    @GET("widget")
    Call<String> fetchWidgetArticles();

    @GET("clanak/{id}?source=android")
    Call<Post> fetchPost(@Path("id") String id);

    @GET("clanak/{id}")
    Call<Post> fetchPostFromWidget(@Path("id") String id, @Query("source") String source, @Query("referral") String referral);

    @GET("kategorija/{categoryId}")
    Call<JsonObject> fetchCategoryPosts(@Path("categoryId") String categoryId, @Query("str") int page);

    @GET("povezane/{postId}")
    Call<List<Post>> fetchRelatedNews(@Path("postId") String postId);

    @GET("locatebyip")
    Call<MyLocation> getLocationByIp();

    @GET("kategorije")
    Call<JsonArray> fetchCategories();

    @GET("appsettings")
    Call<AppSettings> fetchAppSettings();

    /**
     * The result's getAllComments puts top comments first and adds a CommentLoadMore entry to any
     * comment with more than two responses but exactly two loaded replies; for 5 responses and 2
     * replies that entry holds a remaining count of 3.
     */
    @GET("komentari/{articleId}")
    Call<CommentsResponse> fetchComments(@Path("articleId") String articleId, @Query("vrsta") String order);

    /**
     * Same request as fetchComments with lastID added for paging.
     */
    @GET("komentari/{articleId}")
    Call<CommentsResponse> fetchMoreComments(@Path("articleId") String articleId, @Query("lastID") String id, @Query("vrsta") String order);

    @GET("komentar/{commentId}")
    Call<JsonObject> fetchComment(@Path("commentId") String commentId);

    @GET("mojikomentari")
    Call<CommentsResponse> fetchMoreOwnComments(@Query("userid") int userId, @Query("token") String accessToken, @Query("lastID") String lastId);

    /**
     * Deletion is a form POST to the comment's URL, not an HTTP DELETE; the user's id and token
     * travel as form fields alongside obrisi.
     */
    @FormUrlEncoded
    @POST("komentar/{commentId}")
    Call<JsonObject> deleteComment(@Field("userid") int userId, @Field("token") String accessToken, @Path("commentId") String commentId, @Field("obrisi") int obrisi);

    /**
     * Same komentari path again; this variant adds odgovori and is typed as a bare List<Comment>
     * instead of CommentsResponse.
     */
    @GET("komentari/{articleId}")
    Call<List<Comment>> fetchReplies(@Path("articleId") String articleId, @Query("odgovori") String commentId);

    /**
     * Uses the same template as the article calls above, so the value passed decides the resource;
     * path values are URL-encoded by default, so a slash inside userPath is sent encoded within
     * one segment.
     */
    @GET("komentari/{userPath}")
    Call<UserCommentsResponse> fetchUserComments(@Path("userPath") String userPath);

    @GET("komentari/{userPath}")
    Call<CommentsResponse> fetchMoreUserComments(@Path("userPath") String userPath, @Query("lastID") String lastId);

    /**
     * The logged-in user's own profile; the access token alone names the user.
     */
    @GET("mojprofil")
    Call<MyProfileDetails> fetchProfile(@Query("token") String token);

    @GET("profil/{userPath}")
    Call<UserProfileInfo> fetchUserProfileInfo(@Path("userPath") String userPath);

    @FormUrlEncoded
    @POST("profil/{path}")
    Call<JsonObject> deleteAllUserComments(@Field("userid") int id, @Field("token") String token, @Path("path") String path, @Field("admin") int admin, @Field("option") String option);

    @FormUrlEncoded
    @POST("rate/{id}")
    Call<VoteCommentResponse> rateComment(@Path("id") String id, @Field("sifra") String sifra, @Field("type") String type, @Field("revert") int revert);

    /**
     * fetch=followers is fixed in the path and the More variant adds lastID; the following pair
     * below works the same way with fetch=following.
     */
    @GET("profil/{userPath}?fetch=followers")
    Call<UserFollowResponse> fetchUserFollowers(@Path("userPath") String userPath);

    @GET("profil/{userPath}?fetch=followers")
    Call<UserFollowResponse> fetchMoreUserFollowers(@Path("userPath") String userPath, @Query("lastID") String lastId);


    @GET("profil/{userPath}?fetch=following")
    Call<UserFollowResponse> fetchUserFollowing(@Path("userPath") String userPath);

    @GET("profil/{userPath}?fetch=following")
    Call<UserFollowResponse> fetchMoreUserFollowing(@Path("userPath") String userPath, @Query("lastID") String lastId);

    /**
     * Two overloads: this one fixes limit=10 and pages with offset into UsersSearchResults, while
     * the one-argument form sends neither and returns a raw JsonObject.
     */
    @GET("pretraga?seed=korisnici&limit=10")
    Call<UsersSearchResults> searchUsers(@Query("pojam") String query, @Query("offset") String offset);

    @GET("pretraga?seed=korisnici")
    Call<JsonObject> searchUsers(@Query("pojam") String query);

    @FormUrlEncoded
    @POST("follow")
    Call<JsonObject> toggleFollowUser(@Field("userid") int id, @Field("token") String token, @Field("followid") int followId);

    @GET("postavke/obavijesti")
    Call<List<NotifSetting>> fetchNotificationSettings(@Query("userid") int loggedUserId, @Query("token") String loggedUserToken);

    @FormUrlEncoded
    @POST("postavke/obavijesti")
    Call<JsonObject> updateNotificationSettings(@Field("userid") int id, @Field("token") String token, @Field("device") int device, @Field("type") int type);

    @FormUrlEncoded
    @POST("postavke")
    Call<JsonObject> updateUserSettings(@Field("username") String username, @Field("userid") int id, @Field("token") String token, @Field("avatar") String avatar, @Field("password") String password, @Field("spol") String gender);

    /**
     * Retrofit omits a form field whose value is null, so passing null for odgovor sends the
     * request without that field.
     */
    @FormUrlEncoded
    @POST("komentar")
    Call<JsonObject> postComment(@Field("sifra") String sifra, @Field("id") int id, @Field("token") String token, @Field("komentar") String commentBody, @Field("odgovor") String idKomentaraNaKojiSeOdgovara);

    @FormUrlEncoded
    @POST("report")
    Call<JsonObject> reportComment(@Field("komentar") String id, @Field("razlog") int razlog, @Field("dodatno") String dodatno);

    @GET("pretraga?seed=arhiva")
    Call<SearchResults> search(@Query("pojam") String name, @Query("kategorija") String category, @Query("podkategorija") String subcategory, @Query("datum") String date, @Query("str") int page);

    /**
     * Typed as Object, so callers get no structured result; the boolean captcha flag is sent as
     * the form text true or false.
     */
    @FormUrlEncoded
    @POST("prijava_greske")
    Call<Object> reportPost(@Field("sifra") String sifra, @Field("poruka") String poruka, @Field("e-mail") String email, @Field("captcha") boolean captchaIsOk);

    /**
     * Each map entry becomes a part named by its key, and every element of the file array is added
     * as its own part, so the array may carry several attachments or none.
     */
    @Multipart
    @POST("reporter")
    Call<JsonObject> reportNews(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part[] file);

    @FormUrlEncoded
    @POST("update_user_ip")
    Call<JsonObject> updateUserIp(@Field("ip") String ip, @Field("user_id") int id, @Field("platform") int platform);

    /**
     * Anonymous registration of a device token; FcmService passes 2 as device here and in the
     * user-linked overload below, which it uses instead once a profile is logged in.
     */
    @FormUrlEncoded
    @POST("registertoken")
    Call<JsonObject> registerPushNotifications(@Field("device") int device, @Field("devicetoken") String token);

    @FormUrlEncoded
    @POST("registertoken")
    Call<JsonObject> registerPushNotificationsWithUser(@Field("userid") int userId, @Field("token") String accessToken, @Field("device") int device, @Field("devicetoken") String token);

    @GET("obavijesti")
    Call<UserNotificationsResponse> fetchNotifications(@Query("userid") int userId, @Query("token") String token, @Query("str") int page);

    /**
     * Same resource as fetchNotifications with checknum=1 fixed in the path and no page, typed as
     * NotificationsCount.
     */
    @GET("obavijesti?checknum=1")
    Call<NotificationsCount> fetchNotificationsCount(@Query("userid") int userId, @Query("token") String token);

    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("username") String username, @Field("password") String password, @Field("platform") String platform);

    @FormUrlEncoded
    @POST("registracija")
    Call<RegisterResponse> register(@Field("username") String username, @Field("password") String password, @Field("email") String email, @Field("spol") String gender, @Field("platform") String platform);

    @FormUrlEncoded
    @POST("fblogin")
    Call<LoginResponse> fbLogin(@Field("token") String token, @Field("platform") String platform);

    @FormUrlEncoded
    @POST("googlelogin")
    Call<LoginResponse> googleLogin(@Field("token") String token, @Field("platform") String platform);

    @GET("tag/{tagId}")
    Call<PostsResults> fetchTaggedPosts(@Path("tagId") String tagId, @Query("str") int page);

    @GET("pretraga?seed=tagovi")
    Call<TagSearchResults> searchTags(@Query("pojam") String tagName);

    @GET("jobs_widget")
    Call<List<JobItem>> fetchJobs();

    @GET("klix_widget")
    Call<List<Widget>> fetchWidgets(@Query("kategorija") String category, @Query("sifra") String articleId);

}
