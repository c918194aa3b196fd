package com.ixvano.android.mascot.chara.data.recommend;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CharaRecommendInfoManagerTest {

    @After
    public void reset() {
        ReflectionHelpers.setStaticField(CharaRecommendInfoManager.class, "sCharaRecommendInfoManager", null);
    }

    @Test
    public void aCollectedListenerIsDroppedWhenANewOneRegisters() {
        CharaRecommendInfoManager manager = CharaRecommendInfoManager.getInstance(RuntimeEnvironment.getApplication());
        // the only listener registered so far has been garbage collected
        WeakReference<CharaRecommendInfoManager.RecommendTimerListener> collected = new WeakReference<>(state -> { });
        collected.clear();
        ArrayList<WeakReference<CharaRecommendInfoManager.RecommendTimerListener>> list = new ArrayList<>();
        list.add(collected);
        ReflectionHelpers.setField(manager, "mListenerList", list);

        // registering goes on to the hidden value of the listener count; the dead reference is gone by then
        assertThrows(NumberFormatException.class, () -> manager.setRecommendListener(state -> { }));
        assertTrue(list.isEmpty());
    }
}
