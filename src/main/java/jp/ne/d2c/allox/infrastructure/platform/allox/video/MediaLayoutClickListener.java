/*
 * Click listener that forwards the clicked view, together with its stored MediaLayout and
 * ALXAdMovieData, to a static MediaLayout handler. Kind 0 calls onDetailButtonClick and any other
 * kind calls onInfoIconClick.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video;

import android.view.View;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData;

public final class MediaLayoutClickListener implements View.OnClickListener {
   // Selects which handler onClick() forwards to.
   public final int kind;
   public final MediaLayout layout;
   public final ALXAdMovieData movieData;

   public MediaLayoutClickListener(MediaLayout layout, ALXAdMovieData movieData, int kind) {
      this.kind = kind;
      this.layout = layout;
      this.movieData = movieData;
   }

   @Override
   public final void onClick(View p) {
      switch (this.kind) {
         case 0:
            MediaLayout.onDetailButtonClick(this.layout, this.movieData, p);
            return;
         default:
            MediaLayout.onInfoIconClick(this.layout, this.movieData, p);
      }
   }
}
