/*
 * Puts two unrelated mapping steps behind one RxJava Function. Selector 0 maps a Boolean request
 * result through OptOutRequestExecutor, using the stored executor. Any other selector passes the
 * value through LeftMenuRequestHelper, using the stored Observable.
 */
package com.ixvano.android.mascot.optout.communication;

import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class OptOutResultMapper implements Function {
    public final Object target;
    public final int selector;

    @Override
    public final Object apply(Object object) {
        switch (this.selector) {
            case 0:
                return OptOutRequestExecutor.mapRequestResult((OptOutRequestExecutor) this.target, (Boolean) object);
            default:
                return LeftMenuRequestHelper.passThrough((Observable) this.target, object);
        }
    }

    public OptOutResultMapper(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
}
