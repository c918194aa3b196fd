package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;

public class Util {
    private static final float UNITY_GAIN = 1.0f;
    private static final float MAX_GAIN = 10.0f;
    private static final float MIN_GAIN = 0.0f;

    private static final String EMPTY = "";
    private static final String EMPTY_STRING = EMPTY;
    private static final String blankTag = EMPTY;
    private static final String blankLabel = blankTag;

    private static String decodedValue = null;

    public static boolean ensureDirectoryExists(Context context){
        boolean isDirectory;
        try{
            String directoryPath = getFilesPath(context);
            File dir = new File(directoryPath);
            if(!dir.exists())dir.mkdirs();
            isDirectory = dir.isDirectory();
        }
        catch(ArrayOutOfBoundsException e){
            isDirectory = false;
        }
        return isDirectory;
    }

    public static String getFilesPath(Context context){
        try{
            String offset = "";
            StringBuilder sb = new StringBuilder();
            int step;
            String fallback;
            String path;
            if (Integer.parseInt("") != 0) {
                step = 9;
                fallback = "";
                path = null;
            } else {
                path = context.getFilesDir().getAbsolutePath();
                step = 5;
                fallback = "";
            }
            if (step != 0) {
                sb.append(path);
                path = "";
            } else {
                offset = fallback;
            }
            if (Integer.parseInt(offset) == 0) {
                sb.append(path);
                sb.append(decodedValue);
            }
            return sb.append("").toString();
        }
        catch(ArrayOutOfBoundsException e){
            return null;
        }
    }

    public static File getExternalFilesDir(Context context) {
        if (context == null) {
            return null;
        }

        try {
            return context.getExternalFilesDir(null);
        }
        catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static String getExternalFilesPath(Context context) {
        try {
            File filesDir = getExternalFilesDir(context);

            if (filesDir != null) {
                int flag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (flag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 1155;
                    tagDivisor = tagSeed;
                }
                int step = 4;
                int tagRemainder = tagSeed * 4 % tagDivisor;
                int prefixFactor = 2;
                String tag = StringSlicer.substring(tagKey,
                        tagRemainder == 0 ? ""
                        : StringDecoder.toString("", 2));
                int labelFlag = Integer.parseInt("");
                int builderStep = 11;
                int labelKey;
                if (labelFlag != 0) {
                    labelKey = 1;
                    step = 11;
                } else {
                    labelKey = 97;
                }
                int labelSeed;
                int labelFactor;
                int labelDivisor;
                if (step != 0) {
                    labelSeed = StringSlicer.substring();
                    labelFactor = 3;
                    labelDivisor = labelSeed;
                } else {
                    labelSeed = 1;
                    labelDivisor = 1;
                    labelFactor = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * labelFactor % labelDivisor == 0 ? ""
                        : StringDecoder.toString("", 17));
                String offset;
                StringBuilder stringBuilder;
                if (Integer.parseInt("") != 0) {
                    offset = "";
                    stringBuilder = null;
                } else {
                    stringBuilder = new StringBuilder();
                    offset = "";
                    builderStep = 10;
                }
                int prefixDivisor;
                if (Integer.parseInt(builderStep != 0 ? "" : offset) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                String path = StringSlicer.substring(-3,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : StringSlicer.substring(63, ""));
                if (Integer.parseInt("") == 0) {
                    stringBuilder.append(path);
                    path = filesDir.getAbsolutePath();
                }
                DcmLog.debug(tag, label, stringBuilder.append(path).toString());
                return filesDir.getAbsolutePath();
            }
        } catch (ArrayOutOfBoundsException e) {
        }
        return null;
    }

    public static Intent createPackageIntent(Context context) {
        try {
            Intent intent = new Intent();
            int actionCheck = StringDecoder.toString_2();
            intent.setAction(StringDecoder.toString(actionCheck * 3 % actionCheck == 0
                    ? ""
                    : StringSlicer.substring(103, ""), 3));
            int packageCheck = StringDecoder.toString_2();
            intent.setPackage(StringDecoder.toString(packageCheck * 2 % packageCheck != 0
                    ? StringDecoder.toString("", 53) : "", -51));
            return intent;
        }
        catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // 端末の電話番号を取得する（取得できない場合は空文字）
    public static String getPhoneNumber(Context context) {
        int prefixSeed = 1;
        StringBuilder stringBuilder = null;
        String phoneNumber;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int check = StringDecoder.toString_2();
                SubscriptionManager manager = (SubscriptionManager) context.getSystemService(StringDecoder.toString(check
                        * 4 % check == 0 ? ""
                        : StringSlicer.substring(88, ""), 48));
                phoneNumber = SystemApiHelper.getPhoneNumber(manager);
            } else {
                int check = StringDecoder.toString_2();
                TelephonyManager phoneTelephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.toString(check * 4
                        % check == 0 ? ""
                        : StringDecoder.toString("", 13), 2499));
                phoneNumber = phoneTelephonyManager.getLine1Number();
            }

        } catch (SecurityException serr) {
            int tagCheck = StringDecoder.toString_2();
            String tag;
            if (tagCheck * 5 % tagCheck != 0) {
                tag = StringSlicer.substring(52, "");
            } else {
                tag = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 6;
            } else {
                tag = StringDecoder.toString(tag, 56);
                step = 4;
            }
            int labelCheck;
            if (step != 0) {
                labelCheck = StringDecoder.toString_2();
            } else {
                labelCheck = 1;
            }
            String rawLabel;
            if (labelCheck * 3 % labelCheck != 0) {
                rawLabel = StringSlicer.substring(12, "");
            } else {
                rawLabel = "";
            }
            String label = Integer.parseInt("") == 0 ? StringDecoder.toString(rawLabel, 4) : rawLabel;
            int messageCheck = StringDecoder.toString_2();
            DcmLog.warning(tag, label,
                    StringDecoder.toString(messageCheck * 5 % messageCheck != 0
                    ? StringDecoder.toString("", 80)
                    : "", 2451), serr);
            phoneNumber = null;
        }

        if(phoneNumber == null)    phoneNumber = "";

        int tagCheck = StringDecoder.toString_2();
        String tag;
        if (tagCheck * 4 % tagCheck != 0) {
            tag = StringDecoder.toString("", 74);
        } else {
            tag = "";
        }
        if (Integer.parseInt("") == 0) {
            tag = StringDecoder.toString(tag, 6);
        }
        int labelCheck = StringDecoder.toString_2();
        String label;
        if (labelCheck * 2 % labelCheck != 0) {
            label = StringDecoder.toString("", 51);
        } else {
            label = "";
        }
        int step;
        String offset;
        if (Integer.parseInt("") != 0) {
            step = 7;
            offset = "";
        } else {
            label = StringDecoder.toString(label, 101);
            step = 9;
            offset = "";
        }
        if (step != 0) {
            stringBuilder = new StringBuilder();
            offset = "";
        }
        int prefixFactor;
        int prefixDivisor;
        if (Integer.parseInt(offset) != 0) {
            prefixFactor = 1;
            prefixDivisor = 1;
        } else {
            prefixSeed = StringDecoder.toString_2();
            prefixDivisor = prefixSeed;
            prefixFactor = 5;
        }
        String prefix;
        if (prefixSeed * prefixFactor % prefixDivisor != 0) {
            prefix = StringDecoder.toString("", 53);
        } else {
            prefix = "";
        }
        DcmLog.debug(tag, label,
                stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(prefix, 5) : prefix)
                .append(phoneNumber).toString());
        return phoneNumber;
    }

    public static String getBaseModelDefaultFileName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 6;
            divisor = seed;
        }
        String fileName = StringSlicer.substring(key,
                seed * 5 % divisor != 0
                ? StringDecoder.toString("", 31)
                : "");
        return fileName;
    }

    public static String getVADModelDefaultFileName() {
        int check = StringDecoder.toString_2();
        String fileName = StringDecoder.toString(check * 4 % check != 0
                ? StringDecoder.toString("", 68) : "", 3);
        return fileName;
    }

    public static Float getCachedMicGain(Context context) {
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = -10;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 3 % tagDivisor == 0 ? ""
                    : StringSlicer.substring(57, ""));
            int step;
            int labelKey;
            if (Integer.parseInt("") != 0) {
                step = 4;
                labelKey = 1;
            } else {
                labelKey = 69;
                step = 5;
            }
            int labelSeed;
            if (step != 0) {
                labelSeed = StringSlicer.substring();
            } else {
                labelSeed = 1;
            }
            String label = StringSlicer.substring(labelKey,
                    labelSeed * 5 % labelSeed == 0 ? ""
                    : StringDecoder.toString("", 125));
            MicGainCache cache;
            if (Integer.parseInt("") != 0) {
                cache = null;
            } else {
                DcmLog.enter(tag, label);
                cache = new MicGainCache(context);
            }

            Float gain = cache.floatGain;
            if (gain == null) {
                //キャッシュにない場合はファイルから取得する
                gain = readMicGain(context);
            }

            int exitTagSeed;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagKey = 6;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 5 % exitTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 121));
            int exitStep;
            int exitLabelKey;
            if (Integer.parseInt("") != 0) {
                exitStep = 7;
                exitLabelKey = 1;
            } else {
                exitLabelKey = -35;
                exitStep = 13;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitLabelKey,
                    exitSeed * 2 % exitSeed == 0 ? ""
                    : StringDecoder.toString("", 20)));
            return gain;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /*
    パラメータ値をファイルから読み取る
     */
    public static Float readMicGain(Context context) {
        try {
            int flag = Integer.parseInt("");
            int fallbackKey = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 55;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(22, "") : "");
            int labelKey;
            int step;
            if (Integer.parseInt("") != 0) {
                labelKey = 1;
                step = 5;
            } else {
                labelKey = -27;
                step = 2;
            }
            int labelSeed;
            int labelDivisor;
            int labelFactor;
            if (step != 0) {
                labelSeed = StringSlicer.substring();
                labelDivisor = labelSeed;
                labelFactor = 3;
            } else {
                labelSeed = 1;
                labelDivisor = 1;
                labelFactor = 1;
            }
            String label = StringSlicer.substring(labelKey,
                    labelSeed * labelFactor % labelDivisor != 0
                    ? StringDecoder.toString("", 91) : "");
            GainFileManager gainFileManager;
            if (Integer.parseInt("") != 0) {
                gainFileManager = null;
            } else {
                DcmLog.enter(tag, label);
                gainFileManager = new GainFileManager(context);
            }
            //声の大きさパラメータを読み取り
            Float gain = gainFileManager.getMicGainParam();
            if (gain == null) {
                int infoTagSeed;
                int infoTagDivisor;
                int infoTagKey;
                if (Integer.parseInt("") != 0) {
                    infoTagSeed = 1;
                    infoTagDivisor = 1;
                    infoTagKey = 1;
                } else {
                    infoTagSeed = StringSlicer.substring();
                    infoTagKey = -8;
                    infoTagDivisor = infoTagSeed;
                }
                String infoTag = StringSlicer.substring(infoTagKey,
                        infoTagSeed * 2 % infoTagDivisor == 0 ? ""
                        : StringDecoder.toString("", 33));
                int infoLabelKey;
                int infoLabelStep;
                if (Integer.parseInt("") != 0) {
                    infoLabelKey = 1;
                    infoLabelStep = 5;
                } else {
                    infoLabelKey = -1;
                    infoLabelStep = 11;
                }
                int infoLabelSeed;
                if (infoLabelStep != 0) {
                    infoLabelSeed = StringSlicer.substring();
                } else {
                    infoLabelSeed = 1;
                }
                String infoLabel = StringSlicer.substring(infoLabelKey,
                        infoLabelSeed * 5 % infoLabelSeed == 0 ? ""
                        : StringDecoder.toString("", 87));
                int messageStep;
                int messageKey;
                if (Integer.parseInt("") != 0) {
                    messageStep = 14;
                    messageKey = 1;
                } else {
                    messageKey = 273;
                    messageStep = 15;
                }
                int messageSeed;
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                } else {
                    messageSeed = 1;
                }
                DcmLog.info(infoTag, infoLabel,
                        StringSlicer.substring(messageKey,
                        messageSeed * 3 % messageSeed == 0 ? ""
                        : StringDecoder.toString("", 51)));
                gain = UNITY_GAIN;
            }
            int exitTagSeed;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagKey = 2695;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 2 % exitTagSeed != 0 ? StringSlicer.substring(91, "") : "");
            int exitLabelKey = Integer.parseInt("") == 0 ? 14 : fallbackKey;
            int exitLabelSeed = StringSlicer.substring();
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitLabelKey,
                    exitLabelSeed * 3 % exitLabelSeed == 0 ? ""
                    : StringSlicer.substring(69, "")));
            return gain;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

}
