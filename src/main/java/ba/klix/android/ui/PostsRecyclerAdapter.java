/*
 * Feeds a RecyclerView with a mixed list of posts, category headers, job and studio carousels and
 * ad slots, and drives paging through a loading or retry footer row. The items list holds only
 * content objects. The header ad at row 0 and, for some categories, in-text and leaderboard ad
 * rows are placed by position alone, so getItemViewType, getItemCount and calculateOffset must
 * agree on where those rows sit. onCreateViewHolder inflates one layout per view type, and
 * onBindViewHolder fills it, creating each BannerProvider on its first bind and reusing it
 * afterwards. Binding the loading footer calls the LoadMoreListener, and the caller answers with
 * setItems, addAll, setHasMore or showRetryLoadingMoreFooter.
 */
package ba.klix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.App;
import ba.klix.android.Bootstrap;
import ba.klix.android.R;
import ba.klix.android.ads.BannerProvider;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.ads.types.ScreenAdsSourceType;
import ba.klix.android.jobsPager.AnimatedScrollViewPager;
import ba.klix.android.jobsPager.JobsPagerAdapter;
import ba.klix.android.model.Category;
import ba.klix.android.model.CategoryPosts;
import ba.klix.android.model.JobItemsObject;
import ba.klix.android.model.KlixStudioItemsObject;
import ba.klix.android.model.Post;
import ba.klix.android.model.PostCoefficient;
import ba.klix.android.model.TagModel;
import ba.klix.android.ui.ads_home.AdsHome;
import ba.klix.android.ui.saved.SavedPostsService;
import ba.klix.android.ui.tags.TagsRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PostsRecyclerAdapter";

    /**
     * Post sizes share these numbers: getItemViewType returns Post.getSize() directly as the view
     * type, so sizes 1 to 5 select the matching post layouts in onCreateViewHolder. A size equal
     * to another constant here would select that constant's layout, and any unmatched value falls
     * to the loading footer layout.
     */
    public static final int TYPE_POST_1 = 1;
    public static final int TYPE_POST_2 = 2;
    public static final int TYPE_POST_3 = 3;
    public static final int TYPE_POST_4 = 4;
    public static final int TYPE_POST_5 = 5;
    public static final int TYPE_POST_WITH_TAGS = 120;
    public static final int TYPE_CATEGORY_HEADER = 10;
    public static final int TYPE_JOB_ITEMS = 9;
    public static final int TYPE_HEADER_AD = 100;
    public static final int TYPE_IN_TEXT_AD = 101;
    public static final int TYPE_LEADER_BOARD_AD = 102;
    public static final int TYPE_KLIX_STUDIO = 934;
    public static final int TYPE_LEADER_BOARD_AD_1 = 191;
    public static final int TYPE_LEADER_BOARD_AD_2 = 192;
    public static final int TYPE_LEADER_BOARD_AD_3 = 193;
    public static final int TYPE_BELOW_TEXT_AD = 194;

    /**
     * Counts the position-placed home rows: the header ad at 0, the in-text ad at 3 and the
     * leaderboard at countOfDynamicPosts + 2. getItemCount adds this number to items.size() on the
     * home screen.
     */
    public static final int NUMBER_OF_ADS_IN_HOME_CATEGORY = 3;

    /**
     * Footer types are produced only inside getItemViewType, for the last row, when
     * retryLoadingMore or hasMore is set.
     */
    private static final int TYPE_LOADING_MORE = 109;
    private static final int TYPE_RETRY_LOADING_MORE = 110;

    private Activity activity;

    private ItemClickListener itemClickListener;

    /**
     * Content in display order: Post, CategoryPosts, JobItemsObject, KlixStudioItemsObject or
     * AdsHome entries, without the position-placed ad rows. setItems stores the caller's list
     * itself, so addAll, clearItems and swipes change that same list.
     */
    private List<Object> items;
    /**
     * Filled by setTags and shown on every TYPE_POST_WITH_TAGS row through the shared
     * tagsRecyclerAdapter.
     */
    private List<TagModel> tags = new ArrayList<>();
    /**
     * Set by setHasMore. While it is true, a non-home list counts one extra footer row, and
     * binding that footer asks for the next page.
     */
    private boolean hasMore;
    /**
     * Prevents the same page from being requested twice. It is set when the footer or the retry
     * button asks for more, and it is cleared by setHasMore, setItems, addAll and clearItems.
     */
    private boolean mLoading;
    private int lastPosition = -1;

    private LayoutInflater mLayoutInflater;
    private SharedPreferences mPrefs;

    /**
     * One provider per ad zone. Each is created on the first bind of its holder type and only has
     * load called again on later binds. resetAdRequests clears three of them.
     */
    private BannerProvider inTextBannerProvider;
    private BannerProvider leaderboardBannerProvider;
    private BannerProvider leaderboardBannerProvider1;
    private BannerProvider leaderboardBannerProvider2;
    private BannerProvider leaderboardBannerProvider3;
    private BannerProvider belowTextBannerProvider;
    private BannerProvider headerBannerProvider;

    /**
     * Compared against the literal ids HOME_CATEGORY and the newest and most-read ids to decide
     * which position-placed ad rows exist. equals is called on it, so it must be non-null.
     */
    private String categoryId = "";

    /**
     * Public flag. While it is true, the last row is the retry footer rather than the loading
     * footer, and getItemCount counts that row on non-home lists.
     */
    public boolean retryLoadingMore;

    private JobsPagerAdapter jobsPagerAdapter;

    private LoadMoreListener mLoadMoreListener;

    /**
     * Rebuilt for every post bind and applied within that same bind.
     */
    private ColorFilter colorFilter;

    /**
     * The pager of the first bound job row. It is kept so that setJobsViewPagerAnimation and the
     * arrow buttons can stop and start its auto-scroll later.
     */
    private AnimatedScrollViewPager viewPagerJobs;

    /**
     * The last bound category header. setTagClickListener reads its title at bind time.
     */
    private CategoryPosts categoryPosts;

    private StudioHorizontalListAdapter studioHorizontalListAdapter;

    private TagsRecyclerAdapter tagsRecyclerAdapter;

    private String subcategoryTitle;

    /**
     * Comes from setItems. On the home screen the leaderboard row sits at position
     * countOfDynamicPosts + 2, and calculateOffset skips it from there on.
     */
    private int countOfDynamicPosts;

    /**
     * Read once in the constructor. setUpPost uses it to show or hide the editor-only counters on
     * every post row that has them.
     */
    private boolean isCurrentUserEditor = false;

    /**
     * Read each time getItemViewType runs for position 1. Rows already on screen change only after
     * the adapter is notified.
     */
    public boolean showFirstPostAsBig = true;

    private Post post;

    /**
     * Selects the ad content URL for every banner. The value SAVED turns off every position-placed
     * row and footer.
     */
    private final ScreenAdsSourceType screenAdsSourceType;

    /**
     * Sent to every banner as the Segment targeting value through getDomainTargetForHome.
     */
    private String categoryTitleAd;

    private String subcategoryTitleAd;

    /**
     * Called from onBindViewHolder with isRetry false when the loading footer is bound, or true
     * when the retry button is tapped. mLoading stays set until setHasMore, setItems, addAll or
     * clearItems runs, so no further page is requested before then.
     */
    public interface LoadMoreListener {
        void onLoadMore(boolean isRetry);
    }

    public PostsRecyclerAdapter(
            ScreenAdsSourceType screenAdsSourceType,
            Activity activity,
            Context context,
            String categoryId,
            String categoryTitleAd,
            String subcategoryTitleAd,
            ItemClickListener itemClickListener) {
        // context supplies the preferences and the inflater. activity is kept for banners, pagers,
        // intents and the studio list.
        this.screenAdsSourceType = screenAdsSourceType;
        this.activity = activity;
        this.mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
        this.items = new ArrayList<>();
        this.categoryTitleAd = categoryTitleAd;
        this.subcategoryTitleAd = subcategoryTitleAd;
        this.subcategoryTitle = subcategoryTitleAd;
        this.categoryId = categoryId;
        // Without an activity or application the editor flag stays false. Otherwise the
        // application is cast to App, so it must be that type.
        if (activity == null || activity.getApplication() == null) return;
        this.isCurrentUserEditor = ((App) activity.getApplication()).isCurrentUserEditor();
    }

    /**
     * Has no effect until a job row has been bound, because viewPagerJobs is set only in that
     * bind. true restarts the carousel's auto-scroll and false stops it.
     */
    public void setJobsViewPagerAnimation(boolean isOnStart) {
        if (viewPagerJobs != null) {
            if (isOnStart) {
                viewPagerJobs.startScrollingAnimation();
            } else {
                viewPagerJobs.removeScrollingAnimation();
            }
        }
    }

    /**
     * Built fresh on each call. With a null categoryTitleAd the map is empty, so banners get no
     * Segment key.
     */
    public Map<String, String> getDomainTargetForHome() {
        Map<String, String> domainTarget = new HashMap<>();
        if (categoryTitleAd != null) {
            domainTarget.put("Segment",categoryTitleAd);
        }
        return domainTarget;
    }

    @Override
    public int getItemViewType(int position) {
        // This is checked before everything else, so on saved lists position 0 is a post rather
        // than the header ad. calculateOffset and getItemCount agree that saved lists have no
        // extra rows.
        if (ScreenAdsSourceType.SAVED.equals(screenAdsSourceType)) {
            return TYPE_POST_3;
        }

        // Row 0 is the header ad even when items is empty. In that case getItemCount reports zero
        // rows, or two rows (the header ad and a footer) when hasMore or retryLoadingMore is set.
        if (position == 0) {
            return TYPE_HEADER_AD;
        }

        if (position == 1 && !items.isEmpty()) {
            // The first post directly under the header ad is either the big layout with tags or,
            // when showFirstPostAsBig is off, the regular TYPE_POST_3 layout. An empty list has
            // only the footer there.
            return !showFirstPostAsBig ? TYPE_POST_3 : TYPE_POST_WITH_TAGS;
        }

        // With countOfDynamicPosts = 5, the home list has the in-text ad at 3 and the leaderboard
        // at 7. If countOfDynamicPosts were 1, both rules would name position 3; the in-text ad
        // wins because it is checked first.
        if (categoryId.equals("HOME_CATEGORY")) {
            if (position == 3) {
                return TYPE_IN_TEXT_AD;
            } else if (position == countOfDynamicPosts + 2) {
                return TYPE_LEADER_BOARD_AD;
            }
        }

        // These two lists get only the in-text ad at 3 and no leaderboard. getItemCount counts
        // that row only once items has at least two entries.
        if(categoryId.equals("Najčitanije") || categoryId.equals("Najnovije")){
            if(position == 3){
                return TYPE_IN_TEXT_AD;
            }
        }

        int viewType;
        // Retry is checked before hasMore, so when both are set the last row is the retry footer.
        if (retryLoadingMore && position == getItemCount() - 1) {
            viewType = TYPE_RETRY_LOADING_MORE;
        } else if (hasMore && position == getItemCount() - 1) {
            viewType = TYPE_LOADING_MORE;
        } else {
            // Converts the row to its index in items by subtracting the position-placed rows above
            // it. For example, home row 4 reads items[2].
            int p = position - calculateOffset(position);
            try {
                // A post's size is used as its view type, so getSize() == 2 inflates
                // list_item_post_2.
                if (items.get(p) instanceof Post) {
                    viewType = ((Post) items.get(p)).getSize();
                } else if (items.get(p) instanceof CategoryPosts) {
                    viewType = TYPE_CATEGORY_HEADER;
                } else if (items.get(p) instanceof JobItemsObject) {
                    viewType = TYPE_JOB_ITEMS;
                } else if (items.get(p) instanceof KlixStudioItemsObject) {
                    viewType = TYPE_KLIX_STUDIO;
                } else if (items.get(p) instanceof AdsHome) {
                    AdsHome ads = (AdsHome) items.get(p);
                    switch (ads.getAdsZone()) {
                        case LEADERBOARD_1:
                            viewType = TYPE_LEADER_BOARD_AD_1;
                            break;
                        case LEADERBOARD_2:
                            viewType = TYPE_LEADER_BOARD_AD_2;
                            break;
                        case LEADERBOARD_3:
                            viewType = TYPE_LEADER_BOARD_AD_3;
                            break;
                        case BELOW_TEXT:
                            viewType = TYPE_BELOW_TEXT_AD;
                            break;
                        case BANNER_IN_TEXT:
                            viewType = TYPE_IN_TEXT_AD;
                            break;
                        // -1 reaches the default branch of onCreateViewHolder, which inflates the
                        // loading footer layout. A bind of that holder is then handled like a
                        // footer bind.
                        default:
                            viewType = -1;
                    }
                } else {
                    viewType = -1;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage() != null ? e.getMessage() : "");
                viewType = -1;
            }
        }

        return viewType;
    }

    /**
     * Uses the same position-to-index mapping as getItemViewType. An index past the end of items
     * returns false instead of throwing, and only posts of size TYPE_POST_5 (the paired layout)
     * return true.
     */
    public boolean isSingleSpanPosition(int position) {
        int p = position - calculateOffset(position);
        return p < items.size()
                && items.get(p) instanceof Post
                && ((Post) items.get(p)).getSize() == TYPE_POST_5;
    }

    /**
     * Computes the number of ad items inserted before a position in the visible list.
     * Used to map a RecyclerView position to the corresponding index in {@link #items}.
     */
    private int calculateOffset(int position) {
        // Rows above a position that no item backs: the header ad at 0, and on the home screen the
        // in-text ad at 3 and the leaderboard at countOfDynamicPosts + 2. With countOfDynamicPosts
        // = 5, position 1 reads items[0], 2 reads items[1], 4 reads items[2], 6 reads items[4] and
        // 8 reads items[5]; positions 3 and 7 are the ads. The newest and most-read lists have the
        // in-text ad at 3 as well. Saved lists have no such rows.
        if (ScreenAdsSourceType.SAVED.equals(screenAdsSourceType)) return 0;
        int off = 0;
        if (position > 0) off = 1;
        if (categoryId.equals("HOME_CATEGORY")) {
            if (position > 2) off+=1;
            // The leaderboard's own position is not yet counted, so with countOfDynamicPosts = 5
            // row 7 still subtracts 2 and row 8 subtracts 3.
            if (position > countOfDynamicPosts + 2) off+=1;
        }
        if ((categoryId.equals("Najčitanije") || categoryId.equals("Najnovije")) && position > 2) off+=1;
        return off;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own holder class. The five banner holders share one layout
        // (except below-text), but their distinct classes let onBindViewHolder choose the provider
        // and zone.
        switch (viewType) {
            case TYPE_HEADER_AD: {
                View view = mLayoutInflater.inflate(R.layout.view_header_ad_list, parent, false);
                return new HeaderAdViewHolder(view);
            }
            case TYPE_LEADER_BOARD_AD: {
                View view = mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false);
                return new LeaderBoardAdViewHolder(view);
            }
            case TYPE_IN_TEXT_AD: {
                View view = mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false);
                return new InTextAdViewHolder(view);
            }
            case TYPE_LEADER_BOARD_AD_1: {
                View view = mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false);
                return new LeaderBoard1AdViewHolder(view);
            }
            case TYPE_LEADER_BOARD_AD_2: {
                View view = mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false);
                return new LeaderBoard2AdViewHolder(view);
            }
            case TYPE_LEADER_BOARD_AD_3: {
                View view = mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false);
                return new LeaderBoard3AdViewHolder(view);
            }
            case TYPE_BELOW_TEXT_AD: {
                View view = mLayoutInflater.inflate(R.layout.view_ad_bellow_tags, parent, false);
                return new BelowTextAdViewHolder(view);
            }
            // The big first-post layout. Its holder extends Post2ViewHolder, so setUpPost can fill
            // it.
            case TYPE_POST_WITH_TAGS: {
                View view = mLayoutInflater.inflate(R.layout.list_item_post_with_tags, parent, false);
                return new PostWithTagsViewHolder(view);
            }
            case TYPE_POST_1: {
                View view = mLayoutInflater.inflate(R.layout.list_item_post_1, parent, false);
                return new Post1ViewHolder(view);
            }
            case TYPE_RETRY_LOADING_MORE: {
                View view = mLayoutInflater.inflate(R.layout.view_list_footer_retry_load_more, parent, false);
                return new RetryLoadMoreViewHolder(view);
            }
            case TYPE_CATEGORY_HEADER: {
                View view = mLayoutInflater.inflate(R.layout.list_item_category_header, parent, false);
                return new CategoryHeaderViewHolder(view);
            }
            case TYPE_JOB_ITEMS: {
                View view = mLayoutInflater.inflate(R.layout.view_job_pager, parent, false);
                return new JobItemsViewHolder(view);
            }
            case TYPE_KLIX_STUDIO:{
                View view = mLayoutInflater.inflate(R.layout.view_klix_studio_horizontal_list, parent, false);
                return new KlixStudioItemsViewHolder(view);
            }
            case TYPE_POST_2: {
                View view = mLayoutInflater.inflate(R.layout.list_item_post_2, parent, false);
                return new Post2ViewHolder(view);
            }
            // TYPE_POST_3, 4 and 5 reuse Post2ViewHolder over different layouts. An id a layout
            // lacks comes back null from findViewById, which is why setUpPost checks image,
            // photoIcon and the editor views first.
            case TYPE_POST_3: {
                View view = mLayoutInflater.inflate(R.layout.list_item_post_3, parent, false);
                return new Post2ViewHolder(view);
            }
            case TYPE_POST_4: {
                View view = mLayoutInflater.inflate(R.layout.list_item_post_4, parent, false);
                return new Post2ViewHolder(view);
            }
            case TYPE_POST_5: {
                View view = mLayoutInflater.inflate(R.layout.list_item_post_pair, parent, false);
                return new Post2ViewHolder(view);
            }
            // Also the fallback for -1 and any unknown type.
            case TYPE_LOADING_MORE:
            default: {
                View view = mLayoutInflater.inflate(R.layout.view_list_footer, parent, false);
                return new LoadMoreViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are matched with instanceof in this order. PostWithTagsViewHolder extends
        // Post2ViewHolder, so its branch must stay ahead of the Post2ViewHolder branch or tag rows
        // would be bound as plain posts.
        if (holder instanceof RetryLoadMoreViewHolder) {
            RetryLoadMoreViewHolder retryLoadMoreViewHolder = (RetryLoadMoreViewHolder) holder;
            // A new listener is attached on each bind. A tap does nothing without a
            // LoadMoreListener. Otherwise it clears retry, marks loading, asks for the page again
            // and redraws, so the last row becomes the loading footer while hasMore is set.
            retryLoadMoreViewHolder.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreListener != null) {
                        retryLoadingMore = false;
                        mLoading = true;
                        mLoadMoreListener.onLoadMore(true);
                        notifyDataSetChanged();
                    }
                }
            });

        } else if (holder instanceof LoadMoreViewHolder && !mLoading) {
            if (mLoadMoreListener != null) {
                // Set before the listener runs, so a rebind of the footer during the request does
                // not ask again.
                mLoading = true;
                mLoadMoreListener.onLoadMore(false);
            }
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // A footer bound while hasMore is false, such as a -1 row or a retry that just ended,
            // is hidden rather than removed.
            loadMoreViewHolder.itemView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        } else if (holder instanceof HeaderAdViewHolder) {
            HeaderAdViewHolder headerAdViewHolder = (HeaderAdViewHolder) holder;
            // Built on the first bind from that holder's views. Later binds, even on another
            // holder instance, only call load on the same provider.
            if (headerBannerProvider == null) {
                headerBannerProvider = new BannerProvider(
                        activity,
                        headerAdViewHolder.ad,
                        headerAdViewHolder.root,
                        AdsZone.LEADERBOARD,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            headerBannerProvider.load();
        } else if (holder instanceof InTextAdViewHolder) {
            InTextAdViewHolder inTextAdViewHolder = (InTextAdViewHolder) holder;
            if (inTextBannerProvider == null) {
                // The in-text, leaderboard and below-text views start hidden on the first bind
                // only, before their provider exists. The header ad has no such step.
                inTextAdViewHolder.ad.setVisibility(View.GONE);
                inTextAdViewHolder.root.setVisibility(View.GONE);
                inTextBannerProvider = new BannerProvider(
                        activity,
                        inTextAdViewHolder.ad,
                        inTextAdViewHolder.root,
                        AdsZone.RECTANGLE,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            inTextBannerProvider.load();
        } else if (holder instanceof LeaderBoardAdViewHolder) {
            LeaderBoardAdViewHolder leaderBoardAdViewHolder = (LeaderBoardAdViewHolder) holder;
            if (leaderboardBannerProvider == null) {
                leaderBoardAdViewHolder.ad.setVisibility(View.GONE);
                leaderBoardAdViewHolder.root.setVisibility(View.GONE);
                leaderboardBannerProvider = new BannerProvider(
                        activity,
                        leaderBoardAdViewHolder.ad,
                        leaderBoardAdViewHolder.root,
                        AdsZone.LEADERBOARD_0,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider.load();
        } else if (holder instanceof LeaderBoard1AdViewHolder) {
            LeaderBoard1AdViewHolder leaderBoard1AdViewHolder = (LeaderBoard1AdViewHolder) holder;
            if (leaderboardBannerProvider1 == null) {
                leaderBoard1AdViewHolder.ad.setVisibility(View.GONE);
                leaderBoard1AdViewHolder.root.setVisibility(View.GONE);
                leaderboardBannerProvider1 = new BannerProvider(
                        activity,
                        leaderBoard1AdViewHolder.ad,
                        leaderBoard1AdViewHolder.root,
                        AdsZone.LEADERBOARD_1,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider1.load();
        }else if (holder instanceof LeaderBoard2AdViewHolder) {
            LeaderBoard2AdViewHolder leaderBoard2AdViewHolder = (LeaderBoard2AdViewHolder) holder;
            if (leaderboardBannerProvider2 == null) {
                leaderBoard2AdViewHolder.ad.setVisibility(View.GONE);
                leaderBoard2AdViewHolder.root.setVisibility(View.GONE);
                leaderboardBannerProvider2 = new BannerProvider(
                        activity,
                        leaderBoard2AdViewHolder.ad,
                        leaderBoard2AdViewHolder.root,
                        AdsZone.LEADERBOARD_2,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider2.load();
        }else if (holder instanceof LeaderBoard3AdViewHolder) {
            LeaderBoard3AdViewHolder leaderBoard3AdViewHolder = (LeaderBoard3AdViewHolder) holder;
            if (leaderboardBannerProvider3 == null) {
                leaderBoard3AdViewHolder.ad.setVisibility(View.GONE);
                leaderBoard3AdViewHolder.root.setVisibility(View.GONE);
                leaderboardBannerProvider3 = new BannerProvider(
                        activity,
                        leaderBoard3AdViewHolder.ad,
                        leaderBoard3AdViewHolder.root,
                        AdsZone.LEADERBOARD_3,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider3.load();
        } else if (holder instanceof BelowTextAdViewHolder) {
            BelowTextAdViewHolder belowTextAdViewHolder = (BelowTextAdViewHolder) holder;
            if (belowTextBannerProvider == null) {
                belowTextAdViewHolder.ad.setVisibility(View.GONE);
                belowTextAdViewHolder.root.setVisibility(View.GONE);
                belowTextBannerProvider = new BannerProvider(
                        activity,
                        belowTextAdViewHolder.ad,
                        belowTextAdViewHolder.root,
                        AdsZone.BELOW_TEXT,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            belowTextBannerProvider.load();
        }else if (holder instanceof Post1ViewHolder) {
            Post1ViewHolder post1 = (Post1ViewHolder) holder;
            // post is a field, not a local. It keeps the most recently bound post.
            post = (Post) items.get(position - calculateOffset(position));
            // With a label, the text reads label, slash, title, and only the label part takes the
            // category colour. For a label "Video" the span covers characters 0 to 5 of "Video /
            // ...".
            if (TextUtils.isEmpty(post.getLabel())) {
                post1.title.setText(post.getTitle());
            } else {
                SpannableString string = new SpannableString(post.getLabel() + " / " + post.getTitle());
                // The category title is lowercased before the colour lookup here and below, so a
                // post reaching this branch must have a non-null category title.
                string.setSpan(new ForegroundColorSpan(Category.getColor(post.getCategoryTitle().toLowerCase())), 0, post.getLabel().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                post1.title.setText(string);
            }

            // The empty string turns the number into its decimal text.
            post1.sharesCount.setText(post.getSharesCount() + "");
            // Caption precedence is super title, then subcategory, then category, because each
            // later non-empty value overwrites the text. The colour comes from the category title
            // in every case.
            post1.categoryTitle.setText(post.getCategoryTitle().toUpperCase());

            if (!TextUtils.isEmpty(post.getSubcategoryTitle())) {
                post1.categoryTitle.setText((post.getSubcategoryTitle()).toUpperCase());
            }
            post1.categoryTitle.setTextColor(Category.getColor(post.getCategoryTitle().toLowerCase()));

            if (!TextUtils.isEmpty(post.getSuperTitle())) {
                post1.categoryTitle.setText(post.getSuperTitle().toUpperCase());
            }

            // Only photoIcon is null-checked, so a layout that has the photo icon must also have
            // the video icon.
            if (post1.photoIcon != null) {
                post1.photoIcon.setVisibility(post.isGalleryOn() ? View.VISIBLE : View.GONE);
                post1.videoIcon.setVisibility(TextUtils.isEmpty(post.getPrimaryVideo()) ? View.GONE : View.VISIBLE);
                colorFilter = new PorterDuffColorFilter(Category.getColor(post.getCategoryTitle().toLowerCase()), PorterDuff.Mode.MULTIPLY);
                // mutate gives this view its own drawable state, so tinting one row does not
                // recolour the same icon in other rows.
                post1.photoIcon.getDrawable().mutate().setColorFilter(colorFilter);
                post1.videoIcon.getDrawable().mutate().setColorFilter(colorFilter);
            }
            // The post is stored on the view and read back in onClick. A recycled view therefore
            // reports the post it was bound to last, not the value of the shared post field at
            // click time.
            post1.root.setTag(post);
            post1.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick((Post) v.getTag());
                }
            });
        } else if (holder instanceof PostWithTagsViewHolder) {
            // Created once and attached to every holder of this type that has no adapter yet.
            if(((PostWithTagsViewHolder) holder).tagsRecyclerView.getAdapter() == null) {
                // A single TagsRecyclerAdapter is shared by every tag row, so all of them show the
                // same tag list.
                if (tagsRecyclerAdapter == null) tagsRecyclerAdapter = new TagsRecyclerAdapter(activity, mLayoutInflater);
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        mLayoutInflater.getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                );

                ((PostWithTagsViewHolder) holder).tagsRecyclerView.setLayoutManager(layoutManager);
                ((PostWithTagsViewHolder) holder).tagsRecyclerView.setAdapter(tagsRecyclerAdapter);
            }

            ((PostWithTagsViewHolder) holder).tagsRecyclerView.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
            ((PostWithTagsViewHolder) holder).tagsDividerLine.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);

            // This row's post, which the tags below are matched against.
            if (!items.isEmpty() && position - calculateOffset(position) < items.size()) {
                post = (Post) items.get(position - calculateOffset(position));
            }
            if (!tags.isEmpty() && tagsRecyclerAdapter != null) {
                // forEach needs API level 24 (Android N). On older devices the tags are passed on
                // without the category names filled in.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tags.forEach(tagModel -> {
                        // Tags whose title matches this row's post's tag title take its category
                        // name.
                        if (post != null && post.getTagTitle() != null && tagModel.getTitle().equals(post.getTagTitle())) {
                            tagModel.setCategoryName(post.getCategoryTitle());
                        }
                    });
                }
                // Pushed to the tag adapter again on every bind of a tag row, not only when
                // setTags runs.
                tagsRecyclerAdapter.setItems(tags);
            }

            // Guards against an empty list and an index past its end.
            if(!items.isEmpty() && position - calculateOffset(position) < items.size()) {
                post = (Post) items.get(position - calculateOffset(position));
                // true shows the padding_top view above the first post. The cast to
                // Post2ViewHolder works because PostWithTagsViewHolder extends it.
                setUpPost(((Post2ViewHolder) holder), true, post, position);
            }
        } else if (holder instanceof Post2ViewHolder) {
            // Covers plain post rows of sizes 2 to 5 and every row of a saved list. None of them
            // get the top padding.
            post = (Post) items.get(position - calculateOffset(position));
            setUpPost(((Post2ViewHolder) holder), false, post, position);
        } else if (holder instanceof CategoryHeaderViewHolder) {
            // Also kept in the categoryPosts field, which setTagClickListener reads.
            categoryPosts = (CategoryPosts) items.get(position - calculateOffset(position));
            final CategoryHeaderViewHolder postsHeader = (CategoryHeaderViewHolder) holder;
            // "promo" is matched ignoring case. Every other title, including "tag", gets the
            // standard header.
            if(categoryPosts.getTitle().equalsIgnoreCase("promo")) {
                setupPromoCategoryHeader(postsHeader, categoryPosts);
            } else {
                setupStandardCategoryHeader(postsHeader, categoryPosts);
            }
        } else if (holder instanceof JobItemsViewHolder) {
            final JobItemsViewHolder jobItemsViewHolder = (JobItemsViewHolder) holder;
            // Set up once, on the first job row bound while an activity exists. A later bind, or a
            // job row in a new holder, gets neither the adapter nor the listeners.
            if (jobsPagerAdapter == null && activity != null){
                jobsPagerAdapter = new JobsPagerAdapter(activity);
                jobItemsViewHolder.viewPager.setAdapter(jobsPagerAdapter);
                // Keeps up to 30 pages on each side of the current one alive, so pages are not
                // rebuilt while the carousel scrolls.
                jobItemsViewHolder.viewPager.setOffscreenPageLimit(30);
                jobItemsViewHolder.viewPager.startScrollingAnimation();
                viewPagerJobs = jobItemsViewHolder.viewPager;
                // Opens the jobs site in whatever app handles ACTION_VIEW. Any exception, such as
                // no app being able to open it, is swallowed.
                jobItemsViewHolder.jobLogo.setOnClickListener(view -> {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://jobs.portal.example/?utm_source=android_widget"));
                        activity.startActivity(i);

                    } catch (Exception e) {
                    }
                });
                // Uses the viewPagerJobs field, which is this holder's pager because both are set
                // together above. Auto-scroll is stopped around the manual step and then started
                // again.
                jobItemsViewHolder.arrowLeft.setOnClickListener(view -> {
                    viewPagerJobs.removeScrollingAnimation();
                    viewPagerJobs.goToPreviousPage();
                    viewPagerJobs.startScrollingAnimation();
                });
                jobItemsViewHolder.arrowRight.setOnClickListener(view -> {
                    viewPagerJobs.removeScrollingAnimation();
                    viewPagerJobs.goToNextPage();
                    viewPagerJobs.startScrollingAnimation();
                });
            }

        } else if (holder instanceof KlixStudioItemsViewHolder) {
            final KlixStudioItemsViewHolder klixStudioItemsViewHolder = ((KlixStudioItemsViewHolder) holder);

            // Built once from the items held by Bootstrap.shared, not from the
            // KlixStudioItemsObject in items. That row object only selects the view type.
            if (studioHorizontalListAdapter == null && activity != null){
                studioHorizontalListAdapter = new StudioHorizontalListAdapter(
                        activity,
                        Bootstrap.shared.getKlixStudioItemsObject().getItems(),
                        itemClickListener
                );

                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                );

                klixStudioItemsViewHolder.recyclerView.setLayoutManager(layoutManager);
                klixStudioItemsViewHolder.recyclerView.setAdapter(studioHorizontalListAdapter);
            }

        }
    }

    /**
     * Fills a Post2ViewHolder from post. isPaddingVisible toggles padding_top, and position
     * chooses the image crop. Views the inflated layout lacks are skipped through the null checks.
     */
    private void setUpPost(Post2ViewHolder holder, boolean isPaddingVisible, Post post, int position) {
        holder.paddingTop.setVisibility(isPaddingVisible ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(post.getLabel())) {
            holder.title.setText(post.getTitle());
        } else {
            SpannableString string = new SpannableString(post.getLabel() + " / " + post.getTitle());
            string.setSpan(
                    new ForegroundColorSpan(Category.getColor(post.getCategoryTitle().toLowerCase())),
                    0,
                    post.getLabel().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.title.setText(string);
        }

        holder.date.setText(post.getSinceTime());
        holder.comments.setText(post.getCommentsCount() + "");
        holder.sharesCount.setText(post.getSharesCount() + "");

        holder.categoryTitle.setText(post.getCategoryTitle().toUpperCase());

        if (!TextUtils.isEmpty(post.getSubcategoryTitle())) {
            holder.categoryTitle.setText((post.getSubcategoryTitle()).toUpperCase());
        }
        holder.categoryTitle.setTextColor(Category.getColor(post.getCategoryTitle().toLowerCase()));

        if (!TextUtils.isEmpty(post.getSuperTitle())) {
            holder.categoryTitle.setText(post.getSuperTitle().toUpperCase());
        }

        if (holder.photoIcon != null) {
            holder.photoIcon.setVisibility(post.isGalleryOn() ? View.VISIBLE : View.GONE);
            holder.videoIcon.setVisibility(TextUtils.isEmpty(post.getPrimaryVideo()) ? View.GONE : View.VISIBLE);
            colorFilter = new PorterDuffColorFilter(Category.getColor(post.getCategoryTitle().toLowerCase()), PorterDuff.Mode.MULTIPLY);

            holder.photoIcon.getDrawable().mutate().setColorFilter(colorFilter);
            holder.videoIcon.getDrawable().mutate().setColorFilter(colorFilter);
        }

        if(holder.image != null) {
            int color;
            // A dominant colour that is null or fails to parse falls back to white for both the
            // placeholder and the error drawable.
            try {
                color = Color.parseColor(post.getDominantColor());
            } catch (Exception e){
                e.printStackTrace();
                color = Color.WHITE;
            }
            // Rows 0 and 1 and every TYPE_POST_4 post load the wide large image; other posts load
            // the square medium one. On non-saved lists row 0 is the header ad, so this means the
            // first post and size-4 posts.
            Glide.with(holder.image.getContext())
                    .load((position == 0 || position == 1 || post.getSize() == TYPE_POST_4) ?
                            post.getPostImages().getWide().getLarge() :
                            post.getPostImages().getSquare().getMedium())
                    .placeholder(new ColorDrawable(color))
                    .error(new ColorDrawable(color))
                    .into(holder.image);
        }

        // Same tag-and-read-back pattern as the Post1 branch, so clicks report the post this view
        // shows.
        holder.root.setTag(post);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick((Post) v.getTag());
            }
        });

        // Only layouts that contain the editor container show these. For users who are not editors
        // the whole container is hidden.
        if(holder.containerForEditor != null) {
            holder.containerForEditor.setVisibility(isCurrentUserEditor ? View.VISIBLE : View.GONE);

            if(holder.coefficientForEditorTextView != null) {
                PostCoefficient pc = post.getPostCoefficient();
                // No coefficient hides its text view. Otherwise its text and its parsed colour
                // both come from the PostCoefficient.
                holder.coefficientForEditorTextView.setVisibility(pc == null ? View.GONE : View.VISIBLE);
                if(pc != null) {
                    holder.coefficientForEditorTextView.setText(pc.getCoefficient());
                    holder.coefficientForEditorTextView.setTextColor(Color.parseColor(pc.getColor()));
                }
            }

            if(holder.loadCountsForEditorTextView != null) {
                String loadCounts = post.getLoadCounts();
                // setText(null) shows empty text, so a missing count leaves the hidden view blank.
                holder.loadCountsForEditorTextView.setVisibility(loadCounts == null ? View.GONE : View.VISIBLE);
                holder.loadCountsForEditorTextView.setText(loadCounts);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Home lists with items return early with items plus the three ad rows and no footer
        // counted. For example, 10 items give 13 rows.
        int count = items.size();

        if (count > 0 && categoryId.equals("HOME_CATEGORY")) {
            return items.size() + NUMBER_OF_ADS_IN_HOME_CATEGORY;
        }

        // Saved lists count items only, matching getItemViewType and calculateOffset.
        if (ScreenAdsSourceType.SAVED.equals(screenAdsSourceType)) {
            return items.size();
        }

        // A plain category with 8 items and hasMore gives 8 + 1 footer + 1 header = 10 rows, with
        // the footer at 9. The newest list with the same 8 items gives 11.
        if (hasMore || retryLoadingMore) count++;

        if (count > 0) count += 1; // header ad

        // The newest and most-read lists have the in-text ad at position 3 once two posts fill
        // positions 1 and 2.
        if ((categoryId.equals("Najčitanije") || categoryId.equals("Najnovije")) && items.size() > 1) count += 1;

        return count;
    }

    public void setHasMore(boolean hasMore) {
        // The loading footer goes away only if it was there and no retry footer keeps the row.
        boolean footerRemoved = this.hasMore && !hasMore && !retryLoadingMore;
        this.hasMore = hasMore;
        // Cleared in every case, so the next footer bind can ask for another page.
        mLoading = false;
        // getItemCount is read after hasMore has changed, so it equals the old footer's index.
        // With 8 items on a plain category, 10 rows become 9 and row 9 is removed.
        if (footerRemoved) notifyItemRemoved(getItemCount());
    }

    /**
     * Extends the ItemClickListener of the PostsRecyclerAdapter in ba.klix.android.ui.post, so one
     * implementation can serve both adapters.
     */
    public interface ItemClickListener extends ba.klix.android.ui.post.PostsRecyclerAdapter.ItemClickListener {
        void onItemClick(Post post);
        void onCategoryClick(Category category);
        void onTagClick(String tagTitle, String tagId, String categoryTitle);
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for TYPE_POST_1, filled directly in onBindViewHolder rather than through setUpPost,
     * so it shows no date, comments, image or editor data.
     */
    public static class Post1ViewHolder extends RecyclerView.ViewHolder {

        public View root;
        public TextView title;
        public ImageView image;
        public TextView sharesCount;
        public View paddingTop;
        public ImageView photoIcon;
        public ImageView videoIcon;
        public TextView categoryTitle;

        public Post1ViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root_view);
            title = itemView.findViewById(R.id.list_item_post_title);
            image = itemView.findViewById(R.id.list_item_post_image);
            sharesCount = itemView.findViewById(R.id.list_item_post_shares);
            paddingTop = itemView.findViewById(R.id.padding_top);

            photoIcon = itemView.findViewById(R.id.list_item_post_photo);
            videoIcon = itemView.findViewById(R.id.list_item_post_video);
            categoryTitle = itemView.findViewById(R.id.list_item_post_category);
        }
    }

    /**
     * Shared holder for the TYPE_POST_2 to 5 layouts and the base of the tags holder. Any id
     * missing from the inflated layout leaves its field null.
     */
    public static class Post2ViewHolder extends RecyclerView.ViewHolder {

        public View root;
        public TextView title;
        public TextView date;
        public TextView comments;
        public ImageView image;
        public TextView sharesCount;
        public View paddingTop;
        public ImageView photoIcon;
        public ImageView videoIcon;
        public TextView categoryTitle;
        //tags
        public RecyclerView tagsRecyclerView;
        public View tagsDividerLine;

        public LinearLayout containerForEditor;
        public TextView coefficientForEditorTextView;
        public TextView loadCountsForEditorTextView;

        public Post2ViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root_view);
            title = itemView.findViewById(R.id.list_item_post_title);
            date = itemView.findViewById(R.id.list_item_post_date);
            comments = itemView.findViewById(R.id.list_item_post_comments);
            image = itemView.findViewById(R.id.list_item_post_image);
            sharesCount = itemView.findViewById(R.id.list_item_post_shares);
            paddingTop = itemView.findViewById(R.id.padding_top);

            photoIcon = itemView.findViewById(R.id.list_item_post_photo);
            videoIcon = itemView.findViewById(R.id.list_item_post_video);
            categoryTitle = itemView.findViewById(R.id.list_item_post_category);
            //tags
            tagsRecyclerView = itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            tagsDividerLine = itemView.findViewById(R.id.tags_divider_line);
            //editor container
            containerForEditor = itemView.findViewById(R.id.container_for_editor);
            coefficientForEditorTextView = itemView.findViewById(R.id.coefficient_for_editor);
            loadCountsForEditorTextView = itemView.findViewById(R.id.load_counts_for_editor);
        }
    }

    /**
     * Its tag fields hide the inherited ones of the same names but are found by the same ids, so
     * onBindViewHolder gets the same views either way.
     */
    public static class PostWithTagsViewHolder extends Post2ViewHolder {
        //tags
        public RecyclerView tagsRecyclerView;
        public View tagsDividerLine;

        public PostWithTagsViewHolder(View itemView) {
            super(itemView);
            tagsRecyclerView = itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            tagsDividerLine = itemView.findViewById(R.id.tags_divider_line);
        }
    }

    /**
     * The in-text and leaderboard holders read identical ids from view_posts_ad. Only the class
     * differs, and it selects the provider and zone in onBindViewHolder.
     */
    public static class InTextAdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public InTextAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    public static class LeaderBoardAdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public LeaderBoardAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    public static class LeaderBoard1AdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public LeaderBoard1AdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    public static class LeaderBoard2AdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public LeaderBoard2AdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    public static class LeaderBoard3AdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public LeaderBoard3AdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    /**
     * Uses its own layout and ids, unlike the other banner holders.
     */
    public static class BelowTextAdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public BelowTextAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_ad_wrapper_below_tag);
            ad = itemView.findViewById(R.id.view_in_text_ad_below_tag);
        }
    }

    /**
     * root is typed as FrameLayout, so the wrapper in view_header_ad_list must be one.
     */
    public static class HeaderAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout root;
        public POBBannerView ad;

        public HeaderAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_header_ad_wrapper);
            ad  = itemView.findViewById(R.id.view_header_ad);
        }
    }

    public static class RetryLoadMoreViewHolder extends RecyclerView.ViewHolder {
        public Button retryButton;

        public RetryLoadMoreViewHolder(View itemView) {
            super(itemView);
            retryButton = itemView.findViewById(R.id.retry_load_more);
        }
    }

    /**
     * Both header styles use these same views. The promo and standard setup methods switch which
     * ones are visible.
     */
    public static class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView topCategoryTitle;
        public View topCategoryTitleIndicator;
        public View topCategoryTitleWrapper;
        public ImageView categoryLogo;
        View chevron;

        public CategoryHeaderViewHolder(View itemView) {
            super(itemView);

            this.topCategoryTitle = itemView.findViewById(R.id.list_item_post_category_title);
            this.topCategoryTitleIndicator = itemView.findViewById(R.id.list_item_post_category_title_indicator);
            this.categoryLogo = itemView.findViewById(R.id.list_item_post_category_logo);
            this.topCategoryTitleWrapper = itemView.findViewById(R.id.list_item_post_category_title_wrapper);
            this.chevron = itemView.findViewById(R.id.list_item_post_category_chevron);
        }
    }

    /**
     * The arrow and logo listeners are attached only in the first job bind.
     */
    public static class JobItemsViewHolder extends RecyclerView.ViewHolder{
        public AnimatedScrollViewPager viewPager;
        public ImageView jobLogo;
        public ImageView arrowLeft;
        public ImageView arrowRight;

        public JobItemsViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPagerJobs);
            jobLogo = itemView.findViewById(R.id.klix_job_logo);
            arrowLeft = itemView.findViewById(R.id.left_arrow_job);
            arrowRight = itemView.findViewById(R.id.right_arrow_job);
        }
    }

    public static class KlixStudioItemsViewHolder extends RecyclerView.ViewHolder{
        public ImageView jobLogo;

        private RecyclerView recyclerView;

        public KlixStudioItemsViewHolder(View itemView) {
            super(itemView);
            jobLogo = itemView.findViewById(R.id.klix_studio_logo);
            recyclerView = itemView.findViewById(R.id.recyclerViewKlixStudio);
        }
    }

    /**
     * Replaces any listener on v. The category is captured now, so a click reports the header
     * bound to this view at that time.
     */
    private void setCategoryClickListener(View v, final Category category) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onCategoryClick(category);
            }
        });
    }

    private void setTagClickListener(View v,
                                     final String tagTitle,
                                     final String tagId) {
        // Read when bound, so the click reports the title of this header and not of the header
        // bound last.
        final String categoryTitle = categoryPosts.getTitle();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onTagClick(tagTitle,
                        tagId,
                        categoryTitle
                );
            }
        });
    }

    /**
     * Takes the caller's list itself, not a copy. hasMore and retryLoadingMore are left unchanged,
     * so callers adjust them separately.
     */
    public void setItems(List<Object> posts, int countOfDynamicPosts) {
        Log.i(TAG, "setItems count: " + posts.size());
        // Stored before the notify below, because getItemViewType and calculateOffset read it when
        // the list is laid out again.
        this.countOfDynamicPosts = countOfDynamicPosts;
        items = posts;
        mLoading = false;
        Log.d(TAG, "items count: " + getItemCount() + " has more: " + hasMore);
        notifyDataSetChanged();
    }

    /**
     * Copies into the adapter's own list, so later changes to the argument are not seen. An empty
     * list hides the tag views on the next bind.
     */
    public void setTags(List<TagModel> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setItems, or to the empty list from the constructor if setItems
     * never ran. hasMore and retryLoadingMore are not touched.
     */
    public void addAll(List<Post> posts) {
        items.addAll(posts);
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Does nothing while items is empty. Otherwise the flag stays set until the retry button is
     * tapped.
     */
    public void showRetryLoadingMoreFooter() {
        if (items.size() > 0) {
            retryLoadingMore = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the content and paging flags but leaves retryLoadingMore and countOfDynamicPosts as
     * they were.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
        hasMore = false;
        mLoading = false;
    }

    /**
     * Allows only left swipes and no drag. It reads items at the adapter position with no offset,
     * so it matches only lists where calculateOffset returns zero, such as saved lists.
     */
    private final ItemTouchHelper.Callback itemTouchHelperCallback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            int position = viewHolder.getAdapterPosition();
            Post post = (Post) items.get(position);
            // The post is passed to SavedPostsService before it is dropped from items and its row
            // removed, so the index is still valid for the read.
            SavedPostsService.addOrRemove(post);
            items.remove(position);
            notifyItemRemoved(position);
        }

    };

    /**
     * Each call builds a new ItemTouchHelper around the shared callback.
     */
    public void attachItemTouchHelperToRecyclerView(RecyclerView recyclerView) {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Configures the category header for promo content ("promo" categories).
     * Promo headers display a styled topCategoryTitle without the category logo or chevron.
     */
    private void setupPromoCategoryHeader(CategoryHeaderViewHolder holder, CategoryPosts categoryPosts) {
        // INVISIBLE keeps the logo's space in the layout, while GONE on the chevron frees its
        // space.
        holder.categoryLogo.setVisibility(View.INVISIBLE);
        holder.topCategoryTitle.setVisibility(View.VISIBLE);
        holder.topCategoryTitleIndicator.setVisibility(View.VISIBLE);
        holder.chevron.setVisibility(View.GONE);
        holder.topCategoryTitle.setText(categoryPosts.getTitle());
        // Tints the indicator with the category colour in ADD mode. mutate keeps the tint on this
        // header's background only.
        holder.topCategoryTitleIndicator.getBackground()
                .mutate()
                .setColorFilter(new PorterDuffColorFilter(
                        Category.getColor(categoryPosts.getTitle().toLowerCase()),
                        PorterDuff.Mode.ADD
                ));
        // Removes any click listener a standard header left on this recycled view, so promo
        // headers do not respond to taps.
        holder.topCategoryTitleWrapper.setOnClickListener(null);
    }

    /**
     * Configures the category header for standard categories and tags.
     * Standard headers show the category logo, chevron, and a clickable wrapper.
     */
    private void setupStandardCategoryHeader(CategoryHeaderViewHolder holder, CategoryPosts categoryPosts) {
        holder.categoryLogo.setVisibility(View.VISIBLE);
        holder.topCategoryTitle.setVisibility(View.INVISIBLE);
        holder.topCategoryTitleIndicator.setVisibility(View.INVISIBLE);
        holder.chevron.setVisibility(View.VISIBLE);
        holder.categoryLogo.setImageResource(Category.getCategoryLogoByTitle(categoryPosts.getTitle()));
        // Cleared first and then set again below for either case.
        holder.topCategoryTitleWrapper.setOnClickListener(null);

        // Only a header titled exactly "tag" gets the tag listener. It then reports "tag" as the
        // tag title and the remote id, as text, as the tag id.
        if ("tag".equals(categoryPosts.getTitle())) {
            setTagClickListener(
                    holder.topCategoryTitleWrapper,
                    categoryPosts.getTitle(),
                    "" + categoryPosts.getRemoteId()
            );
        } else {
            // categoryPosts is passed where a Category is expected, so CategoryPosts must be a
            // Category type.
            setCategoryClickListener(
                    holder.topCategoryTitleWrapper,
                    categoryPosts
            );
        }
    }

    public void resetAdRequests() {
        // Only these three are dropped, so the next bind builds them again on the holder bound
        // then. The leaderboard 1 to 3 and below-text providers keep the views they were first
        // given.
        inTextBannerProvider = null;
        leaderboardBannerProvider = null;
        headerBannerProvider = null;
    }

    /**
     * If no listener is set when the footer is bound, that bind leaves mLoading false and asks for
     * nothing, so the next footer bind asks instead.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }
}
