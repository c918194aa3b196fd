/*
 * Click listener that passes two ImageViews, the activity and the clicked view to a mute or unmute
 * handler on ALXAdExpandVideoActivity. The constructor chosen sets kind, so the order of
 * constructor arguments decides which handler runs.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video;

import android.view.View;
import android.widget.ImageView;

public final class VideoControlClickListener implements View.OnClickListener {
   // Selects which handler onClick() forwards to.
   public final int kind;
   public final ImageView leftImage;
   public final ImageView rightImage;
   public final ALXAdExpandVideoActivity activity;

   /**
    * Putting the images first selects kind 0, so clicks call muteButtonClicked.
    */
   public VideoControlClickListener(ImageView leftImage, ImageView rightImage, ALXAdExpandVideoActivity activity) {
      this.kind = 0;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.activity = activity;
   }

   /**
    * Putting the activity first selects kind 1, so clicks call unmuteButtonClicked. Swapping
    * argument order silently swaps the action.
    */
   public VideoControlClickListener(ALXAdExpandVideoActivity activity, ImageView leftImage, ImageView rightImage) {
      this.kind = 1;
      this.activity = activity;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
   }

   @Override
   public final void onClick(View p) {
      switch (this.kind) {
         case 0:
            ALXAdExpandVideoActivity.muteButtonClicked(
                  this.leftImage,
                  this.rightImage,
                  this.activity,
                  p
            );
            return;
         default:
            ALXAdExpandVideoActivity.unmuteButtonClicked(
                  this.leftImage,
                  this.rightImage,
                  this.activity,
                  p
            );
      }
   }
}
