/*
 * Maps nullable integer codes to BROWSER or WEB_VIEW, defaulting to BROWSER.
 */
package jp.ne.d2c.internal.common.enums

enum class OpenMethod(val value: Int) {
    BROWSER(0x1),
    WEB_VIEW(0x2);

    companion object {
        fun valueOf(value: Int?): OpenMethod = values().firstOrNull { it.value == value } ?: BROWSER
    }
}
