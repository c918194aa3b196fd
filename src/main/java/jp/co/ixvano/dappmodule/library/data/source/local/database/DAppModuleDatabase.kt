/*
 * Declares the Room database with ten entity tables and two views, and Room generates the
 * implementation. Callers reach the data only through dao(). With exportSchema = true, Room writes
 * the schema out at build time. Any change to an entity or view needs a higher version and a
 * migration.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.AppData
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cache
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cell
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.DeviceInfo
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Location
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Measurement
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Network
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurement
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementDetail
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementResult
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Signal
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.TransceivedPacket

/**
 * アプリ計測データを格納するデータベースを生成します。
 */
@Database(
  entities = [
    AppData::class,
    Cache::class,
    Measurement::class,
    DeviceInfo::class,
    Location::class,
    Network::class,
    RttMeasurement::class,
    Cell::class,
    Signal::class,
    TransceivedPacket::class, // Entity
  ],
  views = [
    RttMeasurementResult::class,
    RttMeasurementDetail::class, // VIEW
  ],
  exportSchema = true,
  version = 1,
)
/**
 * Converters takes a JsonMapper, so Room cannot create it itself, and an instance must be added on
 * the database builder. Enums are stored by name, so renaming a constant makes valueOf fail on
 * rows already stored.
 */
@TypeConverters(Converters::class)
internal abstract class DAppModuleDatabase : RoomDatabase() {
  /**
   * DAOインターフェースを取得します。
   */
  abstract fun dao(): DAppModuleDao
}
