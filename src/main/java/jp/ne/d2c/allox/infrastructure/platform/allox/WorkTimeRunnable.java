/*
 * A Runnable that unregisters its observer from WorkTimeHandler when kind is 0, and registers it
 * for any other kind. kind is fixed at construction, so each run repeats the same action.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox;

public final class WorkTimeRunnable implements Runnable {
   // Selects which handler run() forwards to.
   public final int kind;
   public final IWorkTimeObserver observer;

   public WorkTimeRunnable(IWorkTimeObserver observer, int kind) {
      this.kind = kind;
      this.observer = observer;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            WorkTimeHandler.unregisterObserver(this.observer);
            return;
         default:
            WorkTimeHandler.registerObserver(this.observer);
            return;
      }
   }
}
