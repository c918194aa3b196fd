/*
 * Declares a JSON reading contract: implementers hold a JSONObject and turn it into a value in
 * parse(), and default helpers read typed fields. Every helper wraps its org.json calls in
 * runCatching, so a missing key or a wrong type gives null instead of throwing. Nested objects are
 * parsed by building a child parser with init, configuring it with block and then calling parse().
 * ListParser repeats this for each element of an array.
 */
package jp.ne.d2c.internal.common

import org.json.JSONArray
import org.json.JSONObject

interface Parser<T> {

    fun parse(): T

    fun <R, P : Parser<R>> get(
            key: String,
            init: (JSONObject) -> P,
            block: (P) -> Unit
    ): R? {

        // Any failure, including one thrown by init, block or the child's parse, gives null.
        return jsonObject.runCatching {
            val child = getJSONObject(key)
            init(child).also(block).parse()
        }.getOrNull()
    }

    val jsonObject: JSONObject

    fun getString(key: String): String? {

        return jsonObject.runCatching {
            getString(key)
        }.getOrNull()
    }

    fun getMap(key: String): Map<String, Any>? {

        val map: MutableMap<String, Any> = mutableMapOf()

        return jsonObject.runCatching {

            val obj = getJSONObject(key)
            // Values keep their org.json types, such as a nested JSONObject, a JSONArray or
            // JSONObject.NULL.
            obj.keys().forEach {
                val value = obj.get(it)
                map.put(it, value)
            }

            map
        }.getOrNull()
    }

    fun getStringMap(key: String): Map<String, String>? {

        val map: MutableMap<String, String> = mutableMapOf()

        return jsonObject.runCatching {

            val obj = getJSONObject(key)

            obj.keys().forEach {
                // org.json getString coerces numbers and booleans to strings.
                val value = obj.getString(it)
                map.put(it, value)
            }

            map
        }.getOrNull()
    }

    fun getStringList(key: String): List<String>? {

        val list = mutableListOf<String>()

        return jsonObject.runCatching {

            val jsonArray = getJSONArray(key)

            for (i in 0 until jsonArray.length()) {
                jsonArray.getString(i).also(list::add)
            }
            list
        }.getOrNull()
    }

    fun getInt(key: String): Int? {

        return jsonObject.runCatching {
            getInt(key)
        }.getOrNull()
    }

    fun <R, P : Parser<R>> getList(
            key: String,
            init: (JSONObject) -> P,
            block: (P) -> Unit
    ): List<R>? {

        return jsonObject.runCatching {

            // One bad element makes the whole result null rather than a shorter list.
            ListParser(getJSONArray(key), init)
                    .list(block)
        }.getOrNull()
    }

    class ParseException : RuntimeException()

    class ListParser<R, P : Parser<R>>(
            private val jsonArray: JSONArray,
            private val init: (JSONObject) -> P
    ) {

        fun list(
                block: (P) -> Unit
        ): List<R> {

            val list = mutableListOf<R>()

            (0 until jsonArray.length()).forEach {
                val obj = jsonArray.getJSONObject(it)
                init(obj).also(block).parse().also(list::add)
            }

            return list
        }
    }
}
