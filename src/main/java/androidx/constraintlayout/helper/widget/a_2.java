// Stands in for the app's synthetic lambda class "a_2" that the first commit places in
// androidx.constraintlayout.helper.widget (not a class of the ConstraintLayout library): a Runnable that runs
// one of the app's posted calls, chosen by its kind.
//   21: ClickControlManager makes the tapped view clickable again;
//   10: VoiceAgentConfigFragment.dispatchAssistStartSetting(fragment);
//   18: OptOutCheckJobService.runOptOutLogTask(service).
// The calls into the screens are made by name so that this class does not tie the parts' builds together.
package androidx.constraintlayout.helper.widget;

import android.view.View;

import java.lang.reflect.Method;

public final class a_2 implements Runnable {

    private final Object mTarget;
    private final int mKind;

    public a_2(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void run() {
        switch (mKind) {
            case 21:
                ((View) mTarget).setClickable(true);
                break;
            case 10:
                callStatic("dispatchAssistStartSetting");
                break;
            case 18:
                callStatic("runOptOutLogTask");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + mKind);
        }
    }

    private void callStatic(String name) {
        try {
            Method method = mTarget.getClass().getMethod(name, mTarget.getClass());
            method.invoke(null, mTarget);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
