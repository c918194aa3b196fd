/*
 * Stores and reads this module's measurement records in a Room SQLite database, implementing the
 * abstract DAppModuleDao contract. The constructor prepares one insertion adapter per stored
 * entity and three reusable delete statements, but it compiles no SQL at that point. Each suspend
 * insert or delete passes a Callable to CoroutinesRoom.execute, which runs it on Room's write path
 * and wraps the work in a transaction. Each read binds its arguments first and then turns cursor
 * rows into entities or result rows. MeasurementId values, cell, signal and RTT result types, and
 * integer lists pass through one lazily fetched Converters instance, both when binding and when
 * reading.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.AppData;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cache;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cell;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.DeviceInfo;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Location;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Measurement;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Network;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurement;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementDetail;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementResult;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Signal;
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.TransceivedPacket;
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult;
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult;
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The bind index in each adapter and query must match the position of its placeholder in the SQL
 * text. To add a column, change the column list, the placeholder count and the bind calls
 * together. If they drift apart, values land in the wrong columns or binding fails at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAppModuleDao_Impl extends DAppModuleDao {
  // This is the database that every adapter, shared statement, transaction and query in this class
  // uses. It is set once by the constructor and never replaced.
  private final RoomDatabase __db;

  // App data rows are written with INSERT OR REPLACE. A row that conflicts with a unique or
  // primary key is deleted and written again, so the write does not fail on the conflict.
  private final EntityInsertionAdapter<AppData> __insertionAdapterOfAppData;

  // Cache rows also use REPLACE. A conflicting row is overwritten with the new value and
  // created_at, and findCache later reads back whichever row is stored for the key.
  private final EntityInsertionAdapter<Cache> __insertionAdapterOfCache;

  // Cell rows use INSERT OR ABORT, unlike the REPLACE adapters. A key conflict throws an exception
  // instead of overwriting, and insertCells then discards the whole batch because its transaction
  // is never marked successful.
  private final EntityInsertionAdapter<Cell> __insertionAdapterOfCell;

  // Device info rows use REPLACE, so a conflicting row is overwritten in full, including
  // created_at.
  private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

  // Location rows use REPLACE, so a conflicting row is overwritten rather than rejected.
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // Measurement rows use INSERT OR IGNORE. A repeated key leaves the existing row, and its
  // original created_at, untouched, and the insert reports no new row id.
  private final EntityInsertionAdapter<Measurement> __insertionAdapterOfMeasurement;

  // Network rows use REPLACE, with fifteen columns bound per row.
  private final EntityInsertionAdapter<Network> __insertionAdapterOfNetwork;

  // RTT measurement rows use REPLACE, so a conflicting row is rewritten with the new result and
  // packet settings.
  private final EntityInsertionAdapter<RttMeasurement> __insertionAdapterOfRttMeasurement;

  // Signal rows use ABORT. A conflicting row throws the same way as for cells, and the whole list
  // passed to insertSignals is rolled back.
  private final EntityInsertionAdapter<Signal> __insertionAdapterOfSignal;

  // Transceived packet rows use ABORT, so one conflicting packet fails the whole batch in
  // insertTransceivedPackets.
  private final EntityInsertionAdapter<TransceivedPacket> __insertionAdapterOfTransceivedPacket;

  // This is a shared compiled DELETE for all cell rows of one measurement id. Each use must pair
  // acquire with release so that the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCellsByMeasurementId;

  // This is a shared DELETE over an optional created_at range. Each bound fills two placeholders,
  // so a call binds four values.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasurements;

  // This is a shared DELETE for all signal rows of one measurement id, used the same way as the
  // cell delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSignalsByMeasurementId;

  // This field starts as null and is filled on first use by __converters(). Code should read it
  // only through that accessor, never through the field directly.
  private Converters __converters;

  // The constructor only defines SQL text and bind logic. Each SQL string is compiled when its
  // adapter or statement is first used, not here.
  public DAppModuleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppData = new EntityInsertionAdapter<AppData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The three placeholders are bound in column order: measurement id text, app data text,
        // then created_at as an integer.
        return "INSERT OR REPLACE INTO `app_data` (`measurement_id`,`app_data`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppData entity) {
        // Converters.fromMeasurementId turns the MeasurementId into the text stored in
        // measurement_id, so reads must convert it back with toMeasurementId.
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindString(2, entity.getAppData());
        statement.bindLong(3, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfCache = new EntityInsertionAdapter<Cache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cache` (`key`,`value`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Cache entity) {
        // Key and value are bound with bindString and have no NULL branch, unlike the optional
        // fields of the other entities.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
        statement.bindLong(3, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfCell = new EntityInsertionAdapter<Cell>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has 26 columns and 26 placeholders. The bind method fills indexes 1 to 26
        // in exactly this column order.
        return "INSERT OR ABORT INTO `cell` (`measurement_id`,`cell_index`,`cell_type`,`is_registered`,`cell_connection_status`,`timestamp_millis`,`operator_alpha_long`,`operator_alpha_short`,`arfcn`,`area_code`,`pci`,`bsic`,`base_station_id`,`base_station_latitude`,`base_station_longitude`,`network_id`,`system_id`,`psc`,`cpid`,`bandWidth`,`cid`,`mcc`,`mnc`,`mobile_network_operator`,`bands`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Cell entity) {
        // Measurement id, cell index and cell type come first. They are always bound and have no
        // NULL branch.
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindLong(2, entity.getCellIndex());
        // The cell type is stored as text produced by Converters.fromCellType.
        statement.bindString(3, __converters().fromCellType(entity.getCellType()));
        final int _tmp;
        // SQLite has no boolean type, so the registered flag is stored as the integer 1 for true
        // and 0 for false.
        _tmp = entity.isRegistered() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getCellConnectionStatus());
        statement.bindLong(6, entity.getTimestampMillis());
        // Each optional field is checked for null first. bindString rejects a null string, and
        // unboxing a null number would throw, so a missing value is stored as SQL NULL instead.
        if (entity.getOperatorAlphaLong() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOperatorAlphaLong());
        }
        if (entity.getOperatorAlphaShort() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOperatorAlphaShort());
        }
        if (entity.getArfcn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getArfcn());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAreaCode());
        }
        if (entity.getPci() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPci());
        }
        if (entity.getBsic() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBsic());
        }
        if (entity.getBaseStationId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getBaseStationId());
        }
        if (entity.getBaseStationLatitude() == null) {
          statement.bindNull(14);
        } else {
          // The base station latitude and longitude are bound with bindLong, so they are stored as
          // whole numbers exactly as the entity returns them.
          statement.bindLong(14, entity.getBaseStationLatitude());
        }
        if (entity.getBaseStationLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getBaseStationLongitude());
        }
        if (entity.getNetworkId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getNetworkId());
        }
        if (entity.getSystemId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getSystemId());
        }
        if (entity.getPsc() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPsc());
        }
        if (entity.getCpid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCpid());
        }
        if (entity.getBandWidth() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getBandWidth());
        }
        if (entity.getCid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCid());
        }
        // MCC and MNC are bound as text, not as numbers, so a code such as "010" keeps its leading
        // zero.
        if (entity.getMcc() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMcc());
        }
        if (entity.getMnc() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMnc());
        }
        if (entity.getMobileNetworkOperator() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMobileNetworkOperator());
        }
        // The bands list is stored in a single text column produced by Converters.fromIntegers.
        // This column has no NULL branch.
        statement.bindString(25, __converters().fromIntegers(entity.getBands()));
        statement.bindLong(26, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has eleven columns. Apk version name and model name are the only ones that
        // can be NULL.
        return "INSERT OR REPLACE INTO `device_info` (`measurement_id`,`apk_package_name`,`apk_version_code`,`apk_version_code_major`,`apk_version_name`,`model_name`,`module_version_code`,`module_version_name`,`os_version_code`,`os_version_name`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceInfo entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        // Package name, module version name and OS version name are bound with no null check. The
        // version codes are bound as integers.
        statement.bindString(2, entity.getApkPackageName());
        statement.bindLong(3, entity.getApkVersionCode());
        statement.bindLong(4, entity.getApkVersionCodeMajor());
        if (entity.getApkVersionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApkVersionName());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelName());
        }
        statement.bindLong(7, entity.getModuleVersionCode());
        statement.bindString(8, entity.getModuleVersionName());
        statement.bindLong(9, entity.getOsVersionCode());
        statement.bindString(10, entity.getOsVersionName());
        statement.bindLong(11, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has ten columns. Latitude and longitude are required doubles, while
        // altitude, accuracy, speed, bearing and provider name are optional.
        return "INSERT OR REPLACE INTO `location` (`measurement_id`,`time_millis`,`latitude`,`longitude`,`altitude`,`accuracy`,`speed`,`bearing`,`provider_name`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Location entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindLong(2, entity.getTimeMillis());
        // Coordinates are bound with bindDouble and have no NULL branch, so every stored location
        // has both latitude and longitude.
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        if (entity.getAltitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getAltitude());
        }
        if (entity.getAccuracy() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getAccuracy());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getSpeed());
        }
        if (entity.getBearing() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getBearing());
        }
        if (entity.getProviderName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProviderName());
        }
        statement.bindLong(10, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfMeasurement = new EntityInsertionAdapter<Measurement>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because of IGNORE, a duplicate row is skipped silently. In that case Android's
        // executeInsert, and so insertAndReturnId, yields -1 instead of a row id.
        return "INSERT OR IGNORE INTO `measurement` (`measurement_id`,`created_at`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Measurement entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindLong(2, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfNetwork = new EntityInsertionAdapter<Network>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has fifteen columns. network_type and the four operator text fields in
        // columns 7 to 10 are required, and the rest may be NULL.
        return "INSERT OR REPLACE INTO `network` (`measurement_id`,`network_type`,`override_network_type`,`sim_carrier_id`,`sim_carrier_id_name`,`sim_country_iso`,`network_operator`,`network_operator_name`,`sim_operator`,`sim_operator_name`,`access_point_name`,`wifi_rssi`,`wifi_ssid`,`wifi_bssid`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Network entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindLong(2, entity.getNetworkType());
        if (entity.getOverrideNetworkType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOverrideNetworkType());
        }
        if (entity.getSimCarrierId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSimCarrierId());
        }
        if (entity.getSimCarrierIdName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSimCarrierIdName());
        }
        if (entity.getSimCountryIso() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSimCountryIso());
        }
        // These four operator and SIM operator strings are bound without a null check, unlike the
        // SIM carrier, country, APN and Wi-Fi fields around them.
        statement.bindString(7, entity.getNetworkOperator());
        statement.bindString(8, entity.getNetworkOperatorName());
        statement.bindString(9, entity.getSimOperator());
        statement.bindString(10, entity.getSimOperatorName());
        if (entity.getAccessPointName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAccessPointName());
        }
        if (entity.getWifiRssi() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getWifiRssi());
        }
        if (entity.getWifiSsid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getWifiSsid());
        }
        if (entity.getWifiBssid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWifiBssid());
        }
        statement.bindLong(15, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfRttMeasurement = new EntityInsertionAdapter<RttMeasurement>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has eight columns. The result is stored as text, the packet settings and
        // error may be NULL, and both timestamps are required.
        return "INSERT OR REPLACE INTO `rtt_measurement` (`measurement_id`,`result`,`packet_byte_size`,`packet_send_count`,`packet_wait_time_millis`,`error`,`measured_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RttMeasurement entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        // The RTT result value is stored as text produced by Converters.fromRttMeasurementResult.
        statement.bindString(2, __converters().fromRttMeasurementResult(entity.getResult()));
        if (entity.getPacketByteSize() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPacketByteSize());
        }
        if (entity.getPacketSendCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPacketSendCount());
        }
        if (entity.getPacketWaitTimeMillis() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPacketWaitTimeMillis());
        }
        if (entity.getError() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getError());
        }
        // measured_at and created_at are bound as two separate required integers.
        statement.bindLong(7, entity.getMeasuredAt());
        statement.bindLong(8, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfSignal = new EntityInsertionAdapter<Signal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has 32 columns and 32 placeholders, bound in order below. Most radio
        // values are optional integers.
        return "INSERT OR ABORT INTO `signal` (`measurement_id`,`signal_index`,`signal_type`,`asu_level`,`dbm`,`level`,`rssi`,`timing_advance`,`bit_error_rate`,`cdma_dbm`,`cdma_ecio`,`cdma_level`,`evdo_dbm`,`evdo_ecio`,`evdo_level`,`evdo_snr`,`ec_no`,`rscp`,`cqi`,`cqi_table_index`,`rsrp`,`rsrq`,`rssnr`,`csi_cqi_table_index`,`csi_rsrp`,`csi_rsrq`,`csi_sinr`,`ss_rsrp`,`ss_rsrq`,`ss_sinr`,`csi_cqi_report`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Signal entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindLong(2, entity.getSignalIndex());
        // The signal type is stored as text produced by Converters.fromSignalType.
        statement.bindString(3, __converters().fromSignalType(entity.getSignalType()));
        if (entity.getAsuLevel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAsuLevel());
        }
        if (entity.getDbm() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDbm());
        }
        // level is the only signal metric bound without a NULL branch, so every signal row has a
        // level.
        statement.bindLong(6, entity.getLevel());
        if (entity.getRssi() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRssi());
        }
        if (entity.getTimingAdvance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTimingAdvance());
        }
        if (entity.getBitErrorRate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getBitErrorRate());
        }
        if (entity.getCdmaDbm() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCdmaDbm());
        }
        if (entity.getCdmaEcio() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCdmaEcio());
        }
        if (entity.getCdmaLevel() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCdmaLevel());
        }
        if (entity.getEvdoDbm() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getEvdoDbm());
        }
        if (entity.getEvdoEcio() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getEvdoEcio());
        }
        if (entity.getEvdoLevel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getEvdoLevel());
        }
        if (entity.getEvdoSnr() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getEvdoSnr());
        }
        if (entity.getEcNo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getEcNo());
        }
        if (entity.getRscp() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getRscp());
        }
        if (entity.getCqi() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCqi());
        }
        if (entity.getCqiTableIndex() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getCqiTableIndex());
        }
        if (entity.getRsrp() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getRsrp());
        }
        if (entity.getRsrq() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getRsrq());
        }
        if (entity.getRssnr() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getRssnr());
        }
        if (entity.getCsiCqiTableIndex() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getCsiCqiTableIndex());
        }
        if (entity.getCsiRsrp() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getCsiRsrp());
        }
        if (entity.getCsiRsrq() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getCsiRsrq());
        }
        if (entity.getCsiSinr() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getCsiSinr());
        }
        if (entity.getSsRsrp() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSsRsrp());
        }
        if (entity.getSsRsrq() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getSsRsrq());
        }
        if (entity.getSsSinr() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getSsSinr());
        }
        // The CSI CQI report list is stored in one text column produced by
        // Converters.fromIntegers. It has no NULL branch.
        statement.bindString(31, __converters().fromIntegers(entity.getCsiCqiReport()));
        statement.bindLong(32, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfTransceivedPacket = new EntityInsertionAdapter<TransceivedPacket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has six columns. Only received_time_nanos may be NULL, and the sent time
        // and data hash code are always bound.
        return "INSERT OR ABORT INTO `transceived_packet` (`measurement_id`,`packet_index`,`data_hash_code`,`sent_time_nanos`,`received_time_nanos`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TransceivedPacket entity) {
        statement.bindString(1, __converters().fromMeasurementId(entity.getMid()));
        statement.bindLong(2, entity.getPacketIndex());
        statement.bindLong(3, entity.getDataHashCode());
        statement.bindLong(4, entity.getSentTimeNanos());
        // A packet whose received time is null is stored with NULL in received_time_nanos, not
        // with zero.
        if (entity.getReceivedTimeNanos() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getReceivedTimeNanos());
        }
        statement.bindLong(6, entity.getCreatedAt());
      }
    };
    this.__preparedStmtOfDeleteMeasurements = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Each bound is tested with "? IS null", so a NULL bound makes its half of the WHERE true
        // and removes that limit. For example, begin 1000 and end null deletes every measurement
        // with created_at >= 1000. Both null deletes every measurement row.
        final String _query = "\n        DELETE FROM measurement\n        WHERE (? IS null OR created_at >= ?)\n        AND (? IS null OR created_at <= ?)\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCellsByMeasurementId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is compared as the converted text stored at insert time, so this deletes every
        // cell row written for that measurement.
        final String _query = "DELETE FROM cell WHERE measurement_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSignalsByMeasurementId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This is the signal equivalent of the cell delete and matches on the same converted id
        // text.
        final String _query = "DELETE FROM signal WHERE measurement_id = ?";
        return _query;
      }
    };
  }

  // Inserts one measurement row in its own transaction and returns the row id. Because the adapter
  // uses IGNORE, it returns -1 when a row with the same key already exists.
  @Override
  public Object insertMeasurement(final Measurement measurement,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only after the insert returns. If the insert throws,
        // endTransaction in finally rolls the write back and the exception reaches the caller's
        // coroutine.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMeasurement.insertAndReturnId(measurement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one AppData entity with REPLACE semantics and returns its row id.
  @Override
  public Object insertAppData(final AppData appData, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAppData.insertAndReturnId(appData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass insertAppData inside withTransaction, so every write it makes commits or
  // rolls back as one unit. The body is reached through superInsertAppData, because calling
  // insertAppData on this instance would re-enter this override.
  @Override
  public Object insertAppData(final MeasurementId mid, final String appData, final long createdAt,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the body finishes. Inner DAO calls that open their own
    // transaction join this outer one, so a failure in any of them also fails the outer
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DAppModuleDao_Impl.this.superInsertAppData(mid, appData, createdAt, __cont), $completion);
  }

  // Writes one cache entry with REPLACE semantics and returns its row id.
  @Override
  public Object insertCache(final Cache cache, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCache.insertAndReturnId(cache);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all cells in one transaction and returns their row ids in list order. Because the
  // adapter uses ABORT, one conflicting cell throws and none of the list is kept.
  @Override
  public Object insertCells(final List<Cell> cells, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCell.insertAndReturnIdsList(cells);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one device info row with REPLACE semantics and returns its row id.
  @Override
  public Object insertDeviceInfo(final DeviceInfo deviceInfo,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDeviceInfo.insertAndReturnId(deviceInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one location row with REPLACE semantics and returns its row id.
  @Override
  public Object insertLocation(final Location location,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLocation.insertAndReturnId(location);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass insertMeasureRttResult inside one withTransaction block, so all of its
  // writes commit together or none do. It goes through the private super helper to avoid calling
  // itself again.
  @Override
  public Object insertMeasureRttResult(final MeasureRttResult result, final long times,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DAppModuleDao_Impl.this.superInsertMeasureRttResult(result, times, __cont), $completion);
  }

  // Runs the superclass insertMeasureLocationAndNetworkResult inside one withTransaction block,
  // with the same all-or-nothing commit and the same helper indirection as the RTT variant.
  @Override
  public Object insertMeasureLocationAndNetworkResult(final MeasureLocationAndNetworkResult result,
      final long times, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DAppModuleDao_Impl.this.superInsertMeasureLocationAndNetworkResult(result, times, __cont), $completion);
  }

  // Writes one network row with REPLACE semantics and returns its row id.
  @Override
  public Object insertNetwork(final Network network, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNetwork.insertAndReturnId(network);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one RTT measurement row with REPLACE semantics and returns its row id.
  @Override
  public Object insertRttMeasurement(final RttMeasurement rttMeasurement,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRttMeasurement.insertAndReturnId(rttMeasurement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every signal in one transaction and returns the ids in list order. Any ABORT conflict
  // rolls back the whole list.
  @Override
  public Object insertSignals(final List<Signal> signals,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSignal.insertAndReturnIdsList(signals);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every packet in one transaction and returns the ids in list order. A conflict on any
  // packet rolls back the whole batch.
  @Override
  public Object insertTransceivedPackets(final List<TransceivedPacket> packets,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTransceivedPacket.insertAndReturnIdsList(packets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes measurements whose created_at lies within the given bounds, inclusive at both ends,
  // and returns the number of rows removed. A null bound removes that limit.
  @Override
  public Object deleteMeasurements(final Long beginTime, final Long endTime,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the cached compiled statement when it is free. The release in the
        // outer finally must run even if the delete throws; otherwise later calls cannot reuse the
        // cached statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasurements.acquire();
        int _argIndex = 1;
        // Indexes 1 and 2 both carry beginTime, one for the IS null test and one for the
        // comparison. Indexes 3 and 4 do the same for endTime.
        if (beginTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, beginTime);
        }
        _argIndex = 2;
        if (beginTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, beginTime);
        }
        _argIndex = 3;
        if (endTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, endTime);
        }
        _argIndex = 4;
        if (endTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, endTime);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, which is 0 when no
            // measurement falls in the range.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMeasurements.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the measurements whose stored id text is in the list and returns how many rows were
  // removed. The ids must already be in the converted text form.
  @Override
  public Object deleteMeasurements(final List<String> measurementIds,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built on each call because the size of the IN list varies. For example, three
        // ids give "IN (?,?,?)", with one placeholder per id.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM measurement WHERE measurement_id IN (");
        final int _inputSize = measurementIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled directly for this SQL text, so it is not taken from a shared
        // statement cache.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order starting at index 1. A duplicate id only repeats a value,
        // and the matching row is still deleted once.
        for (String _item : measurementIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The transaction starts only after all ids are bound, so a binding failure never opens
        // one.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every cell row for one measurement and returns the number removed, or 0 when it has
  // none.
  @Override
  public Object deleteCellsByMeasurementId(final MeasurementId mid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCellsByMeasurementId.acquire();
        int _argIndex = 1;
        // The MeasurementId is converted with fromMeasurementId, the same converter the insert
        // adapters use, so the text matches the stored ids exactly.
        _stmt.bindString(_argIndex, __converters().fromMeasurementId(mid));
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCellsByMeasurementId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every signal row for one measurement and returns the number removed.
  @Override
  public Object deleteSignalsByMeasurementId(final MeasurementId mid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSignalsByMeasurementId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, __converters().fromMeasurementId(mid));
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSignalsByMeasurementId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up app data by the raw measurement id text rather than a MeasurementId, so the caller
  // must pass the converted text form. It returns null when no row matches.
  @Override
  public Object findAppData(final String mid, final Continuation<? super AppData> $completion) {
    final String _sql = "SELECT * FROM app_data WHERE measurement_id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The finally
    // block inside the callable returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, mid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction. The cancellation signal is passed to
    // CoroutinesRoom.execute together with the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppData>() {
      @Override
      @Nullable
      public AppData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read. A missing column
          // throws an exception instead of silently reading the wrong column.
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
          final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "app_data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final AppData _result;
          // Only the first matching row is used, and an empty result yields null.
          if (_cursor.moveToFirst()) {
            final MeasurementId _tmpMid;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMid);
            _tmpMid = __converters().toMeasurementId(_tmp);
            final String _tmpAppData;
            _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new AppData(_tmpMid,_tmpAppData,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released on every exit path, including a
          // converter exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the detail rows for the given measurement id texts. Ids with no rows contribute
  // nothing, and an empty id list yields an empty list. This class has no insert adapter for
  // rtt_measurement_detail; it only reads from it.
  @Override
  public Object findRttMeasurementDetails(final List<String> mids,
      final Continuation<? super List<RttMeasurementDetail>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM rtt_measurement_detail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE measurement_id IN (");
    // One placeholder is added per id. For example, the ids "a" and "b" produce "IN (?,?)" and are
    // bound to indexes 1 and 2.
    final int _inputSize = mids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Sorting by measurement_id and then row_id keeps each measurement's rows together and in
    // row_id order.
    _stringBuilder.append("        ORDER BY measurement_id, row_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of ids, because this query has no fixed placeholders
    // besides the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : mids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RttMeasurementDetail>>() {
      @Override
      @NonNull
      public List<RttMeasurementDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
          final int _cursorIndexOfRtt = CursorUtil.getColumnIndexOrThrow(_cursor, "rtt");
          // The list is pre-sized to the row count, so adding rows does not trigger regrowth.
          final List<RttMeasurementDetail> _result = new ArrayList<RttMeasurementDetail>(_cursor.getCount());
          // moveToNext starts before the first row, so it visits each row exactly once. An empty
          // cursor leaves the list empty, never null.
          while (_cursor.moveToNext()) {
            final RttMeasurementDetail _item_1;
            final MeasurementId _tmpMid;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMid);
            _tmpMid = __converters().toMeasurementId(_tmp);
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            final double _tmpRtt;
            _tmpRtt = _cursor.getDouble(_cursorIndexOfRtt);
            // Every row supplies a required measurement id, row_id and rtt value. rtt is read as a
            // double with no NULL check.
            _item_1 = new RttMeasurementDetail(_tmpMid,_tmpRowId,_tmpRtt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns RTT result rows with measure_date between since and until, inclusive, in ascending
  // date order, capped at limit rows. Any null argument removes that constraint.
  @Override
  public Object findRttMeasurementResults(final Long since, final Long until, final Integer limit,
      final Continuation<? super List<RttMeasurementResult>> $completion) {
    // A null limit becomes -1, which SQLite treats as no row limit. For example, since 100, until
    // null and limit 10 return the first ten rows with measure_date >= 100, earliest first.
    final String _sql = "\n        SELECT *\n        FROM rtt_measurement_result\n        WHERE (? IS null OR measure_date >= ?)\n        AND (? IS null OR measure_date <= ?)\n        ORDER BY measure_date\n        LIMIT CASE\n            WHEN ? IS null THEN -1\n            ELSE ?\n        END\n        ";
    // There are six placeholders: since, until and limit each fill two, one for the IS null test
    // and one as the value itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (since == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, since);
    }
    _argIndex = 2;
    if (since == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, since);
    }
    _argIndex = 3;
    if (until == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, until);
    }
    _argIndex = 4;
    if (until == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, until);
    }
    // The limit is bound twice, at index 5 for the null test and at index 6 as the LIMIT value
    // used when it is present.
    _argIndex = 5;
    if (limit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, limit);
    }
    _argIndex = 6;
    if (limit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, limit);
    }
    // The whole query is bound before execution, so the callable only reads rows.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RttMeasurementResult>>() {
      @Override
      @NonNull
      public List<RttMeasurementResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All forty column indexes are resolved once per query, before the row loop.
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
          final int _cursorIndexOfSimOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sim_operator_name");
          final int _cursorIndexOfAccessPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "access_point_name");
          final int _cursorIndexOfMeasureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_date");
          final int _cursorIndexOfExecuteResult = CursorUtil.getColumnIndexOrThrow(_cursor, "execute_result");
          final int _cursorIndexOfForegroundApp = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground_app");
          final int _cursorIndexOfSendPacketNum = CursorUtil.getColumnIndexOrThrow(_cursor, "send_packet_num");
          final int _cursorIndexOfReceivePacketNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_packet_num");
          final int _cursorIndexOfSendPacketDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "send_packet_data_size");
          final int _cursorIndexOfRttAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "rtt_avg");
          final int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "location_provider");
          final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
          final int _cursorIndexOfLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lon");
          final int _cursorIndexOfLocationAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_altitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
          final int _cursorIndexOfLocationSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_speed");
          final int _cursorIndexOfLocationBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "location_bearing");
          final int _cursorIndexOfNetworkDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "network_detail");
          final int _cursorIndexOfOverrideNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "override_network_type");
          final int _cursorIndexOfWifiRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_rssi");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfPsc = CursorUtil.getColumnIndexOrThrow(_cursor, "psc");
          final int _cursorIndexOfCdmaNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "cdma_network_id");
          final int _cursorIndexOfCdmaSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cdma_system_id");
          final int _cursorIndexOfTac = CursorUtil.getColumnIndexOrThrow(_cursor, "tac");
          final int _cursorIndexOfArfcn = CursorUtil.getColumnIndexOrThrow(_cursor, "arfcn");
          final int _cursorIndexOfRsrp = CursorUtil.getColumnIndexOrThrow(_cursor, "rsrp");
          final int _cursorIndexOfRsrq = CursorUtil.getColumnIndexOrThrow(_cursor, "rsrq");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfRssnr = CursorUtil.getColumnIndexOrThrow(_cursor, "rssnr");
          final int _cursorIndexOfCqi = CursorUtil.getColumnIndexOrThrow(_cursor, "cqi");
          final int _cursorIndexOfTadv = CursorUtil.getColumnIndexOrThrow(_cursor, "tadv");
          final int _cursorIndexOfModuleVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "module_version");
          final int _cursorIndexOfApkPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_package_name");
          final int _cursorIndexOfApkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_version");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final List<RttMeasurementResult> _result = new ArrayList<RttMeasurementResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RttMeasurementResult _item;
            final MeasurementId _tmpMid;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMid);
            _tmpMid = __converters().toMeasurementId(_tmp);
            final String _tmpOperatorName;
            // operator_name is read with no null check, unlike the SIM operator and access point
            // names that follow.
            _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            final String _tmpSimOperatorName;
            // Each optional column is tested with isNull first, so a NULL value stays null instead
            // of becoming whatever the cursor getter returns for NULL.
            if (_cursor.isNull(_cursorIndexOfSimOperatorName)) {
              _tmpSimOperatorName = null;
            } else {
              _tmpSimOperatorName = _cursor.getString(_cursorIndexOfSimOperatorName);
            }
            final String _tmpAccessPointName;
            if (_cursor.isNull(_cursorIndexOfAccessPointName)) {
              _tmpAccessPointName = null;
            } else {
              _tmpAccessPointName = _cursor.getString(_cursorIndexOfAccessPointName);
            }
            final long _tmpMeasureDate;
            // measure_date, execute_result, network_detail, module_version and apk_version are
            // read as primitives with no NULL check.
            _tmpMeasureDate = _cursor.getLong(_cursorIndexOfMeasureDate);
            final int _tmpExecuteResult;
            _tmpExecuteResult = _cursor.getInt(_cursorIndexOfExecuteResult);
            final String _tmpForegroundApp;
            if (_cursor.isNull(_cursorIndexOfForegroundApp)) {
              _tmpForegroundApp = null;
            } else {
              _tmpForegroundApp = _cursor.getString(_cursorIndexOfForegroundApp);
            }
            final Integer _tmpSendPacketNum;
            if (_cursor.isNull(_cursorIndexOfSendPacketNum)) {
              _tmpSendPacketNum = null;
            } else {
              _tmpSendPacketNum = _cursor.getInt(_cursorIndexOfSendPacketNum);
            }
            final Integer _tmpReceivePacketNum;
            if (_cursor.isNull(_cursorIndexOfReceivePacketNum)) {
              _tmpReceivePacketNum = null;
            } else {
              _tmpReceivePacketNum = _cursor.getInt(_cursorIndexOfReceivePacketNum);
            }
            final Long _tmpSendPacketDataSize;
            if (_cursor.isNull(_cursorIndexOfSendPacketDataSize)) {
              _tmpSendPacketDataSize = null;
            } else {
              _tmpSendPacketDataSize = _cursor.getLong(_cursorIndexOfSendPacketDataSize);
            }
            final Double _tmpRttAvg;
            if (_cursor.isNull(_cursorIndexOfRttAvg)) {
              _tmpRttAvg = null;
            } else {
              _tmpRttAvg = _cursor.getDouble(_cursorIndexOfRttAvg);
            }
            final Integer _tmpLocationProvider;
            if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
              _tmpLocationProvider = null;
            } else {
              _tmpLocationProvider = _cursor.getInt(_cursorIndexOfLocationProvider);
            }
            final Double _tmpLocationLat;
            if (_cursor.isNull(_cursorIndexOfLocationLat)) {
              _tmpLocationLat = null;
            } else {
              _tmpLocationLat = _cursor.getDouble(_cursorIndexOfLocationLat);
            }
            final Double _tmpLocationLon;
            if (_cursor.isNull(_cursorIndexOfLocationLon)) {
              _tmpLocationLon = null;
            } else {
              _tmpLocationLon = _cursor.getDouble(_cursorIndexOfLocationLon);
            }
            final Double _tmpLocationAltitude;
            if (_cursor.isNull(_cursorIndexOfLocationAltitude)) {
              _tmpLocationAltitude = null;
            } else {
              _tmpLocationAltitude = _cursor.getDouble(_cursorIndexOfLocationAltitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              // Accuracy, speed and bearing are read with getFloat, so the stored values are
              // narrowed to float precision.
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final Float _tmpLocationSpeed;
            if (_cursor.isNull(_cursorIndexOfLocationSpeed)) {
              _tmpLocationSpeed = null;
            } else {
              _tmpLocationSpeed = _cursor.getFloat(_cursorIndexOfLocationSpeed);
            }
            final Float _tmpLocationBearing;
            if (_cursor.isNull(_cursorIndexOfLocationBearing)) {
              _tmpLocationBearing = null;
            } else {
              _tmpLocationBearing = _cursor.getFloat(_cursorIndexOfLocationBearing);
            }
            final int _tmpNetworkDetail;
            _tmpNetworkDetail = _cursor.getInt(_cursorIndexOfNetworkDetail);
            final Integer _tmpOverrideNetworkType;
            if (_cursor.isNull(_cursorIndexOfOverrideNetworkType)) {
              _tmpOverrideNetworkType = null;
            } else {
              _tmpOverrideNetworkType = _cursor.getInt(_cursorIndexOfOverrideNetworkType);
            }
            final Integer _tmpWifiRssi;
            if (_cursor.isNull(_cursorIndexOfWifiRssi)) {
              _tmpWifiRssi = null;
            } else {
              _tmpWifiRssi = _cursor.getInt(_cursorIndexOfWifiRssi);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final Integer _tmpLac;
            if (_cursor.isNull(_cursorIndexOfLac)) {
              _tmpLac = null;
            } else {
              _tmpLac = _cursor.getInt(_cursorIndexOfLac);
            }
            final Integer _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getInt(_cursorIndexOfCid);
            }
            final Integer _tmpPsc;
            if (_cursor.isNull(_cursorIndexOfPsc)) {
              _tmpPsc = null;
            } else {
              _tmpPsc = _cursor.getInt(_cursorIndexOfPsc);
            }
            final Integer _tmpCdmaNetworkId;
            if (_cursor.isNull(_cursorIndexOfCdmaNetworkId)) {
              _tmpCdmaNetworkId = null;
            } else {
              _tmpCdmaNetworkId = _cursor.getInt(_cursorIndexOfCdmaNetworkId);
            }
            final Integer _tmpCdmaSystemId;
            if (_cursor.isNull(_cursorIndexOfCdmaSystemId)) {
              _tmpCdmaSystemId = null;
            } else {
              _tmpCdmaSystemId = _cursor.getInt(_cursorIndexOfCdmaSystemId);
            }
            final Integer _tmpTac;
            if (_cursor.isNull(_cursorIndexOfTac)) {
              _tmpTac = null;
            } else {
              _tmpTac = _cursor.getInt(_cursorIndexOfTac);
            }
            final Integer _tmpArfcn;
            if (_cursor.isNull(_cursorIndexOfArfcn)) {
              _tmpArfcn = null;
            } else {
              _tmpArfcn = _cursor.getInt(_cursorIndexOfArfcn);
            }
            final Integer _tmpRsrp;
            if (_cursor.isNull(_cursorIndexOfRsrp)) {
              _tmpRsrp = null;
            } else {
              _tmpRsrp = _cursor.getInt(_cursorIndexOfRsrp);
            }
            final Integer _tmpRsrq;
            if (_cursor.isNull(_cursorIndexOfRsrq)) {
              _tmpRsrq = null;
            } else {
              _tmpRsrq = _cursor.getInt(_cursorIndexOfRsrq);
            }
            final Integer _tmpRssi;
            if (_cursor.isNull(_cursorIndexOfRssi)) {
              _tmpRssi = null;
            } else {
              _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
            }
            final Integer _tmpRssnr;
            if (_cursor.isNull(_cursorIndexOfRssnr)) {
              _tmpRssnr = null;
            } else {
              _tmpRssnr = _cursor.getInt(_cursorIndexOfRssnr);
            }
            final Integer _tmpCqi;
            if (_cursor.isNull(_cursorIndexOfCqi)) {
              _tmpCqi = null;
            } else {
              _tmpCqi = _cursor.getInt(_cursorIndexOfCqi);
            }
            final Integer _tmpTadv;
            if (_cursor.isNull(_cursorIndexOfTadv)) {
              _tmpTadv = null;
            } else {
              _tmpTadv = _cursor.getInt(_cursorIndexOfTadv);
            }
            final int _tmpModuleVersion;
            _tmpModuleVersion = _cursor.getInt(_cursorIndexOfModuleVersion);
            final String _tmpApkPackageName;
            _tmpApkPackageName = _cursor.getString(_cursorIndexOfApkPackageName);
            final int _tmpApkVersion;
            _tmpApkVersion = _cursor.getInt(_cursorIndexOfApkVersion);
            final String _tmpOsVersion;
            _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            // All forty values are passed by position, so this argument order must match the
            // RttMeasurementResult constructor's parameter order exactly.
            _item = new RttMeasurementResult(_tmpMid,_tmpOperatorName,_tmpSimOperatorName,_tmpAccessPointName,_tmpMeasureDate,_tmpExecuteResult,_tmpForegroundApp,_tmpSendPacketNum,_tmpReceivePacketNum,_tmpSendPacketDataSize,_tmpRttAvg,_tmpLocationProvider,_tmpLocationLat,_tmpLocationLon,_tmpLocationAltitude,_tmpLocationAccuracy,_tmpLocationSpeed,_tmpLocationBearing,_tmpNetworkDetail,_tmpOverrideNetworkType,_tmpWifiRssi,_tmpSsid,_tmpLac,_tmpCid,_tmpPsc,_tmpCdmaNetworkId,_tmpCdmaSystemId,_tmpTac,_tmpArfcn,_tmpRsrp,_tmpRsrq,_tmpRssi,_tmpRssnr,_tmpCqi,_tmpTadv,_tmpModuleVersion,_tmpApkPackageName,_tmpApkVersion,_tmpOsVersion,_tmpModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the app data rows whose measurement id text is in the list. The query has no ORDER BY,
  // so row order is not guaranteed, and ids without a row are simply absent from the result.
  @Override
  public Object findAppData(final List<String> mids,
      final Continuation<? super List<AppData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM app_data WHERE measurement_id IN (");
    final int _inputSize = mids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument is used per id; for example, four ids give "IN (?,?,?,?)" and four
    // bindString calls.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : mids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppData>>() {
      @Override
      @NonNull
      public List<AppData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
          final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "app_data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppData _item_1;
            final MeasurementId _tmpMid;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMid);
            _tmpMid = __converters().toMeasurementId(_tmp);
            final String _tmpAppData;
            _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1 = new AppData(_tmpMid,_tmpAppData,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the cache row for the key, or null when none exists. The column name key is quoted
  // with backticks because KEY is an SQL keyword.
  @Override
  public Object findCache(final String key, final Continuation<? super Cache> $completion) {
    final String _sql = "SELECT * FROM cache WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cache>() {
      @Override
      @Nullable
      public Cache call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final Cache _result;
          // Only the first matching row is turned into a Cache entity, and an empty result returns
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new Cache(_tmpKey,_tmpValue,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reaches the superclass insertAppData body directly, bypassing the override above. The
  // withTransaction lambda calls this helper so that it does not recurse into the override.
  private Object superInsertAppData(final MeasurementId mid, final String appData,
      final long createdAt, final Continuation<? super Unit> $completion) {
    return super.insertAppData(mid,appData,createdAt,$completion);
  }

  // Entry points of DaoInsertAction (the transaction body as a Function1 object).
  static Object delegateInsertMeasureRttResult(final DAppModuleDao_Impl dao,
      final MeasureRttResult result, final long times, final Continuation<? super Unit> $completion) {
    // The superclass body runs on the given instance without withTransaction. Its writes are
    // covered only by whatever transaction the caller already holds.
    return dao.superInsertMeasureRttResult(result, times, $completion);
  }

  // This delegate works the same way as the RTT one, but for the location and network result, and
  // it also skips the withTransaction wrapper.
  static Object delegateInsertMeasureLocationAndNetworkResult(final DAppModuleDao_Impl dao,
      final MeasureLocationAndNetworkResult result, final long times,
      final Continuation<? super Unit> $completion) {
    return dao.superInsertMeasureLocationAndNetworkResult(result, times, $completion);
  }

  // Calls the superclass insertMeasureRttResult and skips this class's override. It is used by the
  // transaction lambda and by the static delegate.
  private Object superInsertMeasureRttResult(final MeasureRttResult result, final long times,
      final Continuation<? super Unit> $completion) {
    return super.insertMeasureRttResult(result,times,$completion);
  }

  // Calls the superclass insertMeasureLocationAndNetworkResult and skips this class's override. It
  // is used by the transaction lambda and by the static delegate.
  private Object superInsertMeasureLocationAndNetworkResult(
      final MeasureLocationAndNetworkResult result, final long times,
      final Continuation<? super Unit> $completion) {
    return super.insertMeasureLocationAndNetworkResult(result,times,$completion);
  }

  // The method is synchronized because adapters on write threads and reads on query threads can
  // both call it first. The lock makes them store a single Converters instance, and later calls
  // return the cached field.
  private synchronized Converters __converters() {
    if (__converters == null) {
      // The Converters instance comes from the database through getTypeConverter. It is fetched
      // once and then reused for every bind and read in this class.
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Reports the type converter classes this implementation fetches through getTypeConverter, which
  // is Converters alone, as the single-element list shows.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(Converters.class);
  }
}
