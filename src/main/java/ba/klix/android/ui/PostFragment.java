/*
 * Shows one article and the extra content around it: header data, the body HTML in a WebView, a
 * gallery or video, tags, ads, related posts, three tabbed lists, widgets and a rotating jobs
 * pager. onCreateView only finds views and hides the sections that wait for data.
 * onActivityCreated then sets up the WebView and registers with EventBus. It reads either a
 * parcelled Post or just a remote id, shows a parcelled post at once, and asks BackgroundWorker to
 * fetch a fresh copy. Fetched data comes back as EventBus events on the main thread: PostFetched
 * stores the post and runs showPost, PostUpdated feeds updatePost while a live post polls every 10
 * s, and ConnectivityEvent or onResume retry after the offline overlay was shown. The post,
 * postRemoteId and postCategoryId fields are shared by all of these paths.
 */
package ba.klix.android.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ba.klix.android.App;
import ba.klix.android.Bootstrap;
import ba.klix.android.R;
import ba.klix.android.ads.BannerProvider;
import ba.klix.android.ads.InterstitialProvider;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.databinding.ViewHeaderAdBinding;
import ba.klix.android.jobsPager.AnimatedScrollViewPager;
import ba.klix.android.jobsPager.JobsPagerAdapter;
import ba.klix.android.model.Category;
import ba.klix.android.model.Post;
import ba.klix.android.model.PostCoefficient;
import ba.klix.android.model.PostTag;
import ba.klix.android.model.PostsResults;
import ba.klix.android.model.Widget;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.service.TooltipService;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.events.ConnectivityEvent;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.comments.CommentsActivity;
import ba.klix.android.ui.gallery.GalleryActivity;
import ba.klix.android.ui.gallery.InlineGalleryPagerAdapter;
import ba.klix.android.ui.gallery.SinglePhotoActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.saved.SavedPostsService;
import ba.klix.android.ui.widgets.AnimatedTitle;
import ba.klix.android.ui.widgets.AspectRatioFrameLayout;
import ba.klix.android.utils.InfoUtils;
import ba.klix.android.utils.UrlConstants;
import ba.klix.android.utils.Utils;
import ba.klix.android.utils.ViewUtils;
import ba.klix.android.utils.WebViewUtils;
import ba.klix.android.widgets.PickRandomWidgetsService;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe-refresh listener (pull triggers a refetch), as one shared click handler
 * for the toolbar, category path, tags and comments count, and as the gallery pager's page
 * listener, which keeps the "n / total" counter current.
 */
public class PostFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG                                 = "PostFragment";
    /**
     * Argument keys. When EXTRA_POST_REMOTE_ID is present, onActivityCreated takes the id-only
     * path; otherwise it expects a parcelled Post under EXTRA_POST.
     */
    private static final String EXTRA_POST                          = "EXTRA_POST";
    private static final String EXTRA_POST_REMOTE_ID                = "EXTRA_POST_REMOTE_ID";
    private static final String EXTRA_POST_IS_FROM_WIDGET           = "EXTRA_POST_IS_FROM_WIDGET";
    private static final String EXTRA_POST_IS_FROM_NOTIFICATION           = "EXTRA_POST_IS_FROM_NOTIFICATION";

    private AppCompatActivity mActivity;
    private App mApp;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View               notConnectedView;
    private WebView webView;
    private ImageView image;
    private TextView mainImageDescription;
    private FrameLayout inlineGalleryContainer;
    private ImageView authorImage;
    private TextView   title, author, date, shares, comments, galleryCount, pathCategory, pathSubcategory, excerpt, commentsButtonText;

    private TextView reportTextView;

    private View            mScrollViewContent;
    private FlowLayout      tagsWrapper;
    public LinearLayout containerForEditor;
    public TextView coefficientForEditorTextView;
    public TextView loadCountsForEditorTextView;
    public ImageView iconBarCharForEditorImageView;
    private ViewPager       galleryPager;
    private LinearLayout    relatedContainer, najBox, widgetsContainer, jobsContainer;
    private ProgressBar     najBoxProgressBar;
    private TabLayout       tabLayout;
    private View            relatedNajBoxDivider;
    private View            commentsButton;
    private LinearLayout tooltipContainer;
    private View commentsCountWrapper;

    /**
     * Created with the Looper of the thread that constructs the fragment. Only LiveUpdaterRunnable
     * instances are posted to it.
     */
    private Handler livePostUpdateHandler = new Handler();
    /**
     * Stays non-null once a live post has been shown. onResume uses that as the signal to restart
     * polling, and onPause removes it from the handler.
     */
    private Runnable livePostUpdater;

    private FrameLayout headerAdWrapper;
    private POBBannerView headerAd;
    private LinearLayout inTextAdWrapper;
    private POBBannerView inTextAd;
    private POBBannerView footerAd;
    private LinearLayout footerAdWrapper;

    private LinearLayout adBelowTagsAdWrapper;
    private POBBannerView adBelowTag;

    /**
     * Null until it is unparcelled from the arguments or delivered by a successful PostFetched
     * event. Most display methods dereference it without a check, so they must run only after it
     * is set.
     */
    private Post post;
    /**
     * Empty on the id-only path until PostFetched supplies the real category. fetchWidgets sends
     * this value, which is why it is called only after that assignment.
     */
    private String postCategoryId;
    private String postRemoteId;
    private boolean    isFromWidget;
    private boolean    isFromNotification;
    /**
     * Set once in onActivityCreated to true when the device was offline at creation. It is not
     * reset afterwards, so every later connected ConnectivityEvent triggers a fetch.
     */
    private boolean    fetchPostWhenConnected;
    /**
     * Viewport width passed to Post.getContentForWebView when the body HTML is built. It is
     * computed in onActivityCreated.
     */
    private int        scaledWidth;
    private SharedPreferences prefs;
    private String categoryTitle ="";

    /**
     * Opens with a full Post, which is shown immediately and then refreshed from the network.
     */
    public static Fragment newInstance(Post post) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_POST, post);
        Fragment fragment = new PostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens with only a remote id; the content stays hidden until PostFetched arrives or the
     * offline overlay is shown.
     */
    public static Fragment newInstance(String postRemoteId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_POST_REMOTE_ID, postRemoteId);
        Fragment fragment = new PostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Widget entry point. The category title is stored under a literal key so the toolbar logo can
     * be set before the post itself is fetched.
     */
    public static Fragment newInstance(String postRemoteId, boolean isFromWidget, String catTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_POST_REMOTE_ID, postRemoteId);
        args.putBoolean(EXTRA_POST_IS_FROM_WIDGET, isFromWidget);
        args.putString("CATEGORY_TITLE", catTitle);
        Fragment fragment = new PostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Notification entry point. The timestamp is stored under its own key, while onActivityCreated
     * reads back the id and the notification flag; the flag makes the toolbar back button open
     * MainActivity.
     */
    public static Fragment newInstance(String postRemoteId, long timestamp, boolean isFromNotification) {
        Bundle args = new Bundle();
        args.putString(EXTRA_POST_REMOTE_ID, postRemoteId);
        args.putLong("EXTRA_POST_TIMESTAMP_DEBUG", timestamp);
        args.putBoolean(EXTRA_POST_IS_FROM_NOTIFICATION, isFromNotification);
        Fragment fragment = new PostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PostFragment() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView and onViewCreated, so every view field is already bound. It wires
     * the listeners and the WebView, reads the arguments, then either shows the parcelled post,
     * fetches, or shows the offline overlay.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");

        // Both casts require the host to be an AppCompatActivity and the application object to be
        // App; anything else throws ClassCastException here.
        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) getActivity().getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        commentsCountWrapper.setOnClickListener(this);

        // JavaScript is enabled so the page can call the ImgCallback bridge added below. DOM
        // storage and mixed content are enabled so embedded page content can run and insecure
        // media can load.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // Load HTTP images and media in HTTPS pages

        // Third-party cookies are accepted for this WebView only, while the global cookie flag is
        // set for the whole app.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        Configuration config = getActivity().getResources().getConfiguration();
        float screenWidthPx = Utils.dpToPx(config.screenWidthDp);
        float density = getResources().getDisplayMetrics().density;
        // Converts the screen width to px and back by dividing by density, then truncates and adds
        // 1. For example, 1080 px at density 3.0 gives 360, and the result is 361.
        scaledWidth = ((int) (screenWidthPx / density)) + 1;

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url);
                    if (extractPostId(uri) != null) {
                        Intent externalPostIntent = new Intent(mActivity, ExternalPostActivity.class);
                        externalPostIntent.setAction(Intent.ACTION_VIEW);
                        externalPostIntent.setData(Uri.parse(url));
                        mActivity.startActivity(externalPostIntent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));

                        // Video-site links are first aimed at the YouTube app package. If that
                        // start throws, for example because the app is not installed, the same
                        // intent is retried without a package, but only when some activity can
                        // resolve it.
                        if (url != null && (url.startsWith("https://www.youtube.com/") || url.startsWith("http://www.youtube.com/"))) {
                            try {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage("com.google.android.youtube");
                                startActivity(intent);
                            } catch (Exception e) {
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    mActivity.startActivity(intent);
                                } else {
                                    Log.d(TAG, "No Intent available to handle action");
                                }
                            }
                        } else {
                            // resolveActivity guards against ActivityNotFoundException when no
                            // installed app handles the link; in that case the click only logs.
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                mActivity.startActivity(intent);
                            } else {
                                Log.d(TAG, "No Intent available to handle action");
                            }
                        }
                    }
                } catch (Exception ignored) {

                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewUtils.adjustRecommendedArticle(view);
                WebViewUtils.adjustImagesAndVideos(view);
                WebViewUtils.preventClickOverlay(view);
                AppCompatDelegate.getDefaultNightMode();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes the object to page scripts as "ImgCallback". The page calls showImg with an
        // image URL; the URL is trimmed and opened full screen in SinglePhotoActivity. A null URL
        // would throw at trim.
        webView.addJavascriptInterface(new ImgCallback() {
            @Override
            @JavascriptInterface
            public void showImg(String url) {
                Log.d(TAG, "showImg url=" + url.trim());
                SinglePhotoActivity.show(PostFragment.this.getActivity(), url.trim());
            }
        }, "ImgCallback");

        // Registration starts delivery to the @Subscribe onEvent methods below, and onDestroy
        // undoes it. PostFetched can only be handled once this call has run, which is why it comes
        // before fetchPost.
        EventBus.getDefault().register(this);

        // Id-only path: post stays null and postCategoryId stays empty until the fetch succeeds.
        // categoryTitle is null unless the widget factory supplied it, hence the check before
        // setting the logo.
        if (getArguments().containsKey(EXTRA_POST_REMOTE_ID)) {
            postCategoryId = "";
            postRemoteId = getArguments().getString(EXTRA_POST_REMOTE_ID);
            isFromWidget = getArguments().getBoolean(EXTRA_POST_IS_FROM_WIDGET, false);
            isFromNotification = getArguments().getBoolean(EXTRA_POST_IS_FROM_NOTIFICATION, false);
            categoryTitle = getArguments().getString("CATEGORY_TITLE");
            if (categoryTitle != null && !categoryTitle.isEmpty()) {
                setAnimatedTitle(categoryTitle);
            }
        } else {
            // Parcelled path: the post is available at once, so its category and title feed the
            // toolbar logo and are later used for tag clicks.
            post = getArguments().getParcelable(EXTRA_POST);
            postCategoryId = post.getCategoryId();
            postRemoteId = post.getRemoteId();
            categoryTitle = post.getCategoryTitle();
            setAnimatedTitle(categoryTitle);
        }


        Log.d(TAG, "isVisibleToUser: " + getUserVisibleHint());
        Log.d(TAG, "post: " + post);
        setHasOptionsMenu(true);
        fetchPostWhenConnected = !App.instance.isConnected();
        TooltipService.showTooltip(prefs, tooltipContainer);
        tooltipContainer.setOnClickListener(v -> {
            tooltipContainer.setVisibility(View.GONE);
        });
        // A parcelled post is shown first and then refreshed when online, so the user sees content
        // while the fetch runs. Offline with no post, only the not-connected overlay is shown.
        if (post != null) {
            showPost();
        }
        if (App.instance.isConnected()) {
            fetchPost();
        } else {
            if (post == null) {
                showNotConnectedView();
            }
        }

        // Runs regardless of connectivity. If no job items are cached yet it requests them and
        // waits for the JobsFetched event.
        showJobs();


    }

    /**
     * Makes the scroll content visible and adds the not-connected layout on top of it in the root
     * FrameLayout. The wifi frame animation is started from the view's background, which must be
     * an AnimationDrawable.
     */
    private void showNotConnectedView() {
        Log.d(TAG, "showNotConnectedView");

        mScrollViewContent.setVisibility(View.VISIBLE);
        FrameLayout fragmentPostRoot = getView().findViewById(R.id.fragment_post_root);
        // notConnectedView is kept as a field because onResume and ConnectivityEvent test it and
        // hideNotConnectedView removes it by reference.
        notConnectedView = LayoutInflater.from(getContext()).inflate(R.layout.view_not_connected, fragmentPostRoot, false);

        ImageView connectingImageView = notConnectedView.findViewById(R.id.view_not_connected_icon);
        connectingImageView.setBackgroundResource(R.drawable.wifi_anim);
        connectingImageView.setAdjustViewBounds(true);
        AnimationDrawable connectingImageAnimation = (AnimationDrawable) connectingImageView.getBackground();
        connectingImageAnimation.start();

        fragmentPostRoot.addView(notConnectedView);
    }

    /**
     * Only delegates to the superclass; onActivityCreated logs the visibility hint.
     */
    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_post_fragment, menu);
    }

    /**
     * Only the share item is handled here; everything else goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_post_fragment_share) {
            sharePost();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing until a post is loaded. The shared text is the title, a newline, then the fixed
     * article URL prefix followed by the remote id; the title is also sent as EXTRA_TITLE.
     */
    private void sharePost() {
        if (post == null) return;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TITLE, post.getTitle());
        sendIntent.putExtra(Intent.EXTRA_TEXT, post.getTitle() + "\nhttp://www.news.example/clanak/" + post.getRemoteId());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(
                R.string.share_via)));
    }

    /**
     * Only binds view references and sets the starting visibility. Listeners that need the
     * activity, preferences or post are attached later in onActivityCreated and showPost.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCrateView");

        View rootView = inflater.inflate(R.layout.fragment_post, container, false);

        mSwipeRefreshLayout = rootView.findViewById(R.id.fragment_post_swipeContainer);
        tooltipContainer = rootView.findViewById(R.id.tooltip_back_home_container);
        pathCategory = rootView.findViewById(R.id.postCategory);
        pathSubcategory = rootView.findViewById(R.id.postSubcategory);
        title = rootView.findViewById(R.id.fragment_post_title);
        author = rootView.findViewById(R.id.fragment_post_author);
        authorImage = rootView.findViewById(R.id.fragment_post_author_image);
        date = rootView.findViewById(R.id.fragment_post_date);
        containerForEditor = rootView.findViewById(R.id.editor_info_post_list);
        coefficientForEditorTextView = rootView.findViewById(R.id.coefficient_for_editor);
        loadCountsForEditorTextView = rootView.findViewById(R.id.load_counts_for_editor);
        iconBarCharForEditorImageView = rootView.findViewById(R.id.icon_bar_char_for_editor);
        galleryPager = rootView.findViewById(R.id.fragment_post_gallery_pager);
        excerpt = rootView.findViewById(R.id.fragment_post_excerpt);
        webView = rootView.findViewById(R.id.post_web_view);
        tagsWrapper = rootView.findViewById(R.id.fragment_post_tags_view);
        mScrollViewContent = rootView.findViewById(R.id.fragment_post_scrollViewContent);
        shares = rootView.findViewById(R.id.fragment_post_shares);
        galleryCount = rootView.findViewById(R.id.fragment_post_gallery_count);
        image = rootView.findViewById(R.id.fragment_post_image);
        mainImageDescription = rootView.findViewById(R.id.gallery_image_view_imageDescription);
        commentsCountWrapper = rootView.findViewById(R.id.fragment_post_comments_count_wrapper);
        comments = commentsCountWrapper.findViewById(R.id.fragment_post_comments);

        headerAdWrapper = rootView.findViewById(R.id.view_header_ad);
        // The header ad banner sits inside an included layout and is reached through its view
        // binding instead of findViewById.
        headerAd = ViewHeaderAdBinding.bind(headerAdWrapper).viewHeaderAd;

        inTextAdWrapper = rootView.findViewById(R.id.view_in_text_ad_marketing);
        inTextAd = rootView.findViewById(R.id.view_in_text_ad);

        footerAdWrapper = rootView.findViewById(R.id.view_footer_ad_wrapper);
        footerAd = rootView.findViewById(R.id.view_footer_ad);

        adBelowTagsAdWrapper = rootView.findViewById(R.id.view_ad_below_tags);
        adBelowTag = rootView.findViewById(R.id.view_in_text_ad_below_tag);

        jobsContainer = rootView.findViewById(R.id.fragment_post_jobs_container);
        widgetsContainer = rootView.findViewById(R.id.fragment_post_widgets_container);
        relatedContainer = rootView.findViewById(R.id.fragment_post_related_container);
        najBox = rootView.findViewById(R.id.fragment_post_najbox);
        tabLayout = rootView.findViewById(R.id.fragment_post_najbox_tabs);
        najBoxProgressBar = rootView.findViewById(R.id.fragment_post_najbox_progress_bar);
        relatedNajBoxDivider = rootView.findViewById(R.id.fragment_post_related_najbox_divider);
        commentsButton = rootView.findViewById(R.id.fragment_post_comments_button);
        commentsButtonText = rootView.findViewById(R.id.fragment_post_comments_button_text);

        inlineGalleryContainer = rootView.findViewById(R.id.fragment_post_gallery_wrapper);

        // All four ad wrappers, the gallery counter and the article content start hidden. showPost
        // or showNotConnectedView makes the content visible, and the banners are handed their
        // wrappers when the ads load.
        headerAdWrapper.setVisibility(View.GONE);
        inTextAdWrapper.setVisibility(View.GONE);
        footerAdWrapper.setVisibility(View.GONE);
        adBelowTagsAdWrapper.setVisibility(View.GONE);
        najBoxProgressBar.setVisibility(View.INVISIBLE);
        galleryCount.setVisibility(View.INVISIBLE);
        mScrollViewContent.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(getResources().getColor(R.color.background_color));

        rootView.findViewById(R.id.fragment_post_toolbar_back).setOnClickListener(this);
        rootView.findViewById(R.id.fragment_post_toolbar_share).setOnClickListener(this);
        // iconSavePost is declared further down. It is bound here so that initToolbarSaveIcon can
        // refresh the bookmark state.
        iconSavePost = rootView.findViewById(R.id.fragment_post_toolbar_save);
        iconSavePost.setOnClickListener(this);

        View toolbarWrapper = rootView.findViewById(R.id.fragment_post_toolbar_wrapper);
        View dropShadow = rootView.findViewById(R.id.drop_shadow);

        ViewUtils.disableToolbarScrollingPreKitKat(toolbarWrapper, dropShadow);

        reportTextView = rootView.findViewById(R.id.report_post_error_text);
        // Reads postRemoteId when clicked, so reporting works even before the full post has
        // loaded; it is ignored while detached.
        reportTextView.setOnClickListener((v) -> {
            if (getActivity() != null) {
                ReportPostActivity.showReportPost(getActivity(), postRemoteId);
            }
        });

        return rootView;
    }

    private ImageView iconSavePost;

    /**
     * Runs before onActivityCreated, so on first creation categoryTitle still holds its initial
     * value here. The real title is applied again once the arguments are read.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAnimatedTitle(categoryTitle);
    }

    /**
     * Uses requireView, so it throws if called while the fragment has no view. Both callers run
     * after onCreateView.
     */
    private void setAnimatedTitle(String categoryTitle) {
        AnimatedTitle animatedTitle = requireView().findViewById(R.id.fragment_post_toolbar_animated_title);
        animatedTitle.setTitleImage(Category.getCategoryLogoByTitle(categoryTitle), true, getActivity());
    }

    /**
     * Shows the filled bookmark icon when SavedPostsService already holds the post. It returns
     * quietly until a post, the icon and an attached context all exist.
     */
    private void initToolbarSaveIcon() {
        if (post == null) return;
        if (iconSavePost == null) return;
        if (getContext() == null) return;
        if (getContext().getResources() == null) return;
        boolean inBookmarks = SavedPostsService.isPresent(post);

        iconSavePost.setImageResource(inBookmarks ? R.drawable.icon_bookmark_fill : R.drawable.icon_bookmark);
    }

    /**
     * Refreshes the bookmark icon, which may have changed on another screen, and resumes the
     * WebView. A live post's polling restarts with an immediate update instead of the 10 s delay
     * used in showPost.
     */
    @Override
    public void onResume() {


        super.onResume();
        initToolbarSaveIcon();

        webView.onResume();


        if (livePostUpdater != null) {
            // resume live post update
            livePostUpdateHandler.removeCallbacks(livePostUpdater);
            livePostUpdater = new PostFragment.LiveUpdaterRunnable();
            livePostUpdateHandler.post(livePostUpdater);
        }

        if (notConnectedView != null && App.instance.isConnected()) {
            // user is connected again, try to fetch new data
            hideNotConnectedView();
            fetchPost();
        }

    }

    /**
     * Pauses the WebView and stops the live polling chain. It is restarted in onResume when
     * livePostUpdater is set.
     */
    @Override
    public void onPause() {
        webView.onPause();
        livePostUpdateHandler.removeCallbacks(livePostUpdater);
        super.onPause();
    }

    /**
     * Matches the register call in onActivityCreated, so no events reach the fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Offline, the spinner is stopped at once and a toast is shown. Online, fetchPost leaves the
     * spinner running until a PostFetched event arrives.
     */
    @Override
    public void onRefresh() {
        if (!mApp.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
        } else {
            fetchPost();
        }
    }

    /**
     * Asynchronous: the worker reports back through Events.PostFetched, whose handler clears the
     * spinner and, for a matching id, shows the post.
     */
    private void fetchPost() {
        Log.d(TAG, "fetchPost");
        mSwipeRefreshLayout.setRefreshing(true);
        BackgroundWorker.getInstance().fetchPost(postRemoteId, isFromWidget, isFromNotification);
    }

    /**
     * Sends postCategoryId together with the id; the picked widgets come back through
     * Events.WidgetsFetched.
     */
    private void fetchWidgets() {
        Log.d(TAG, "fetchWidgets");

        BackgroundWorker.getInstance().fetchWidgets(postCategoryId, postRemoteId);
    }

    /**
     * No banners load when ads are globally off or the post is promotional. Otherwise all four
     * zones are requested, each with its own targeting maps built from the current post.
     */
    private void showAds() {
        if (!App.instance.isShowAds()) {
            return;
        }
        if (post != null && post.isPromo()) {
            return;
        }
        showHeaderAd();
        showInTextAd();
        showAdBelowTags();
        showFooterAd();
    }

    /**
     * Requires a non-null post. It runs once for a parcelled post and again after every successful
     * PostFetched, so each run rebinds all views and repeats the ad, related, list and
     * interstitial requests.
     */
    private void showPost() {
        initToolbarSaveIcon();
        showAds();
        Log.d(TAG, "showPost");
        
        inlineGalleryContainer.setVisibility(View.VISIBLE);
        if (reportTextView != null) {
            // The report link is offered only for non-promotional posts.
            reportTextView.setVisibility(post != null && !post.isPromo() ? View.VISIBLE : View.GONE);
        }
        // A super title replaces the whole category path and leaves the path text without a click
        // listener. Otherwise the category and subcategory become clickable and lead to categories
        // at index 0 and 1 in onClick; an empty subcategory is made INVISIBLE, so its space is
        // kept.
        if (!TextUtils.isEmpty(post.getSuperTitle())) {
            pathCategory.setText(post.getSuperTitle().toUpperCase());
            pathSubcategory.setVisibility(View.GONE);
        } else {
            pathCategory.setText(post.getCategoryTitle().toUpperCase());

            pathCategory.setOnClickListener(this);
            if (TextUtils.isEmpty(post.getSubcategoryTitle())) {
                pathSubcategory.setVisibility(View.INVISIBLE);
            } else {
                pathSubcategory.setText("   /   " + post.getSubcategoryTitle().toUpperCase());
                pathSubcategory.setVisibility(View.VISIBLE);
                pathSubcategory.setOnClickListener(this);
            }
        }
        // Path colours come from the category title in lower case, so both labels share the
        // category's colour.
        pathCategory.setTextColor(Category.getColor(post.getCategoryTitle().toLowerCase()));
        pathSubcategory.setTextColor(Category.getColor(post.getCategoryTitle().toLowerCase()));
        shares.setText(post.getSharesCount() + "");

        // Only the label part of the text is coloured. For label "Live" and title "X" the text is
        // "Live / X" and the span covers characters 0 to 4.
        if (!TextUtils.isEmpty(post.getLabel())) {
            SpannableString ss = new SpannableString((post.getLabel() + " / " + post.getTitle()));
            ss.setSpan(new ForegroundColorSpan(Category.getColor(post.getCategoryTitle().toLowerCase())), 0, post.getLabel().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            title.setText(ss);
        } else {
            title.setText(post.getTitle());
        }

        // The author photo is built from the author id and circle-cropped. When the author is
        // null, the image keeps whatever visibility it had before.
        if (post.getAuthor() != null) {
            if (post.needToShowAuthorPhoto()) {
                authorImage.setVisibility(View.VISIBLE);
                Glide.with(requireContext())
                        .load("https://static.news.example/images/autori/" + post.getAuthor().getId() + "_th.jpg")
                        .circleCrop().into(authorImage);

            } else {
                authorImage.setVisibility(View.GONE);
            }
        }

        author.setText(post.getSignature());

        // The date line is the relative time followed directly by the last-update text.
        date.setText(post.getSinceTime());
        date.append(post.getLastUpdate());

        setupViewForEditor();

        comments.setText(post.getCommentsCount() + "");
        excerpt.setText(post.getSummary());


        // Comments stay available when the post allows them or when the "commentsRestrictionsOff"
        // preference is true. Otherwise the button text switches to the disabled string and the
        // count badge is hidden.
        if (!post.commentsEnabled() && !prefs.getBoolean("commentsRestrictionsOff", false)) {
            commentsButtonText.setText(R.string.comments_disabled);
            commentsCountWrapper.setVisibility(View.GONE);
        } else {
            setViewTouchListenersComments(commentsButton);
            commentsButtonText.setText(getString(R.string.comments_, post.getCommentsCount()));
        }

        // The HTML is built asynchronously. In the listener, result[0] is the base URL used to
        // resolve relative links and result[1] is the body; in dark mode a style forcing white
        // text is prepended before loading.
        if (post.getText() != null) {
            post.getContentForWebView(scaledWidth, new Post.ContentReadyListener() {
                @Override
                public void onContentReady(String[] result) {
                    Log.d(TAG, "source=" + result[0]);
                    String mimeType = "text/html";
                    String encoding = "UTF-8";
                    String content = result[1];
                    if (PostFragment.this.getSavedThemeMode()) {
                        content = "<style>body, body * { color: white !important; }</style>" + content;
                    }
                    webView.loadDataWithBaseURL(result[0], content, mimeType, encoding, "about:blank");
                }
            });
        }

        mScrollViewContent.setVisibility(View.VISIBLE);


        // prepareGallery and showTags are rebuilt on each call; both clear their containers first,
        // so repeated calls do not duplicate content.
        prepareGallery();

        showTags(post.getTags());


        // Related posts and the first list are fetched only when online. The tabs are rebuilt
        // either way, and because their listener is attached only after the first tab has been
        // added, that first automatic selection does not start another fetch.
        if (App.instance.isConnected()) {
            fetchRelatedNews();
            fetchNajBoxLatest();
        }
        prepareNajBoxTabLayout();

        // Sends analytics for each showPost call, including the second one for a parcelled post
        // after refresh.
        mApp.sendArticleScreenView(post.getTitle(), post.getRemoteId());
        mApp.sendPageViewToDotMetrics(post.getTitle());

        Log.d(TAG, "live post: " + post.isLive());
        if (post.isLive()) {
            // Cancels any pending update before posting a new runnable, so repeated showPost calls
            // keep a single polling chain. The post was just shown, so the first update waits the
            // same 10 s as the later ones.
            if (livePostUpdater != null) {
                // Only removes a runnable that is still pending; the replacement then runs after
                // the first delay.
                livePostUpdateHandler.removeCallbacks(livePostUpdater);
            }
            livePostUpdater = new PostFragment.LiveUpdaterRunnable();
            livePostUpdateHandler.postDelayed(livePostUpdater, 10000);
        }

        // The interstitial is requested for every non-promotional post and is tied to this
        // fragment through setFragment.
        if (!post.isPromo()) {
            showPublisherInterstitialAd();
        }
    }

    /**
     * While attached, it reads the "darkMode" preference. When detached, it falls back to whether
     * the app's default night mode is MODE_NIGHT_YES.
     */
    private boolean getSavedThemeMode() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            return App.instance.prefs.getBoolean("darkMode", false);
        }
    }

    /**
     * Fills the area above the article in one of three ways: nothing when images are off, a video
     * player when the post has a primary video, or an inline image or paged gallery otherwise.
     */
    private void prepareGallery() {

        // show image only if IMAGES_LOADING_ON is active
        if (!prefs.getBoolean("IMAGES_LOADING_ON", true)) {
            // The image, the pager and the counter are all hidden; the inline container itself
            // keeps the visibility that showPost gave it.
            image.setVisibility(View.GONE);
            galleryPager.setVisibility(View.GONE);
            galleryCount.setVisibility(View.GONE);
            return;
        }
        galleryCount.setVisibility(View.VISIBLE);

        // The video replaces the children of the same wrapper that the inline image uses. The
        // wrapper is forced to a 0.5625 height-to-width ratio, and the player loads from a URL
        // carrying the video, post id, category, subcategory and platform as query parameters.
        if (!TextUtils.isEmpty(post.getPrimaryVideo())) {

            AspectRatioFrameLayout videoContainer = getView().findViewById(R.id.fragment_post_gallery_wrapper);
            videoContainer.removeAllViews();
            videoContainer.setAspectRatio(0.5625f);
            // This local WebView shadows the field, so the article body WebView is left alone. Its
            // height is taken from the container's height at the time this runs.
            WebView webView = new WebView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, videoContainer.getHeight());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClientCustomPoster());

            String videoUrl = "https://www.news.example/xplayer?v=" + post.getPrimaryVideo() + "&sifra=" + postRemoteId +
                    "&Segment=" + post.getCategoryTitle() +
                    "&Podkategorija=" + post.getSubcategoryTitle() +
                    "&Platform=Android";
            Log.d(TAG, "videoUrl=" + videoUrl);
            webView.loadUrl(videoUrl);

            videoContainer.addView(webView, lp);

        } else {
            // prepare inline gallery container

            if (!post.isGalleryOn()) {
                // Single-image mode: the previous inline view is removed and one image is added. A
                // tap opens it full screen, and the post's dominant colour stands in while loading
                // or on error.
                inlineGalleryContainer.removeAllViews();
                View view = LayoutInflater.from(mActivity).inflate(R.layout.view_gallery_image_inline, inlineGalleryContainer, false);
                ImageView iv = view.findViewById(R.id.gallery_image_view_image);
                Post.PostImages postImages = post.getPostImages();
                if (postImages != null) {
                    String imgUrl = postImages.getDefaultImage().getLarge();

                    Glide.with(requireContext())
                            .load(imgUrl)
                            .fitCenter()
                            .placeholder(new ColorDrawable(post.getParsedDominantColor()))
                            .error(new ColorDrawable(post.getParsedDominantColor()))
                            .into(iv);
                    iv.setOnClickListener(v -> SinglePhotoActivity.show(getActivity(), imgUrl));

                }

                // With no images or no description, both the caption and the image's bottom line
                // are hidden.
                if (postImages == null || TextUtils.isEmpty(postImages.getImageDescription())) {
                    mainImageDescription.setVisibility(View.GONE);
                    view.findViewById(R.id.gallery_image_view_bottom_line).setVisibility(View.GONE);
                } else {
                    mainImageDescription.setVisibility(View.VISIBLE);
                    mainImageDescription.setText(postImages.getImageDescription());
                }

                inlineGalleryContainer.addView(view);


                // When the main-image field equals the string "0", the whole inline container is
                // hidden even though the view has just been added.
                if (post.getMainImage().equals("0")) {
                    inlineGalleryContainer.setVisibility(View.GONE);
                }
            } else {
                // Gallery mode starts the counter at the first image; onPageSelected keeps it in
                // step as the user pages.
                galleryCount.setText("1 / " + post.getGalleryImages().size());
            }

            // The pager adapter is built in both image modes. A tap opens GalleryActivity at the
            // tapped position.
            InlineGalleryPagerAdapter galleryAdapter = new InlineGalleryPagerAdapter(getActivity(), post.getGalleryImages(), new InlineGalleryPagerAdapter.ImageClickListener() {
                @Override
                public void onImageClicked(int imagePosition) {
                    GalleryActivity.showGallery(getActivity(), post, imagePosition);

                }
            });
            galleryPager.setAdapter(galleryAdapter);
            // Removing before adding keeps exactly one registration of this fragment as the page
            // listener across repeated prepareGallery calls.
            galleryPager.removeOnPageChangeListener(this);
            galleryPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Adds one view per tag and stores the PostTag in the view's tag, which is how onClick tells
     * tag taps apart from other clicks. It expects a non-null list and logs the inflation time for
     * each tag.
     */
    private void showTags(List<PostTag> tags) {
        tagsWrapper.removeAllViews();
        for (PostTag tag : tags) {
            long start = System.currentTimeMillis();
            TextView tagView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.view_tag, tagsWrapper, false);
            long stop = System.currentTimeMillis();
            Log.d(TAG, "inflating done in " + (stop - start) + "ms");

            tagView.setText(tag.getTitle());
            tagView.setTag(tag);
            tagView.setOnClickListener(this);
            tagsWrapper.addView(tagView);
        }
    }

    /**
     * Tag views are checked first because they share no fixed view id. Everything else is
     * dispatched by id: category and subcategory open the first or second entry of
     * post.getCategories(), and save toggles the bookmark and then refreshes the icon.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() != null && view.getTag() instanceof PostTag) {
            PostTag tag = (PostTag) view.getTag();
            Log.d(TAG, "onTagClicked " + tag);
            CategoryActivity.showTaggedPosts(getActivity(), tag.getTitle(), tag.getPath(), tag.getRemoteId() + "", categoryTitle);
            return;
        }
        switch (view.getId()) {
            case R.id.postCategory:
                if (post == null) return;
                CategoryActivity.showCategory(getActivity(), post.getCategories().get(0));
                break;
            case R.id.postSubcategory:
                CategoryActivity.showCategory(getActivity(), post.getCategories().get(1));
                break;
            case R.id.fragment_post_toolbar_save:
                SavedPostsService.addOrRemove(post);
                initToolbarSaveIcon();
                break;
            case R.id.fragment_post_toolbar_share:
                sharePost();
                break;
            case R.id.fragment_post_comments_count_wrapper:
                CommentsActivity.showComments(getActivity(), post);
                break;
            case R.id.fragment_post_toolbar_back:
                // After a notification launch, back opens MainActivity instead of delegating to
                // the activity's normal back handling.
                if (isFromNotification) {
                    startActivity(new Intent(requireActivity(), MainActivity.class));
                    Log.d("CCH_ATM", "noty back");
                } else {
                    getActivity().onBackPressed();
                    Log.d("CCH_ATM", "regular back");
                }
                break;
        }
    }

    /**
     * Builds the single-value targeting sent with every ad request. Region is added only when it
     * is non-null, and "brand_safe" only when the post is explicitly not brand-safe; a null flag
     * adds nothing. It needs both a non-null post and App.instance.myProfile.
     */
    private Map<String, String> getDomainTargetForPost() {
        Map<String, String> postDomainTarget = new HashMap<>();

        final String gender = App.instance.myProfile.getGender();
        postDomainTarget.put("gender", gender);
        postDomainTarget.put("Segment", post.getCategoryTitleCapitalized());
        postDomainTarget.put("ClanakID", post.getRemoteId());
        postDomainTarget.put("Podkategorija", post.getSubcategoryTitle());
        postDomainTarget.put("contentURL", post.getUrl());
        postDomainTarget.put("Promo", String.valueOf(post.isPromo()));
        final String region = App.instance.getRegion();
        if (region != null) {
            postDomainTarget.put("Regija", region);
        }

        final Boolean brandSafety = post.getBrandSafe();
        if (brandSafety != null && !brandSafety) {
            postDomainTarget.put("brand_safe", "false");
        }

        return postDomainTarget;
    }

    /**
     * Multi-value targeting: the post's tag titles under one key.
     */
    private Map<String, List<String>> getDomainsTarget() {
        Map<String, List<String>> postDomainTargets = new HashMap<>();
        postDomainTargets.put("Tagovi", post.getTagsTitles());
        return postDomainTargets;
    }

    /**
     * Leaderboard zone in the header, using the post's content URL and both targeting maps.
     */
    private void showHeaderAd() {
        new BannerProvider(getActivity(), headerAd, headerAdWrapper, AdsZone.LEADERBOARD, new AdsContentUrl(post))
                .setDomainTarget(getDomainTargetForPost())
                .setDomainTargets(getDomainsTarget())
                .load();
    }

    private void showInTextAd() {
        // This looks up the marketing view inside this ad's own wrapper, so ids shared with other
        // ad layouts resolve to this banner's label. Tapping it opens the marketing URL string in
        // an external viewer.
        final View inTextAdMarketing = inTextAdWrapper.findViewById(R.id.view_footer_ad_marketing);
        inTextAdMarketing.setOnClickListener((View view) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(mActivity.getString(R.string.marketing_url)));
            mActivity.startActivity(i);
        });

        new BannerProvider(getActivity(), inTextAd, inTextAdWrapper, AdsZone.BANNER_IN_TEXT, new AdsContentUrl(post))
                .setDomainTarget(getDomainTargetForPost())
                .setDomainTargets(getDomainsTarget())
                .load();
    }

    private void showAdBelowTags() {
        final View adMarketingBelowTag = adBelowTagsAdWrapper.findViewById(R.id.view_ad_marketing_below_tag);
        adMarketingBelowTag.setOnClickListener((View view) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(mActivity.getString(R.string.marketing_url)));
            mActivity.startActivity(i);
        });

        new BannerProvider(getActivity(), adBelowTag, adBelowTagsAdWrapper, AdsZone.BELOW_TEXT, new AdsContentUrl(post))
                .setDomainTarget(getDomainTargetForPost())
                .setDomainTargets(getDomainsTarget())
                .load();
    }

    /**
     * The footer rectangle is the only banner with a visibility listener; it swaps the divider
     * above the list area with the banner.
     */
    private void showFooterAd() {
        final View footerAdMarketing = footerAdWrapper.findViewById(R.id.view_footer_ad_marketing);
        footerAdMarketing.setOnClickListener((View view) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(mActivity.getString(R.string.marketing_url)));
            mActivity.startActivity(i);
        });

        final BannerProvider banner = new BannerProvider(getActivity(), footerAd, footerAdWrapper, AdsZone.RECTANGLE, new AdsContentUrl(post))
                .setDomainTarget(getDomainTargetForPost())
                .setDomainTargets(getDomainsTarget());

        banner.setListener((bannerVisibility) -> {
            // hide divider when the banner is shown
            relatedNajBoxDivider.setVisibility(bannerVisibility ? View.GONE : View.VISIBLE);
        });

        banner.load();
    }

    /**
     * The listener reads the post field when tapped, so it opens comments for the latest loaded
     * version.
     */
    private void setViewTouchListenersComments(View view) {
        view.setOnClickListener((View v) -> {
            CommentsActivity.showComments(mActivity, post);
        });
    }

    /**
     * Captures the given post, so each related or list row opens its own article.
     */
    private void setViewTouchListeners(View view, Post myPost) {

        view.setOnClickListener((View v) -> {
            PostActivity.showPost(mActivity, myPost);
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Positions are zero-based, so position 2 of a 10-image gallery shows "3 / 10".
     */
    @Override
    public void onPageSelected(int position) {
        galleryCount.setText((position + 1) + " / " + post.getGalleryImages().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Asynchronous Retrofit call. On Android its callbacks arrive on the main thread, so
     * populateRelated can touch views directly; on error or failure it only logs and the section
     * stays as it was.
     */
    private void fetchRelatedNews() {
        Log.d(TAG, "[fetchRelatedNews]");

        Call<List<Post>> call = Api.getInstance().fetchRelatedNews(post.getRemoteId());
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                Log.d(TAG, "fetchRelatedNews onResponse");
                if (response.isSuccessful()) {
                    populateRelated(response.body());
                } else {
                    Log.w(TAG, "fetchRelatedNews error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                Log.w(TAG, "fetchRelatedNews onFailure: " + t);
            }
        });

    }

    /**
     * Adds a header, then one row per pair of widgets. Integer division drops an odd last widget:
     * 5 widgets make 2 rows. Any exception stops adding rows but leaves the rows already added in
     * place.
     */
    private void showWidgets(List<Widget> widgets) {

        try {
            widgetsContainer.removeAllViews();

            LayoutInflater.from(mActivity).inflate(R.layout.view_post_header_widget, widgetsContainer, true);
            for (int i = 0; i < widgets.size() / 2; i++) {
                Widget widgetOne = widgets.get(i * 2);
                Widget widgetTwo = widgets.get((i * 2) + 1);

                View widgetView = LayoutInflater.from(mActivity).inflate(R.layout.view_post_row_widget, widgetsContainer, false);

                LinearLayout leftWidgetContainer = widgetView.findViewById(R.id.left_widget_container);
                ImageView leftWidgetImage = widgetView.findViewById(R.id.left_widget_image);
                TextView leftWidgetPromo = widgetView.findViewById(R.id.left_widget_promo);
                TextView leftWidgetText = widgetView.findViewById(R.id.left_widget_text);
                LinearLayout rightWidgetContainer = widgetView.findViewById(R.id.right_widget_container);
                ImageView rightWidgetImage = widgetView.findViewById(R.id.right_widget_image);
                TextView rightWidgetPromo = widgetView.findViewById(R.id.right_widget_promo);
                TextView rightWidgetText = widgetView.findViewById(R.id.right_widget_text);

                // The dominant colour of the current post fills the placeholders, with white
                // before a post is loaded.
                int placeholderColor = post != null ? post.getParsedDominantColor() : Color.WHITE;

                Glide.with(requireContext())
                        .load(widgetOne.getWidgetPhoto())
                        .fitCenter()
                        .placeholder(new ColorDrawable(placeholderColor))
                        .error(new ColorDrawable(placeholderColor))
                        .into(leftWidgetImage);

                leftWidgetPromo.setBackground(new ColorDrawable(widgetOne.getCategoryColor()));
                leftWidgetPromo.setVisibility(widgetOne.isPromo() ? View.VISIBLE : View.GONE);
                leftWidgetText.setText(widgetOne.getTitle());

                Glide.with(requireContext())
                        .load(widgetTwo.getWidgetPhoto())
                        .fitCenter()
                        .placeholder(new ColorDrawable(placeholderColor))
                        .error(new ColorDrawable(placeholderColor))
                        .into(rightWidgetImage);

                rightWidgetPromo.setVisibility(widgetTwo.isPromo() ? View.VISIBLE : View.GONE);

                rightWidgetPromo.setBackground(new ColorDrawable(widgetTwo.getCategoryColor()));
                rightWidgetText.setText(widgetTwo.getTitle());

                // Click targets are set only while attached, and each one opens the widget's own
                // post, title and category.
                if (getActivity() != null) {
                    leftWidgetContainer.setOnClickListener(v -> PostActivity.showPostFromWidget(requireActivity(), widgetOne.getId(), widgetOne.getTitle(), widgetOne.getCategoryTitle()));
                    rightWidgetContainer.setOnClickListener(v -> PostActivity.showPostFromWidget(requireActivity(), widgetTwo.getId(), widgetTwo.getTitle(), widgetTwo.getCategoryTitle()));
                }
                widgetsContainer.addView(widgetView);
            }
        } catch (Exception ignored) {}

    }

    /**
     * The first-row header is added only for a non-empty list. The last item uses the "last"
     * layout and the others use "middle": with 3 posts, indexes 0 and 1 are middle and 2 is last,
     * and a single post gets only the last layout.
     */
    private void populateRelated(List<Post> relatedPosts) {
        relatedContainer.removeAllViews();
        if (!relatedPosts.isEmpty()) {
            LayoutInflater.from(mActivity).inflate(R.layout.view_row_related_first, relatedContainer, true);
        }
        for (int i = 0; i < relatedPosts.size(); i++) {
            View relatedView;
            if (i <= relatedPosts.size() - 2) {
                relatedView = LayoutInflater.from(mActivity).inflate(R.layout.view_row_related_middle, relatedContainer, false);
            } else {
                relatedView = LayoutInflater.from(mActivity).inflate(R.layout.view_row_related_last, relatedContainer, false);
            }
            TextView  title = relatedView.findViewById(R.id.view_row_related_title);
            title.setText(relatedPosts.get(i).getTitle());
            setViewTouchListeners(relatedView, relatedPosts.get(i));
            relatedContainer.addView(relatedView);
        }

    }

    /**
     * Requests 5 items for the post's category. The progress bar is hidden on success, error and
     * failure alike, and only success fills the list with option 0.
     */
    private void fetchNajBoxLatest() {
        Call<PostsResults> call = Api.getInstance().fetchNajboxLatest(post.getCategoryId(), 5);
        call.enqueue(new Callback<PostsResults>() {
            @Override
            public void onResponse(Call<PostsResults> call, Response<PostsResults> response) {
                Log.d(TAG, "[fetchNajBoxLatest onResponse]");

                najBoxProgressBar.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    List<Post> posts = response.body().getPosts();
                    populateNajBox(posts, 0);
                } else {
                    Log.w(TAG, "fetchNajBoxLatest error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<PostsResults> call, Throwable t) {
                Log.w(TAG, "fetchNajBoxLatest onFailure: " + t);
                najBoxProgressBar.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Same flow as the latest list, using the top-read endpoint; its rows show their rank.
     */
    private void fetchNajboxTopRead() {
        Call<PostsResults> call = Api.getInstance().fetchNajboxTopRead(post.getCategoryId(), 5);
        call.enqueue(new Callback<PostsResults>() {
            @Override
            public void onResponse(Call<PostsResults> call, Response<PostsResults> response) {
                Log.d(TAG, "[fetchNajboxTopRead onResponse]");

                najBoxProgressBar.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    List<Post> posts = response.body().getPosts();
                    populateNajBox(posts, 1);
                } else {
                    Log.w(TAG, "fetchNajboxTopRead error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<PostsResults> call, Throwable t) {
                Log.w(TAG, "fetchNajboxTopRead onFailure: " + t);
                najBoxProgressBar.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Same flow, using the top-shared endpoint; its rows show abbreviated share counts.
     */
    private void fetchNajboxTopShared() {
        Call<PostsResults> call = Api.getInstance().fetchNajboxTopShared(post.getCategoryId(), 5);
        call.enqueue(new Callback<PostsResults>() {
            @Override
            public void onResponse(Call<PostsResults> call, Response<PostsResults> response) {

                najBoxProgressBar.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    List<Post> posts = response.body().getPosts();
                    populateNajBox(posts, 2);
                } else {
                    Log.w(TAG, "fetchNajboxTopShared error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<PostsResults> call, Throwable t) {
                Log.w(TAG, "fetchNajboxTopShared onFailure: " + t);
                najBoxProgressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Replaces all rows. option selects the detail text: 0 is relative time, 1 is the rank ("1."
     * to "5."), 2 is abbreviated shares, and any other value keeps the layout's default text.
     */
    private void populateNajBox(List<Post> posts, int option) {
        najBox.setVisibility(View.VISIBLE);
        najBoxProgressBar.setVisibility(View.INVISIBLE);
        najBox.removeAllViews();
        for (int i = 0; i < posts.size(); i++) {
            View najBoxRow = LayoutInflater.from(mActivity).inflate(R.layout.view_row_najbox, najBox, false);
            TextView title = najBoxRow.findViewById(R.id.view_row_najbox_title);
            TextView detail = najBoxRow.findViewById(R.id.view_row_najbox_detail);
            ImageView bgDetail = najBoxRow.findViewById(R.id.view_row_najbox_detail_bg);

            // The detail background must be a GradientDrawable, or the cast throws; it is tinted
            // with the category colour.
            title.setText(posts.get(i).getTitle());
            ((GradientDrawable) bgDetail.getBackground()).setColor(Category.getColor(posts.get(i).getCategoryTitle()));

            switch (option) {
                case 0:
                    detail.setText(posts.get(i).getTimeAgo());
                    break;
                case 1:
                    detail.setText((i + 1) + ".");
                    break;
                case 2:
                    detail.setText(posts.get(i).getSharesCountAbbreviated());
                    break;
            }

            setViewTouchListeners(najBoxRow, posts.get(i));
            najBox.addView(najBoxRow);
        }
    }

    /**
     * Rebuilds three fixed tabs each time, in the order of the three fetch methods below.
     */
    private void prepareNajBoxTabLayout() {
        tabLayout.removeAllTabs();
        tabLayout.setSelectedTabIndicatorColor(Category.getColor(post.getCategoryTitle()));

        TabLayout.Tab tab = tabLayout.newTab();
        View tabView = LayoutInflater.from(mActivity).inflate(R.layout.view_najbox_tab, tabLayout, false);
        TextView title = tabView.findViewById(R.id.view_najbox_tab_title);
        title.setText("Najnovije");
        tab.setCustomView(tabView);

        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tabView = LayoutInflater.from(mActivity).inflate(R.layout.view_najbox_tab, tabLayout, false);
        title = tabView.findViewById(R.id.view_najbox_tab_title);
        title.setText("Najčitanije");
        tab.setCustomView(tabView);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tabView = LayoutInflater.from(mActivity).inflate(R.layout.view_najbox_tab, tabLayout, false);
        title = tabView.findViewById(R.id.view_najbox_tab_title);
        title.setText("Preporuke");
        tab.setCustomView(tabView);
        tabLayout.addTab(tab);


        // setOnTabSelectedListener replaces any earlier listener instead of adding one, so
        // repeated showPost calls keep a single handler. Each selection hides the list, shows the
        // spinner and requests that tab's data.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        najBox.setVisibility(View.INVISIBLE);
                        najBoxProgressBar.setVisibility(View.VISIBLE);
                        fetchNajBoxLatest();
                        break;
                    case 1:
                        najBox.setVisibility(View.INVISIBLE);
                        najBoxProgressBar.setVisibility(View.VISIBLE);
                        fetchNajboxTopRead();
                        break;
                    case 2:
                        najBox.setVisibility(View.INVISIBLE);
                        najBoxProgressBar.setVisibility(View.VISIBLE);
                        fetchNajboxTopShared();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Removes the overlay and returns the content to INVISIBLE. The content becomes visible again
     * only when showPost runs after a successful fetch.
     */
    private void hideNotConnectedView() {
        Log.d(TAG, "hideNotConnectedView");
        // return if detached
        if (!isAdded()) {
            return;
        }
        if (notConnectedView != null) {
            FrameLayout fragmentPostRoot = getView().findViewById(R.id.fragment_post_root);
            fragmentPostRoot.removeView(notConnectedView);
            notConnectedView = null;
            mScrollViewContent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses requireActivity, so it must only run while the fragment is attached.
     */
    private void showPublisherInterstitialAd() {
        Log.d(TAG, "[showPublisherInterstitialAd]");

        new InterstitialProvider(AdsZone.INTERSTITIAL, new AdsContentUrl(post), requireActivity())
                .setFragment(this)
                .setDomainTarget(getDomainTargetForPost())
                .setDomainTargets(getDomainsTarget())
                .load();
    }

    /**
     * Supplies a 1x1 bitmap as the default poster, so the inline video WebView shows no platform
     * placeholder image before playback.
     */
    public class WebChromeClientCustomPoster extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Each run asks for an update, then reschedules itself after 10 s while the current post is
     * live. The update arrives asynchronously, so the live check uses the post as it was before
     * this run's update.
     */
    private class LiveUpdaterRunnable implements Runnable {

        @Override
        public void run() {
            Log.d(TAG, "LiveUpdaterRunnable running...");
            updatePost();

            if (post.isLive()) {
                livePostUpdateHandler.postDelayed(this, 10000);
            }
        }

        /**
         * Offline runs skip the request, but the runnable still reschedules, so polling resumes
         * once the connection returns.
         */
        private void updatePost() {
            Log.d(TAG, "updatePost");

            if (App.instance.isConnected()) {
                BackgroundWorker.getInstance().updatePost(postRemoteId);
            } else {
                Log.w(TAG, "not updating post, not connected");
            }
        }
    }

    /**
     * Returns an id only for hosts containing the site domain, and not for redirect links that
     * carry a "?url=" target. The id is the last path segment when it is all digits and the path
     * has 2, 3 or 4 segments: "/clanak/123" gives "123", and "/a/b/c/456" gives "456".
     */
    private String extractPostId(Uri uri) {
        String host = uri.getHost();
        Log.i(TAG, "host: " + host);
        if (host == null) {
            return null;
        } else if (host != null && host.contains("news.example")) {
            if (host.contains("news.example") && uri.toString().contains("redirect") && uri.toString().contains("?url=")) {
                return null;
            } else {
                List<String> bits = uri.getPathSegments();
                Log.i(TAG, "pathSegments: " + bits);
                if (bits.size() == 4 && TextUtils.isDigitsOnly(bits.get(3))) {
                    return bits.get(3);
                } else if (bits.size() == 2 && TextUtils.isDigitsOnly(bits.get(1))) {
                    return bits.get(1);
                } else if (bits.size() == 3 && TextUtils.isDigitsOnly(bits.get(2))) {
                    return bits.get(2);
                }
            }
        }
        return null;
    }


    /**
     * Contract for the JavaScript bridge registered in onActivityCreated.
     */
    private interface ImgCallback {
        void showImg(String img);
    }

    /**
     * With no cached job items it requests them and hides the section; JobsFetched later stores
     * the items and calls this again. Any exception leaves the section as it is.
     */
    private void showJobs() {
        try {
            if (getActivity() == null) {
                return;
            }

            if (Bootstrap.shared.getJobItemsObject().getItems().isEmpty()) {
                BackgroundWorker.getInstance().fetchJobs();
                jobsContainer.setVisibility(View.GONE);
                return;
            }
            jobsContainer.setVisibility(View.VISIBLE);
            jobsContainer.removeAllViews();

            // With attachToRoot true, inflate returns jobsContainer itself, so the lookups below
            // search the freshly added layout.
            View jobsLayout = LayoutInflater.from(mActivity).inflate(R.layout.view_job_pager, jobsContainer, true);

            ImageView logoView = jobsLayout.findViewById(R.id.klix_job_logo);
            ImageView leftArrow = jobsLayout.findViewById(R.id.left_arrow_job);
            ImageView rightArrow = jobsLayout.findViewById(R.id.right_arrow_job);

            JobsPagerAdapter adapter = new JobsPagerAdapter(getActivity());

            AnimatedScrollViewPager jobsPager = jobsLayout.findViewById(R.id.viewPagerJobs);
            jobsPager.setAdapter(adapter);
            // A high offscreen limit keeps up to 30 pages on either side alive while the pager
            // auto-scrolls.
            jobsPager.setOffscreenPageLimit(30);

            jobsPager.startScrollingAnimation();
            logoView.setOnClickListener((v) -> {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://posao.news.example/?utm_source=android_widget"));
                    getActivity().startActivity(i);
                } catch (Exception ignore) {

                }

            });
            // The arrows stop the automatic scroll, move one page, and then restart the scroll
            // from the new page.
            leftArrow.setOnClickListener((v) -> {
                jobsPager.removeScrollingAnimation();
                jobsPager.goToPreviousPage();
                jobsPager.startScrollingAnimation();
            });
            rightArrow.setOnClickListener((v) -> {
                jobsPager.removeScrollingAnimation();
                jobsPager.goToNextPage();
                jobsPager.startScrollingAnimation();
            });

        } catch (Exception ignore) {}


    }

    /**
     * The spinner is cleared for every PostFetched event, including ones for other posts. Only a
     * matching id updates this fragment: success stores the post, requests widgets and shows it,
     * and failure shows an indefinite snackbar whose retry calls fetchPost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.PostFetched result) {
        Log.d(TAG, "onEvent Events.PostFetched " + result);
        Log.d(TAG, "postRemoteId: " + postRemoteId);

        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.postId.equals(postRemoteId)) return;

        if (result.success) {
            post = result.post;
            postCategoryId = result.post.getCategoryId();

            fetchWidgets();
            showPost();
        } else {
            Snackbar snackbar = Snackbar.make(mSwipeRefreshLayout, R.string.post_loading_failed, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.retry, v -> fetchPost());
            snackbar.show();
        }
    }


    /**
     * This handler does not filter by post. Any non-empty widget set is reduced to random pairs by
     * PickRandomWidgetsService and shown unless no pairs were picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.WidgetsFetched result) {
        Log.d(TAG, "onEvent Events.WidgetsFetched " + result);
        if (result != null && result.getWidgets() != null && !result.getWidgets().isEmpty()) {
            if (getActivity() == null) {
                return;
            }
            PickRandomWidgetsService randomWidgetsService = new PickRandomWidgetsService(result.getWidgets(), getActivity());
            List<Widget> pickedWidgets = randomWidgetsService.getNRandomWidgetsPair();
            if (pickedWidgets.isEmpty()) {
                return;
            }
            showWidgets(pickedWidgets);
        }
    }

    /**
     * Stores the jobs in the shared Bootstrap holder, so later showJobs calls in any fragment find
     * them cached, then rebuilds this pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.JobsFetched result) {
        Log.d(TAG, "onEvent Events.JobsFetched " + result);
        if (result != null && result.getJobItems() != null && !result.getJobItems().isEmpty()) {
            if (getActivity() == null) {
                return;
            }
            Bootstrap.shared.setJobItems(result.getJobItems());
            showJobs();
        }
    }

    /**
     * Only updates for this post's id are applied; failures are logged and leave the displayed
     * content unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.PostUpdated result) {
        Log.d(TAG, "onEvent " + result);
        if (result.postId.equals(postRemoteId)) {
            if (result.success) {
                updatePost(result.post);
            } else {
                Log.w(TAG, "error updating post: " + result.errorMessage);
            }
        }
    }

    /**
     * Lighter refresh for live polling. It does not reload ads, tags, related posts or lists. The
     * shares shown are the sum of the two share counters, the title has no label span, the date
     * uses the verbose form, and the HTML is loaded as built, without the dark-mode style.
     */
    private void updatePost(Post updatedPost) {
        post = updatedPost;
        shares.setText(String.valueOf(post.getFbShares() + post.getTwShares()));
        title.setText(post.getTitle());
        if (post.getAuthor() != null) {

            if (post.needToShowAuthorPhoto()) {
                authorImage.setVisibility(View.VISIBLE);
                Glide.with(requireContext())
                        .load("https://static.news.example/images/autori/" + post.getAuthor().getId() + "_th.jpg")
                        .circleCrop().into(authorImage);

            } else {
                authorImage.setVisibility(View.GONE);
            }

        }
        author.setText(post.getSignature());

        date.setText(post.getSinceTimeVerbose());

        setupViewForEditor();

        comments.setText(String.valueOf(post.getCommentsCount()));
        excerpt.setText(post.getSummary());
        post.getContentForWebView(scaledWidth, new Post.ContentReadyListener() {
            @Override
            public void onContentReady(String[] result) {
                Log.d(TAG, "source=" + result[0]);
                webView.loadDataWithBaseURL(result[0], result[1], "text/html", "UTF-8", "about:blank");
            }
        });

        prepareGallery();
    }

    /**
     * Shows the editor panel only for editor accounts. The coefficient colour must be a string
     * Color.parseColor accepts, or it throws. The click listeners read the post field when tapped,
     * so they follow later updates.
     */
    private void setupViewForEditor() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().getApplication() == null) {
            return;
        }
        final boolean isCurrentUserEditor = ((App) getActivity().getApplication()).isCurrentUserEditor();
        containerForEditor.setVisibility(isCurrentUserEditor ? View.VISIBLE : View.GONE);
        if (isCurrentUserEditor) {
            PostCoefficient postCoefficient = post.getPostCoefficient();

            if (postCoefficient != null) {

                coefficientForEditorTextView.setText(postCoefficient.getCoefficient());
                coefficientForEditorTextView.setTextColor(Color.parseColor(postCoefficient.getColor()));
            }

            String postLoadCount = post.getLoadCounts();
            if (postLoadCount != null) {
                loadCountsForEditorTextView.setText(postLoadCount);
            }

            iconBarCharForEditorImageView.setVisibility(View.VISIBLE);
            // Opens the web report for the post's hash; nothing happens when the hash is empty or
            // the fragment is detached.
            containerForEditor.setOnClickListener((v) -> {
                String postHash = post.getHash();
                if (postHash != null && !postHash.isEmpty()) {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(UrlConstants.WEB_REPORTS(postHash)));
                    startActivity(intent);

                }
            });
            // For editors only, tapping the author opens the author's web page when the id is
            // non-zero.
            author.setOnClickListener((v) -> {
                Post.Author postAuthor = post.getAuthor();
                if (postAuthor != null && postAuthor.getId() != 0) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(UrlConstants.WEB_AUTHOR(postAuthor.getId())));
                    startActivity(intent);

                }
            });
        }
    }

    /**
     * Only acts when the fragment started offline. Each connected event then removes the overlay,
     * if present, and fetches again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectivityEvent result) {
        Log.d(TAG, "onEvent " + result);
        if (fetchPostWhenConnected && result.isConnected()) {
            // user connected again, fetch post
            hideNotConnectedView();
            fetchPost();
        }
    }

}
