package com.ixvano.speak;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.os.Build;

import com.ixvano.android.voicecontrollibrary.http2.MessageTextHelper;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelStrings;
import com.ixvano.speak.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Bluetoothに関するクラス
 */
@SuppressLint("UseSparseArrays")
public class Bluetooth {

    public Context context;
    // Bluetoothデバイス名
    public String deviceName;
    // Bluetoothデバイス
    public BluetoothDevice device;
    public Speak.OnPreStartHFP preStartListener;
    public OnStartHFP startListener;
    public BluetoothHeadset headset = null;
    public final HashMap<String, String> cache = new HashMap<>();

    // Bluetoothに接続し、BluetoothDeviceを取得 HFPを開始する
    public void connectHeadset() {
        int seed = CancelStrings.copyValueOf();
        int remainder = seed * 5 % seed;
        String stateTag = "";
        String tag;
        if (remainder != 0) {
            tag = CancelStrings.copyValueOf("", 122);
        } else {
            tag = "";
        }
        int flag = Integer.parseInt("");
        int emptyStep = 9;
        int tagStep;
        if (flag != 0) {
            tagStep = 9;
        } else {
            tag = CancelStrings.copyValueOf(tag, 2065);
            tagStep = 13;
        }
        int sharedSeed = 1;
        int messageSeed;
        int messageDivisor;
        int messageFactor;
        if (tagStep != 0) {
            messageSeed = CancelStrings.copyValueOf();
            messageDivisor = messageSeed;
            messageFactor = 2;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        LogUtil.d(tag,
                CancelStrings.copyValueOf(messageSeed * messageFactor % messageDivisor == 0 ? ""
                : MessageTextHelper.equals(52, ""), 2301));
        boolean disabled = isBluetoothDisabled();
        BluetoothDevice managedDevice = null;
        if (disabled) {
            int disabledSeed = CancelStrings.copyValueOf();
            if (disabledSeed * 3 % disabledSeed != 0) {
                stateTag = MessageTextHelper.equals(30, "");
            }
            if (Integer.parseInt("") == 0) {
                stateTag = CancelStrings.copyValueOf(stateTag, 17);
            }
            int disabledMessageSeed = CancelStrings.copyValueOf();
            String disabledMessage;
            if (disabledMessageSeed * 5 % disabledMessageSeed == 0) {
                disabledMessage = "";
            } else {
                disabledMessage = MessageTextHelper.equals(124, "");
            }
            LogUtil.d(stateTag, Integer.parseInt("") == 0 ? CancelStrings.copyValueOf(disabledMessage, 6) : disabledMessage);
            headset = null;
        }
        BluetoothHeadset currentHeadset = headset;
        int stepCount = 8;
        int headsetFactor = 4;
        if (currentHeadset == null) {
            int headsetSeed = CancelStrings.copyValueOf();
            String headsetTag;
            if (headsetSeed * 4 % headsetSeed == 0) {
                headsetTag = "";
            } else {
                headsetTag = MessageTextHelper.equals(16, "");
            }
            if (Integer.parseInt("") == 0) {
                headsetTag = CancelStrings.copyValueOf(headsetTag, -46);
                stepCount = 11;
            }
            int headsetDivisor;
            if (stepCount != 0) {
                sharedSeed = CancelStrings.copyValueOf();
                headsetDivisor = sharedSeed;
            } else {
                headsetDivisor = 1;
                headsetFactor = 1;
            }
            LogUtil.d(headsetTag,
                    CancelStrings.copyValueOf(sharedSeed * headsetFactor % headsetDivisor == 0 ? ""
                    : CancelStrings.copyValueOf("", 23), -19));
            return;
        }
        String devName = this.deviceName;
        int sdkInt = Build.VERSION.SDK_INT;
        int emptyFactor = 3;
        int granted;
        // Android12以上では権限を確認する
        if (sdkInt >= 31) {
            Context context = this.context;
            int permissionKey;
            if (Integer.parseInt("") != 0) {
                stepCount = 10;
                permissionKey = 1;
            } else {
                permissionKey = -17;
            }
            int permissionSeed;
            int permissionFactor;
            if (stepCount != 0) {
                permissionSeed = MessageTextHelper.equals();
                permissionFactor = 3;
            } else {
                permissionSeed = 1;
                permissionFactor = 1;
            }
            if (context.checkSelfPermission(MessageTextHelper.equals(permissionKey,
                    permissionFactor * permissionSeed % permissionSeed == 0 ? ""
                    : MessageTextHelper.equals(118,
                    ""))) != 0) {
                granted = 0;
            } else {
                granted = 1;
            }
        } else {
            granted = 1;
        }
        search: {
            if (granted != 0) {
                List<BluetoothDevice> devices = headset.getConnectedDevices();
                boolean empty = devices.isEmpty();
                String emptyText = "";
                int emptyTagKey = 147;
                if (empty) {
                    // Bluetoothと接続していない
                    int emptySeed;
                    int emptyDivisor;
                    if (Integer.parseInt("") != 0) {
                        emptySeed = 1;
                        emptyDivisor = 1;
                        emptyTagKey = 1;
                    } else {
                        emptySeed = MessageTextHelper.equals();
                        emptyDivisor = emptySeed;
                    }
                    String emptyTag = MessageTextHelper.equals(emptyTagKey,
                            emptySeed * 3 % emptyDivisor != 0
                            ? MessageTextHelper.equals(52, "")
                            : emptyText);
                    int emptyMessageKey;
                    if (Integer.parseInt("") != 0) {
                        emptyMessageKey = 1;
                    } else {
                        emptyMessageKey = 957;
                        emptyStep = 2;
                    }
                    int emptyMessageDivisor;
                    if (emptyStep != 0) {
                        sharedSeed = MessageTextHelper.equals();
                        emptyMessageDivisor = sharedSeed;
                    } else {
                        emptyMessageDivisor = 1;
                        emptyFactor = 1;
                    }
                    LogUtil.d(emptyTag,
                            MessageTextHelper.equals(emptyMessageKey,
                            sharedSeed * emptyFactor % emptyMessageDivisor == 0 ? ""
                            : MessageTextHelper.equals(70, "")));
                } else if (devName != null) {
                    // 保持しているBluetoothデバイス名と一致するBluetoothを取得する
                    Iterator<BluetoothDevice> iterator = devices.iterator();
                    while (iterator.hasNext()) {
                        managedDevice = iterator.next();
                        if (devName.equals(managedDevice.getName())) {
                            break search;
                        }
                        int loopTagKey;
                        int loopSeed;
                        int loopDivisor;
                        if (Integer.parseInt("") != 0) {
                            loopTagKey = 1;
                            loopSeed = 1;
                            loopDivisor = 1;
                        } else {
                            loopSeed = MessageTextHelper.equals();
                            loopDivisor = loopSeed;
                            loopTagKey = 147;
                        }
                        String loopTag = MessageTextHelper.equals(loopTagKey,
                                loopSeed * 2 % loopDivisor == 0 ? ""
                                : CancelStrings.copyValueOf("", 23));
                        int counter;
                        String number;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            counter = 7;
                            number = "";
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            number = "";
                            counter = 3;
                        }
                        if (counter != 0) {
                            builder.append(managedDevice.getName());
                            number = "";
                            counter = 0;
                        } else {
                            counter += 14;
                        }
                        int nameKey;
                        if (Integer.parseInt(number) != 0) {
                            counter += 13;
                            nameKey = 1;
                        } else {
                            nameKey = 171;
                            counter += 12;
                        }
                        int nameSeed;
                        int nameDivisor;
                        int nameFactor;
                        if (counter != 0) {
                            nameSeed = MessageTextHelper.equals();
                            nameDivisor = nameSeed;
                            nameFactor = 4;
                        } else {
                            nameSeed = 1;
                            nameDivisor = 1;
                            nameFactor = 1;
                        }
                        LogUtil.e(loopTag,
                                builder.append(MessageTextHelper.equals(nameKey,
                                nameSeed * nameFactor % nameDivisor != 0 ? MessageTextHelper.equals(121, "")
                                : "")).append(devName).toString());
                    }
                    managedDevice = null;
                } else {
                    // Bluetoothデバイス名を保持していない場合は先頭のデバイスを取得する
                    managedDevice = devices.get(0);
                }
            }
        }
        if (managedDevice == null) {
            return;
        }
        // Bluetoothに接続しているのでHFPを開始する
        startPolling(managedDevice, 100L);
    }

    // 保持しているBluetoothと接続を試みる
    public boolean connectSavedDevice() {
        int flag = Integer.parseInt("");
        int seed = 1;
        int tagKey;
        int tagSeed;
        if (flag != 0) {
            tagKey = 1;
            tagSeed = 1;
        } else {
            tagKey = 24;
            tagSeed = MessageTextHelper.equals();
        }
        int factor = 4;
        String tag = MessageTextHelper.equals(tagKey,
                tagSeed * 4 % tagSeed == 0 ? ""
                : MessageTextHelper.equals(93,
                ""));
        int messageKey;
        int step;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
            step = 4;
        } else {
            step = 9;
            messageKey = 4;
        }
        int messageSeed;
        int messageFactor;
        int messageDivisor;
        if (step != 0) {
            messageSeed = MessageTextHelper.equals();
            messageFactor = 3;
            messageDivisor = messageSeed;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        LogUtil.d(tag,
                MessageTextHelper.equals(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? "" : MessageTextHelper.equals(44, "")));
        if (headset == null) {
            int nullSeed;
            int nullDivisor;
            int nullTagKey;
            if (Integer.parseInt("") != 0) {
                nullSeed = 1;
                nullDivisor = 1;
                nullTagKey = 1;
            } else {
                nullSeed = MessageTextHelper.equals();
                nullDivisor = nullSeed;
                nullTagKey = 4;
            }
            String nullTag = MessageTextHelper.equals(nullTagKey,
                    nullSeed * 2 % nullDivisor == 0 ? ""
                    : CancelStrings.copyValueOf("", 29));
            int nullStep;
            int nullMessageKey;
            if (Integer.parseInt("") != 0) {
                nullStep = 14;
                nullMessageKey = 1;
            } else {
                nullMessageKey = -81;
                nullStep = 4;
            }
            int nullMessageDivisor;
            if (nullStep != 0) {
                seed = MessageTextHelper.equals();
                nullMessageDivisor = seed;
            } else {
                nullMessageDivisor = 1;
                factor = 1;
            }
            LogUtil.d(nullTag,
                    MessageTextHelper.equals(nullMessageKey,
                    seed * factor % nullMessageDivisor != 0 ? MessageTextHelper.equals(102, "")
                    : ""));
            return false;
        }
        BluetoothDevice savedDevice = this.device;
        if (savedDevice == null) {
            return false;
        }
        // 保持されたペアリング済みBluetoothデバイスの接続を試みる
        stopHfp(savedDevice);
        return true;
    }
}
