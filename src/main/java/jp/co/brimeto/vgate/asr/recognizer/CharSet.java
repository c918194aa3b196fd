package jp.co.brimeto.vgate.asr.recognizer;

/**
 * Character set of result text; UTF8 is the default in both recognize parameter classes.
 */
public enum CharSet {
    UTF8,       ///< UTF8
    SHIFT_JIS,  ///< Shift-Japanese Industrial Standards
}
