package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController extends HvaRecognitionModeController {
    public static class ConnectionHolder {
        public static final String logTag = getSimpleName();
        public static ServiceConnection serviceConnection;
        public EnrollProgressHandler progressListener = null;
        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String tag = getSimpleName() + "";

            @Override
            public void onVolume(int volume) {}

            @Override
            public void onVolume2(byte[] bytes) {}
        };

        public static boolean startVoiceRecognition(final Context context) {
            try {
                String tag = logTag;
                StringBuilder enterMessage = new StringBuilder();
                int check = Integer.parseInt("");
                int step = 10;
                int modulus = 1;
                int branch;
                int keyOffset;
                if (check != 0) {
                    branch = 4;
                    keyOffset = 1;
                } else {
                    keyOffset = 10;
                    branch = 5;
                }
                int seed;
                if (branch != 0) {
                    seed = StringSlicer.substring();
                } else {
                    seed = 1;
                }
                StringBuilder enterBuilder = enterMessage.append(StringSlicer.substring(keyOffset,
                        seed * 2 % seed != 0
                        ? StringSlicer.substring(31, "")
                        : ""));
                int argOffset;
                String argText;
                if (context != null) {
                    int factor;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                        divisor = 1;
                        argOffset = 1;
                    } else {
                        factor = StringSlicer.substring();
                        argOffset = -12;
                        divisor = factor;
                    }
                    argText = factor * 4 % divisor == 0 ? "" : StringSlicer.substring(122, "");
                } else {
                    int factor;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                        divisor = 1;
                        argOffset = 1;
                    } else {
                        factor = StringSlicer.substring();
                        argOffset = 4;
                        divisor = factor;
                    }
                    argText = factor * 5 % divisor == 0 ? "" : StringSlicer.substring(124, "");
                }
                DcmLog.enter(tag, enterBuilder.append(StringSlicer.substring(argOffset, argText)).toString());
                int exitOffset = 6;
                int exitBranch = 9;
                boolean result;
                if (context != null) {
                    Intent intent = Util.createPackageIntent(context);
                    int intentCheck = Integer.parseInt("");
                    StringBuilder intentMessage = null;
                    int base;
                    String debugTag;
                    if (intentCheck != 0) {
                        base = 0;
                        step = 8;
                        intent = null;
                        debugTag = null;
                    } else {
                        base = 38;
                        debugTag = tag;
                    }
                    int methodOffset;
                    int methodSeed;
                    if (step != 0) {
                        methodOffset = base - 31;
                        methodSeed = StringSlicer.substring();
                    } else {
                        methodSeed = 1;
                        methodOffset = 1;
                    }
                    String methodName = StringSlicer.substring(methodOffset,
                            methodSeed * 5 % methodSeed != 0 ? StringDecoder.toString("", 51)
                            : "");
                    String pending;
                    int next;
                    if (Integer.parseInt("") != 0) {
                        pending = "";
                        next = 8;
                    } else {
                        intentMessage = new StringBuilder();
                        pending = "";
                        next = 9;
                    }
                    int intentFactor;
                    int intentDivisor;
                    int multiplier;
                    if (Integer.parseInt(next != 0 ? "" : pending) != 0) {
                        intentFactor = 1;
                        intentDivisor = 1;
                        multiplier = 1;
                    } else {
                        intentFactor = StringSlicer.substring();
                        multiplier = 3;
                        intentDivisor = intentFactor;
                    }
                    String intentText = StringSlicer.substring(6,
                            intentFactor * multiplier % intentDivisor != 0
                            ? StringSlicer.substring(17, "") : "");
                    int logStep;
                    if (Integer.parseInt("") != 0) {
                        logStep = 9;
                    } else {
                        intentMessage.append(intentText);
                        intentText = intent.toString();
                        logStep = 6;
                    }
                    if (logStep != 0) {
                        DcmLog.debug(debugTag, methodName, intentMessage.append(intentText).toString());
                    }
                    result = HVARecognitionModeController.bindService(context, new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                            try {
                                String enterTag = getSimpleName();
                                StringBuilder connectedMessage = new StringBuilder();
                                int connectedCheck = Integer.parseInt("");
                                int enterStep = 15;
                                int flag = 6;
                                int factor = 1;
                                int enterBranch;
                                int enterOffset;
                                if (connectedCheck != 0) {
                                    enterBranch = 6;
                                    enterOffset = 1;
                                } else {
                                    enterOffset = 94;
                                    enterBranch = 15;
                                }
                                int enterSeed;
                                if (enterBranch != 0) {
                                    enterSeed = StringSlicer.substring();
                                } else {
                                    enterSeed = 1;
                                }
                                String enterText = StringSlicer.substring(enterOffset,
                                        enterSeed * 4 % enterSeed == 0
                                        ? ""
                                        : StringSlicer.substring(49, ""));
                                int appendCheck = Integer.parseInt("");
                                int unbindStep = 9;
                                String emptyKey = "";
                                String pendingKey;
                                if (appendCheck != 0) {
                                    pendingKey = "";
                                } else {
                                    connectedMessage.append(enterText);
                                    enterText = componentName.toString();
                                    enterStep = 9;
                                    pendingKey = "";
                                }
                                if (enterStep != 0) {
                                    DcmLog.enter(enterTag, connectedMessage.append(enterText).toString());
                                    pendingKey = "";
                                }
                                int unbindCheck = Integer.parseInt(pendingKey);
                                StringBuilder exitMessage = null;
                                Context boundContext;
                                ServiceConnection connection;
                                if (unbindCheck != 0) {
                                    boundContext = null;
                                    connection = null;
                                } else {
                                    boundContext = context;
                                    connection = this;
                                    unbindStep = 6;
                                    pendingKey = "";
                                }
                                String currentTag;
                                int debugOffset;
                                if (unbindStep != 0) {
                                    HVARecognitionModeController.unbindQuietly(boundContext, connection);
                                    currentTag = logTag;
                                    debugOffset = 41;
                                    pendingKey = "";
                                } else {
                                    debugOffset = 0;
                                    currentTag = null;
                                }
                                int debugSeed;
                                if (Integer.parseInt(pendingKey) != 0) {
                                    debugOffset = 1;
                                    debugSeed = 1;
                                } else {
                                    debugOffset -= 47;
                                    debugSeed = StringSlicer.substring();
                                }
                                String debugMethod = StringSlicer.substring(debugOffset,
                                        debugSeed * 4 % debugSeed != 0 ? StringSlicer.substring(46, "")
                                        : "");
                                int messageCheck = Integer.parseInt("");
                                int exitMultiplier = 5;
                                int messageOffset;
                                int messageBranch;
                                if (messageCheck != 0) {
                                    messageOffset = 1;
                                    messageBranch = 5;
                                } else {
                                    messageBranch = 7;
                                    messageOffset = 6;
                                }
                                int messageSeed;
                                if (messageBranch != 0) {
                                    messageSeed = StringSlicer.substring();
                                } else {
                                    messageSeed = 1;
                                }
                                String debugText = StringSlicer.substring(messageOffset,
                                        messageSeed * 5 % messageSeed == 0 ? ""
                                        : StringSlicer.substring(106,
                                        ""));
                                if (Integer.parseInt("") != 0) {
                                    emptyKey = "";
                                } else {
                                    DcmLog.debug(currentTag, debugMethod, debugText);
                                    currentTag = logTag;
                                    exitMessage = new StringBuilder();
                                    flag = 13;
                                }
                                int exitDivisor;
                                if (Integer.parseInt(flag != 0 ? "" : emptyKey) != 0) {
                                    exitDivisor = 1;
                                    exitMultiplier = 1;
                                } else {
                                    factor = StringSlicer.substring();
                                    exitDivisor = factor;
                                }
                                String exitText = StringSlicer.substring(133,
                                        factor * exitMultiplier % exitDivisor != 0 ? StringSlicer.substring(55, "")
                                        : "");
                                if (Integer.parseInt("") == 0) {
                                    exitMessage.append(exitText);
                                    exitText = componentName.toString();
                                }
                                DcmLog.exit(currentTag, exitMessage.append(exitText).toString());
                            } catch (EnrollSupportException e) {
                            }
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName componentName) {
                            try {
                                String enterTag = getSimpleName();
                                StringBuilder enterMessage = new StringBuilder();
                                int disconnectedCheck = Integer.parseInt("");
                                int factor = 1;
                                int enterBranch;
                                int enterOffset;
                                if (disconnectedCheck != 0) {
                                    enterBranch = 10;
                                    enterOffset = 1;
                                } else {
                                    enterOffset = 106;
                                    enterBranch = 8;
                                }
                                int enterSeed;
                                if (enterBranch != 0) {
                                    enterSeed = StringSlicer.substring();
                                } else {
                                    enterSeed = 1;
                                }
                                String enterText = StringSlicer.substring(enterOffset,
                                        enterSeed * 5 % enterSeed == 0
                                        ? ""
                                        : StringSlicer.substring(49,
                                        ""));
                                int appendCheck = Integer.parseInt("");
                                String exitKey = "";
                                String pendingKey;
                                int stepValue;
                                if (appendCheck != 0) {
                                    pendingKey = "";
                                    stepValue = 4;
                                } else {
                                    enterMessage.append(enterText);
                                    enterText = componentName.toString();
                                    stepValue = 3;
                                    pendingKey = "";
                                }
                                int base = 0;
                                if (stepValue != 0) {
                                    DcmLog.enter(enterTag, enterMessage.append(enterText).toString());
                                    pendingKey = "";
                                    stepValue = 0;
                                } else {
                                    stepValue += 11;
                                }
                                StringBuilder exitMessage;
                                String exitTag;
                                if (Integer.parseInt(pendingKey) != 0) {
                                    stepValue += 14;
                                    exitMessage = null;
                                    exitTag = null;
                                    exitKey = pendingKey;
                                } else {
                                    exitTag = logTag;
                                    exitMessage = new StringBuilder();
                                    stepValue += 13;
                                }
                                int scale;
                                if (stepValue != 0) {
                                    exitKey = "";
                                    base = 51;
                                    scale = 59;
                                } else {
                                    scale = 0;
                                }
                                int exitSeed;
                                int exitOffset;
                                if (Integer.parseInt(exitKey) != 0) {
                                    exitSeed = 1;
                                    exitOffset = 1;
                                } else {
                                    exitSeed = StringSlicer.substring();
                                    exitOffset = base * scale;
                                    factor = exitSeed;
                                }
                                String exitText = StringSlicer.substring(exitOffset,
                                        factor * 4 % exitSeed == 0
                                        ? ""
                                        : StringSlicer.substring(100,
                                        ""));
                                if (Integer.parseInt("") == 0) {
                                    exitMessage.append(exitText);
                                    exitText = componentName.toString();
                                }
                                DcmLog.exit(exitTag, exitMessage.append(exitText).toString());
                            } catch (EnrollSupportException e) {
                            }
                        }
                    });
                } else {
                    result = false;
                }
                StringBuilder exitMessage = new StringBuilder();
                if (Integer.parseInt("") != 0) {
                    exitBranch = 8;
                    exitOffset = 1;
                }
                if (exitBranch != 0) {
                    modulus = StringSlicer.substring();
                }
                String exitText = StringSlicer.substring(exitOffset,
                        modulus * 3 % modulus == 0 ? ""
                        : StringSlicer.substring(70,
                        ""));
                if (Integer.parseInt("") == 0) {
                    exitMessage.append(exitText);
                    exitMessage.append(result);
                }
                DcmLog.exit(tag, exitMessage.toString());
                return result;
            } catch (ControllerNullPointerException e) {
                return false;
            }
        }

        public static ServiceConnection setServiceConnection(ServiceConnection conn) {
            try {
                serviceConnection = conn;
                return conn;
            } catch (ControllerNullPointerException e) {
                return null;
            }
        }
    }
}
