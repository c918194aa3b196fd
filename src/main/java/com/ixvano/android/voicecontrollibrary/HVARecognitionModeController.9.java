package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.content.ServiceConnection;
import com.huawei.enroll.service.IEnroll;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController extends RecognitionModeControllerBase {

    public interface ResultListener {
        void onSuccess(HVARecognitionModeController controller, EventType event, Object result);
        void onFailed(HVARecognitionModeController controller, VCLException vclException);
        
    }

    public static class ConnectionHolder {
        public static final String LOG_TAG = ConnectionHolder.class.getSimpleName();
        
        public static IEnroll enrollService;
        public static ServiceConnection serviceConnection;
        public EnrollListener progressListener = null;

        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String label = ConnectionHolder.getTag() + "";
            @Override
            public void onVolume(int value) {}

            @Override
            public void onVolume2(byte[] value) {}
        };

        
        public static boolean deleteSoundModel(Context context) 
                throws VCLException {
            String tag = LOG_TAG;
            int enterDividend;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                enterDividend = 1;
                enterKey = 1;
            } else {
                enterDividend = StringSlicer.substring();
                enterKey = 455;
            }
            DcmLog.enter(tag,
                    StringSlicer.substring(enterKey,
                    enterDividend * 5 % enterDividend == 0 ? "" : StringSlicer.substring(23, "")));
            int errorGuard = 11;
            int cleanupGuard = 7;
            boolean result;
            try {
                try {
                    // lets the VCLException handler below compile
                    if (false) {
                        throw (VCLException) null;
                    }
                    boolean active = isEnrollActive();
                    result = false;
                    if (active) {
                        int dividend;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            key = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 477;
                        }
                        String activeLabel = StringSlicer.substring(key,
                                dividend * 4 % dividend != 0
                                ? StringSlicer.substring(45, "")
                                : "");
                        int detailGuard;
                        int detailKey;
                        if (Integer.parseInt("") != 0) {
                            detailGuard = 4;
                            detailKey = 1;
                        } else {
                            detailKey = 127;
                            detailGuard = 6;
                        }
                        int detailDividend;
                        int detailDivisor;
                        if (detailGuard != 0) {
                            detailDividend = StringSlicer.substring();
                            detailDivisor = detailDividend;
                        } else {
                            detailDividend = 1;
                            detailDivisor = 1;
                        }
                        String activeDetail = StringSlicer.substring(detailKey,
                                detailDividend * 3 % detailDivisor == 0 ? ""
                                : StringDecoder.toString("", 48));
                        int releaseGuard;
                        String flagText;
                        if (Integer.parseInt("") != 0) {
                            releaseGuard = 8;
                            flagText = "";
                        } else {
                            DcmLog.debug(tag, activeLabel, activeDetail);
                            result = HVARecognitionModeController.releaseEnroll(context, enrollService,
                                    serviceConnection);
                            flagText = "";
                            releaseGuard = 11;
                        }
                        String resultTag;
                        if (releaseGuard != 0) {
                            resultTag = tag;
                            flagText = "";
                        } else {
                            resultTag = null;
                            result = true;
                        }
                        int resultDividend;
                        int resultKey;
                        if (Integer.parseInt(flagText) != 0) {
                            resultDividend = 1;
                            resultKey = 1;
                        } else {
                            resultDividend = StringSlicer.substring();
                            resultKey = -51;
                        }
                        String resultLabel = StringSlicer.substring(resultKey,
                                resultDividend * 3 % resultDividend == 0 ? ""
                                : StringDecoder.toString("", 44));
                        StringBuilder resultMessage = Integer.parseInt("") != 0 ? null : new StringBuilder();
                        int valueKey;
                        int valueDividend;
                        int valueDivisor;
                        if (Integer.parseInt("") != 0) {
                            valueKey = 1;
                            valueDividend = 1;
                            valueDivisor = 1;
                        } else {
                            valueDividend = StringSlicer.substring();
                            valueKey = 99;
                            valueDivisor = valueDividend;
                        }
                        DcmLog.debug(resultTag, resultLabel,
                                resultMessage.append(StringSlicer.substring(valueKey,
                                valueDividend * 4 % valueDivisor == 0 ? ""
                                : StringDecoder.toString("", 31)))
                                .append(result).toString());
                    } else {
                        int key;
                        int dividend;
                        if (Integer.parseInt("") != 0) {
                            key = 3;
                            dividend = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 123;
                        }
                        String inactiveLabel = StringSlicer.substring(key,
                                dividend * 5 % dividend != 0 ? StringDecoder.toString("", 57)
                                : "");
                        int detailKey;
                        int detailGuard;
                        if (Integer.parseInt("") != 0) {
                            detailKey = 1;
                            detailGuard = 14;
                        } else {
                            detailKey = 41;
                            detailGuard = 5;
                        }
                        int detailDividend;
                        int detailDivisor;
                        if (detailGuard != 0) {
                            detailDividend = StringSlicer.substring();
                            detailDivisor = detailDividend;
                        } else {
                            detailDividend = 1;
                            detailDivisor = 1;
                        }
                        DcmLog.debug(tag, inactiveLabel,
                                StringSlicer.substring(detailKey,
                                detailDividend * 3 % detailDivisor != 0 ? StringSlicer.substring(54, "")
                                : ""));
                    }
                } catch (VCLException exception) {
                    String errorTag = LOG_TAG;
                    int guard;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        guard = 5;
                        key = 1;
                    } else {
                        key = -26;
                        guard = 14;
                    }
                    int dividend;
                    int divisor;
                    if (guard != 0) {
                        dividend = StringSlicer.substring();
                        divisor = dividend;
                    } else {
                        dividend = 1;
                        divisor = 1;
                    }
                    String errorLabel = StringSlicer.substring(key,
                            dividend * 3 % divisor != 0 ? StringSlicer.substring(5, "") : "");
                    int detailKey;
                    if (Integer.parseInt("") != 0) {
                        errorGuard = 7;
                        detailKey = 1;
                    } else {
                        detailKey = 182;
                    }
                    int detailDividend;
                    int detailDivisor;
                    if (errorGuard != 0) {
                        detailDividend = StringSlicer.substring();
                        detailDivisor = detailDividend;
                    } else {
                        detailDividend = 1;
                        detailDivisor = 1;
                    }
                    DcmLog.error(errorTag, errorLabel,
                            StringSlicer.substring(detailKey,
                            detailDividend * 5 % detailDivisor != 0 ? StringSlicer.substring(19, "")
                            : ""), exception);
                    throw exception;
                }
            } catch (Throwable throwable) {
                String cleanupTag = LOG_TAG;
                int dividend;
                int key;
                if (Integer.parseInt("") != 0) {
                    dividend = 1;
                    key = 1;
                } else {
                    dividend = StringSlicer.substring();
                    key = 12;
                }
                String cleanupLabel = StringSlicer.substring(key,
                        dividend * 4 % dividend != 0 ? StringSlicer.substring(75, "")
                        : "");
                int detailKey;
                if (Integer.parseInt("") != 0) {
                    cleanupGuard = 10;
                    detailKey = 1;
                } else {
                    detailKey = -28;
                }
                int detailDivisor;
                int detailDividend;
                if (cleanupGuard != 0) {
                    detailDivisor = StringSlicer.substring();
                    detailDividend = detailDivisor;
                } else {
                    detailDivisor = 1;
                    detailDividend = 1;
                }
                DcmLog.debug(cleanupTag, cleanupLabel,
                        StringSlicer.substring(detailKey,
                        detailDividend * 2 % detailDivisor == 0 ? ""
                        : StringDecoder.toString("", 105)));
                serviceConnection = null;
                enrollService = null;
                throw throwable;
            }
            int releasedDividend;
            int releasedKey;
            if (Integer.parseInt("") != 0) {
                releasedDividend = 1;
                releasedKey = 1;
            } else {
                releasedDividend = StringSlicer.substring();
                releasedKey = 76;
            }
            String releasedLabel = StringSlicer.substring(releasedKey,
                    releasedDividend * 4 % releasedDividend != 0
                    ? StringDecoder.toString("", 19)
                    : "");
            int releasedDetailKey;
            if (Integer.parseInt("") != 0) {
                releasedDetailKey = 1;
            } else {
                releasedDetailKey = 405;
                cleanupGuard = 6;
            }
            int releasedDetailDividend;
            int releasedDetailDivisor;
            if (cleanupGuard != 0) {
                releasedDetailDividend = StringSlicer.substring();
                releasedDetailDivisor = releasedDetailDividend;
            } else {
                releasedDetailDividend = 1;
                releasedDetailDivisor = 1;
            }
            DcmLog.debug(tag, releasedLabel,
                    StringSlicer.substring(releasedDetailKey,
                    releasedDetailDividend * 2 % releasedDetailDivisor != 0
                    ? StringSlicer.substring(124, "") : ""));
            serviceConnection = null;
            enrollService = null;
            StringBuilder exitMessage = new StringBuilder();
            int exitKey = Integer.parseInt("") != 0 ? 1 : 6;
            int exitDivisor = StringSlicer.substring();
            String exitLabel = StringSlicer.substring(exitKey,
                    exitDivisor * 4 % exitDivisor == 0 ? ""
                    : StringDecoder.toString("", 74));
            if (Integer.parseInt("") == 0) {
                exitMessage.append(exitLabel);
                exitMessage.append(result);
            }
            DcmLog.exit(tag, exitMessage.toString());
            return result;
        }

        /**
         * Create User sound model
         * 
         * @param context:
         *            Context of application
         * @param modelType:
         *            Model type
         * @param resultListener:
         *            Callback interface
         * @return boolean
         */
        public boolean createSoundModel(Context context,
                SoundModelClassificationType modelType, ResultListener resultListener) {
            try {
                String tag = LOG_TAG;
                StringBuilder enterMessage = new StringBuilder();
                int switchFlag = Integer.parseInt("");
                int guardA = 12;
                int guardB = 4;
                int exitDividend = 1;
                int enterGuard;
                int enterKey;
                if (switchFlag != 0) {
                    enterGuard = 4;
                    enterKey = 1;
                } else {
                    enterKey = -35;
                    enterGuard = 12;
                }
                int enterDivisor;
                if (enterGuard != 0) {
                    enterDivisor = StringSlicer.substring();
                } else {
                    enterDivisor = 1;
                }
                int guardC = 2;
                StringBuilder enterPrefix = enterMessage.append(StringSlicer.substring(enterKey,
                        enterDivisor * 2 % enterDivisor != 0
                        ? StringDecoder.toString("", 107)
                        : ""));
                int clearFactor = 5;
                int exitFactor = 3;
                int contextKey;
                String contextText;
                if (context != null) {
                    int dividend;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        dividend = 1;
                        divisor = 1;
                        contextKey = 1;
                    } else {
                        dividend = StringSlicer.substring();
                        contextKey = 3;
                        divisor = dividend;
                    }
                    contextText = dividend * 2 % divisor != 0 ? StringSlicer.substring(93, "") : "";
                } else {
                    int dividend;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        dividend = 1;
                        divisor = 1;
                        contextKey = 1;
                    } else {
                        dividend = StringSlicer.substring();
                        contextKey = 37;
                        divisor = dividend;
                    }
                    contextText = dividend * 5 % divisor != 0 ? StringDecoder.toString("", 57)
                            : "";
                }
                DcmLog.enter(tag, enterPrefix.append(StringSlicer.substring(contextKey, contextText)).toString());
                boolean result;
                /*
                 * don't bind enroll if the service connection already exists
                 */
                if (serviceConnection != null) {
                    int dividend;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        dividend = 1;
                        key = 1;
                    } else {
                        dividend = StringSlicer.substring();
                        key = 79;
                    }
                    String boundLabel = StringSlicer.substring(key,
                            dividend * 4 % dividend != 0
                            ? StringDecoder.toString("", 59) : "");
                    int detailKey;
                    if (Integer.parseInt("") != 0) {
                        guardA = 7;
                        detailKey = 1;
                    } else {
                        detailKey = 2475;
                    }
                    int detailDivisor;
                    if (guardA != 0) {
                        detailDivisor = StringSlicer.substring();
                    } else {
                        detailDivisor = 1;
                    }
                    String boundDetail = StringSlicer.substring(detailKey,
                            detailDivisor * 2 % detailDivisor == 0 ? ""
                            : StringSlicer.substring(124, ""));
                    ConnectionHolder holder;
                    EnrollListener listener;
                    if (Integer.parseInt("") != 0) {
                        holder = null;
                        listener = null;
                    } else {
                        DcmLog.debug(tag, boundLabel, boundDetail);
                        listener = new EnrollListener(context, resultListener);
                        holder = this;
                    }
                    holder.progressListener = listener;
                    HVARecognitionModeController.reportResult(null, resultListener,
                            EventType.NOTIFY_SOUNDMODEL_CREATE, Boolean.TRUE);
                    result = true;
                } else {
                    progressListener = new EnrollListener(context, resultListener);
                    boolean bound = bindEnrollService(context, modelType);
                    int boundKey = 70;
                    if (bound) {
                        int dividend;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            boundKey = 1;
                        } else {
                            dividend = StringSlicer.substring();
                        }
                        String boundLabel = StringSlicer.substring(boundKey,
                                dividend * 2 % dividend == 0 ? ""
                                : StringSlicer.substring(123, ""));
                        int detailKey;
                        if (Integer.parseInt("") != 0) {
                            guardC = 13;
                            detailKey = 1;
                        } else {
                            detailKey = 39;
                        }
                        int detailDividend;
                        int detailFactor;
                        int detailDivisor;
                        if (guardC != 0) {
                            detailDividend = StringSlicer.substring();
                            detailFactor = 5;
                            detailDivisor = detailDividend;
                        } else {
                            detailDividend = 1;
                            detailDivisor = 1;
                            detailFactor = 1;
                        }
                        DcmLog.debug(tag, boundLabel,
                                StringSlicer.substring(detailKey,
                                detailDividend * detailFactor % detailDivisor != 0
                                ? StringDecoder.toString("", 86) : ""));
                        result = HVARecognitionModeController.bindService(context,
                                new BindResultListener(this, context, resultListener));
                         
                    } else {
                        int dividend;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            key = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 73;
                        }
                        String failLabel = StringSlicer.substring(key,
                                dividend * 3 % dividend == 0 ? ""
                                : StringDecoder.toString("", 70));
                        int typeGuard;
                        String flagText;
                        StringBuilder failMessage;
                        if (Integer.parseInt("") != 0) {
                            typeGuard = 15;
                            flagText = "";
                            failMessage = null;
                        } else {
                            failMessage = new StringBuilder();
                            flagText = "";
                            typeGuard = 3;
                        }
                        int typeDividend;
                        int typeDivisor;
                        int typeFactor;
                        if (Integer.parseInt(typeGuard != 0 ? "" : flagText) != 0) {
                            typeDividend = 1;
                            typeDivisor = 1;
                            typeFactor = 1;
                        } else {
                            typeDividend = StringSlicer.substring();
                            typeDivisor = typeDividend;
                            typeFactor = 5;
                        }
                        StringBuilder failPrefix = failMessage.append(StringSlicer.substring(4,
                                typeDividend * typeFactor % typeDivisor != 0 ? StringDecoder.toString("", 64)
                                : ""));
                        String typeText;
                        if (modelType != null) {
                            typeText = modelType.toString();
                        } else {
                            int nullDividend;
                            int nullDivisor;
                            int nullKey;
                            if (Integer.parseInt("") != 0) {
                                nullDividend = 1;
                                nullDivisor = 1;
                                nullKey = 1;
                            } else {
                                nullDividend = StringSlicer.substring();
                                nullDivisor = nullDividend;
                                nullKey = 3;
                            }
                            typeText = StringSlicer.substring(nullKey,
                                    nullDividend * 3 % nullDivisor != 0
                                    ? StringDecoder.toString("",
                                    56) : "");
                        }
                        DcmLog.debug(tag, failLabel, failPrefix.append(typeText).toString());
                        result = false;
                    }

                    if (!result) {
                        int dividend;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            key = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 4;
                        }
                        String clearLabel = StringSlicer.substring(key,
                                dividend * 4 % dividend != 0
                                ? StringDecoder.toString("", 18)
                                : "");
                        int detailKey;
                        if (Integer.parseInt("") != 0) {
                            detailKey = 1;
                        } else {
                            detailKey = 131;
                            guardA = 3;
                        }
                        int detailDivisor;
                        if (guardA != 0) {
                            detailDivisor = StringSlicer.substring();
                        } else {
                            clearFactor = 1;
                            detailDivisor = 1;
                        }
                        DcmLog.debug(tag, clearLabel,
                                StringSlicer.substring(detailKey,
                                detailDivisor * clearFactor % detailDivisor != 0 ? StringSlicer.substring(23, "")
                                : ""));
                        EnrollListener oldListener = progressListener;
                        if(null != oldListener) {
                            oldListener.detach(null);
                            progressListener.setResultListener(null);
                        }
                        progressListener = null;
                    }
                }
                StringBuilder exitMessage = new StringBuilder();
                int exitKey;
                if (Integer.parseInt("") != 0) {
                    exitKey = 1;
                } else {
                    exitKey = 1925;
                    guardB = 11;
                }
                int exitDivisor;
                if (guardB != 0) {
                    exitDividend = StringSlicer.substring();
                    exitDivisor = exitDividend;
                } else {
                    exitDivisor = 1;
                    exitFactor = 1;
                }
                String exitLabel = StringSlicer.substring(exitKey,
                        exitDividend * exitFactor % exitDivisor != 0 ? StringDecoder.toString("", 72)
                        : "");
                if (Integer.parseInt("") == 0) {
                    exitMessage.append(exitLabel);
                    exitMessage.append(result);
                }
                DcmLog.exit(tag, exitMessage.toString());
                return result;
            } catch (HVARecognitionModeController$NullPointerException exception) {
                return false;
            }
        }
        
    }
    
}
