/*
 * Wraps one pending insert as a Kotlin Function1. invoke takes a Continuation and forwards the
 * stored DAO, result and time to a static DAppModuleDao_Impl delegate, then returns whatever that
 * delegate returns.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database;

import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult;
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoInsertAction implements Function1 {
   // Selects which insert invoke() delegates to.
   public final int kind;
   public final DAppModuleDao_Impl dao;
   public final Object result;
   public final long timeMills;

   @Override
   public final Object invoke(Object p) {
      // Kind 0 needs a MeasureRttResult and any other kind needs a
      // MeasureLocationAndNetworkResult. A mismatch fails with ClassCastException here, not in the
      // constructor.
      switch (this.kind) {
         case 0:
            return DAppModuleDao_Impl.delegateInsertMeasureRttResult(
                  this.dao,
                  (MeasureRttResult) this.result,
                  this.timeMills,
                  (Continuation) p
            );
         default:
            return DAppModuleDao_Impl.delegateInsertMeasureLocationAndNetworkResult(
                  this.dao, (MeasureLocationAndNetworkResult) this.result,
                  this.timeMills, (Continuation) p
            );
      }
   }

   public DaoInsertAction(DAppModuleDao_Impl dao, Object result, long timeMills, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.result = result;
      this.timeMills = timeMills;
   }
}
