/*
 * Process-wide wrapper over one private SharedPreferences file that stores string and string-set
 * values. init must run before any other call, because both lateinit fields stay unset until then
 * and any access would throw.
 */
package jp.ne.d2c.internal.common

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceManager {
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One editor is created in init and reused by every put and remove.
     */
    private lateinit var editor: SharedPreferences.Editor
    private const val SP_NAME = "allox_sdk"

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    fun getStringSet(
        key: String,
        defaultValue: Set<String>
    ): Set<String> {
        val strings = sharedPreferences.getStringSet(key, defaultValue)
        if (strings != null) {
            return strings
        }
        return emptySet()
    }

    fun getString(
        key: String,
        defaultValue: String
    ): String {
        val str = sharedPreferences.getString(key, defaultValue)
        return str ?: ""

    }

    /**
     * apply updates the in-memory values at once and writes to disk asynchronously, so a following
     * get already sees the new value.
     */
    fun putStringSet(key: String, value: Set<String>) {
        editor.putStringSet(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    fun remove(key: String) {
        editor.remove(key)
        editor.apply()
    }

}
