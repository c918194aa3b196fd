package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class SoundModel implements EventNotifier {
    private static int fileCount;
    private String uuidFilePath;
    private String recordFilePath;
    private SoundModelEngine soundModelEngine;
    private LogLevel3 state = LogLevel3.INITIAL;
    private Context context;
    private EventNotifier eventListener;

    // Moves to the error state and stops the engine, logging any failure to stop it.
    private void onFailure(String message) {
        LogLevel3 errorState = LogLevel3.ERROR;
        int i;
        StringBuilder builder;
        String text;
        if (Integer.parseInt("") != 0) {
            i = 12;
            builder = null;
            text = "";
        } else {
            builder = new StringBuilder();
            i = 10;
            text = "";
        }
        int parseInt = Integer.parseInt(i != 0 ? "" : text);
        int i1 = 1;
        int i2;
        int i3;
        int i4;
        if (parseInt != 0) {
            i2 = 1;
            i3 = 1;
            i4 = 1;
        } else {
            i2 = StringSlicer.substring();
            i4 = 53;
            i3 = i2;
        }
        String prefix = StringSlicer.substring(i4,
                i2 * 4 % i3 != 0
                ? StringDecoder.toString("",
                75) : "");
        if (Integer.parseInt("") == 0) {
            builder.append(prefix);
            builder.append(message);
        }
        changeState(errorState, builder.toString());
        SoundModelEngine engine = this.soundModelEngine;
        if (engine != null) {
            try {
                engine.stop();
            } catch (InvalidStateException exception) {
                int i5;
                int i6;
                if (Integer.parseInt("") != 0) {
                    i5 = 1;
                    i6 = 1;
                } else {
                    i5 = StringSlicer.substring();
                    i6 = 663;
                }
                String tag = StringSlicer.substring(i6,
                        i5 * 5 % i5 == 0 ? ""
                        : StringDecoder.toString("", 34));
                int i7;
                int i8;
                if (Integer.parseInt("") != 0) {
                    i7 = 5;
                    i8 = 1;
                } else {
                    i8 = 1769;
                    i7 = 13;
                }
                int substring;
                if (i7 != 0) {
                    substring = StringSlicer.substring();
                } else {
                    substring = 1;
                }
                String method = StringSlicer.substring(i8,
                        substring * 5 % substring != 0 ? StringSlicer.substring(114, "")
                        : "");
                int i9;
                int i10;
                if (Integer.parseInt("") != 0) {
                    i9 = 11;
                    i10 = 1;
                } else {
                    i10 = 35;
                    i9 = 14;
                }
                if (i9 != 0) {
                    i1 = StringSlicer.substring();
                }
                DcmLog.error(tag, method,
                        StringSlicer.substring(i10,
                        i1 * 3 % i1 != 0
                        ? StringSlicer.substring(69, "")
                        : ""), exception);
            }
        }
    }

    private String toFilePath(String fileName) {
        try {
            return new StringBuilder().append(Integer.parseInt("") != 0 ? null : Util.getFilesPath(context)).append(fileName).toString();
        } catch (ParseException exception) {
            return null;
        }
    }

    // Copies the recorded file into a numbered WAV file, prefixed with a 44-byte header.
    private boolean writeWavFile() {
        int key = StringDecoder.key();
        String text1;
        if (key * 5 % key != 0) {
            text1 = StringDecoder.toString("", 26);
        } else {
            text1 = "";
        }
        String text2 = "";
        int i;
        if (Integer.parseInt("") != 0) {
            i = 8;
        } else {
            text1 = StringDecoder.toString(text1, 5);
            i = 3;
        }
        int i1 = 1;
        int key1;
        int i2;
        int i3;
        if (i != 0) {
            key1 = StringDecoder.key();
            i2 = key1;
            i3 = 3;
        } else {
            key1 = 1;
            i2 = 1;
            i3 = 1;
        }
        int i4 = key1 * i3 % i2;
        String text3 = "";
        String text4;
        if (i4 != 0) {
            text4 = StringSlicer.substring(114, "");
        } else {
            text4 = "";
        }
        int parseInt = Integer.parseInt("");
        String text5 = "";
        int i5 = 4;
        String text6;
        int i6;
        if (parseInt != 0) {
            text6 = "";
            i6 = 14;
        } else {
            text4 = StringDecoder.toString(text4, 3);
            text6 = "";
            i6 = 4;
        }
        StringBuilder builder;
        if (i6 != 0) {
            DcmLog.enter(text1, text4);
            builder = new StringBuilder();
            text6 = "";
        } else {
            builder = null;
        }
        int i7;
        int i8;
        int i9;
        if (Integer.parseInt(text6) != 0) {
            i7 = 1;
            i8 = 1;
            i9 = 1;
        } else {
            i7 = StringDecoder.key();
            i8 = i7;
            i9 = 2;
        }
        String text7;
        if (i7 * i9 % i8 != 0) {
            text7 = StringSlicer.substring(77, "");
        } else {
            text7 = "";
        }
        int parseInt1 = Integer.parseInt("");
        int i10 = 10;
        String text8;
        int i11;
        if (parseInt1 != 0) {
            text8 = "";
            i11 = 10;
        } else {
            text7 = StringDecoder.toString(text7, 5);
            text8 = "";
            i11 = 6;
        }
        if (i11 != 0) {
            builder.append(text7);
            builder.append(fileCount);
            text8 = "";
        }
        int i12;
        int i13;
        int i14;
        if (Integer.parseInt(text8) != 0) {
            i12 = 1;
            i13 = 1;
            i14 = 1;
        } else {
            i12 = StringDecoder.key();
            i13 = i12;
            i14 = 3;
        }
        String text9;
        if (i12 * i14 % i13 == 0) {
            text9 = "";
        } else {
            text9 = StringSlicer.substring(100, "");
        }
        String text10;
        int i15;
        if (Integer.parseInt("") != 0) {
            text10 = "";
            i15 = 14;
        } else {
            text9 = StringDecoder.toString(text9, 533);
            text10 = "";
            i15 = 10;
        }
        String wavName;
        if (i15 != 0) {
            wavName = builder.append(text9).toString();
            text10 = "";
        } else {
            wavName = null;
        }
        int i16;
        String wavPath;
        if (Integer.parseInt(text10) != 0) {
            wavPath = null;
            i16 = 15;
        } else {
            wavPath = toFilePath(wavName);
            i16 = 2;
        }
        int key2;
        int i17;
        if (i16 != 0) {
            key2 = StringDecoder.key();
            i17 = key2;
        } else {
            i17 = 1;
            key2 = 1;
            wavPath = null;
        }
        String text13;
        if (i17 * 4 % key2 == 0) {
            text13 = "";
        } else {
            text13 = StringDecoder.toString("", 122);
        }
        int i18;
        if (Integer.parseInt("") != 0) {
            i18 = 4;
        } else {
            text13 = StringDecoder.toString(text13, 12);
            i18 = 7;
        }
        int key3;
        if (i18 != 0) {
            key3 = StringDecoder.key();
        } else {
            key3 = 1;
        }
        if (key3 * 2 % key3 != 0) {
            text3 = StringDecoder.toString("", 7);
        }
        int parseInt2 = Integer.parseInt("");
        int i19 = 13;
        String text14;
        int i20;
        if (parseInt2 != 0) {
            text14 = "";
            i20 = 12;
        } else {
            text3 = StringDecoder.toString(text3, 3);
            text14 = "";
            i20 = 13;
        }
        StringBuilder builder1;
        if (i20 != 0) {
            builder1 = new StringBuilder();
            text14 = "";
        } else {
            builder1 = null;
        }
        int i21;
        int i22;
        int i23;
        if (Integer.parseInt(text14) != 0) {
            i21 = 1;
            i22 = 1;
            i23 = 1;
        } else {
            i21 = StringDecoder.key();
            i23 = 3;
            i22 = i21;
        }
        String text15;
        if (i21 * i23 % i22 != 0) {
            text15 = StringDecoder.toString("", 118);
        } else {
            text15 = "";
        }
        String text16;
        int i24;
        if (Integer.parseInt("") != 0) {
            text16 = "";
            i24 = 14;
        } else {
            text15 = StringDecoder.toString(text15, 124);
            text16 = "";
            i24 = 6;
        }
        SoundModel self;
        if (i24 != 0) {
            builder1.append(text15);
            self = this;
            text16 = "";
        } else {
            self = null;
        }
        int i25;
        String text17;
        if (Integer.parseInt(text16) != 0) {
            i25 = 4;
            text17 = null;
        } else {
            text17 = builder1.append(self.recordFilePath).toString();
            i25 = 7;
        }
        int key4;
        if (i25 != 0) {
            DcmLog.debug(text13, text3, text17);
            key4 = StringDecoder.key();
        } else {
            key4 = 1;
        }
        String text18;
        if (key4 * 4 % key4 != 0) {
            text18 = StringDecoder.toString("", 23);
        } else {
            text18 = "";
        }
        int i26;
        if (Integer.parseInt("") != 0) {
            i26 = 9;
        } else {
            text18 = StringDecoder.toString(text18, 793);
            i26 = 7;
        }
        int key5;
        if (i26 != 0) {
            key5 = StringDecoder.key();
        } else {
            key5 = 1;
        }
        String text19;
        if (key5 * 3 % key5 != 0) {
            text19 = StringDecoder.toString("", 54);
        } else {
            text19 = "";
        }
        String text20;
        int i27;
        if (Integer.parseInt("") != 0) {
            text20 = "";
            i27 = 4;
        } else {
            text19 = StringDecoder.toString(text19, 39);
            text20 = "";
            i27 = 8;
        }
        StringBuilder builder2;
        if (i27 != 0) {
            builder2 = new StringBuilder();
            text20 = "";
        } else {
            builder2 = null;
        }
        int i28;
        int i29;
        int i30;
        if (Integer.parseInt(text20) != 0) {
            i28 = 1;
            i29 = 1;
            i30 = 1;
        } else {
            i28 = StringDecoder.key();
            i30 = 3;
            i29 = i28;
        }
        String text21;
        if (i28 * i30 % i29 != 0) {
            text21 = StringDecoder.toString("", 84);
        } else {
            text21 = "";
        }
        DcmLog.debug(text18, text19,
                builder2.append(Integer.parseInt("") == 0 ? StringDecoder.toString(text21, -16) : text21)
                .append(wavPath).toString());
        byte[] buffer = new byte[100];
        try {
            FileInputStream input = new FileInputStream(recordFilePath);
            String text22;
            int i31;
            FileOutputStream output;
            if (Integer.parseInt("") != 0) {
                text22 = "";
                i31 = 13;
                input = null;
                output = null;
            } else {
                output = new FileOutputStream(wavPath);
                text22 = "";
                i31 = 9;
            }
            FileChannel channel;
            if (i31 != 0) {
                channel = input.getChannel();
                text22 = "";
            } else {
                output = null;
                channel = null;
            }
            int parseInt3 = Integer.parseInt(text22);
            long emptySize = 0L;
            long dataSize;
            long size;
            int i32;
            if (parseInt3 != 0) {
                dataSize = 0L;
                size = 0L;
                i32 = 6;
            } else {
                size = channel.size();
                dataSize = size;
                i32 = 14;
            }
            output.write(WavHeader.create(dataSize, i32 != 0 ? size + 44L : emptySize), 0, 44);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            input.close();
            String text23;
            int i33;
            int i34;
            if (Integer.parseInt("") != 0) {
                text23 = "";
                i33 = 1;
                i34 = 12;
            } else {
                output.close();
                i33 = fileCount;
                text23 = "";
                i34 = 3;
            }
            if (i34 != 0) {
                fileCount = i33 + 1;
                text23 = "";
            }
            int i35;
            if (Integer.parseInt(text23) != 0) {
                i35 = 1;
            } else {
                logSoundModelState();
                i35 = StringDecoder.key();
            }
            String text24;
            if (i35 * 2 % i35 != 0) {
                text24 = StringDecoder.toString("", 61);
            } else {
                text24 = "";
            }
            if (Integer.parseInt("") == 0) {
                text24 = StringDecoder.toString(text24, 4);
                i10 = 12;
            }
            int key6;
            if (i10 != 0) {
                key6 = StringDecoder.key();
            } else {
                key6 = 1;
            }
            DcmLog.exit(text24,
                    StringDecoder.toString(key6 * 4 % key6 != 0
                    ? StringDecoder.toString("", 44) : "", 81));
            return true;
        } catch (IOException exception) {
            int key6 = StringDecoder.key();
            String text22;
            if (key6 * 3 % key6 == 0) {
                text22 = "";
            } else {
                text22 = StringSlicer.substring(39, "");
            }
            int i31;
            if (Integer.parseInt("") != 0) {
                i31 = 13;
            } else {
                text22 = StringDecoder.toString(text22, 455);
                i31 = 15;
            }
            int key7;
            if (i31 != 0) {
                key7 = StringDecoder.key();
            } else {
                key7 = 1;
            }
            String text23;
            if (key7 * 4 % key7 != 0) {
                text23 = StringDecoder.toString("", 27);
            } else {
                text23 = "";
            }
            if (Integer.parseInt("") == 0) {
                text23 = StringDecoder.toString(text23, 117);
                i19 = 4;
            }
            int key8;
            if (i19 != 0) {
                key8 = StringDecoder.key();
            } else {
                key8 = 1;
            }
            String text24;
            if (key8 * 5 % key8 != 0) {
                text24 = StringSlicer.substring(108, "");
            } else {
                text24 = "";
            }
            String text25;
            int i32;
            if (Integer.parseInt("") != 0) {
                text25 = "";
                i32 = 12;
            } else {
                text24 = StringDecoder.toString(text24, 5);
                i32 = 2;
                text25 = "";
            }
            SoundModel self1;
            if (i32 != 0) {
                DcmLog.error(text22, text23, text24, exception);
                self1 = this;
                text25 = "";
            } else {
                self1 = null;
            }
            int i33;
            int i34;
            int i35;
            if (Integer.parseInt(text25) != 0) {
                i33 = 1;
                i34 = 1;
                i35 = 1;
            } else {
                i33 = StringDecoder.key();
                i34 = i33;
                i35 = 4;
            }
            String text26;
            if (i33 * i35 % i34 != 0) {
                text26 = StringSlicer.substring(116, "");
            } else {
                text26 = "";
            }
            int i36;
            if (Integer.parseInt("") != 0) {
                i36 = 3;
            } else {
                i36 = 3;
                text26 = StringDecoder.toString(text26, 3);
            }
            self1.onFailure(text26);
            int key9 = StringDecoder.key();
            String text27;
            if (key9 * 4 % key9 != 0) {
                text27 = StringDecoder.toString("", 111);
            } else {
                text27 = "";
            }
            if (Integer.parseInt("") == 0) {
                text27 = StringDecoder.toString(text27, 539);
            }
            int key10 = StringDecoder.key();
            String text28;
            if (key10 * 4 % key10 != 0) {
                text28 = StringDecoder.toString("", 85);
            } else {
                text28 = "";
            }
            String text29;
            int i37;
            if (Integer.parseInt("") != 0) {
                text29 = "";
                i37 = 5;
            } else {
                text28 = StringDecoder.toString(text28, 98);
                text29 = "";
                i37 = 14;
            }
            StringBuilder builder3;
            if (i37 != 0) {
                builder3 = new StringBuilder();
                text29 = "";
            } else {
                builder3 = null;
            }
            int i38;
            if (Integer.parseInt(text29) != 0) {
                i36 = 1;
                i38 = 1;
            } else {
                i38 = StringDecoder.key();
            }
            String text30;
            if (i38 * i36 % i38 == 0) {
                text30 = "";
            } else {
                text30 = StringDecoder.toString("", 126);
            }
            String text31;
            if (Integer.parseInt("") != 0) {
                text31 = "";
                i5 = 15;
            } else {
                text30 = StringDecoder.toString(text30, 148);
                text31 = "";
            }
            if (i5 != 0) {
                builder3.append(text30);
                text30 = recordFilePath;
                text31 = "";
            }
            if (Integer.parseInt(text31) == 0) {
                builder3.append(text30);
                i1 = StringDecoder.key();
            }
            String text32;
            if (i1 * 2 % i1 == 0) {
                text32 = "";
            } else {
                text32 = StringSlicer.substring(39, "");
            }
            int i39;
            if (Integer.parseInt("") != 0) {
                text5 = "";
                i39 = 9;
            } else {
                text32 = StringDecoder.toString(text32, -50);
                i39 = 12;
            }
            if (i39 != 0) {
                builder3.append(text32);
                builder3.append(wavPath);
            } else {
                text2 = text5;
            }
            if (Integer.parseInt(text2) == 0) {
                builder3.append("");
            }
            DcmLog.error(text27, text28, builder3.toString());
            return false;
        }
    }
}
