/*
 * Checks that a pinch start on CharacterImageView pauses the animation timer of its mascot
 * controller. The test wires a minimal AbsMascotView to a real UtilityTimer on the main looper. It
 * adds a translate agent built as a dynamic proxy that does nothing, and a scale listener that
 * accepts every gesture. It then calls onScaleBegin directly.
 */
package com.ixvano.android.mascot.chara.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ScaleGestureDetector;

import com.ixvano.android.mascot.frameworks.util.UtilityTimer;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CharacterImageViewTest {

    /** A mascot view with only its animation timer, the part a pinch pauses and resumes. */
    private static class PlainMascotView extends AbsMascotView {
        PlainMascotView(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            // Layout 0 and the empty overrides are enough because the test uses only the view's
            // timer field.
            return 0;
        }

        @Override
        public void startLoading() {
        }

        @Override
        public void finishEvacuateEvent() {
        }

        @Override
        public boolean isGetRandomData() {
            return false;
        }

        @Override
        public int getSelectPattern() {
            return 0;
        }

        @Override
        public void setSelectPattern(int nSelectPattarn) {
        }
    }

    @Test
    public void aPinchPausesTheMascotAnimationWhileItScales() {
        Context context = RuntimeEnvironment.getApplication();
        PlainMascotView mascot = new PlainMascotView(context);
        UtilityTimer timer = new UtilityTimer(Looper.getMainLooper(), mascot);
        // Entry 0 repeats every 125 ms with the mascot as its listener; the timer is started so
        // the pause below changes a running entry.
        timer.addEntry(125, UtilityTimer.PERIODIC, 0, mascot);
        timer.start(0);
        // mTimer is set by reflection so that the view finds this timer through its controller.
        ReflectionHelpers.setField(mascot, "mTimer", timer);

        CharacterImageView view = new CharacterImageView(context);
        view.mMascotController = mascot;
        // The proxy answers every TranslateControlInterface call with null, so translation calls
        // made during the gesture do nothing.
        view.mTranslateControlAgent = (TranslateControlInterface) Proxy.newProxyInstance(
                TranslateControlInterface.class.getClassLoader(), new Class<?>[] {TranslateControlInterface.class},
                (proxy, method, args) -> null);
        view.mScaleGestureListener = new MascotAnimationControl.OnScaleGestureListener() {
            @Override
            public void onRedraw(Bitmap bitmap) {
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };

        // Called with a null detector, as no real gesture exists in the test.
        view.onScaleBegin(null);

        // Entry 0 of the timer must now report PAUSE.
        assertEquals(UtilityTimer.PAUSE, timer.getStatus(0));
    }
}
