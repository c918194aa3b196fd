package com.ixvano.android.mascot.top.ui.contentslist;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The contents list. The host here is a plain FragmentActivity, because ContentsListActivity.onCreate stops at
 * a hidden number first; and the left menu's request can't start here (NetworkConfig stops at a hidden port,
 * see LeftMenuRequestHelperTest), so a request still running is set on the helper.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentsListFragmentTest {

    @After
    public void dropHelper() {
        ReflectionHelpers.setStaticField(LeftMenuRequestHelper.class, "sSelf", null);
    }

    @Test
    public void firstShownWhileTheMenuLoadsItShowsOneLoading() {
        ReflectionHelpers.setField(LeftMenuRequestHelper.getInstance(), "mLeftMenuObservable", Observable.never());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContentsListFragment()).commitNow();

        ViewGroup content = host.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());   // the list and one loading over it
    }
}
