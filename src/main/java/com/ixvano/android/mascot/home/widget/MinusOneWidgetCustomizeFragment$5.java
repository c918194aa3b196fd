/*
 * RxJava observer for the result of one of two requests made by the widget-customize fragment,
 * told apart by the process flag captured at construction. onNext maps the flag to request index 0
 * or 1 by its hash code and then by equality with a looked-up string. Index 0 reads an
 * App036Response: on code 0 it applies the response, builds the customize list and reports
 * APP_036_SUCCESS, otherwise it reports APP_036_ERROR. Index 1 reads an App037RequestResponse,
 * calls access$1100 with false, and on code 0 forces a minus-one reload and goes back, otherwise
 * it passes the activity to access$1200. onError splits on the same flag.
 */
package com.ixvano.android.mascot.home.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.home.ui.MinusOneFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class MinusOneWidgetCustomizeFragment$5 implements Observer<Object> {
    final MinusOneWidgetCustomizeFragment this$0;
    /**
     * Flag the caller chose to say which request this observer waits on; read by both onNext and
     * onError.
     */
    final String val$processFlag;

    @Override // io.reactivex.rxjava3.core.Observer
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    public MinusOneWidgetCustomizeFragment$5(MinusOneWidgetCustomizeFragment this$0, String str) {
        this.this$0 = this$0;
        this.val$processFlag = str;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onNext(@NonNull Object result) {
        String processFlag = this.val$processFlag;
        boolean forceReload = false;
        int requestIndex;
        // Maps the process flag to its request: 0 for the first, 1 for the second
        switch (processFlag.hashCode()) {
            case -793678987:
                {
                    int seed = WaitingDestroyStatus$1.lastIndexOf();
                    // The hash match only narrows the choice; equals against the looked-up string
                    // confirms it, and a mismatch falls through to -1.
                    if (processFlag.equals(WaitingDestroyStatus$1.lastIndexOf(3,
                            seed * 2 % seed != 0 ? AbsTimerStatus$1.insert("", 109)
                            : ""))) {
                        requestIndex = 0;
                        break;
                    }
                    requestIndex = -1;
                    break;
                }
            case -793678986:
                {
                    int seed = WaitingDestroyStatus$1.lastIndexOf();
                    if (processFlag.equals(WaitingDestroyStatus$1.lastIndexOf(4,
                            seed * 5 % seed != 0 ? WaitingDestroyStatus$1.lastIndexOf(105, "")
                            : ""))) {
                        requestIndex = 1;
                        break;
                    }
                    requestIndex = -1;
                    break;
                }
            default:
                requestIndex = -1;
                break;
        }
        MinusOneFragment minusOneFragment = null;
        MinusOneWidgetCustomizeFragment$5 self = null;
        // Any index other than 0 or 1 returns without touching the fragment, so unmatched flags
        // are ignored.
        if (requestIndex != 0) {
            if (requestIndex != 1) {
                return;
            }
            // Called with false before the response code is checked, so it runs on both success
            // and failure of this request.
            MinusOneWidgetCustomizeFragment.access$1100(this.this$0, false);
            // Response code 0 is the success case for this request.
            if (((App037RequestResponse) result).getResponseCode() == 0) {
                MinusOneWidgetCustomizeFragment fragment = this.this$0;
                if (Integer.parseInt("") == 0) {
                    minusOneFragment = fragment.mMinusOneManager.getMinusOneFragment();
                    forceReload = true;
                }
                // Marks the minus-one fragment for a forced reload, then onBackPressed leaves the
                // customize screen.
                minusOneFragment.setForceReload(forceReload);
                this.this$0.onBackPressed();
            } else {
                MinusOneWidgetCustomizeFragment fragment = this.this$0;
                // A non-zero code passes the fragment's activity to access$1200 and does not call
                // onBackPressed.
                MinusOneWidgetCustomizeFragment.access$1200(fragment, fragment.getActivity());
            }
        } else {
            App036Response response = (App036Response) result;
            if (response.getResponseCode() == 0) {
                MinusOneWidgetCustomizeFragment fragment = this.this$0;
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 6;
                } else {
                    // The response goes to the fragment through access$800 before the widget
                    // customize list is built from the same response.
                    MinusOneWidgetCustomizeFragment.access$800(fragment, response);
                    step = 12;
                    self = this;
                }
                if (step != 0) {
                    self.this$0.mMinusOneManager.createWidgetCustomizeList(response);
                }
                // The success status is reported only after the customize list has been built.
                MinusOneWidgetCustomizeFragment.access$1000(this.this$0,
                        MinusOneWidgetAddFragment.App036Status.APP_036_SUCCESS);
            } else {
                MinusOneWidgetCustomizeFragment.access$1000(this.this$0,
                        MinusOneWidgetAddFragment.App036Status.APP_036_ERROR);
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onError(@NonNull Throwable throwable) {
        try {
            if (throwable instanceof HttpRequestException) {
                ((HttpRequestException) throwable).getResponseCode();
            }
            String processFlag = this.val$processFlag;
            int check = Integer.parseInt("");
            int base = 1;
            int step;
            int key;
            if (check != 0) {
                step = 4;
                key = 1;
            } else {
                key = 13;
                step = 6;
            }
            int seed;
            int divisor;
            int factor;
            if (step != 0) {
                seed = WaitingDestroyStatus$1.lastIndexOf();
                divisor = seed;
                factor = 3;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            if (processFlag.equals(WaitingDestroyStatus$1.lastIndexOf(key,
                    seed * factor % divisor != 0
                    ? WaitingDestroyStatus$1.lastIndexOf(44, "")
                    : ""))) {
                // When the flag matches this looked-up string, access$1100 is called with false,
                // mirroring the second request in onNext.
                MinusOneWidgetCustomizeFragment.access$1100(this.this$0, false);
            }
            Fragment fragment = this.this$0;
            MinusOneWidgetCustomizeFragment$5 self;
            FragmentActivity fragmentActivity;
            if (Integer.parseInt("") != 0) {
                self = null;
                fragmentActivity = null;
            } else {
                fragmentActivity = fragment.getActivity();
                self = this;
            }
            String flag = self.val$processFlag;
            int errorDivisor;
            int errorKey;
            if (Integer.parseInt("") != 0) {
                errorDivisor = 1;
                errorKey = 1;
            } else {
                base = WaitingDestroyStatus$1.lastIndexOf();
                errorKey = 80;
                errorDivisor = base;
            }
            // A second flag match decides the outcome: a match reports APP_036_ERROR, anything
            // else passes the activity to access$1200.
            if (flag.equals(WaitingDestroyStatus$1.lastIndexOf(errorKey,
                    base * 3 % errorDivisor == 0 ? ""
                    : AbsTimerStatus$1.insert("", 8)))) {
                MinusOneWidgetCustomizeFragment.access$1000(this.this$0,
                        MinusOneWidgetAddFragment.App036Status.APP_036_ERROR);
            } else {
                MinusOneWidgetCustomizeFragment.access$1200(this.this$0, fragmentActivity);
            }
        } catch (MinusOneWidgetCustomizeFragment$ParseException e) {
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onComplete() {
    }
}
