/*
 * Pairs each VAST error case with its numeric error code, stored as a string and exposed read-only
 * through code.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast

enum class VastErrorCode(private var mErrorCode: String) {

    XML_PARSE_ERROR("100"),                  //XMLパースエラー
    SCHEMA_VALIDATION_ERROR("101"),            //XMLファイルが有効でない
    NO_SUPPORTED_VERSION("102"),               //サポートされていないVASTバージョン
    TRAFFICKING_ERROR("103"),
    CAN_NOT_PLAY_MEDIA("200"),
    WRAPPER_OVERFLOW("302"),                 //ラッパー数の制限を超えた
    WRAPPER_AFTER_ONE_NO_VAST_RESPONSE("303"),
    MEDIA_FILE_NOT_FOUND("401"),             //メディアファイルを見つけることができない
    MEDIA_FILE_ALL_NO_SUPPORT("403"),        //どのメディアファイルもサポートしていない
    MEDIA_FILE_CANNOT_READ("405"),            //メディアファイルが読み取れない
    UNDEFINED("900");                        //不定エラー

    /**
     * The backing property is private, so code is the only way to read the value; for example,
     * MEDIA_FILE_NOT_FOUND.code is "401".
     */
    val code: String
        get() = mErrorCode

}
