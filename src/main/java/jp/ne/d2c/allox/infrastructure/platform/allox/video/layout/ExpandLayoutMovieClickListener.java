/*
 * Click listener that passes its ExpandMediaLayout, ALXAdMovieData and the clicked view to a
 * static ExpandMediaLayout handler. Kind 0 calls forwardCtaClick and any other kind calls
 * forwardDetailClick.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.layout;

import android.view.View;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData;

public final class ExpandLayoutMovieClickListener implements View.OnClickListener {
   // Selects which handler onClick() forwards to.
   public final int kind;
   public final ExpandMediaLayout layout;
   public final ALXAdMovieData movieData;

   /**
    * Unlike the sibling listeners, kind is the first constructor argument here.
    */
   public ExpandLayoutMovieClickListener(int kind, ExpandMediaLayout layout, ALXAdMovieData movieData) {
      this.kind = kind;
      this.layout = layout;
      this.movieData = movieData;
   }

   @Override
   public final void onClick(View p) {
      switch (this.kind) {
         case 0:
            ExpandMediaLayout.forwardCtaClick(this.layout, this.movieData, p);
            return;
         default:
            ExpandMediaLayout.forwardDetailClick(this.layout, this.movieData, p);
      }
   }
}
