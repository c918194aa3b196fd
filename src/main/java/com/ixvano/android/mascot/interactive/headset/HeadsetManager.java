/*
 * Tracks whether a headset is connected by combining two flags into mHeadsetConnectState. One flag
 * comes from a broadcast with a nonzero-state test. The other comes from the A2DP profile proxy
 * and from a second broadcast that counts only state 2. The constructor registers this object as a
 * broadcast receiver and requests the A2DP proxy, whose callbacks read the connected devices.
 * Matching broadcasts recompute the combined flag and report it to the listener. destory must be
 * called to unregister the receiver, close the proxy and drop the listener.
 */
package com.ixvano.android.mascot.interactive.headset;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.google.firebase.perf.transport.a_2;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.List;

public class HeadsetManager extends BroadcastReceiver
    implements BluetoothProfile.ServiceListener {

    private static final String TAG = "";
    private static final String CLASS = "";
    /**
     * Combined result: true when either source flag is true.
     */
    private boolean mHeadsetConnectState;
    /**
     * Set from the second broadcast action handled in onReceive: any nonzero state counts as
     * connected.
     */
    private boolean mLagacyConnectState;
    /**
     * Set from the A2DP proxy's device list and from the first broadcast action in onReceive.
     */
    private boolean mBluetoothConnectState;
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothA2dp mBluetoothA2dp;
    private HeadsetListener mHeadsetListener;
    private static final boolean UI_LOG = false;

    public interface HeadsetListener {
        void onHeadsetStateChanged(boolean state);
    }

    /**
     * The adapter may be null on a device without Bluetooth; the receiver is still registered, but
     * no A2DP proxy is requested.
     */
    public HeadsetManager(Context context, HeadsetListener listener) {
        super();

        mContext = context;
        mHeadsetListener = listener;
        int serviceSeed = XorStringDecoder.lastIndexOf();
        BluetoothManager btmgr = (BluetoothManager) context
                .getSystemService(XorStringDecoder.lastIndexOf(-15, serviceSeed * 4 % serviceSeed == 0 ? "" : TimerTextHelper.insert("", 21)));
        mBluetoothAdapter = btmgr.getAdapter();

        IntentFilter filter = new IntentFilter();
        int filterSeed = XorStringDecoder.lastIndexOf();
        int actionSeed = a_2.b(-39, filterSeed * 3 % filterSeed != 0 ? TimerTextHelper.insert("", 96) : "", filter);
        filter.addAction(XorStringDecoder.lastIndexOf(6, actionSeed * 3 % actionSeed == 0 ? "" : TimerTextHelper.insert("", 15)));
        // Registered as not exported, so broadcasts from other apps are not delivered here, while
        // system broadcasts still are.
        ContextUtil.registerReceiver(mContext, this, filter, Context.RECEIVER_NOT_EXPORTED);

        if (mBluetoothAdapter != null) {
            // The proxy arrives later, asynchronously, in onServiceConnected. Until then the
            // Bluetooth flag keeps its default of false.
            mBluetoothAdapter.getProfileProxy(mContext, this, BluetoothProfile.A2DP);
        }
    }

    private String getConnectionState(int state) {
        // Maps connection-state codes 0 to 3 to label strings; any other code gives an empty
        // string.
        switch (state) {
            case 0: {
                int seed = TimerTextHelper.insert();
                return TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 70), 6);
            }
            case 1: {
                int seed = TimerTextHelper.insert();
                return TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""), 60);
            }
            case 2: {
                int seed = TimerTextHelper.insert();
                return TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 110), 893);
            }
            case 3: {
                int seed = TimerTextHelper.insert();
                return TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 110), 40);
            }
            default:
                return "";
        }
    }

    public final boolean getHeadsetState() {
        return mHeadsetConnectState;
    }

    /**
     * Sets the Bluetooth flag from the proxy's current devices. Unlike onReceive, this path does
     * not call the listener, so a state found here is only visible through getHeadsetState.
     */
    private void setHeadsetPlugStateA2DP(BluetoothA2dp a2dp) {
        if (a2dp == null) {
            return;
        }

        List<BluetoothDevice> deviceList = new ArrayList<>();
        if (Integer.parseInt("") == 0) deviceList = a2dp.getConnectedDevices();
        else deviceList = null;
        // With no connected devices the method returns early, so both flags and the combined state
        // keep their previous values.
        if (deviceList.isEmpty()) {
            return;
        }

        // Reset before the scan, so that a list with no device in state 2 ends with the flag
        // false.
        mBluetoothConnectState = false;

        for (int i = 0; i < deviceList.size(); i++) {
            if (Integer.parseInt("") == 0) deviceList.get(i).getName();
            // 2 is BluetoothProfile.STATE_CONNECTED. One connected device is enough, so the loop
            // stops at the first one.
            if (a2dp.getConnectionState(deviceList.get(i)) == 2) {
                mBluetoothConnectState = true;
                break;
            }
        }
        updateHeadsetConnectState();
    }

    /**
     * Examples: legacy false with Bluetooth true gives true; both false gives false.
     */
    private void updateHeadsetConnectState() {
        try {
            if (mLagacyConnectState || mBluetoothConnectState) {
                mHeadsetConnectState = true;
            } else {
                mHeadsetConnectState = false;
            }
        } catch(HeadsetManagerException e) {
        }
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.A2DP) {
            // The proxy is kept so that onServiceDisconnected and destory can use it later.
            mBluetoothA2dp = (BluetoothA2dp) proxy;
            setHeadsetPlugStateA2DP(mBluetoothA2dp);
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.A2DP) {
            // Reads the devices through the old proxy before the reference is dropped.
            setHeadsetPlugStateA2DP(mBluetoothA2dp);
            mBluetoothA2dp = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both action checks below run independently. Each one that matches recomputes the
        // combined state and notifies the listener, even if that state did not change.
        if (intent == null) {
            return;
        }
        int actionSeed = XorStringDecoder.lastIndexOf();
        if (XorStringDecoder.lastIndexOf(Integer.parseInt("") == 0 ? 2 : 1, actionSeed*2%actionSeed==0 ? "" : XorStringDecoder.lastIndexOf(106, "")).equals(intent.getAction())) {
            int seed = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(Integer.parseInt("") == 0 ? 6 : 1, seed*4%seed==0 ? "" : XorStringDecoder.lastIndexOf(86, ""));
            int stateKeySeed = XorStringDecoder.lastIndexOf();
            int state = intent.getIntExtra(XorStringDecoder.lastIndexOf(2145, stateKeySeed*3%stateKeySeed==0 ? "" : TimerTextHelper.insert("", 70)), 0);
            int intKeySeed = XorStringDecoder.lastIndexOf();
            intent.getIntExtra(XorStringDecoder.lastIndexOf(507, intKeySeed*2%intKeySeed==0 ? "" : XorStringDecoder.lastIndexOf(77, "")), 0);
            int deviceKeySeed = XorStringDecoder.lastIndexOf();
            BluetoothDevice device = intent.getParcelableExtra(XorStringDecoder.lastIndexOf(4, deviceKeySeed*4%deviceKeySeed==0 ? "" : XorStringDecoder.lastIndexOf(20, "")));
            if (device != null) {
                device.getName();
            }
            // As in setHeadsetPlugStateA2DP, only state 2 counts as connected; every other state
            // clears the Bluetooth flag.
            if (state == 2) {
                mBluetoothConnectState = true;
            } else {
                mBluetoothConnectState = false;
            }
            updateHeadsetConnectState();
            if (mHeadsetListener != null) {
                mHeadsetListener.onHeadsetStateChanged(mHeadsetConnectState);
            }
        }
        int legacyActionSeed = XorStringDecoder.lastIndexOf();
        if (XorStringDecoder.lastIndexOf(Integer.parseInt("") == 0 ? 4 : 1, legacyActionSeed*5%legacyActionSeed==0 ? "" : TimerTextHelper.insert("", 4)).equals(intent.getAction())) {
            int stateKeySeed = XorStringDecoder.lastIndexOf();
            int state = intent.getIntExtra(XorStringDecoder.lastIndexOf(-7, stateKeySeed*3%stateKeySeed==0 ? "" : TimerTextHelper.insert("", 124)), 0);
            int stringKeySeed = XorStringDecoder.lastIndexOf();
            intent.getStringExtra(XorStringDecoder.lastIndexOf(4, stringKeySeed*2%stringKeySeed==0 ? "" : XorStringDecoder.lastIndexOf(65, "")));
            int intKeySeed = XorStringDecoder.lastIndexOf();
            intent.getIntExtra(XorStringDecoder.lastIndexOf(98, intKeySeed*3%intKeySeed==0 ? "" : TimerTextHelper.insert("", 77)), 0);
            // Here any nonzero state counts as connected, not just one particular value.
            if (state != 0) {
                mLagacyConnectState = true;
            } else {
                mLagacyConnectState = false;
            }
            updateHeadsetConnectState();
            if (mHeadsetListener != null) {
                mHeadsetListener.onHeadsetStateChanged(mHeadsetConnectState);
            }
        }
    }

    public final void destory() {
        // The proxy is closed only if both the adapter and a received proxy exist. The listener is
        // always cleared, so no further callbacks reach it.
        mContext.unregisterReceiver(this);
        if ((mBluetoothAdapter != null) && (mBluetoothA2dp != null)) {
            if(Integer.parseInt("") == 0) mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
            else mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, null);
            mBluetoothAdapter = null;
            mBluetoothA2dp = null;
        }
        mHeadsetListener = null;
    }

}
