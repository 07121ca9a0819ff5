/*
 * Holds typed references to the views of a font dialog laid out under a LinearLayout: four sample
 * text views, a title and a SeekBar. inflate builds the layout and passes its root to bind, which
 * finds each of the six children by id and constructs the object only when all of them exist,
 * otherwise it throws with the first missing id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewDialogFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDialogFontArticleSummary;

  @NonNull
  public final TextView viewDialogFontArticleText;

  @NonNull
  public final TextView viewDialogFontArticleTitle;

  @NonNull
  public final TextView viewDialogFontListTitle;

  @NonNull
  public final SeekBar viewDialogFontSeekBar;

  @NonNull
  public final TextView viewDialogFontTitle;

  private ViewDialogFontBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewDialogFontArticleSummary, @NonNull TextView viewDialogFontArticleText,
      @NonNull TextView viewDialogFontArticleTitle, @NonNull TextView viewDialogFontListTitle,
      @NonNull SeekBar viewDialogFontSeekBar, @NonNull TextView viewDialogFontTitle) {
    this.rootView = rootView;
    this.viewDialogFontArticleSummary = viewDialogFontArticleSummary;
    this.viewDialogFontArticleText = viewDialogFontArticleText;
    this.viewDialogFontArticleTitle = viewDialogFontArticleTitle;
    this.viewDialogFontListTitle = viewDialogFontListTitle;
    this.viewDialogFontSeekBar = viewDialogFontSeekBar;
    this.viewDialogFontTitle = viewDialogFontTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout parameters suited to
    // that parent; attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_dialog_font, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run summary, text, article title, list title, seek bar, dialog title, so when
   * several ids are absent the exception names the earliest in this order.
   */
  @NonNull
  public static ViewDialogFontBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_dialog_font_article_summary;
      TextView viewDialogFontArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogFontArticleSummary == null) {
        break missingId;
      }

      id = R.id.view_dialog_font_article_text;
      TextView viewDialogFontArticleText = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogFontArticleText == null) {
        break missingId;
      }

      id = R.id.view_dialog_font_article_title;
      TextView viewDialogFontArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogFontArticleTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_font_list_title;
      TextView viewDialogFontListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogFontListTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_font_seekBar;
      // Declared as SeekBar, so the view under this id must be a SeekBar or subclass, or the
      // assignment throws ClassCastException.
      SeekBar viewDialogFontSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogFontSeekBar == null) {
        break missingId;
      }

      id = R.id.view_dialog_font_title;
      TextView viewDialogFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogFontTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found, so a different
      // root type surfaces as ClassCastException rather than a missing-view error.
      return new ViewDialogFontBinding((LinearLayout) rootView, viewDialogFontArticleSummary,
          viewDialogFontArticleText, viewDialogFontArticleTitle, viewDialogFontListTitle,
          viewDialogFontSeekBar, viewDialogFontTitle);
    }
    // Converts the id held when the block broke out into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
