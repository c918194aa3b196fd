/*
 * View binding for the activity_alxad_expand_video layout. It exposes the close, CTA, mute and
 * unmute images, the media area, the play-time text, the progress bar and the controller container
 * as typed fields. inflate builds the tree and hands it to bind. bind looks up each child by ID
 * and builds the binding only when every required view is present. Otherwise it throws, naming the
 * first ID that was not found.
 */
package jp.ne.d2c.allox.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.layout.ExpandMediaLayout;
import jp.ne.d2c.allox.sdk.R;

@SuppressWarnings("ALL")
public final class ActivityAlxadExpandVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView ctaLinkImage;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final ExpandMediaLayout mediaLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final AppCompatTextView playTimeTextView;

  /**
   * The only nullable field: bind stores whatever lookup returns and does not fail when this view
   * is absent.
   */
  @Nullable
  public final View stubView;

  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final ImageView unmuteImage;

  @NonNull
  public final ConstraintLayout videoController;

  private ActivityAlxadExpandVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView ctaLinkImage,
      @NonNull ConstraintLayout expandLayout, @NonNull ExpandMediaLayout mediaLayout,
      @NonNull ImageView muteImage, @NonNull AppCompatTextView playTimeTextView,
      @Nullable View stubView, @NonNull ProgressBar timeProgress, @NonNull ImageView unmuteImage,
      @NonNull ConstraintLayout videoController) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.ctaLinkImage = ctaLinkImage;
    this.expandLayout = expandLayout;
    this.mediaLayout = mediaLayout;
    this.muteImage = muteImage;
    this.playTimeTextView = playTimeTextView;
    this.stubView = stubView;
    this.timeProgress = timeProgress;
    this.unmuteImage = unmuteImage;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlxadExpandVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlxadExpandVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when asked. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_alxad_expand_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlxadExpandVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The code after the block can therefore report exactly which view was missing. For
    // example, if close_image and cta_link_image are found but mediaLayout is not, id equals
    // R.id.mediaLayout when control leaves.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.cta_link_image;
      ImageView ctaLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (ctaLinkImage == null) {
        break missingId;
      }

      // No lookup is done here: expandLayout is the root view itself, cast. The binding therefore
      // holds the same object in rootView and expandLayout.
      ConstraintLayout expandLayout = (ConstraintLayout) rootView;

      id = R.id.mediaLayout;
      ExpandMediaLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.mute_image;
      ImageView muteImage = ViewBindings.findChildViewById(rootView, id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.play_time_text_view;
      AppCompatTextView playTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTextView == null) {
        break missingId;
      }

      // This lookup never assigns id and has no null check. A missing stub view is stored as null
      // instead of aborting the bind.
      View stubView = ViewBindings.findChildViewById(rootView, R.id.stub_view);

      id = R.id.time_progress;
      ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.unmute_image;
      ImageView unmuteImage = ViewBindings.findChildViewById(rootView, id);
      if (unmuteImage == null) {
        break missingId;
      }

      id = R.id.video_controller;
      ConstraintLayout videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      // This is reached only when all eight required lookups returned non-null views.
      return new ActivityAlxadExpandVideoBinding((ConstraintLayout) rootView, closeImage,
          ctaLinkImage, expandLayout, mediaLayout, muteImage, playTimeTextView, stubView,
          timeProgress, unmuteImage, videoController);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
