package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

final class CommandVisualizer {

    // Builds the text lines (text, phone book name, voice id, pattern, read out, feelings)
    // of a balloon view command and joins them with the command name.
    private static String visualize_view_balloon(ViewParameter parameter) {
        BalloonViewParameter balloon = (BalloonViewParameter) parameter;
        int guardValue = Integer.parseInt("");
        String feelingsGuard = "";
        int defaultKey = 1;
        int step;
        int value;
        String guard;
        if (guardValue != 0) {
            guard = "";
            step = 6;
            value = 1;
            balloon = null;
        } else {
            value = balloon.getPattern();
            guard = "";
            step = 2;
        }
        int offset;
        int pattern;
        if (step != 0) {
            int readOutValue = balloon.getReadOut();
            guard = "";
            offset = 0;
            pattern = value;
            value = readOutValue;
        } else {
            offset = step + 13;
            pattern = 1;
        }
        int feelingsStep;
        int readOut;
        if (Integer.parseInt(guard) != 0) {
            feelingsStep = offset + 6;
            readOut = 1;
        } else {
            int feelingsValue = balloon.getFeelings();
            readOut = value;
            value = feelingsValue;
            feelingsStep = offset + 12;
        }
        int key;
        int feelings;
        if (feelingsStep != 0) {
            key = AbsTimerStatus$1.insert();
            feelings = value;
            value = key;
        } else {
            feelings = 1;
            key = 1;
        }
        String commandName;
        if (key * 3 % value == 0) {
            commandName = "";
        } else {
            commandName = WaitingDestroyStatus$1.lastIndexOf(108, "");
        }
        int arrayStep;
        String arrayGuard;
        if (Integer.parseInt("") != 0) {
            arrayGuard = "";
            arrayStep = 9;
        } else {
            commandName = AbsTimerStatus$1.insert(commandName, 5);
            arrayGuard = "";
            arrayStep = 7;
        }
        String[] params;
        String[] paramList;
        int builderStep;
        if (arrayStep != 0) {
            params = new String[6];
            arrayGuard = "";
            paramList = params;
            builderStep = 0;
        } else {
            builderStep = arrayStep + 15;
            params = null;
            paramList = null;
        }
        int textStep;
        int textIndex;
        StringBuilder textBuilder;
        if (Integer.parseInt(arrayGuard) != 0) {
            textStep = builderStep + 13;
            textIndex = 1;
            textBuilder = null;
        } else {
            textBuilder = new StringBuilder();
            textStep = builderStep + 9;
            textIndex = 0;
        }
        int textKey;
        int textModulus;
        int textFactor;
        if (textStep != 0) {
            textKey = AbsTimerStatus$1.insert();
            textModulus = textKey;
            textFactor = 5;
        } else {
            textKey = 1;
            textModulus = 1;
            textFactor = 1;
        }
        String textLabel;
        if (textKey * textFactor % textModulus == 0) {
            textLabel = "";
        } else {
            textLabel = WaitingDestroyStatus$1.lastIndexOf(124, "");
        }
        String textGuard;
        int appendStep;
        if (Integer.parseInt("") != 0) {
            textGuard = "";
            appendStep = 9;
        } else {
            textLabel = AbsTimerStatus$1.insert(textLabel, 78);
            textGuard = "";
            appendStep = 15;
        }
        int textEndStep;
        if (appendStep != 0) {
            textBuilder.append(textLabel);
            textLabel = balloon.getText();
            textGuard = "";
            textEndStep = 0;
        } else {
            textEndStep = appendStep + 15;
        }
        int nameStep;
        if (Integer.parseInt(textGuard) != 0) {
            nameStep = textEndStep + 6;
        } else {
            params[textIndex] = textBuilder.append(textLabel).toString();
            nameStep = textEndStep + 12;
            textGuard = "";
        }
        StringBuilder nameBuilder;
        String[] nameParams;
        if (nameStep != 0) {
            nameBuilder = new StringBuilder();
            textGuard = "";
            nameParams = paramList;
        } else {
            nameBuilder = null;
            nameParams = null;
        }
        int nameKey;
        int nameModulus;
        int nameFactor;
        if (Integer.parseInt(textGuard) != 0) {
            nameKey = 1;
            nameModulus = 1;
            nameFactor = 1;
        } else {
            nameKey = AbsTimerStatus$1.insert();
            nameModulus = nameKey;
            nameFactor = 3;
        }
        String nameLabel;
        if (nameKey * nameFactor % nameModulus != 0) {
            nameLabel = AbsTimerStatus$1.insert("", 47);
        } else {
            nameLabel = "";
        }
        StringBuilder nameLine = nameBuilder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(nameLabel, 97) : nameLabel);
        String phoneBookName = balloon.getPhoneBookName();
        String voiceGuard;
        int voiceStep;
        if (Integer.parseInt("") != 0) {
            voiceGuard = "";
            voiceStep = 10;
        } else {
            nameParams[1] = nameLine.append(phoneBookName).toString();
            voiceGuard = "";
            voiceStep = 4;
        }
        StringBuilder voiceBuilder;
        String[] voiceParams;
        int voiceIndex;
        if (voiceStep != 0) {
            voiceBuilder = new StringBuilder();
            voiceGuard = "";
            voiceParams = paramList;
            voiceIndex = 2;
        } else {
            voiceIndex = 1;
            voiceBuilder = null;
            voiceParams = null;
        }
        int voiceKey;
        int voiceModulus;
        int voiceFactor;
        if (Integer.parseInt(voiceGuard) != 0) {
            voiceKey = 1;
            voiceModulus = 1;
            voiceFactor = 1;
        } else {
            voiceKey = AbsTimerStatus$1.insert();
            voiceModulus = voiceKey;
            voiceFactor = 4;
        }
        String voiceLabel;
        if (voiceKey * voiceFactor % voiceModulus != 0) {
            voiceLabel = WaitingDestroyStatus$1.lastIndexOf(38, "");
        } else {
            voiceLabel = "";
        }
        String voiceIdGuard;
        int voiceAppendStep;
        if (Integer.parseInt("") != 0) {
            voiceIdGuard = "";
            voiceAppendStep = 10;
        } else {
            voiceLabel = AbsTimerStatus$1.insert(voiceLabel, 38);
            voiceIdGuard = "";
            voiceAppendStep = 12;
        }
        int voiceId;
        int voiceEndStep;
        if (voiceAppendStep != 0) {
            voiceBuilder.append(voiceLabel);
            voiceId = balloon.getVoiceId();
            voiceIdGuard = "";
            voiceEndStep = 0;
        } else {
            voiceEndStep = voiceAppendStep + 12;
            voiceId = 1;
        }
        if (Integer.parseInt(voiceIdGuard) != 0) {
            voiceEndStep += 7;
        } else {
            voiceParams[voiceIndex] = voiceBuilder.append(voiceId).toString();
            voiceEndStep += 8;
            voiceIdGuard = "";
        }
        StringBuilder patternBuilder;
        String[] lineParams;
        int lineIndex;
        if (voiceEndStep != 0) {
            patternBuilder = new StringBuilder();
            voiceIdGuard = "";
            lineParams = paramList;
            lineIndex = 3;
        } else {
            lineIndex = 1;
            patternBuilder = null;
            lineParams = null;
        }
        if (Integer.parseInt(voiceIdGuard) == 0) {
            patternBuilder.append(Integer.toString(pattern));
        }
        StringBuilder patternLine = patternBuilder.append("");
        String patternName;
        if (pattern == 1) {
            int code = AbsTimerStatus$1.insert();
            patternName = AbsTimerStatus$1.insert(code * 4 % code != 0 ? AbsTimerStatus$1.insert("", 16)
                    : "", 1995);
        } else if (pattern == 2) {
            int code = AbsTimerStatus$1.insert();
            patternName = AbsTimerStatus$1.insert(code * 3 % code == 0 ? ""
                    : AbsTimerStatus$1.insert("", 79), 188);
        } else {
            int code = AbsTimerStatus$1.insert();
            patternName = AbsTimerStatus$1.insert(code * 4 % code == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(24, ""), 101);
        }
        String patternText = patternLine.append(patternName).toString();
        String readOutGuard;
        int readOutStep;
        if (Integer.parseInt("") != 0) {
            readOutGuard = "";
            readOutStep = 12;
        } else {
            lineParams[lineIndex] = patternText;
            readOutGuard = "";
            lineParams = paramList;
            lineIndex = 4;
            readOutStep = 15;
        }
        StringBuilder readOutBuilder;
        if (readOutStep != 0) {
            readOutBuilder = new StringBuilder();
            readOutGuard = "";
        } else {
            readOutBuilder = null;
        }
        if (Integer.parseInt(readOutGuard) == 0) {
            readOutBuilder.append(Integer.toString(readOut));
        }
        StringBuilder readOutLine = readOutBuilder.append("");
        String readOutName;
        if (readOut == 1) {
            int code = AbsTimerStatus$1.insert();
            readOutName = AbsTimerStatus$1.insert(code * 2 % code == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(43, ""), 5);
        } else {
            int code = AbsTimerStatus$1.insert();
            readOutName = AbsTimerStatus$1.insert(code * 2 % code == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(18, ""), 2109);
        }
        String readOutText = readOutLine.append(readOutName).toString();
        int feelingsLineStep;
        if (Integer.parseInt("") != 0) {
            feelingsLineStep = 11;
            feelingsGuard = "";
        } else {
            lineParams[lineIndex] = readOutText;
            lineParams = paramList;
            feelingsLineStep = 3;
            lineIndex = 5;
        }
        StringBuilder feelingsBuilder;
        if (feelingsLineStep != 0) {
            feelingsBuilder = new StringBuilder();
            feelingsGuard = "";
        } else {
            feelingsBuilder = null;
        }
        int feelingsKey;
        int feelingsModulus;
        int feelingsFactor;
        if (Integer.parseInt(feelingsGuard) != 0) {
            feelingsKey = 1;
            feelingsModulus = 1;
            feelingsFactor = 1;
        } else {
            feelingsKey = AbsTimerStatus$1.insert();
            feelingsModulus = feelingsKey;
            feelingsFactor = 4;
        }
        String feelingsLabel;
        if (feelingsKey * feelingsFactor % feelingsModulus == 0) {
            feelingsLabel = "";
        } else {
            feelingsLabel = AbsTimerStatus$1.insert("", 97);
        }
        StringBuilder feelingsLine = feelingsBuilder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(feelingsLabel, 2091) : feelingsLabel);
        String feelingsName;
        if (feelings == 2049) {
            int code = AbsTimerStatus$1.insert();
            feelingsName = AbsTimerStatus$1.insert(code * 3 % code == 0 ? ""
                    : AbsTimerStatus$1.insert("", 123), 4);
        } else {
            String nameSource;
            int nameShift;
            if (feelings != 1) {
                if (feelings == 2050) {
                    int code = AbsTimerStatus$1.insert();
                    feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                            ? AbsTimerStatus$1.insert("", 67)
                            : "", 4);
                } else {
                    int defaultFactor = 2;
                    String altSource;
                    int altShift;
                    if (feelings != 2) {
                        if (feelings == 2051) {
                            int code = AbsTimerStatus$1.insert();
                            feelingsName = AbsTimerStatus$1.insert(code * 5 % code != 0
                                    ? WaitingDestroyStatus$1.lastIndexOf(60,
                                    "")
                                    : "", -8);
                        } else if (feelings == 3) {
                            int code = AbsTimerStatus$1.insert();
                            feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                                    ? AbsTimerStatus$1.insert("", 6)
                                    : "", 3481);
                        } else if (feelings == 2052) {
                            int code = AbsTimerStatus$1.insert();
                            feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                                    ? AbsTimerStatus$1.insert("", 9)
                                    : "", 15);
                        } else {
                            String otherSource;
                            int otherShift;
                            if (feelings == 4) {
                                int code = AbsTimerStatus$1.insert();
                                otherSource = code * 3 % code != 0
                                        ? WaitingDestroyStatus$1.lastIndexOf(99,
                                        "")
                                        : "";
                                otherShift = 3;
                                feelingsName = AbsTimerStatus$1.insert(otherSource, otherShift);
                            } else if (feelings == 2053) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 4 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("", 27), 6);
                            } else if (feelings == 5) {
                                int code = AbsTimerStatus$1.insert();
                                nameSource = code * 2 % code == 0 ? ""
                                        : AbsTimerStatus$1.insert("", 21);
                                nameShift = 6;
                                feelingsName = AbsTimerStatus$1.insert(nameSource, nameShift);
                            } else if (feelings == 2054) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 5 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("", 56), -35);
                            } else if (feelings == 6) {
                                int code = AbsTimerStatus$1.insert();
                                nameSource = code * 4 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("",
                                        10);
                                nameShift = 713;
                                feelingsName = AbsTimerStatus$1.insert(nameSource, nameShift);
                            } else if (feelings == 2055) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 3 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("", 79), 4);
                            } else if (feelings == 7) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 5 % code != 0
                                        ? AbsTimerStatus$1.insert("", 10)
                                        : "", 78);
                            } else if (feelings != 2056) {
                                if (feelings == 8) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 4 % code == 0
                                            ? ""
                                            : WaitingDestroyStatus$1.lastIndexOf(83, ""), 77);
                                } else if (feelings == 2057) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                                            ? AbsTimerStatus$1.insert("", 28)
                                            : "", 213);
                                } else if (feelings == 9) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 2 % code != 0
                                            ? WaitingDestroyStatus$1.lastIndexOf(13,
                                            "")
                                            : "", 4);
                                } else if (feelings == 2058) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 4 % code == 0
                                            ? ""
                                            : AbsTimerStatus$1.insert("", 35), 4);
                                } else if (feelings == 10) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 5 % code != 0
                                            ? WaitingDestroyStatus$1.lastIndexOf(38,
                                            "")
                                            : "", 6);
                                } else if (feelings == 0) {
                                    int code = AbsTimerStatus$1.insert();
                                    altSource = code * 2 % code != 0 ? AbsTimerStatus$1.insert("", 58)
                                            : "";
                                    altShift = 407;
                                    feelingsName = AbsTimerStatus$1.insert(altSource, altShift);
                                } else {
                                    // Unknown feelings value: label followed by the raw number.
                                    StringBuilder defaultBuilder = new StringBuilder();
                                    int defaultModulus;
                                    if (Integer.parseInt("") != 0) {
                                        defaultFactor = 1;
                                        defaultModulus = 1;
                                    } else {
                                        defaultKey = AbsTimerStatus$1.insert();
                                        defaultModulus = defaultKey;
                                    }
                                    String defaultLabel;
                                    if (defaultKey * defaultFactor % defaultModulus == 0) {
                                        defaultLabel = "";
                                    } else {
                                        defaultLabel = WaitingDestroyStatus$1.lastIndexOf(33, "");
                                    }
                                    feelingsName = defaultBuilder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(defaultLabel, 3)
                                            : defaultLabel).append(Integer.toString(feelings)).toString();
                                }
                            } else {
                                int code = AbsTimerStatus$1.insert();
                                otherSource = code * 5 % code != 0 ? AbsTimerStatus$1.insert("", 62)
                                        : "";
                                otherShift = 57;
                                feelingsName = AbsTimerStatus$1.insert(otherSource, otherShift);
                            }
                        }
                    } else {
                        int code = AbsTimerStatus$1.insert();
                        altSource = code * 2 % code == 0 ? ""
                                : AbsTimerStatus$1.insert("", 90);
                        altShift = 23;
                        feelingsName = AbsTimerStatus$1.insert(altSource, altShift);
                    }
                }
            } else {
                int code = AbsTimerStatus$1.insert();
                nameSource = code * 5 % code != 0 ? WaitingDestroyStatus$1.lastIndexOf(25, "")
                        : "";
                nameShift = 4;
                feelingsName = AbsTimerStatus$1.insert(nameSource, nameShift);
            }
        }
        lineParams[lineIndex] = feelingsLine.append(feelingsName).toString();
        return buildParameter(commandName, paramList);
    }
}
