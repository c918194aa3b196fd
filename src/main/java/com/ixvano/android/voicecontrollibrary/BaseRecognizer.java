/*
 * Holds the name and version of a speech recognition engine and answers the NAME and VERSION
 * property queries of the Recognizer interface from them, leaving recognition itself to
 * subclasses. The engine name also serves as its identity: matchesModule compares it with a
 * ModuleInfo's name, and buildErrorInfo builds error information only for a module that matches.
 * Error types and negative numeric codes are converted both ways, so a negative return value held
 * by a module can be turned back into an ErrorType when the error information is built.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.common.PropertyKey;

/**
 * 音声認識エンジンラッパークラス<br>.
 * 認識エンジンに依らない処理をまとめる<br>
 *
 */
public abstract class BaseRecognizer implements Recognizer {

    /**
     * TAG.
     */
    private static final String TAG = "";

    /**
     * 音声認識エンジン名.
     */
    private String name = null;

    /**
     * 音声認識エンジンバージョン.
     */
    private String version = null;

    /*
     * ======================================
     * 標準メソッド(オーバーライド)<br>
     * ======================================
     */

    /**
     * コンストラクタ<br>
     *
     * @param initName
     *            音声認識エンジン名
     * @param initVersion
     *            音声認識エンジンバージョン
     */
    public BaseRecognizer(String initName, String initVersion) {
        // 親のコンストラクタを呼び出す.
        super();
        // メソッド実行ログ
        int key = StringSlicer.key();
        String tag = StringSlicer.slice(49, key * 4 % key != 0 ? StringSlicer.slice(86, "") : "");
        key = StringSlicer.key();
        DcmLog.enter(tag, StringSlicer.slice(5, key * 3 % key != 0 ? StringDecoder.decode("", 60) : ""));

        // 音声認識エンジン名
        if (initName != null) {
            // A supplied name is kept as given; otherwise the subclass's canonical class name
            // identifies the engine, and this value is what matchesModule later compares against
            // module names.
            this.name = initName;
        } else {
            this.name = getClass().getCanonicalName();
        }

        // 音声認識エンジンバージョン
        this.version = initVersion;

        // メソッド終了ログ
        key = StringSlicer.key();
        tag = StringSlicer.slice(429, key * 5 % key == 0 ? "" : StringSlicer.slice(73, ""));
        key = StringSlicer.key();
        DcmLog.exit(tag, StringSlicer.slice(15, key * 3 % key == 0 ? "" : StringSlicer.slice(37, "")));
    }

    /**
     * 音声認識エンジン名の取得.<br>
     *
     * @return String 音声認識エンジン名
     */
    private String getName() {
        return this.name;
    }

    /**
     * 音声認識エンジンバージョンの取得.<br>
     *
     * @return String 音声認識エンジンバージョン
     */
    private String getVersion() {
        return this.version;
    }

    /**
     * プロパティ取得.
     */
    @Override
    public String getProperty(final PropertyKey key) {
        // Stays null for any key other than NAME and VERSION, and also when the matching field is
        // null (the version is stored unchecked), so callers must handle a null result.
        String ret = null;

        try {
            // 音声認識エンジン名
            if (PropertyKey.NAME == key) {
                // Keys are compared by reference, so only the exact NAME and VERSION constants are
                // recognised.
                ret = this.name;
            } else if (PropertyKey.VERSION == key) { // 音声認識エンジンバージョン
                ret = this.version;
            }
        } catch (CommonRecognizer$IOException e) {
            // 例外が発生した場合はnullを返す.
        }

        return ret;
    }

    /**
     * 音声認識モジュールの情報が自身のものかの判定.
     *
     * @param module
     *            音声認識モジュールの情報
     * @return 自身の情報ならばtrue, otherwise false
     */
    private boolean matchesModule(ModuleInfo module) {
        boolean ret = false;
        try {
            // Read through getProperty rather than the field, so a subclass that overrides
            // getProperty changes which modules count as its own.
            final String name = getProperty(PropertyKey.NAME);
            // A null module or a null engine name yields false rather than a NullPointerException;
            // otherwise the match is a case-sensitive String.equals, which is also false when the
            // module's name is null.
            if (module != null && name != null) {
                ret = name.equals(module.getName());
            }
        } catch (CommonRecognizer$IOException e) {
        }
        return ret;
    }

    /**
     * エラー情報生成.
     *
     * @param ret
     *            Ret
     * @param module
     *            ModuleInfo
     * @param errorMsg
     *            エラーメッセージ
     * @param errorClass
     *            エラーが発生した箇所のクラス
     * @return エラー情報
     */
    public ErrorInfoEntity buildErrorInfo(Ret ret, ModuleInfo module, String errorMsg, String errorClass) {
        boolean matches = false;
        ErrorInfoEntity errorInfo = null;
        try {
            // メソッド実行ログ
            int seed = StringDecoder.seed();
            String tag = seed * 2 % seed != 0 ? StringSlicer.slice(29, "") : "";
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                tag = StringDecoder.decode(tag, 26);
                step = 7;
            }
            seed = step != 0 ? StringDecoder.seed() : 1;
            String message = seed * 4 % seed != 0 ? StringDecoder.decode("", 38) : "";
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                message = StringDecoder.decode(message, -36);
                step = 9;
            }
            if (step != 0) {
                DcmLog.enter(tag, message);
            }

            // Error information is built only for a module this engine owns; for a foreign or null
            // module errorInfo stays null and null is returned.
            matches = matchesModule(module);
            if (matches) {
                // module is non-null here because matchesModule returned true. A non-negative
                // module return value gives plain error information, while a negative one is
                // converted to an ErrorType, for example -1 to the first constant; a code beyond
                // the constants gives a null type to createErrorInfoWithType.
                errorInfo = (module.getRet() >= 0) ? Util.createErrorInfo(errorMsg, ret, errorClass)
                        : Util.createErrorInfoWithType(errorMsg, ret, codeToErrorType(module.getRet()), errorClass);
            }

            // 結果返却ログ
            seed = StringDecoder.seed();
            tag = seed * 5 % seed == 0 ? "" : StringSlicer.slice(115, "");
            if (Integer.parseInt("") != 0) {
                step = 6;
            } else {
                tag = StringDecoder.decode(tag, -46);
                step = 12;
            }
            seed = step != 0 ? StringDecoder.seed() : 1;
            DcmLog.exit(tag, StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 121), 33));
            return errorInfo;
        } catch (CommonRecognizer$IOException e) {
            // A failure while building is reported as null, the same result as a module that does
            // not match.
            return null;
        }
    }

    /**
     * エラータイプをエラーコードに変換.
     *
     * @param errorType
     *            エラータイプ
     * @return エラーコード
     */
    public int errorTypeToCode(ErrorType errorType) {
        // A null type maps to 0, a value no type produces, so 0 means there is no error type.
        int code = 0;
        try {
            if (errorType != null) {
                code = errorType.ordinal();
                if (Integer.parseInt("") == 0) {
                    // Shifting by one keeps ordinal 0 off the reserved value 0; after negation
                    // ordinal 0 becomes -1 and ordinal 3 becomes -4.
                    code += 1;
                }
                code = code * (-1);
            }
        } catch (CommonRecognizer$IOException e) {
        }

        return code;
    }

    /**
     * エラーコードをエラータイプに変換.
     *
     * @param errorCode
     *            エラーコード
     * @return エラータイプ
     */
    private ErrorType codeToErrorType(int errorCode) {
        // Only negative codes name a type; 0 and positive codes return null.
        ErrorType errorType = null;
        try {
            if (errorCode < 0) {
                int errorIndex;
                if (Integer.parseInt("") != 0) {
                    errorIndex = 1;
                } else {
                    // Undoes errorTypeToCode: -1 gives index 0, and -4 gives index 3.
                    errorIndex = errorCode * (-1) - 1;
                }
                // Codes more negative than the number of constants would index past the array, so
                // the result is left null instead.
                if (ErrorType.values().length > errorIndex) {
                    errorType = ErrorType.values()[errorIndex];
                }
            }
        } catch (CommonRecognizer$IOException e) {
        }

        return errorType;
    }

}
