package jp.co.ixvano.dappmodule.library.data.source.local.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cell
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurement
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Signal
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * プリミティブ型ではカバーできない変換を担うユーティリティクラスです。
 */
@ProvidedTypeConverter
internal class Converters(
    private val jsonMapper: JsonMapper,
  ) {
    /**
     * [Int] のリストを [Json] 文字列へ変換します。
     *
     * @param integers [Int] のリスト。
     *
     * @return [Json] 文字列。
     */
    @TypeConverter
    fun fromIntegers(integers: List<Int>): String = jsonMapper.writeValue(integers.toIntArray())

    /**
     * [Json] 文字列を [Int] のリストへ変換します。
     *
     * @param jsonString [Json] 文字列。
     *
     * @return [Int] のリスト。
     */
    @TypeConverter
    fun toIntegers(jsonString: String): List<Int> = jsonMapper.readValue(jsonString, IntArray::class.java)?.asList() ?: emptyList()

    /**
     * 計測セッションIDを文字列へ変換します。
     *
     * @param mid 計測セッションID。
     *
     * @return 計測セッションIDの文字列表現。
     */
    @TypeConverter
    fun fromMeasurementId(mid: MeasurementId): String = mid.toString()

    /**
     * 文字列を計測セッションIDへ変換します。
     *
     * @param uuid 計測セッションIDの文字列表現。
     *
     * @return 計測セッションID。
     */
    @TypeConverter
    fun toMeasurementId(uuid: String): MeasurementId = MeasurementId.from(uuid)

    /**
     * [Signal.Type] を文字列へ変換します。
     *
     * @param type ネットワーク種別。
     *
     * @return ネットワーク種別の文字列表現。
     */
    @TypeConverter
    fun fromSignalType(type: Signal.Type): String = type.name

    /**
     * 文字列を [Signal.Type] へ変換します。
     *
     * @param name ネットワーク種別の文字列表現。
     *
     * @return ネットワーク種別。
     */
    @TypeConverter
    fun toSignalType(name: String): Signal.Type = Signal.Type.valueOf(name)

    /**
     * [RttMeasurement.Result] を文字列へ変換します。
     *
     * @param result RTT計測処理の結果種別。
     *
     * @return RTT計測処理の結果種別の文字列表現。
     */
    @TypeConverter
    fun fromRttMeasurementResult(result: RttMeasurement.Result): String = result.name

    /**
     * 文字列を [RttMeasurement.Result] へ変換します。
     *
     * @param name RTT計測処理結果の文字列表現。
     *
     * @return RTT計測処理の結果種別。
     */
    @TypeConverter
    fun toRttMeasurementResult(name: String): RttMeasurement.Result = RttMeasurement.Result.valueOf(name)

    /**
     * [Cell.Type] を文字列へ変換します。
     *
     * @param type セルの種別。
     *
     * @return セルの種別の文字列表現。
     */
    @TypeConverter
    fun fromCellType(type: Cell.Type): String = type.name

    /**
     * 文字列を [Cell.Type] へ変換します。
     *
     * @param name セルの種別の文字列表現。
     *
     * @return セルの種別。
     */
    @TypeConverter
    fun toCellType(name: String): Cell.Type = Cell.Type.valueOf(name)
  }
