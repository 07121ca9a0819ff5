/*
 * Binds the list_content_ad layout, whose root is a NativeAdView, to typed references for its
 * advertiser and headline text, image, category label and an inner RelativeLayout. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class ListContentAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView_;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final ImageView contentadImage;

  @NonNull
  public final TextView listItemPostCategory;

  /**
   * This is not the binding root but the RelativeLayout child with id root_view inside the
   * NativeAdView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ListContentAdBinding(@NonNull NativeAdView rootView_, @NonNull TextView contentadAdvertiser,
      @NonNull TextView contentadHeadline, @NonNull ImageView contentadImage,
      @NonNull TextView listItemPostCategory, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.listItemPostCategory = listItemPostCategory;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListContentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only supplies layout params and addView below does
    // the attaching; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_content_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view and the
    // later ids go unchecked.
    missingId: {
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      ImageView contentadImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.list_item_post_category;
      TextView listItemPostCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategory == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a NativeAdView
      // throws ClassCastException here.
      return new ListContentAdBinding((NativeAdView) rootView, contentadAdvertiser,
          contentadHeadline, contentadImage, listItemPostCategory, rootView2);
    }
    // Example: if contentad_headline is absent, id holds R.id.contentad_headline and the message
    // carries its name, such as ba.klix.android:id/contentad_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
