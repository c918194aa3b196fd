package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvano.android.voicecontrollibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sva";
  public static final long VERSION_CODE = 1L;
  public static final String VERSION_NAME = "9P.20.00000";
  public static final String[] NOISE_SUPPRESSOR_AVAILABLE_MODEL_NAMES;

  static {
    // Names are decoded at class load; the field stays null if decoding fails.
    String[] modelNames = null;
    try {
      int firstSeed = StringSlicer.substring();
      String firstName = StringSlicer.substring(5, firstSeed * 3 % firstSeed != 0 ? StringDecoder.toString("egba3`?<vd8h;mu#s\"h$uq~g}}yxwe2ka06c", 83) : "VB79?");
      int secondSeed = StringSlicer.substring();
      modelNames = new String[] {
          firstName
          , StringSlicer.substring(75, secondSeed * 5 % secondSeed == 0 ? "/ay\u007f\u000e" : StringSlicer.substring(32, "180-53>)9?:%=98"))
      };
    } catch (BuildConfigException e) {
    }
    NOISE_SUPPRESSOR_AVAILABLE_MODEL_NAMES = modelNames;
  }
}
