/*
 * Click listener that forwards the clicked view and its ExpandMediaLayout to a static handler.
 * Kind 0 calls forwardPlayClick and any other kind calls forwardReplayClick.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.layout;

import android.view.View;

public final class ExpandLayoutClickListener implements View.OnClickListener {
   // Selects which handler onClick() forwards to.
   public final int kind;
   public final ExpandMediaLayout layout;

   public ExpandLayoutClickListener(ExpandMediaLayout layout, int kind) {
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ExpandMediaLayout.forwardPlayClick(this.layout, view);
            return;
         default:
            ExpandMediaLayout.forwardReplayClick(this.layout, view);
      }
   }
}
