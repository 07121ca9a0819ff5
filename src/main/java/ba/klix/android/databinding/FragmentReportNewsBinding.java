/*
 * Binds the report-news layout, whose root is a NestedScrollView, to typed fields for two text
 * inputs, a files container, two buttons and a progress bar. Either inflate method ends in bind.
 * bind looks up six child views in order and throws a NullPointerException naming the first id it
 * cannot find. The root is not looked up by id. It is cast and stored twice, as rootView and as
 * mainContent, so those two fields hold the same object.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentReportNewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText fragmentReportNewsEmail;

  /**
   * Bound with the LinearLayout type; it is a descendant of the scrolling root, so it scrolls with
   * the rest of the content.
   */
  @NonNull
  public final LinearLayout fragmentReportNewsFilesContainer;

  @NonNull
  public final Button fragmentReportNewsPickFile;

  @NonNull
  public final ProgressBar fragmentReportNewsProgressBar;

  @NonNull
  public final Button fragmentReportNewsTakeImage;

  @NonNull
  public final EditText fragmentReportNewsText;

  /**
   * Same object as rootView, because bind assigns both from the one cast of the root.
   */
  @NonNull
  public final NestedScrollView mainContent;

  private FragmentReportNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText fragmentReportNewsEmail,
      @NonNull LinearLayout fragmentReportNewsFilesContainer,
      @NonNull Button fragmentReportNewsPickFile,
      @NonNull ProgressBar fragmentReportNewsProgressBar,
      @NonNull Button fragmentReportNewsTakeImage, @NonNull EditText fragmentReportNewsText,
      @NonNull NestedScrollView mainContent) {
    this.rootView = rootView;
    this.fragmentReportNewsEmail = fragmentReportNewsEmail;
    this.fragmentReportNewsFilesContainer = fragmentReportNewsFilesContainer;
    this.fragmentReportNewsPickFile = fragmentReportNewsPickFile;
    this.fragmentReportNewsProgressBar = fragmentReportNewsProgressBar;
    this.fragmentReportNewsTakeImage = fragmentReportNewsTakeImage;
    this.fragmentReportNewsText = fragmentReportNewsText;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by hand on the
    // next lines, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups in fixed order. For example, with both the progress bar and the text field
      // missing, id holds the progress bar's id when the block is left, so the error names it.
      id = R.id.fragment_report_news_email;
      EditText fragmentReportNewsEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNewsEmail == null) {
        break missingId;
      }

      id = R.id.fragment_report_news_files_container;
      LinearLayout fragmentReportNewsFilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNewsFilesContainer == null) {
        break missingId;
      }

      id = R.id.fragment_report_news_pick_file;
      Button fragmentReportNewsPickFile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNewsPickFile == null) {
        break missingId;
      }

      id = R.id.fragment_report_news_progress_bar;
      ProgressBar fragmentReportNewsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNewsProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_report_news_take_image;
      Button fragmentReportNewsTakeImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNewsTakeImage == null) {
        break missingId;
      }

      id = R.id.fragment_report_news_text;
      EditText fragmentReportNewsText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNewsText == null) {
        break missingId;
      }

      // mainContent is the root itself, not a descendant, so it needs no lookup or null check; the
      // cast throws ClassCastException if the root is another type.
      NestedScrollView mainContent = (NestedScrollView) rootView;

      return new FragmentReportNewsBinding((NestedScrollView) rootView, fragmentReportNewsEmail,
          fragmentReportNewsFilesContainer, fragmentReportNewsPickFile,
          fragmentReportNewsProgressBar, fragmentReportNewsTakeImage, fragmentReportNewsText,
          mainContent);
    }
    // Only reached through a break, with id holding the first missing view's id; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
