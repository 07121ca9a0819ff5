/*
 * Binds the views of the fragment_post layout to typed final fields, so callers reach each view
 * without looking it up again. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required id under that root in a fixed order, wraps four included
 * sub-layouts in their own binding classes, and passes every result to the private constructor. If
 * any lookup returns null, bind stops at that id and throws with the id's resource name, so a
 * built binding holds a non-null reference in every view field. Nothing is reassigned after
 * construction.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AnimatedTitle;
import ba.klix.android.ui.widgets.AspectRatioFrameLayout;
import ba.klix.android.ui.widgets.AspectRatioImageView;
import ba.klix.android.ui.widgets.AutoHeightViewPager;
import ba.klix.android.ui.widgets.AutoSizeTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Final and built only through bind, one instance per bound view tree; it holds strong references
 * to those views, so keeping the binding keeps the whole tree reachable.
 */
public final class FragmentPostBinding implements ViewBinding {
  /**
   * The layout's top-level CoordinatorLayout, kept private and read through getRoot to satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once from a lookup in bind that was checked for null, so
   * the NonNull markers hold for every instance.
   */
  @NonNull
  public final AppBarLayout appBarLayoutFragmentPost;

  /**
   * Typed as plain View, so any view class placed at this id is accepted without a class check.
   */
  @NonNull
  public final View dropShadow;

  @NonNull
  public final FrameLayout fragmentPostCommentsButton;

  @NonNull
  public final AutoSizeTextView fragmentPostCommentsButtonText;

  @NonNull
  public final AutoSizeTextView fragmentPostExcerpt;

  @NonNull
  public final AutoSizeTextView fragmentPostGalleryCount;

  @NonNull
  public final AutoHeightViewPager fragmentPostGalleryPager;

  @NonNull
  public final AspectRatioFrameLayout fragmentPostGalleryWrapper;

  @NonNull
  public final AspectRatioImageView fragmentPostImage;

  @NonNull
  public final LinearLayout fragmentPostJobsContainer;

  @NonNull
  public final LinearLayout fragmentPostNajbox;

  @NonNull
  public final ProgressBar fragmentPostNajboxProgressBar;

  @NonNull
  public final TabLayout fragmentPostNajboxTabs;

  @NonNull
  public final FrameLayout fragmentPostNajboxWrapper;

  @NonNull
  public final LinearLayout fragmentPostRelatedContainer;

  @NonNull
  public final View fragmentPostRelatedNajboxDivider;

  @NonNull
  public final FrameLayout fragmentPostRoot;

  @NonNull
  public final NestedScrollView fragmentPostScrollView;

  @NonNull
  public final LinearLayout fragmentPostScrollViewContent;

  @NonNull
  public final AutoSizeTextView fragmentPostShares;

  @NonNull
  public final SwipeRefreshLayout fragmentPostSwipeContainer;

  @NonNull
  public final FlowLayout fragmentPostTagsView;

  @NonNull
  public final AutoSizeTextView fragmentPostTitle;

  @NonNull
  public final AnimatedTitle fragmentPostToolbarAnimatedTitle;

  @NonNull
  public final ImageView fragmentPostToolbarBack;

  @NonNull
  public final ImageView fragmentPostToolbarSave;

  @NonNull
  public final ImageView fragmentPostToolbarShare;

  @NonNull
  public final RelativeLayout fragmentPostToolbarWrapper;

  @NonNull
  public final LinearLayout fragmentPostWidgetsContainer;

  @NonNull
  public final AutoSizeTextView galleryImageViewImageDescription;

  @NonNull
  public final AutoSizeTextView postCategory;

  @NonNull
  public final AutoSizeTextView postSubcategory;

  @NonNull
  public final WebView postWebView;

  @NonNull
  public final TextView reportPostErrorText;

  @NonNull
  public final LinearLayout tooltipBackHomeContainer;

  @NonNull
  public final TextView tvLivePost;

  /**
   * These four fields hold binding objects for included layouts, not views; reach the included
   * layout's own views through them.
   */
  @NonNull
  public final ViewAdBellowTagsBinding viewAdBelowTags;

  @NonNull
  public final ViewArticleInfoBinding viewArticleInfo;

  @NonNull
  public final ViewHeaderAdBinding viewHeaderAd;

  @NonNull
  public final ViewInTextAdMarketingBinding viewInTextAdMarketing;

  /**
   * Private so instances come only from bind, which passes arguments in this exact order. Several
   * parameters share a type (AutoSizeTextView, LinearLayout, FrameLayout, ImageView), so swapping
   * two positions still compiles but wires the wrong view to a field; keep bind's call and this
   * list aligned when adding a view.
   */
  private FragmentPostBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayoutFragmentPost,
      @NonNull View dropShadow, @NonNull FrameLayout fragmentPostCommentsButton,
      @NonNull AutoSizeTextView fragmentPostCommentsButtonText, @NonNull AutoSizeTextView fragmentPostExcerpt,
      @NonNull AutoSizeTextView fragmentPostGalleryCount, @NonNull AutoHeightViewPager fragmentPostGalleryPager,
      @NonNull AspectRatioFrameLayout fragmentPostGalleryWrapper,
      @NonNull AspectRatioImageView fragmentPostImage,
      @NonNull LinearLayout fragmentPostJobsContainer, @NonNull LinearLayout fragmentPostNajbox,
      @NonNull ProgressBar fragmentPostNajboxProgressBar, @NonNull TabLayout fragmentPostNajboxTabs,
      @NonNull FrameLayout fragmentPostNajboxWrapper,
      @NonNull LinearLayout fragmentPostRelatedContainer,
      @NonNull View fragmentPostRelatedNajboxDivider, @NonNull FrameLayout fragmentPostRoot,
      @NonNull NestedScrollView fragmentPostScrollView,
      @NonNull LinearLayout fragmentPostScrollViewContent, @NonNull AutoSizeTextView fragmentPostShares,
      @NonNull SwipeRefreshLayout fragmentPostSwipeContainer, @NonNull FlowLayout fragmentPostTagsView,
      @NonNull AutoSizeTextView fragmentPostTitle, @NonNull AnimatedTitle fragmentPostToolbarAnimatedTitle,
      @NonNull ImageView fragmentPostToolbarBack, @NonNull ImageView fragmentPostToolbarSave,
      @NonNull ImageView fragmentPostToolbarShare, @NonNull RelativeLayout fragmentPostToolbarWrapper,
      @NonNull LinearLayout fragmentPostWidgetsContainer,
      @NonNull AutoSizeTextView galleryImageViewImageDescription, @NonNull AutoSizeTextView postCategory,
      @NonNull AutoSizeTextView postSubcategory, @NonNull WebView postWebView,
      @NonNull TextView reportPostErrorText, @NonNull LinearLayout tooltipBackHomeContainer,
      @NonNull TextView tvLivePost, @NonNull ViewAdBellowTagsBinding viewAdBelowTags,
      @NonNull ViewArticleInfoBinding viewArticleInfo, @NonNull ViewHeaderAdBinding viewHeaderAd,
      @NonNull ViewInTextAdMarketingBinding viewInTextAdMarketing) {
    // Each assignment stores a reference, so the binding and the view tree share the same objects
    // and changes made through a field show in the layout.
    this.rootView = rootView;
    this.appBarLayoutFragmentPost = appBarLayoutFragmentPost;
    this.dropShadow = dropShadow;
    this.fragmentPostCommentsButton = fragmentPostCommentsButton;
    this.fragmentPostCommentsButtonText = fragmentPostCommentsButtonText;
    this.fragmentPostExcerpt = fragmentPostExcerpt;
    this.fragmentPostGalleryCount = fragmentPostGalleryCount;
    this.fragmentPostGalleryPager = fragmentPostGalleryPager;
    this.fragmentPostGalleryWrapper = fragmentPostGalleryWrapper;
    this.fragmentPostImage = fragmentPostImage;
    this.fragmentPostJobsContainer = fragmentPostJobsContainer;
    this.fragmentPostNajbox = fragmentPostNajbox;
    this.fragmentPostNajboxProgressBar = fragmentPostNajboxProgressBar;
    this.fragmentPostNajboxTabs = fragmentPostNajboxTabs;
    this.fragmentPostNajboxWrapper = fragmentPostNajboxWrapper;
    this.fragmentPostRelatedContainer = fragmentPostRelatedContainer;
    this.fragmentPostRelatedNajboxDivider = fragmentPostRelatedNajboxDivider;
    this.fragmentPostRoot = fragmentPostRoot;
    this.fragmentPostScrollView = fragmentPostScrollView;
    this.fragmentPostScrollViewContent = fragmentPostScrollViewContent;
    this.fragmentPostShares = fragmentPostShares;
    this.fragmentPostSwipeContainer = fragmentPostSwipeContainer;
    this.fragmentPostTagsView = fragmentPostTagsView;
    this.fragmentPostTitle = fragmentPostTitle;
    this.fragmentPostToolbarAnimatedTitle = fragmentPostToolbarAnimatedTitle;
    this.fragmentPostToolbarBack = fragmentPostToolbarBack;
    this.fragmentPostToolbarSave = fragmentPostToolbarSave;
    this.fragmentPostToolbarShare = fragmentPostToolbarShare;
    this.fragmentPostToolbarWrapper = fragmentPostToolbarWrapper;
    this.fragmentPostWidgetsContainer = fragmentPostWidgetsContainer;
    this.galleryImageViewImageDescription = galleryImageViewImageDescription;
    this.postCategory = postCategory;
    this.postSubcategory = postSubcategory;
    this.postWebView = postWebView;
    this.reportPostErrorText = reportPostErrorText;
    this.tooltipBackHomeContainer = tooltipBackHomeContainer;
    this.tvLivePost = tvLivePost;
    this.viewAdBelowTags = viewAdBelowTags;
    this.viewArticleInfo = viewArticleInfo;
    this.viewHeaderAd = viewHeaderAd;
    this.viewInTextAdMarketing = viewInTextAdMarketing;
  }

  /**
   * Returns exactly the view bind was given, already cast to CoordinatorLayout there; no lookup
   * happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add or return it.
   */
  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies LayoutParams; bind needs that root because it casts
    // it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root; letting the
    // inflater attach would make it return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout holding every required id, inflated
   * here or elsewhere; another root type throws ClassCastException at the final cast, and a
   * missing id throws NullPointerException naming that id.
   */
  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id kept for the error message.
    int id;
    // Every found view is a local of this block, so the constructor call at its end is the only
    // place they are all in scope; each break leaves id set to the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // id is reported; with both drop_shadow and fragment_post_title absent, the error names
      // drop_shadow.
      id = R.id.app_bar_layout_fragment_post;
      // findChildViewById is generic, so the view's class is checked only by the cast this
      // assignment implies; a view of another type under this id throws ClassCastException instead
      // of the missing-view error.
      AppBarLayout appBarLayoutFragmentPost = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutFragmentPost == null) {
        break missingId;
      }

      id = R.id.drop_shadow;
      // Declared as View, so whatever class sits at this id passes.
      View dropShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropShadow == null) {
        break missingId;
      }

      id = R.id.fragment_post_comments_button;
      FrameLayout fragmentPostCommentsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentsButton == null) {
        break missingId;
      }

      id = R.id.fragment_post_comments_button_text;
      AutoSizeTextView fragmentPostCommentsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentsButtonText == null) {
        break missingId;
      }

      id = R.id.fragment_post_excerpt;
      AutoSizeTextView fragmentPostExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostExcerpt == null) {
        break missingId;
      }

      id = R.id.fragment_post_gallery_count;
      AutoSizeTextView fragmentPostGalleryCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostGalleryCount == null) {
        break missingId;
      }

      id = R.id.fragment_post_gallery_pager;
      AutoHeightViewPager fragmentPostGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostGalleryPager == null) {
        break missingId;
      }

      id = R.id.fragment_post_gallery_wrapper;
      AspectRatioFrameLayout fragmentPostGalleryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostGalleryWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_post_image;
      AspectRatioImageView fragmentPostImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImage == null) {
        break missingId;
      }

      id = R.id.fragment_post_jobs_container;
      LinearLayout fragmentPostJobsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostJobsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_post_najbox;
      LinearLayout fragmentPostNajbox = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostNajbox == null) {
        break missingId;
      }

      id = R.id.fragment_post_najbox_progress_bar;
      ProgressBar fragmentPostNajboxProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostNajboxProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_post_najbox_tabs;
      TabLayout fragmentPostNajboxTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostNajboxTabs == null) {
        break missingId;
      }

      id = R.id.fragment_post_najbox_wrapper;
      FrameLayout fragmentPostNajboxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostNajboxWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_post_related_container;
      LinearLayout fragmentPostRelatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostRelatedContainer == null) {
        break missingId;
      }

      id = R.id.fragment_post_related_najbox_divider;
      View fragmentPostRelatedNajboxDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostRelatedNajboxDivider == null) {
        break missingId;
      }

      id = R.id.fragment_post_root;
      FrameLayout fragmentPostRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostRoot == null) {
        break missingId;
      }

      id = R.id.fragment_post_scrollView;
      NestedScrollView fragmentPostScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_post_scrollViewContent;
      LinearLayout fragmentPostScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostScrollViewContent == null) {
        break missingId;
      }

      id = R.id.fragment_post_shares;
      AutoSizeTextView fragmentPostShares = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostShares == null) {
        break missingId;
      }

      id = R.id.fragment_post_swipeContainer;
      SwipeRefreshLayout fragmentPostSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostSwipeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_post_tags_view;
      FlowLayout fragmentPostTagsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostTagsView == null) {
        break missingId;
      }

      id = R.id.fragment_post_title;
      AutoSizeTextView fragmentPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostTitle == null) {
        break missingId;
      }

      id = R.id.fragment_post_toolbar_animated_title;
      AnimatedTitle fragmentPostToolbarAnimatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostToolbarAnimatedTitle == null) {
        break missingId;
      }

      id = R.id.fragment_post_toolbar_back;
      ImageView fragmentPostToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_post_toolbar_save;
      ImageView fragmentPostToolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostToolbarSave == null) {
        break missingId;
      }

      id = R.id.fragment_post_toolbar_share;
      ImageView fragmentPostToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostToolbarShare == null) {
        break missingId;
      }

      id = R.id.fragment_post_toolbar_wrapper;
      RelativeLayout fragmentPostToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostToolbarWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_post_widgets_container;
      LinearLayout fragmentPostWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostWidgetsContainer == null) {
        break missingId;
      }

      id = R.id.gallery_image_view_imageDescription;
      AutoSizeTextView galleryImageViewImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageViewImageDescription == null) {
        break missingId;
      }

      id = R.id.postCategory;
      AutoSizeTextView postCategory = ViewBindings.findChildViewById(rootView, id);
      if (postCategory == null) {
        break missingId;
      }

      id = R.id.postSubcategory;
      AutoSizeTextView postSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (postSubcategory == null) {
        break missingId;
      }

      id = R.id.post_web_view;
      WebView postWebView = ViewBindings.findChildViewById(rootView, id);
      if (postWebView == null) {
        break missingId;
      }

      id = R.id.report_post_error_text;
      TextView reportPostErrorText = ViewBindings.findChildViewById(rootView, id);
      if (reportPostErrorText == null) {
        break missingId;
      }

      id = R.id.tooltip_back_home_container;
      LinearLayout tooltipBackHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBackHomeContainer == null) {
        break missingId;
      }

      id = R.id.tv_live_post;
      TextView tvLivePost = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePost == null) {
        break missingId;
      }

      id = R.id.view_ad_below_tags;
      // Included layouts are found as plain Views and then bound separately; this null check
      // covers only the include's root view.
      View viewAdBelowTags = ViewBindings.findChildViewById(rootView, id);
      if (viewAdBelowTags == null) {
        break missingId;
      }
      // The sub-binding is built before the remaining lookups, so anything thrown by its bind
      // surfaces ahead of a later missing id.
      ViewAdBellowTagsBinding binding_viewAdBelowTags = ViewAdBellowTagsBinding.bind(viewAdBelowTags);

      id = R.id.view_article_info;
      View viewArticleInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewArticleInfo == null) {
        break missingId;
      }
      ViewArticleInfoBinding binding_viewArticleInfo = ViewArticleInfoBinding.bind(viewArticleInfo);

      id = R.id.view_header_ad;
      View viewHeaderAd = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderAd == null) {
        break missingId;
      }
      ViewHeaderAdBinding binding_viewHeaderAd = ViewHeaderAdBinding.bind(viewHeaderAd);

      // This is the last lookup, so getting past its check means every required id was present.
      id = R.id.view_in_text_ad_marketing;
      View viewInTextAdMarketing = ViewBindings.findChildViewById(rootView, id);
      if (viewInTextAdMarketing == null) {
        break missingId;
      }
      ViewInTextAdMarketingBinding binding_viewInTextAdMarketing = ViewInTextAdMarketingBinding.bind(viewInTextAdMarketing);

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // CoordinatorLayout, and argument order must match the constructor's parameter list.
      return new FragmentPostBinding((CoordinatorLayout) rootView, appBarLayoutFragmentPost,
          dropShadow, fragmentPostCommentsButton, fragmentPostCommentsButtonText, fragmentPostExcerpt,
          fragmentPostGalleryCount, fragmentPostGalleryPager, fragmentPostGalleryWrapper,
          fragmentPostImage, fragmentPostJobsContainer, fragmentPostNajbox,
          fragmentPostNajboxProgressBar, fragmentPostNajboxTabs, fragmentPostNajboxWrapper,
          fragmentPostRelatedContainer, fragmentPostRelatedNajboxDivider, fragmentPostRoot,
          fragmentPostScrollView, fragmentPostScrollViewContent, fragmentPostShares,
          fragmentPostSwipeContainer, fragmentPostTagsView, fragmentPostTitle,
          fragmentPostToolbarAnimatedTitle, fragmentPostToolbarBack, fragmentPostToolbarSave,
          fragmentPostToolbarShare, fragmentPostToolbarWrapper, fragmentPostWidgetsContainer,
          galleryImageViewImageDescription, postCategory, postSubcategory, postWebView,
          reportPostErrorText, tooltipBackHomeContainer, tvLivePost, binding_viewAdBelowTags,
          binding_viewArticleInfo, binding_viewHeaderAd, binding_viewInTextAdMarketing);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into the
    // package:type/entry form, so a missing drop_shadow gives a name ending in id/drop_shadow. An
    // id these resources do not know would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no partly filled binding ever exists; callers
    // see a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
