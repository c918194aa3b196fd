/*
 * Click listener for ALXAdExpandVideoActivity. Kind 0 forwards to expandLayoutClicked, and any
 * other kind forwards to closeButtonClicked. Both pass the stored activity and the clicked view.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video;

import android.view.View;

public final class ExpandVideoClickListener implements View.OnClickListener {
   // Selects which handler onClick() forwards to.
   public final int kind;
   public final ALXAdExpandVideoActivity activity;

   public ExpandVideoClickListener(ALXAdExpandVideoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ALXAdExpandVideoActivity.expandLayoutClicked(this.activity, view);
            return;
         default:
            ALXAdExpandVideoActivity.closeButtonClicked(this.activity, view);
            return;
      }
   }
}
