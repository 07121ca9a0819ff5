/*
 * Shows a scrolling list of posts, category headers, job and studio strips, mixed with banner ad
 * rows and a loading or retry footer row. The items list holds only content, so getItemViewType,
 * calculateOffset and getItemCount together turn each adapter position into a list index by
 * keeping fixed ad slots and an optional trailing footer. onCreateViewHolder picks a layout and
 * holder for each view type, and onBindViewHolder fills it, building one BannerProvider per ad
 * zone on first use and then reusing it. Paging runs through binding: binding the footer calls
 * LoadMoreListener and sets mLoading, and setItems, addAll or setHasMore clear it. Saved lists
 * have no ad slots and allow swipe-left removal.
 */
package ba.klix.android.ui.post;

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
import ba.klix.android.ui.StudioHorizontalListAdapter;
import ba.klix.android.ui.ads_home.AdsHome;
import ba.klix.android.ui.saved.SavedPostsService;
import ba.klix.android.ui.tags.TagsRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PostsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PostsRecyclerAdapter";
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on; each value
     * needs its own case there or it falls into the default branch.
     */
    public static final int TYPE_KLIX_STUDIO = 934;
    /**
     * getItemViewType returns Post.getSize() directly for posts, so these five values are the
     * sizes a post can carry and each picks its own layout.
     */
    public static final int TYPE_POST_1 = 1;
    public static final int TYPE_POST_2 = 2;
    public static final int TYPE_POST_3 = 3;
    public static final int TYPE_POST_4 = 4;
    public static final int TYPE_POST_5 = 5;
    public static final int TYPE_POST_WITH_TAGS = 120;
    public static final int TYPE_HEADER_AD = 100;
    public static final int TYPE_IN_TEXT_AD = 101;
    public static final int TYPE_LEADER_BOARD_AD = 102;
    public static final int TYPE_LEADER_BOARD_AD_1 = 191;
    public static final int TYPE_LEADER_BOARD_AD_2 = 192;
    public static final int TYPE_LEADER_BOARD_AD_3 = 193;
    public static final int TYPE_BELOW_TEXT_AD = 194;
    public static final int TYPE_CATEGORY_HEADER = 10;
    public static final int TYPE_JOB_ITEMS = 9;
    /**
     * Footer types stay private because only this adapter decides where a footer goes, always at
     * getItemCount() - 1.
     */
    private static final int TYPE_LOADING_MORE = 109;
    private static final int TYPE_RETRY_LOADING_MORE = 110;

    /**
     * Header, in-text and leaderboard slots; it matches the largest value calculateOffset returns
     * on HOME_CATEGORY, and getItemCount adds it to the list size there.
     */
    public static final int NUMBER_OF_ADS_IN_HOME_CATEGORY = 3;

    /**
     * Content objects only (Post, CategoryPosts, JobItemsObject, KlixStudioItemsObject, AdsHome);
     * ad slots and footers are not stored here. setItems keeps the caller's list itself, so
     * addAll, clearItems and swipe removal also change that list.
     */
    private List<Object> items;
    /**
     * On HOME_CATEGORY the leaderboard ad sits at adapter position countOfDynamicPosts + 2;
     * setItems sets it together with the list.
     */
    private int countOfDynamicPosts;
    /**
     * One provider per ad zone, created the first time a holder of that zone is bound and reloaded
     * on every later bind; resetAdRequests nulls the header, in-text and leaderboard ones so the
     * next bind builds them again.
     */
    private BannerProvider headerBannerProvider,
            inTextBannerProvider,
            leaderboardBannerProvider,
            leaderboardBannerProvider1,
            leaderboardBannerProvider2,
            leaderboardBannerProvider3;

    /**
     * The category header bound most recently, overwritten on each header bind and read by
     * setTagClickListener.
     */
    private CategoryPosts categoryPosts;
    private String categoryTitleAd, subcategoryTitleAd, subcategoryTitle;
    private List<TagModel> tags = new ArrayList<>();
    private Activity activity;
    private ItemClickListener itemClickListener;
    private SharedPreferences mPrefs;
    private LoadMoreListener mLoadMoreListener;
    private LayoutInflater mLayoutInflater;
    private int lastPosition = -1;
    /**
     * While true, a loading footer row follows the content (outside HOME_CATEGORY and SAVED lists,
     * where getItemCount adds no footer row).
     */
    private boolean hasMore;
    /**
     * Set when onLoadMore is called and cleared by setItems, addAll, setHasMore and clearItems;
     * while set, binding the footer asks for no further page.
     */
    private boolean mLoading;
    /**
     * The post bound most recently, shared by every bind call; the tag loop in onBindViewHolder
     * depends on it holding the row's post.
     */
    private Post post;
    /**
     * One tags adapter for the whole list, attached to each tagged row that has no adapter yet.
     */
    private TagsRecyclerAdapter tagsRecyclerAdapter;
    private ColorFilter colorFilter;
    private String categoryId = "";
    private boolean isCurrentUserEditor = false;
    private JobsPagerAdapter jobsPagerAdapter;
    private StudioHorizontalListAdapter studioHorizontalListAdapter;
    private AnimatedScrollViewPager viewPagerJobs;

    /**
     * Chooses the layout of adapter position 1: the tagged large layout when true, the TYPE_POST_3
     * layout when false.
     */
    public boolean showFirstPostAsBig = true;

    /**
     * When true the last row becomes a retry button; getItemViewType checks it before hasMore, so
     * retry wins if both are set.
     */
    public boolean retryLoadingMore;

    /**
     * SAVED turns off every ad slot: each row maps straight to items and uses TYPE_POST_3.
     */
    private final ScreenAdsSourceType screenAdsSourceType;

    /**
     * Set only through setIsFromTagFragment; with exactly one post in items the list shows that
     * post alone as TYPE_POST_4.
     */
    private Boolean isFromTagFragment = false;

    /**
     * Swipe handling used only by lists passed to attachItemTouchHelperToRecyclerView: left swipe
     * removes the row, drag is disabled.
     */
    private final ItemTouchHelper.Callback itemTouchHelperCallback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false; // Drag not supported
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // getAdapterPosition returns -1 (NO_POSITION) while the adapter has pending changes,
            // hence the range check below.
            int position = viewHolder.getAdapterPosition();
            if (items == null || position < 0 || position >= items.size()) return;

            // The adapter position is used as the list index with no calculateOffset step, which
            // lines up with items only where the offset is 0, as on SAVED lists; the cast expects
            // a Post at that index.
            SavedPostsService.addOrRemove((Post) items.get(position));
            items.remove(position);
            // A single-row notification lets the RecyclerView animate the removal instead of
            // rebinding everything.
            notifyItemRemoved(position);
        }
    };

    public PostsRecyclerAdapter(ScreenAdsSourceType screenAdsSourceType,
            Activity activity,
            Context context,
            String categoryId,
            String categoryTitleAd,
            String subcategoryTitleAd,
            ItemClickListener listener) {
        this.screenAdsSourceType = screenAdsSourceType;
        this.activity = activity;
        // mPrefs is read once here from the given context, not from activity, which may be null.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mLayoutInflater = LayoutInflater.from(context);
        this.itemClickListener = listener;
        this.items = new ArrayList<>();
        this.categoryTitleAd = categoryTitleAd;
        this.subcategoryTitleAd = subcategoryTitleAd;
        // subcategoryTitle starts from the same value as subcategoryTitleAd.
        this.subcategoryTitle = subcategoryTitleAd;
        this.categoryId = categoryId;

        // Read once at construction; the cast expects the application to be an App, and with no
        // activity the editor views stay hidden.
        if (activity != null && activity.getApplication() != null) {
            isCurrentUserEditor = ((App) activity.getApplication()).isCurrentUserEditor();
        }
    }

    /**
     * Does nothing until a job row has been bound, because viewPagerJobs is only set in that bind.
     */
    public void setJobsViewPagerAnimation(boolean start) {
        if (viewPagerJobs != null) {
            if (start) {
                viewPagerJobs.startScrollingAnimation();
            } else {
                viewPagerJobs.removeScrollingAnimation();
            }
        }
    }

    /**
     * Appends only posts whose getRemoteId() is not yet present in items, then refreshes once.
     * Example: items hold ids 1 and 2, posts carry ids 2, 3 and null; only the post with id 3 is
     * added. Posts with a null id are always skipped, and the check runs only against posts
     * already in items, so two copies of a new id in posts are both added. Nothing happens when
     * items is null, and no refresh is sent when nothing is new.
     */
    public void addAllDeduplicated(List<Post> posts) {
        // Collect existing remote IDs
        Set<Object> existingIds = new HashSet<>();
        if (items != null) {
            for (Object obj : items) {
                if (obj instanceof Post) {
                    Post post = (Post) obj;
                    if (post.getRemoteId() != null) {
                        existingIds.add(post.getRemoteId());
                    }
                }
            }

            List<Post> uniqueNewPosts = new ArrayList<>();
            for (Post p : posts) {
                if (p != null && p.getRemoteId() != null && !existingIds.contains(p.getRemoteId())) {
                    uniqueNewPosts.add(p);
                }
            }

            if (!uniqueNewPosts.isEmpty()) {
                if (items == null) items = new ArrayList<>();
                items.addAll(uniqueNewPosts);
                notifyDataSetChanged();
            }
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Single "Segment" entry holding categoryTitleAd, or an empty map when that is null; every
     * BannerProvider built in onBindViewHolder gets this map.
     */
    public Map<String, String> getDomainTargetForHome() {
        Map<String, String> domainTargets = new HashMap<>();
        if (this.categoryTitleAd == null) return domainTargets;
        domainTargets.put("Segment", this.categoryTitleAd);
        return domainTargets;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 matches no case in onCreateViewHolder, so it gets the default loading footer holder.
        if (items == null) {
            return -1;
        }
        // Checked first so the lone post takes position 0 instead of the header ad; getItemCount
        // returns 1 in this case.
        if (items.size() == 1 && isFromTagFragment && items.get(0) instanceof Post) {
            return TYPE_POST_4;
        }
        // SAVED lists return before the ad slots are tested, so position 0 is a post there.
        if (ScreenAdsSourceType.SAVED.equals(screenAdsSourceType)) {
            return TYPE_POST_3;
        }

        // Outside the two cases above, position 0 is always the header ad and position 1 the first
        // item.
        if (position == 0) {
            return TYPE_HEADER_AD;
        } else if (position == 1) {
            if (showFirstPostAsBig) {
                return TYPE_POST_WITH_TAGS;
            } else {
                return TYPE_POST_3;
            }

        }

        // These slot checks run before the footer checks, so a slot wins even if it falls on the
        // last position.
        if (categoryId.equals("HOME_CATEGORY")) {
            if (position == 3) {
                return TYPE_IN_TEXT_AD;
            }
            if (position == countOfDynamicPosts + 2) {
                return TYPE_LEADER_BOARD_AD;
            }
        }

        // The two named categories share one extra slot, the in-text ad at position 3, matching
        // calculateOffset and getItemCount.
        if ((categoryId.equals("Naj\u010ditanije") ||
                categoryId.equals("Najnovije"))
                && position == 3) {
            return TYPE_IN_TEXT_AD;
        }

        // The footer is always the last adapter position; retry is tested before loading so a
        // failed page shows the button even while hasMore is still true.
        if (retryLoadingMore && position == getItemCount() - 1) {
            return TYPE_RETRY_LOADING_MORE;
        }

        if (hasMore && position == getItemCount() - 1) {
            return TYPE_LOADING_MORE;
        }

        // Every other position is a content row: removing the ad slots before it gives its index
        // in items, as calculateOffset describes.
        int numberOfAds = calculateOffset(position);
        int itemPosition = position - numberOfAds;

        // The catch covers an index past the end of items and an AdsHome whose zone is null, since
        // switching on a null enum throws NullPointerException; both end in -1.
        try {
            Object obj = items.get(itemPosition);
            if (obj instanceof Post) {
                // The post's own size is the view type, so its value must be one of TYPE_POST_1 to
                // TYPE_POST_5 to get a post layout.
                return ((Post) obj).getSize();
            } else if (obj instanceof CategoryPosts) {
                return TYPE_CATEGORY_HEADER;
            } else if (obj instanceof JobItemsObject) {
                return TYPE_JOB_ITEMS;
            } else if (obj instanceof KlixStudioItemsObject) {
                return TYPE_KLIX_STUDIO;
            } else if (obj instanceof AdsHome) {
                // AdsHome entries inside items become ad rows of their zone; a zone not listed
                // here falls through to -1.
                switch (((AdsHome) obj).getAdsZone()) {
                    case BANNER_IN_TEXT:
                        return TYPE_IN_TEXT_AD;
                    case BELOW_TEXT:
                        return TYPE_BELOW_TEXT_AD;
                    case LEADERBOARD_1:
                        return TYPE_LEADER_BOARD_AD_1;
                    case LEADERBOARD_2:
                        return TYPE_LEADER_BOARD_AD_2;
                    case LEADERBOARD_3:
                        return TYPE_LEADER_BOARD_AD_3;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() != null ? e.getMessage() : "");
        }
        return -1;
    }

    /**
     * True only when the row maps to a Post of size TYPE_POST_5, the size that inflates
     * list_item_post_pair; it uses the same offset mapping as getItemViewType and returns false
     * past the end of items.
     */
    public boolean isSingleSpanPosition(int position) {
        if (items == null) return false;
        int numberOfAds = calculateOffset(position);
        int itemPosition = position - numberOfAds;
        return itemPosition < items.size() && items.get(itemPosition) instanceof Post && ((Post) items.get(itemPosition)).getSize() == TYPE_POST_5;
    }

    /**
     * Returns how many ad slots come before a position, so that position minus this value is the
     * index into items. Position 0 is the header ad (saved lists have no ad slot). On HOME_CATEGORY with
     * countOfDynamicPosts = 5: position 1 gives items[0], position 4 gives items[2] because
     * position 3 is the in-text ad, position 7 is the leaderboard, and position 8 gives items[5].
     * getItemViewType hard-codes the same slots, so the two must change together.
     */
    private int calculateOffset(int position) {
        if (ScreenAdsSourceType.SAVED.equals(screenAdsSourceType)) return 0;
        int offset = 0;
        // The header ad counts for every position after 0 whenever a list exists, which is why
        // position 1 maps to items[0].
        if (items != null && position > 0) offset += 1;    // First item is for the header ad
        if (items != null && categoryId.equals("HOME_CATEGORY")) {
            if (position > 2) offset += 1;                 // In text ad at position 3
            if (position > countOfDynamicPosts + 2)
                offset += 1; // Leader board ad after the dynamic posts
        }
        // For the two named categories only the slot at 3 is added, so position 4 maps to items[2]
        // and position 10 to items[8].
        if (items != null && (categoryId.equals("Najnovije") ||
                categoryId.equals("Naj\u010ditanije")) && position > 2) {
            offset += 1;
        }
        return offset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        // The listener is set again on each bind, so only the latest one is active. A tap clears
        // the retry flag, sets mLoading so the footer bind does not start a second request, asks
        // the listener with true, then refreshes so the last row turns back into a loading footer
        // or goes away.
        if (holder instanceof RetryLoadMoreViewHolder) {
            ((RetryLoadMoreViewHolder) holder).retryButton.setOnClickListener(new View.OnClickListener() {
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
            return;
        }

        // While mLoading is set this branch is skipped and no later branch matches the footer
        // holder, so the bind does nothing and no duplicate request is made.
        if (holder instanceof LoadMoreViewHolder && !mLoading) {
            if (mLoadMoreListener != null) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(false);
            }
            // The default holder also serves rows typed -1, so it is hidden when hasMore is false.
            holder.itemView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            return;
        }

        if (holder instanceof HeaderAdViewHolder) {
            HeaderAdViewHolder headerAdViewHolder = (HeaderAdViewHolder) holder;

            // The provider is built on the first bind of a header row and keeps the views of that
            // first holder.
            if (headerBannerProvider == null) {
                // header ad on the top of the list
                headerBannerProvider = new BannerProvider(activity,
                        headerAdViewHolder.ad,
                        headerAdViewHolder.root,
                        AdsZone.LEADERBOARD,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            headerBannerProvider.load();
        } else if (holder instanceof InTextAdViewHolder) {
            InTextAdViewHolder inTextAdViewHolder = (InTextAdViewHolder) holder;
            // The ad views are hidden only on this first bind, before the provider exists; later
            // binds only call load.
            if (inTextBannerProvider == null) {
                // inText ad on the list
                inTextAdViewHolder.ad.setVisibility(View.GONE);
                inTextAdViewHolder.root.setVisibility(View.GONE);

                inTextBannerProvider = new BannerProvider(activity,
                        inTextAdViewHolder.ad,
                        inTextAdViewHolder.root,
                        AdsZone.RECTANGLE,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            inTextBannerProvider.load();
        } else if (holder instanceof LeaderBoardAdViewHolder) {
            LeaderBoardAdViewHolder leaderBoardAdViewHolder = (LeaderBoardAdViewHolder) holder;
            // Same pattern for each leaderboard zone: hide the views of the first holder, build
            // the provider with that zone, then load on every bind.
            if (leaderboardBannerProvider == null) {
                leaderBoardAdViewHolder.ad.setVisibility(View.GONE);
                leaderBoardAdViewHolder.root.setVisibility(View.GONE);

                leaderboardBannerProvider = new BannerProvider(activity,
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

                leaderboardBannerProvider1 = new BannerProvider(activity,
                        leaderBoard1AdViewHolder.ad,
                        leaderBoard1AdViewHolder.root,
                        AdsZone.LEADERBOARD_1,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider1.load();
        } else if (holder instanceof LeaderBoard2AdViewHolder) {
            LeaderBoard2AdViewHolder leaderBoard2AdViewHolder = (LeaderBoard2AdViewHolder) holder;
            if (leaderboardBannerProvider2 == null) {
                leaderBoard2AdViewHolder.ad.setVisibility(View.GONE);
                leaderBoard2AdViewHolder.root.setVisibility(View.GONE);

                leaderboardBannerProvider2 = new BannerProvider(activity,
                        leaderBoard2AdViewHolder.ad,
                        leaderBoard2AdViewHolder.root,
                        AdsZone.LEADERBOARD_2,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider2.load();
        } else if (holder instanceof LeaderBoard3AdViewHolder) {
            LeaderBoard3AdViewHolder leaderBoard3AdViewHolder = (LeaderBoard3AdViewHolder) holder;
            if (leaderboardBannerProvider3 == null) {
                leaderBoard3AdViewHolder.ad.setVisibility(View.GONE);
                leaderBoard3AdViewHolder.root.setVisibility(View.GONE);

                leaderboardBannerProvider3 = new BannerProvider(activity,
                        leaderBoard3AdViewHolder.ad,
                        leaderBoard3AdViewHolder.root,
                        AdsZone.LEADERBOARD_3,
                        AdsContentUrl.getAdsContentUrlByScreenSourceType(screenAdsSourceType)
                ).setDomainTarget(getDomainTargetForHome());
            }
            leaderboardBannerProvider3.load();
        } else if (holder instanceof Post1ViewHolder) {
            Post1ViewHolder post1ViewHolder = (Post1ViewHolder) holder;
            int numberOfAds = calculateOffset(position);
            int itemPosition = position - numberOfAds;
            // The bounds check guards against a position whose mapped index falls outside items.
            if (itemPosition >= 0 && itemPosition < items.size()) {
                Object obj = items.get(itemPosition);
                if (obj instanceof Post) {
                    post = (Post) obj;
                    // With a label, the title reads "label / title" with only the label colored.
                    // Example: label "Live", title "Match" gives "Live / Match" with characters 0
                    // to 3 in the category color.
                    if (TextUtils.isEmpty(post.getLabel())) {
                        post1ViewHolder.title.setText(post.getTitle());

                    } else {
                        String categoryTitle = post.getCategoryTitle();
                        if (categoryTitle != null) {
                            SpannableString name = new SpannableString(post.getLabel() + " / " + post.getTitle());
                            name.setSpan(new ForegroundColorSpan(Category.getColor(categoryTitle.toLowerCase())), 0, post.getLabel().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            post1ViewHolder.title.setText(name);
                        } else {
                            post1ViewHolder.title.setText(post.getLabel() + " / " + post.getTitle());
                        }
                    }
                    // Concatenation makes the argument a String, so setText never treats it as a
                    // string resource id.
                    post1ViewHolder.sharesCount.setText(post.getSharesCount() + "");
                    // The category title sets the color; a non-empty subcategory title, then a
                    // non-empty super title, replace the text in that order, so the super title
                    // wins when present.
                    if (post.getCategoryTitle() != null) {
                        post1ViewHolder.categoryTitle.setText(post.getCategoryTitle().toUpperCase());
                        post1ViewHolder.categoryTitle.setTextColor(Category.getColor(post.getCategoryTitle().toLowerCase()));
                    }
                    if (!TextUtils.isEmpty(post.getSubcategoryTitle())) {
                        post1ViewHolder.categoryTitle.setText(post.getSubcategoryTitle().toUpperCase());
                    }
                    if (!TextUtils.isEmpty(post.getSuperTitle())) {
                        post1ViewHolder.categoryTitle.setText(post.getSuperTitle().toUpperCase());
                    }
                    // The click reads the post from the view tag, because the shared post field
                    // will hold a different post after later binds.
                    post1ViewHolder.root.setTag(post);
                    post1ViewHolder.root.setOnClickListener(v -> itemClickListener.onItemClick((Post) v.getTag()));
                    post1ViewHolder.photoIcon.setVisibility(post.isGalleryOn() ? View.VISIBLE : View.GONE);
                    post1ViewHolder.videoIcon.setVisibility(TextUtils.isEmpty(post.getPrimaryVideo()) ? View.GONE : View.VISIBLE);
                    String categoryTitle = post.getCategoryTitle();
                    // MULTIPLY tints the icons with the category color, or black without a
                    // category; mutate() gives this view its own drawable state so the tint does
                    // not spread to other views sharing that drawable.
                    colorFilter = new PorterDuffColorFilter(categoryTitle != null ? Category.getColor(categoryTitle.toLowerCase()) : Color.BLACK, PorterDuff.Mode.MULTIPLY);
                    post1ViewHolder.photoIcon.getDrawable().mutate().setColorFilter(colorFilter);
                    post1ViewHolder.videoIcon.getDrawable().mutate().setColorFilter(colorFilter);
                }
            }
        } else if (holder instanceof PostWithTagsViewHolder) {
            PostWithTagsViewHolder postWithTagsViewHolder = (PostWithTagsViewHolder) holder;
            // The one tags adapter and a layout manager are set on each tagged holder that has none.
            if (postWithTagsViewHolder.tagsRecyclerView.getAdapter() == null) {
                if (tagsRecyclerAdapter == null) tagsRecyclerAdapter = new TagsRecyclerAdapter(activity, mLayoutInflater);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(mLayoutInflater.getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false);
                postWithTagsViewHolder.tagsRecyclerView.setLayoutManager(layoutManager);
                postWithTagsViewHolder.tagsRecyclerView.setAdapter(tagsRecyclerAdapter);
            }

            // Visibility follows the adapter-wide tags list, so every tagged row shows the same
            // tags or none.
            postWithTagsViewHolder.tagsRecyclerView.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
            postWithTagsViewHolder.tagsDividerLine.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);

            int numberOfAds = calculateOffset(position);
            int itemPosition = position - numberOfAds;
            if (itemPosition >= 0 && itemPosition < items.size()) {
                Object obj = items.get(itemPosition);
                if (obj instanceof Post) {
                    post = (Post) obj;
                    // true shows the top padding view that marks the first post.
                    setUpPost(postWithTagsViewHolder, true, post, position);
                }
            }

            // Runs after the post field is set to this row's post, so tags are matched against it.
            if (!tags.isEmpty() && tagsRecyclerAdapter != null) {
                for (TagModel t : tags) {
                    // Copies the post's category title onto each tag whose title equals the post's
                    // tag title; these TagModel objects live in the shared tags list, so the
                    // change stays for later binds.
                    if (post != null && post.getTagTitle() != null && t.getTitle().equals(post.getTagTitle())) {
                        t.setCategoryName(post.getCategoryTitle());
                    }
                }
                // The shared tags adapter gets the whole list again on each bind of a tagged row.
                tagsRecyclerAdapter.setItems(tags);
            }
        } else if (holder instanceof Post2ViewHolder) {
            Post2ViewHolder post2ViewHolder = (Post2ViewHolder) holder;
            int numberOfAds = calculateOffset(position);
            int itemPosition = position - numberOfAds;
            if (itemPosition >= 0 && itemPosition < items.size()) {
                Object obj = items.get(itemPosition);
                if (obj instanceof Post) {
                    post = (Post) obj;
                    // Post2ViewHolder serves types 2 to 5 with different layouts; setUpPost
                    // handles views that a layout lacks.
                    setUpPost(post2ViewHolder, false, post, position);
                }
            }
        } else if (holder instanceof CategoryHeaderViewHolder) {
            int numberOfAds = calculateOffset(position);
            int itemPosition = position - numberOfAds;
            if (itemPosition >= 0 && itemPosition < items.size()) {
                Object obj = items.get(itemPosition);
                if (obj instanceof CategoryPosts) {
                    this.categoryPosts = (CategoryPosts) obj;
                    CategoryHeaderViewHolder categoryHeaderViewHolder = (CategoryHeaderViewHolder) holder;
                    // A title equal to "promo" in any letter case gets the text header; all other
                    // titles get the logo header. The field categoryPosts is set first because
                    // setTagClickListener reads it.
                    if (categoryPosts.getTitle().equalsIgnoreCase("promo")) {
                        setupPromoCategoryHeader(categoryHeaderViewHolder, categoryPosts);
                    } else {
                        setupStandardCategoryHeader(categoryHeaderViewHolder, categoryPosts);
                    }
                }
            }
        } else if (holder instanceof JobItemsViewHolder) {
            JobItemsViewHolder jobItemsViewHolder = (JobItemsViewHolder) holder;
            // The pager is built once per adapter; only the first job row bound gets the adapter,
            // listeners and animation, and viewPagerJobs keeps it for setJobsViewPagerAnimation.
            if (jobsPagerAdapter == null && activity != null) {
                jobsPagerAdapter = new JobsPagerAdapter(activity);
                jobItemsViewHolder.viewPager.setAdapter(jobsPagerAdapter);
                // Keeps up to 30 pages on each side of the current one alive in the pager.
                jobItemsViewHolder.viewPager.setOffscreenPageLimit(30);
                jobItemsViewHolder.viewPager.startScrollingAnimation();
                viewPagerJobs = jobItemsViewHolder.viewPager;

                // Opens a fixed web address with ACTION_VIEW; any failure, such as no app to
                // handle it, is swallowed.
                jobItemsViewHolder.jobLogo.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://jobs.portal.example/?utm_source=android_widget"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                });

                // Each arrow stops the auto-scroll, moves one page, then starts the auto-scroll
                // again.
                jobItemsViewHolder.arrowLeft.setOnClickListener(v -> {
                    viewPagerJobs.removeScrollingAnimation();
                    viewPagerJobs.goToPreviousPage();
                    viewPagerJobs.startScrollingAnimation();
                });

                jobItemsViewHolder.arrowRight.setOnClickListener(v -> {
                    viewPagerJobs.removeScrollingAnimation();
                    viewPagerJobs.goToNextPage();
                    viewPagerJobs.startScrollingAnimation();
                });
            }
        } else if (holder instanceof KlixStudioItemsViewHolder) {
            KlixStudioItemsViewHolder klixStudioItemsViewHolder = (KlixStudioItemsViewHolder) holder;
            // Built once per adapter from the items Bootstrap.shared holds at the first bind;
            // later binds reuse it unchanged.
            if (studioHorizontalListAdapter == null && activity != null) {
                studioHorizontalListAdapter = new StudioHorizontalListAdapter(activity,
                        Bootstrap.shared.getKlixStudioItemsObject().getItems(), itemClickListener);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(activity,
                        LinearLayoutManager.HORIZONTAL,
                        false);
                klixStudioItemsViewHolder.recyclerView.setLayoutManager(layoutManager);
                klixStudioItemsViewHolder.recyclerView.setAdapter(studioHorizontalListAdapter);
            }
        }
    }

    /**
     * Fills any Post2ViewHolder; first shows the top padding. The image view and the editor views
     * are checked for null because some layouts lack them, while the other views are expected in
     * every layout.
     */
    private void setUpPost(Post2ViewHolder postViewHolder, boolean first, Post post, int position) {
        postViewHolder.paddingTop.setVisibility(first ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(post.getLabel())) {
            postViewHolder.title.setText(post.getTitle());
        } else {
            String categoryTitle = post.getCategoryTitle();
            if (categoryTitle != null) {
                SpannableString name = new SpannableString(post.getLabel() + " / " + post.getTitle());
                name.setSpan(new ForegroundColorSpan(Category.getColor(categoryTitle.toLowerCase())), 0, post.getLabel().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                postViewHolder.title.setText(name);
            } else {
                postViewHolder.title.setText(post.getLabel() + " / " + post.getTitle());
            }
        }

        postViewHolder.date.setText(post.getSinceTime());
        postViewHolder.comments.setText(post.getCommentsCount() + "");
        postViewHolder.sharesCount.setText(post.getSharesCount() + "");

        if (post.getCategoryTitle() != null) {
            postViewHolder.categoryTitle.setText(post.getCategoryTitle().toUpperCase());
            postViewHolder.categoryTitle.setTextColor(Category.getColor(post.getCategoryTitle().toLowerCase()));
        }
        if (!TextUtils.isEmpty(post.getSubcategoryTitle())) {
            postViewHolder.categoryTitle.setText(post.getSubcategoryTitle().toUpperCase());
        }
        if (!TextUtils.isEmpty(post.getSuperTitle())) {
            postViewHolder.categoryTitle.setText(post.getSuperTitle().toUpperCase());
        }
        postViewHolder.photoIcon.setVisibility(post.isGalleryOn() ? View.VISIBLE : View.GONE);
        postViewHolder.videoIcon.setVisibility(TextUtils.isEmpty(post.getPrimaryVideo()) ? View.GONE : View.VISIBLE);
        // Same tint rule as in the Post1ViewHolder branch: category color with MULTIPLY, black
        // without a category, and mutate() so the tint stays on this view.
        colorFilter = new PorterDuffColorFilter(post.getCategoryTitle() != null ? Category.getColor(post.getCategoryTitle().toLowerCase()) : Color.BLACK, PorterDuff.Mode.MULTIPLY);
        postViewHolder.photoIcon.getDrawable().mutate().setColorFilter(colorFilter);
        postViewHolder.videoIcon.getDrawable().mutate().setColorFilter(colorFilter);

        // A missing or malformed dominant color falls back to white, used both as the placeholder
        // and as the error image.
        if (postViewHolder.image != null) {
            int color;
            try {
                color = Color.parseColor(post.getDominantColor());
            } catch (Exception e) {
                e.printStackTrace();
                color = Color.WHITE;
            }
            // getImageUrl picks the wide or the square image from the position and size;
            // DiskCacheStrategy.ALL caches both the original and the resized image.
            Glide.with(postViewHolder.image.getContext())
                    .load(this.getImageUrl(post, position))
                    .placeholder(new ColorDrawable(color))
                    .error(new ColorDrawable(color))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(postViewHolder.image);
        }
        // The click reads the post from the tag for the same reason as in the Post1ViewHolder
        // branch.
        postViewHolder.root.setTag(post);
        postViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick((Post) v.getTag());
            }
        });

        // The editor container shows only when the app reports the user as an editor; the
        // coefficient and load count views inside it are each hidden when their value is null.
        if (postViewHolder.containerForEditor != null) {
            postViewHolder.containerForEditor.setVisibility(isCurrentUserEditor ? View.VISIBLE : View.GONE);
            if (postViewHolder.coefficientForEditorTextView != null) {
                PostCoefficient coefficient = post.getPostCoefficient();
                postViewHolder.coefficientForEditorTextView.setVisibility(coefficient == null ? View.GONE : View.VISIBLE);
                if (coefficient != null) {
                    postViewHolder.coefficientForEditorTextView.setText(coefficient.getCoefficient());
                    postViewHolder.coefficientForEditorTextView.setTextColor(Color.parseColor(coefficient.getColor()));
                }
            }
            if (postViewHolder.loadCountsForEditorTextView != null) {
                String loadCounts = post.getLoadCounts();
                postViewHolder.loadCountsForEditorTextView.setVisibility(loadCounts == null ? View.GONE : View.VISIBLE);
                postViewHolder.loadCountsForEditorTextView.setText(loadCounts);
            }
        }
    }

    /**
     * Wide large image for positions 0 and 1 and for TYPE_POST_4 posts, square medium otherwise.
     * Example: the first post at position 1 gets the wide image, a size-2 post at position 5 the
     * square one. Position 0 holds a post only on SAVED lists or the single-post tag list.
     */
    private String getImageUrl(Post post, int position) {
        return (position != 0 && position != 1 && post.getSize() != TYPE_POST_4) ?
                post.getPostImages().getSquare().getMedium() :
                post.getPostImages().getWide().getLarge();
    }

    @Override
    public int getItemCount() {
        // Tested in this order: empty list, single tag post, HOME_CATEGORY (items plus the three
        // ad slots, no footer row), SAVED (items only), then all other lists.
        if (items == null || items.isEmpty())
            return 0;
        if (isFromTagFragment && items.size() == 1) {
            return 1;
        }
        if (categoryId != null && categoryId.equals("HOME_CATEGORY")) {
            return items.size() + NUMBER_OF_ADS_IN_HOME_CATEGORY;
        }
        if (ScreenAdsSourceType.SAVED.equals(screenAdsSourceType)) {
            return items.size();
        }

        // Example for "Najnovije" with 10 items and hasMore: 10 + 1 footer + 1 header + 1 in-text
        // = 13, footer at position 12.
        int size = (hasMore || retryLoadingMore) ? items.size() + 1 : items.size();
        if (size > 0) {
            size = size + 1; // One more for the header ad in the list
        }
        // With a single item there is no position 3, so no in-text slot is counted.
        if ((categoryId.equals("Najnovije") || categoryId.equals("Naj\u010ditanije")) && items.size() > 1) {
            size = size + 1; // and one for the in-text ad at position 3
        }

        return size;
    }

    public void setHasMore(boolean hasMore) {
        // The loading footer goes away only if it was there and no retry footer keeps the row.
        boolean footerRemoved = this.hasMore && !hasMore && !retryLoadingMore;
        // A new page result means the load finished, so mLoading is cleared here too.
        this.hasMore = hasMore;
        this.mLoading = false;
        if (footerRemoved) {
            // After hasMore turns false the count has shrunk by one, so the new count equals the
            // old footer position. Example: 13 rows before, 12 after, row 12 removed.
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Post types 3, 4 and 5 reuse Post2ViewHolder with other layouts, and all in-page ad types
        // inflate view_posts_ad; distinct holder classes let onBindViewHolder pick the matching
        // provider by type.
        switch (viewType) {
            case TYPE_POST_1:
                return new Post1ViewHolder(mLayoutInflater.inflate(R.layout.list_item_post_1, parent, false));
            case TYPE_POST_2:
                return new Post2ViewHolder(mLayoutInflater.inflate(R.layout.list_item_post_2, parent, false));
            case TYPE_CATEGORY_HEADER:
                return new CategoryHeaderViewHolder(mLayoutInflater.inflate(R.layout.list_item_category_header, parent, false));
            case TYPE_POST_3:
                return new Post2ViewHolder(mLayoutInflater.inflate(R.layout.list_item_post_3, parent, false));
            case TYPE_POST_4:
                return new Post2ViewHolder(mLayoutInflater.inflate(R.layout.list_item_post_4, parent, false));
            case TYPE_POST_5:
                return new Post2ViewHolder(mLayoutInflater.inflate(R.layout.list_item_post_pair, parent, false));
            case TYPE_HEADER_AD:
                return new HeaderAdViewHolder(mLayoutInflater.inflate(R.layout.view_header_ad_list, parent, false));
            case TYPE_IN_TEXT_AD:
                return new InTextAdViewHolder(mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false));
            case TYPE_LEADER_BOARD_AD:
                return new LeaderBoardAdViewHolder(mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false));
            case TYPE_LEADER_BOARD_AD_1:
                return new LeaderBoard1AdViewHolder(mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false));
            case TYPE_LEADER_BOARD_AD_2:
                return new LeaderBoard2AdViewHolder(mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false));
            case TYPE_LEADER_BOARD_AD_3:
                return new LeaderBoard3AdViewHolder(mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false));
            case TYPE_BELOW_TEXT_AD:
                return new BelowTextAdViewHolder(mLayoutInflater.inflate(R.layout.view_posts_ad, parent, false));
            case TYPE_POST_WITH_TAGS:
                return new PostWithTagsViewHolder(mLayoutInflater.inflate(R.layout.list_item_post_with_tags, parent, false));
            case TYPE_JOB_ITEMS:
                return new JobItemsViewHolder(mLayoutInflater.inflate(R.layout.view_job_pager, parent, false));
            case TYPE_KLIX_STUDIO:
                return new KlixStudioItemsViewHolder(mLayoutInflater.inflate(R.layout.view_klix_studio_horizontal_list, parent, false));
            case TYPE_RETRY_LOADING_MORE:
                return new RetryLoadMoreViewHolder(mLayoutInflater.inflate(R.layout.view_list_footer_retry_load_more, parent, false));
            case TYPE_LOADING_MORE:
            // The default branch covers the loading footer and any unknown type, including the -1
            // from getItemViewType.
            default:
                return new LoadMoreViewHolder(mLayoutInflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }

    private void setCategoryClickListener(View item, Category category) {
        // The category is captured now; the click reports it to itemClickListener.
        item.setOnClickListener(v -> itemClickListener.onCategoryClick(category));
    }

    private void setTagClickListener(View item, String tagTitle, String tagId) {
        // The title is read at bind time: the categoryPosts field holds the header bound most
        // recently, not necessarily this one.
        String headerTitle = categoryPosts.getTitle();
        item.setOnClickListener(v -> itemClickListener.onTagClick(tagTitle, tagId, headerTitle));
    }

    /**
     * items.size() is read first, so a null list throws here. The list is kept as given, and
     * countOfDynamicPosts must match it for the HOME_CATEGORY leaderboard slot to land after the
     * dynamic posts.
     */
    public void setItems(List<Object> items, int countOfDynamicPosts) {
        Log.i(TAG, "setItems count: " + items.size());
        this.countOfDynamicPosts = countOfDynamicPosts;
        this.items = items;
        this.mLoading = false;

        Log.d(TAG, "items count: " + getItemCount() + " has more: " + hasMore);
        notifyDataSetChanged();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show; the
     * refresh rebinds the tagged rows.
     */
    public void setTags(List<TagModel> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * Appends without the id check of addAllDeduplicated and clears mLoading, ending the current
     * page load.
     */
    public void addAll(List<Post> posts) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(posts);
        this.mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Only with content present; the retry row replaces the footer position, or adds one if
     * hasMore is already false.
     */
    public void showRetryLoadingMoreFooter() {
        if (items != null && items.size() > 0) {
            retryLoadingMore = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the list in place, which also empties a list passed to setItems, and resets paging so
     * no footer shows.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
            hasMore = false;
            mLoading = false;
        }
    }

    /**
     * Only these three are reset; the next bind of those rows builds new providers and loads
     * again, while the numbered leaderboard providers are kept.
     */
    public void resetAdRequests() {
        this.inTextBannerProvider = null;
        this.leaderboardBannerProvider = null;
        this.headerBannerProvider = null;
    }

    /**
     * retryWasClicked is true from the retry button and false when the loading footer is bound.
     */
    public interface LoadMoreListener {
        void onLoadMore(boolean retryWasClicked);
    }

    /**
     * All three callbacks are invoked with no null check on the listener, so one must be supplied.
     */
    public interface ItemClickListener {
        void onItemClick(Post post);
        void onCategoryClick(Category category);
        void onTagClick(String tagTitle, String tagId, String categoryTitle);
    }

    /**
     * Holder for TYPE_POST_1 rows; onBindViewHolder fills it in its own branch, not through
     * setUpPost.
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
     * Shared by several post layouts; findViewById leaves a field null when a layout lacks that
     * id.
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
            tagsRecyclerView = itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            tagsDividerLine = itemView.findViewById(R.id.tags_divider_line);
            containerForEditor = itemView.findViewById(R.id.container_for_editor);
            coefficientForEditorTextView = itemView.findViewById(R.id.coefficient_for_editor);
            loadCountsForEditorTextView = itemView.findViewById(R.id.load_counts_for_editor);
        }
    }

    /**
     * Declares tagsRecyclerView and tagsDividerLine again, hiding the inherited fields; both pairs
     * are looked up by the same ids.
     */
    public static class PostWithTagsViewHolder extends Post2ViewHolder {

        public RecyclerView tagsRecyclerView;
        public View tagsDividerLine;

        public PostWithTagsViewHolder(View itemView) {
            super(itemView);
            tagsRecyclerView = itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            tagsDividerLine = itemView.findViewById(R.id.tags_divider_line);
        }
    }

    public static class KlixStudioItemsViewHolder extends RecyclerView.ViewHolder {

        public ImageView studioLogo;
        /**
         * Private, yet onBindViewHolder reads it because an outer class may access its nested
         * class's private members.
         */
        private RecyclerView recyclerView;

        public KlixStudioItemsViewHolder(View itemView) {
            super(itemView);
            studioLogo = itemView.findViewById(R.id.klix_studio_logo);
            recyclerView = itemView.findViewById(R.id.recyclerViewKlixStudio);
        }
    }

    public static class JobItemsViewHolder extends RecyclerView.ViewHolder {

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

    /**
     * The header ad sits in a FrameLayout wrapper, unlike the in-page ad holders.
     */
    public static class HeaderAdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout root;
        public POBBannerView ad;

        public HeaderAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_header_ad_wrapper);
            ad = itemView.findViewById(R.id.view_header_ad);
        }
    }

    public static class InTextAdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public InTextAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    public static class BelowTextAdViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public POBBannerView ad;

        public BelowTextAdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_ad_marketing_below_tag);
            ad = itemView.findViewById(R.id.view_in_text_ad_below_tag);
        }
    }

    /**
     * Same ids as the other view_posts_ad holders; only the class differs, which selects the
     * leaderboard provider in onBindViewHolder.
     */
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
        public POBBannerView ad;
        public View root;

        public LeaderBoard3AdViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.view_in_text_ad_wrapper);
            ad = itemView.findViewById(R.id.view_in_text_ad);
        }
    }

    /**
     * Has no views of its own; onBindViewHolder only sets its visibility and may start the next
     * page load.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The retry button's listener is set again on every bind in onBindViewHolder.
     */
    public static class RetryLoadMoreViewHolder extends RecyclerView.ViewHolder {

        public Button retryButton;

        public RetryLoadMoreViewHolder(View itemView) {
            super(itemView);
            retryButton = itemView.findViewById(R.id.retry_load_more);
        }
    }

    public static class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView topCategoryTitle;
        public View topCategoryTitleIndicator;
        public ImageView categoryLogo;
        public View topCategoryTitleWrapper;
        /**
         * Package-private, reachable from the header setup methods in this adapter.
         */
        View chevron;

        public CategoryHeaderViewHolder(View itemView) {
            super(itemView);
            topCategoryTitle = itemView.findViewById(R.id.list_item_post_category_title);
            topCategoryTitleIndicator = itemView.findViewById(R.id.list_item_post_category_title_indicator);
            categoryLogo = itemView.findViewById(R.id.list_item_post_category_logo);
            topCategoryTitleWrapper = itemView.findViewById(R.id.list_item_post_category_title_wrapper);
            chevron = itemView.findViewById(R.id.list_item_post_category_chevron);
        }
    }

    /**
     * Only a list attached here gets swipe-left removal; each call creates a new helper.
     */
    public void attachItemTouchHelperToRecyclerView(RecyclerView recyclerView) {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Promo headers show the title text with a tinted indicator and drop any click listener a
     * recycled holder still has.
     */
    private void setupPromoCategoryHeader(CategoryHeaderViewHolder holder, CategoryPosts categoryPosts) {
        holder.categoryLogo.setVisibility(View.INVISIBLE);
        holder.topCategoryTitle.setVisibility(View.VISIBLE);
        holder.topCategoryTitleIndicator.setVisibility(View.VISIBLE);
        holder.chevron.setVisibility(View.GONE);

        holder.topCategoryTitle.setText(categoryPosts.getTitle());
        // ADD blends the category color into the indicator background; mutate() keeps the tint off
        // other views sharing that background.
        holder.topCategoryTitleIndicator.getBackground().mutate()
                .setColorFilter(new PorterDuffColorFilter(
                        Category.getColor(categoryPosts.getTitle().toLowerCase()),
                        PorterDuff.Mode.ADD
                ));

        holder.topCategoryTitleWrapper.setOnClickListener(null);
    }

    private void setupStandardCategoryHeader(CategoryHeaderViewHolder holder, CategoryPosts categoryPosts) {
        holder.categoryLogo.setVisibility(View.VISIBLE);
        holder.topCategoryTitle.setVisibility(View.INVISIBLE);
        holder.topCategoryTitleIndicator.setVisibility(View.INVISIBLE);
        holder.chevron.setVisibility(View.VISIBLE);

        holder.categoryLogo.setImageResource(Category.getCategoryLogoByTitle(categoryPosts.getTitle()));

        // Set click listeners
        holder.topCategoryTitleWrapper.setOnClickListener(null);
        // A header titled "tag" opens a tag, with its remote id turned into a String; every other
        // title opens the category, with the CategoryPosts passed as a Category.
        if ("tag".equals(categoryPosts.getTitle())) {
            setTagClickListener(
                    holder.topCategoryTitleWrapper,
                    categoryPosts.getTitle(),
                    "" + categoryPosts.getRemoteId()
            );
        } else {
            setCategoryClickListener(
                    holder.topCategoryTitleWrapper,
                    categoryPosts
            );
        }
    }

    /**
     * One-way switch with no refresh; it takes effect on the next count and type queries.
     */
    public void setIsFromTagFragment() {
        this.isFromTagFragment = true;
    }

}
