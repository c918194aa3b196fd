package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import com.huawei.enroll.service.IEnroll;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController extends RecognitionModeControllerBase {
    private static final String TAG2;

    // Log texts are decoded at run time from encoded literals.
    private static boolean initEnroll(IEnroll enroll) {
        try {
            String tag = TAG2;
            int seed = StringDecoder.seed();
            DcmLog.enter(tag,
                    StringDecoder.decode(seed * 3 % seed != 0
                    ? StringDecoder.decode("", 125) : "", 5));
            int errorStep = 12;
            int messageStep = 11;
            boolean result = false;
            int builderStep = 8;
            String debugTag = null;
            int exitSeed = 1;
            int exitFactor = 3;
            try {
                if (enroll == null) {
                    String errorTag;
                    int key;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        errorTag = null;
                        key = 1;
                        divisor = 1;
                    } else {
                        key = StringDecoder.seed();
                        divisor = key;
                        errorTag = tag;
                    }
                    String message;
                    if (key * 2 % divisor == 0) {
                        message = "";
                    } else {
                        message = StringSlicer.decode(121, "");
                    }
                    int step;
                    if (Integer.parseInt("") != 0) {
                        step = 8;
                    } else {
                        message = StringDecoder.decode(message, 6);
                        step = 11;
                    }
                    int detailSeed;
                    if (step != 0) {
                        detailSeed = StringDecoder.seed();
                    } else {
                        detailSeed = 1;
                    }
                    DcmLog.error(errorTag, message,
                            StringDecoder.decode(detailSeed * 5 % detailSeed != 0
                            ? StringSlicer.decode(34, "") : "",
                            114));
                } else {
                    boolean initialized = enroll.initEnrollEngine();
                    int step = 7;
                    if (initialized) {
                        int key;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            key = 1;
                            divisor = 1;
                        } else {
                            key = StringDecoder.seed();
                            divisor = key;
                            debugTag = tag;
                        }
                        String message;
                        if (key * 4 % divisor != 0) {
                            message = StringSlicer.decode(30, "");
                        } else {
                            message = "";
                        }
                        if (Integer.parseInt("") == 0) {
                            message = StringDecoder.decode(message, 84);
                            step = 3;
                        }
                        int detailSeed;
                        if (step != 0) {
                            detailSeed = StringDecoder.seed();
                        } else {
                            detailSeed = 1;
                        }
                        DcmLog.debug(debugTag, message,
                                StringDecoder.decode(detailSeed * 3 % detailSeed == 0
                                ? ""
                                : StringSlicer.decode(69, ""), 139));
                        result = true;
                    } else {
                        String failTag;
                        int key;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            failTag = null;
                            key = 1;
                            divisor = 1;
                        } else {
                            key = StringDecoder.seed();
                            divisor = key;
                            failTag = tag;
                        }
                        String message;
                        if (key * 4 % divisor == 0) {
                            message = "";
                        } else {
                            message = StringSlicer.decode(48, "");
                        }
                        if (Integer.parseInt("") == 0) {
                            message = StringDecoder.decode(message, 98);
                            step = 12;
                        }
                        int detailSeed;
                        if (step != 0) {
                            detailSeed = StringDecoder.seed();
                        } else {
                            detailSeed = 1;
                        }
                        DcmLog.debug(failTag, message,
                                StringDecoder.decode(detailSeed * 3 % detailSeed != 0
                                ? StringSlicer.decode(92, "")
                                : "", 153));
                    }
                }
            } catch (RemoteException e) {
                String errorTag = TAG2;
                int key;
                int divisor;
                int factor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    key = StringDecoder.seed();
                    divisor = key;
                    factor = 4;
                }
                String message;
                if (key * factor % divisor != 0) {
                    message = StringSlicer.decode(80, "");
                } else {
                    message = "";
                }
                if (Integer.parseInt("") == 0) {
                    message = StringDecoder.decode(message, 4);
                    messageStep = 8;
                }
                if (messageStep != 0) {
                    exitSeed = StringDecoder.seed();
                }
                String detail;
                if (exitSeed * 3 % exitSeed == 0) {
                    detail = "";
                } else {
                    detail = StringDecoder.decode("", 113);
                }
                if (Integer.parseInt("") == 0) {
                    detail = StringDecoder.decode(detail, 3);
                    errorStep = 3;
                }
                if (errorStep != 0) {
                    DcmLog.error(errorTag, message, detail, e);
                }
                throw new HwUnExecutableException(e);
            }
            StringBuilder builder = new StringBuilder();
            int divisor;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringDecoder.seed();
                divisor = exitSeed;
            }
            String label;
            if (exitSeed * exitFactor % divisor == 0) {
                label = "";
            } else {
                label = StringSlicer.decode(10, "");
            }
            if (Integer.parseInt("") != 0) {
                builderStep = 9;
            } else {
                label = StringDecoder.decode(label, 54);
            }
            if (builderStep != 0) {
                builder.append(label);
                builder.append(result);
            }
            DcmLog.exit(tag, builder.toString());
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static boolean startRecognition2(Context context, boolean boot,
                                            ResultListener listener) {
        try {
            String tag = TAG2;
            StringBuilder builder = new StringBuilder();
            int flag = Integer.parseInt("");
            int exitStep = 7;
            int exitSeed = 1;
            int step;
            int key;
            if (flag != 0) {
                step = 7;
                key = 1;
            } else {
                key = 4;
                step = 8;
            }
            int exitFactor = 5;
            int seed;
            int divisor;
            int factor;
            if (step != 0) {
                seed = StringSlicer.seed();
                divisor = seed;
                factor = 5;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            String label = StringSlicer.decode(key,
                    seed * factor % divisor == 0 ? ""
                    : StringSlicer.decode(88, ""));
            int flag2 = Integer.parseInt("");
            String fallback = "";
            String digits;
            if (flag2 != 0) {
                digits = "";
            } else {
                builder.append(label);
                builder.append(boot);
                exitStep = 13;
                digits = "";
            }
            boolean result;
            if (exitStep != 0) {
                DcmLog.enter(tag, builder.toString());
                result = bindRecognitionService2(context, new ModeResultListener(boot, context, listener));
                digits = "";
            } else {
                result = false;
            }
            StringBuilder exitBuilder;
            int step2;
            if (Integer.parseInt(digits) != 0) {
                exitBuilder = null;
                step2 = 10;
                tag = null;
                fallback = digits;
                result = true;
            } else {
                exitBuilder = new StringBuilder();
                step2 = 9;
            }
            int exitDivisor;
            if (Integer.parseInt(step2 != 0 ? "" : fallback) != 0) {
                exitDivisor = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringSlicer.seed();
                exitDivisor = exitSeed;
            }
            String exitLabel = StringSlicer.decode(141,
                    exitSeed * exitFactor % exitDivisor == 0 ? ""
                    : StringSlicer.decode(35, ""));
            if (Integer.parseInt("") == 0) {
                exitBuilder.append(exitLabel);
                exitBuilder.append(result);
            }
            DcmLog.exit(tag, exitBuilder.toString());
            return result;
        } catch (ControllerNullPointerException e) {
            return false;
        }
    }

    private static boolean bindEnrollService(Context context,
                                            final ConnectionCallback<Boolean> callback) {
        try {
            String tag = TAG2;
            int flag = Integer.parseInt("");
            int step = 5;
            int exitSeed = 1;
            int key;
            int seed;
            if (flag != 0) {
                key = 5;
                seed = 1;
            } else {
                seed = StringSlicer.seed();
                key = 105;
            }
            String label = StringSlicer.decode(key,
                    seed * 2 % seed == 0 ? ""
                    : StringSlicer.decode(5, ""));
            String digits;
            boolean result;
            if (Integer.parseInt("") != 0) {
                step = 12;
                digits = "";
                result = false;
            } else {
                DcmLog.enter(tag, label);
                result = bind(context, new ServiceConnection() {
                    @Override public void onServiceConnected(ComponentName name, IBinder service) {
                        IEnroll enroll = IEnroll.Stub.asInterface(service);
                        Boolean status = null;
                        Throwable error;
                        try {
                            // keeps the RemoteException handler valid for the compiler
                            if (false) {
                                throw (RemoteException) null;
                            }
                            status = isEnrolled(enroll);
                            error = null;
                        } catch (RemoteException e) {
                            error = e;
                        }
                        if (callback != null) {
                            callback.onBound(name, service, status, error);
                        }
                        unbindQuietly(context, this);
                    }

                    @Override public void onServiceDisconnected(ComponentName name) {
                        try {
                            if (callback != null) {
                                callback.onDisconnected(name, null, null);
                            }
                        } catch (ControllerNullPointerException ignored) {
                        }
                    }
                });
                digits = "";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                digits = "";
            } else {
                builder = null;
                tag = null;
                result = true;
            }
            int exitStep;
            int exitKey;
            if (Integer.parseInt(digits) != 0) {
                exitStep = 7;
                exitKey = 1;
            } else {
                exitKey = 3;
                exitStep = 6;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.seed();
            }
            String exitLabel = StringSlicer.decode(exitKey,
                    exitSeed * 2 % exitSeed == 0 ? ""
                    : StringDecoder.decode("", 45));
            if (Integer.parseInt("") == 0) {
                builder.append(exitLabel);
                builder.append(result);
            }
            DcmLog.exit(tag, builder.toString());
            return result;
        } catch (ControllerNullPointerException e) {
            return false;
        }
    }

    public abstract static class ConnectionCallback<T> {
        public void onBindError(ComponentName className, T result, Throwable error) {}

        public abstract void onBound(ComponentName className, IBinder service, T result,
                                     Throwable error);

        public void onDisconnectError(ComponentName className, T result, Throwable error) {}

        public abstract void onDisconnected(ComponentName className, T result, Throwable error);
    }

    public interface ResultListener {
        void onSuccess(HVARecognitionModeController controller, EventType eventType,
                       Object result);

        void onFailed(HVARecognitionModeController controller, VCLException e);
    }
}
