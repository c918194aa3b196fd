/*
 * Implements the storage layer of DAppModuleDatabase on Room: it creates ten entity tables and two
 * views, checks an existing file against that schema, builds the InvalidationTracker and hands out
 * the DAO. createOpenHelper wires a RoomOpenHelper delegate whose hooks Room calls when the file
 * is created, opened, migrated or validated. onOpen turns on foreign keys, which the cascade
 * deletes from measurement to its child tables rely on. Every table except cache is keyed by
 * measurement_id, tied to measurement directly or, for transceived_packet, through
 * rtt_measurement. clearAllTables empties everything in one transaction and then compacts the
 * file, and dao() lazily builds one shared DAO.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. The schema SQL, the validation tables and the invalidation map below
 * all describe the same tables and views, so a change to one column or view must be made in every
 * place or validation fails on open.
 */
@SuppressWarnings("deprecation")
public final class DAppModuleDatabase_Impl extends DAppModuleDatabase {
	/**
	 * Cached DAO, null until the first dao() call. It is volatile so that the unlocked read in
	 * dao() sees a fully constructed instance published by another thread.
	 */
	private volatile DAppModuleDao _dAppModuleDao;

	/**
	 * Builds the SQLiteOpenHelper Room uses for every connection. The anonymous delegate holds the
	 * schema logic, RoomOpenHelper decides which hook to call from the file's state, and the
	 * helper factory from the configuration creates the actual helper. Nothing is opened here; the
	 * file is opened when Room first asks the helper for a database.
	 */
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// Schema version 1. The two strings passed after the delegate are identity hashes; on open
		// RoomOpenHelper compares the hash stored in room_master_table with them, so editing the
		// schema SQL without bumping the version and hashes makes existing files fail that check.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			// Runs once, on a new empty file, before onCreate. Tables are created before the
			// indices and views that reference them. app_data names measurement in a foreign key
			// before measurement exists, which SQLite accepts because foreign keys are resolved
			// when rows are written, not when the table is created.
			public void createAllTables(SupportSQLiteDatabase _db) {
				// One app_data row per measurement, since measurement_id is the whole primary key;
				// ON DELETE CASCADE removes it together with its measurement row once foreign keys
				// are on.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `app_data` (`measurement_id` TEXT NOT NULL, `app_data` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Key/value rows with no foreign key, so cache rows are independent of
				// measurements and survive their deletion.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`key`))");
				// Non-unique index on created_at; several rows may share a timestamp.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_created_at` ON `cache` (`created_at`)");
				// Parent table for the measurement-keyed tables. Deleting a row here cascades to
				// app_data, device_info, location, network, rtt_measurement, cell and signal, and
				// from rtt_measurement on to transceived_packet.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `measurement` (`measurement_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`))");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_measurement_created_at` ON `measurement` (`created_at`)");
				// At most one device_info row per measurement. apk_version_name and model_name are
				// the only nullable columns.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`measurement_id` TEXT NOT NULL, `apk_package_name` TEXT NOT NULL, `apk_version_code` INTEGER NOT NULL, `apk_version_code_major` INTEGER NOT NULL, `apk_version_name` TEXT, `model_name` TEXT, `module_version_code` INTEGER NOT NULL, `module_version_name` TEXT NOT NULL, `os_version_code` INTEGER NOT NULL, `os_version_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// At most one location row per measurement. Latitude and longitude are required,
				// while altitude, accuracy, speed, bearing and provider_name may be NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`measurement_id` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL, `accuracy` REAL, `speed` REAL, `bearing` REAL, `provider_name` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// At most one network row per measurement. Operator and SIM operator strings are
				// NOT NULL, so a missing value must be stored as some string rather than NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `network` (`measurement_id` TEXT NOT NULL, `network_type` INTEGER NOT NULL, `override_network_type` INTEGER, `sim_carrier_id` INTEGER, `sim_carrier_id_name` TEXT, `sim_country_iso` TEXT, `network_operator` TEXT NOT NULL, `network_operator_name` TEXT NOT NULL, `sim_operator` TEXT NOT NULL, `sim_operator_name` TEXT NOT NULL, `access_point_name` TEXT, `wifi_rssi` INTEGER, `wifi_ssid` TEXT, `wifi_bssid` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// One RTT run per measurement. result is free text, but the views below only treat
				// 'SUCCEEDED', 'CANCELED' and 'NOT_ALLOWED' specially, so a new result value falls
				// into their default branches.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `rtt_measurement` (`measurement_id` TEXT NOT NULL, `result` TEXT NOT NULL, `packet_byte_size` INTEGER, `packet_send_count` INTEGER, `packet_wait_time_millis` INTEGER, `error` TEXT, `measured_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Many cells per measurement: the primary key is (measurement_id, cell_index), so
				// cell_index must be unique only within one measurement. bands is the only NOT
				// NULL text column besides cell_type.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `cell` (`measurement_id` TEXT NOT NULL, `cell_index` INTEGER NOT NULL, `cell_type` TEXT NOT NULL, `is_registered` INTEGER NOT NULL, `cell_connection_status` INTEGER NOT NULL, `timestamp_millis` INTEGER NOT NULL, `operator_alpha_long` TEXT, `operator_alpha_short` TEXT, `arfcn` INTEGER, `area_code` INTEGER, `pci` INTEGER, `bsic` INTEGER, `base_station_id` INTEGER, `base_station_latitude` INTEGER, `base_station_longitude` INTEGER, `network_id` INTEGER, `system_id` INTEGER, `psc` INTEGER, `cpid` INTEGER, `bandWidth` INTEGER, `cid` INTEGER, `mcc` TEXT, `mnc` TEXT, `mobile_network_operator` TEXT, `bands` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`, `cell_index`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Column order matches the cells subquery of rtt_measurement_result, which filters
				// is_registered = 1 and groups by measurement_id.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_cell_measurement_id_is_registered_cell_index` ON `cell` (`measurement_id`, `is_registered`, `cell_index`)");
				// Many signal rows per measurement, keyed by (measurement_id, signal_index). level
				// and csi_cqi_report are required; every other measurement column may be NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `signal` (`measurement_id` TEXT NOT NULL, `signal_index` INTEGER NOT NULL, `signal_type` TEXT NOT NULL, `asu_level` INTEGER, `dbm` INTEGER, `level` INTEGER NOT NULL, `rssi` INTEGER, `timing_advance` INTEGER, `bit_error_rate` INTEGER, `cdma_dbm` INTEGER, `cdma_ecio` INTEGER, `cdma_level` INTEGER, `evdo_dbm` INTEGER, `evdo_ecio` INTEGER, `evdo_level` INTEGER, `evdo_snr` INTEGER, `ec_no` INTEGER, `rscp` INTEGER, `cqi` INTEGER, `cqi_table_index` INTEGER, `rsrp` INTEGER, `rsrq` INTEGER, `rssnr` INTEGER, `csi_cqi_table_index` INTEGER, `csi_rsrp` INTEGER, `csi_rsrq` INTEGER, `csi_sinr` INTEGER, `ss_rsrp` INTEGER, `ss_rsrq` INTEGER, `ss_sinr` INTEGER, `csi_cqi_report` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`, `signal_index`), FOREIGN KEY(`measurement_id`) REFERENCES `measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Packets reference rtt_measurement rather than measurement, so a packet cannot be
				// inserted before its RTT row and is deleted through two cascade steps when the
				// measurement goes. received_time_nanos stays NULL for a packet that got no
				// answer.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `transceived_packet` (`measurement_id` TEXT NOT NULL, `packet_index` INTEGER NOT NULL, `data_hash_code` INTEGER NOT NULL, `sent_time_nanos` INTEGER NOT NULL, `received_time_nanos` INTEGER, `created_at` INTEGER NOT NULL, PRIMARY KEY(`measurement_id`, `packet_index`), FOREIGN KEY(`measurement_id`) REFERENCES `rtt_measurement`(`measurement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// One row per measurement that has device_info, network and an rtt_measurement
				// whose result is not 'NOT_ALLOWED'; missing location, packets, cells or signals
				// only give NULLs. ssid is NULL without Wi-Fi, the BSSID when the SSID matches the
				// quoted LIKE pattern, otherwise a fixed mask. lac and tac test the start of the
				// comma-joined registered cell types, e.g. 'LTE' gives tac = area_code and lac =
				// NULL. Cell columns are separate MAX values over all registered cells, and signal
				// columns average every signal row of the measurement.
				_db.execSQL("CREATE VIEW `rtt_measurement_result` AS SELECT\n            m.measurement_id                AS measurement_id,\n            network.network_operator_name   AS operator_name,\n            network.sim_operator_name       AS sim_operator_name,\n            network.access_point_name       AS access_point_name,\n            rtt.measured_at                 AS measure_date,\n            CASE\n                WHEN rtt.result = 'SUCCEEDED' THEN 0\n                WHEN rtt.result = 'CANCELED'  THEN 0\n                ELSE 1\n            END                             AS execute_result,\n            null                            AS foreground_app,\n            IFNULL(packets.sent_num, 0)     AS send_packet_num,\n            IFNULL(packets.received_num, 0) AS receive_packet_num,\n            rtt.packet_byte_size            AS send_packet_data_size,\n            packets.rtt_avg                 AS rtt_avg,\n            CASE\n                WHEN location.provider_name = 'gps'     THEN 1\n                WHEN location.provider_name = 'network' THEN 2\n                ELSE 3\n            END                             AS location_provider,\n            location.latitude               AS location_lat,\n            location.longitude              AS location_lon,\n            location.altitude               AS location_altitude,\n            location.accuracy               AS location_accuracy,\n            location.speed                  AS location_speed,\n            location.bearing                AS location_bearing,\n            network.network_type            AS network_detail,\n            network.override_network_type   AS override_network_type,\n            network.wifi_rssi               AS wifi_rssi,\n            CASE\n                WHEN network.wifi_ssid IS NULL            THEN NULL\n                WHEN network.wifi_ssid LIKE '\\\"%docomo\\\"' THEN network.wifi_bssid\n                ELSE '********'\n            END                             AS ssid,\n            CASE\n                WHEN cell.types LIKE 'TDSCDMA%' THEN cell.area_code\n                WHEN cell.types LIKE 'WCDMA%'   THEN cell.area_code\n                WHEN cell.types LIKE 'GSM%'     THEN cell.area_code\n                ELSE NULL\n            END                             AS lac,\n            cell.cid                        AS cid,\n            cell.psc                        AS psc,\n            cell.network_id                 AS cdma_network_id,\n            cell.system_id                  AS cdma_system_id,\n            CASE\n                WHEN cell.types LIKE 'NR%'  THEN cell.area_code\n                WHEN cell.types LIKE 'LTE%' THEN cell.area_code\n                ELSE NULL\n            END                             AS tac,\n            cell.arfcn                      AS arfcn,\n            signal.rsrp                     AS rsrp,\n            signal.rsrq                     AS rsrq,\n            signal.rssi                     AS rssi,\n            signal.rssnr                    AS rssnr,\n            signal.cqi                      AS cqi,\n            signal.timing_advance           AS tadv,\n            device.module_version_code      AS module_version,\n            device.apk_package_name         AS apk_package_name,\n            device.apk_version_code         AS apk_version,\n            device.os_version_name          AS os_version,\n            device.model_name               AS model\n\n        -- Measurement\n        FROM measurement AS m\n\n        -- Device Info\n        INNER JOIN device_info AS device ON m.measurement_id = device.measurement_id\n\n        -- Network\n        INNER JOIN network ON m.measurement_id = network.measurement_id\n\n        -- Rtt Measurement\n        INNER JOIN rtt_measurement AS rtt\n            ON m.measurement_id = rtt.measurement_id\n            AND rtt.result != 'NOT_ALLOWED'\n\n        -- Transceived Packets\n        LEFT OUTER JOIN (\n            SELECT\n                measurement_id,\n                COUNT(sent_time_nanos)      AS sent_num,\n                COUNT(received_time_nanos)  AS received_num,\n                AVG(CASE\n                    WHEN received_time_nanos IS NULL THEN NULL\n                    ELSE CAST(received_time_nanos - sent_time_nanos AS REAL) / 1000000.0\n                END)                        AS rtt_avg\n            FROM transceived_packet\n            GROUP BY measurement_id\n        ) AS packets ON m.measurement_id = packets.measurement_id\n\n        -- Location\n        LEFT OUTER JOIN location ON m.measurement_id = location.measurement_id\n\n        -- Cells\n        LEFT OUTER JOIN (\n            SELECT\n                measurement_id,\n                GROUP_CONCAT(cell_type) AS types,\n                MAX(area_code)          AS area_code,\n                MAX(cid)                AS cid,\n                MAX(psc)                AS psc,\n                MAX(network_id)         AS network_id,\n                MAX(system_id)          AS system_id,\n                MAX(arfcn)              AS arfcn\n            FROM cell\n            WHERE is_registered = 1\n            GROUP BY measurement_id\n        ) AS cell ON m.measurement_id = cell.measurement_id\n\n        -- Signals\n        LEFT OUTER JOIN (\n            SELECT\n                measurement_id,\n                AVG(rsrp)           AS rsrp,\n                AVG(rsrq)           AS rsrq,\n                AVG(rssi)           AS rssi,\n                AVG(rssnr)          AS rssnr,\n                AVG(cqi)            AS cqi,\n                AVG(timing_advance) AS timing_advance\n            FROM signal\n            GROUP BY measurement_id\n        ) AS signal ON m.measurement_id = signal.measurement_id");
				// One row per packet; rtt is the nanosecond gap divided by 1,000,000 to give
				// milliseconds, or -1 for an unanswered packet. Example: sent 1,000,000,000 and
				// received 1,012,500,000 gives 12,500,000 ns, so rtt = 12.5.
				_db.execSQL("CREATE VIEW `rtt_measurement_detail` AS SELECT\n            measurement_id  AS measurement_id,\n            packet_index    AS row_id,\n            CASE\n                WHEN received_time_nanos IS NULL THEN -1\n                ELSE CAST(received_time_nanos - sent_time_nanos AS REAL) / 1000000.0\n            END             AS rtt\n        FROM transceived_packet");
				// Bookkeeping table Room reads on every open to find the identity hash of the
				// schema that built the file.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on a fixed id keeps exactly one row, so repeating the
				// statement overwrites the hash instead of failing on the primary key.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eedabed91cd988c25fbc70e7e1e62370')");
			}

			// Called for a destructive migration. Dropping a table also drops its indices, so no
			// index statements are needed; the views are dropped after their tables, which SQLite
			// allows. room_master_table is left for Room to rewrite.
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `app_data`");
				_db.execSQL("DROP TABLE IF EXISTS `cache`");
				_db.execSQL("DROP TABLE IF EXISTS `measurement`");
				_db.execSQL("DROP TABLE IF EXISTS `device_info`");
				_db.execSQL("DROP TABLE IF EXISTS `location`");
				_db.execSQL("DROP TABLE IF EXISTS `network`");
				_db.execSQL("DROP TABLE IF EXISTS `rtt_measurement`");
				_db.execSQL("DROP TABLE IF EXISTS `cell`");
				_db.execSQL("DROP TABLE IF EXISTS `signal`");
				_db.execSQL("DROP TABLE IF EXISTS `transceived_packet`");
				_db.execSQL("DROP VIEW IF EXISTS `rtt_measurement_result`");
				_db.execSQL("DROP VIEW IF EXISTS `rtt_measurement_detail`");
				// mCallbacks is null when no callbacks were registered. The indexed loop runs the
				// callbacks in registration order.
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			// Runs after createAllTables on a new file; the schema already exists when callbacks
			// receive the database.
			public void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			// The order matters: mDatabase is set before anything else uses it, foreign keys and
			// the invalidation tracker are set up next, and user callbacks run last so they see a
			// fully configured connection.
			public void onOpen(SupportSQLiteDatabase _db) {
				mDatabase = _db;
				_db.execSQL("PRAGMA foreign_keys = ON");
				// Lets the InvalidationTracker watch this connection so observers of the tables
				// and views listed in createInvalidationTracker are told about writes.
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			public void onPreMigrate(SupportSQLiteDatabase _db) {
				DBUtil.dropFtsSyncTriggers(_db);
			}

			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			// Compares the live schema with the expected one, table by table in a fixed order and
			// then the two views, and returns at the first mismatch with both descriptions in the
			// message. RoomOpenHelper turns a false result into an exception, so a migration that
			// leaves any column, type, nullability, key, foreign key or index different blocks
			// opening the file.
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// Column arguments are name, declared type, NOT NULL flag, position in the primary
				// key (1-based, 0 for columns outside it) and default value, here always null
				// since no column declares a DEFAULT.
				final HashMap<String, TableInfo.Column> _columnsAppData = new HashMap<String, TableInfo.Column>(3);
				_columnsAppData.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsAppData.put("app_data", new TableInfo.Column("app_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsAppData.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysAppData = new HashSet<TableInfo.ForeignKey>(1);
				// ForeignKey arguments are the referenced table, the ON DELETE action, the ON
				// UPDATE action, then the child and parent column lists; they must match the
				// FOREIGN KEY clause in createAllTables exactly.
				_foreignKeysAppData.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				// No indices are expected here, so an extra index on app_data in an existing file
				// also counts as a mismatch.
				final HashSet<TableInfo.Index> _indicesAppData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoAppData = new TableInfo("app_data", _columnsAppData, _foreignKeysAppData, _indicesAppData);
				// Reads the table's actual columns, foreign keys and indices from the open file;
				// for a missing table the result has no columns and cannot equal the expected
				// info.
				final TableInfo _existingAppData = TableInfo.read(_db, "app_data");
				// The first mismatch ends validation, so one message names a single table even
				// when several differ.
				if (!_infoAppData.equals(_existingAppData)) {
					return new RoomOpenHelper.ValidationResult(false, "app_data(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.AppData).\n"
							+ " Expected:\n" + _infoAppData + "\n"
							+ " Found:\n" + _existingAppData);
				}
				// cache is checked with no foreign keys and one index; adding a foreign key to
				// cache in SQL would need a matching entry here.
				final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(3);
				_columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCache.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCache.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(1);
				// Index arguments are name, unique flag, columns and per-column sort order; the
				// order list must be as long as the column list.
				_indicesCache.add(new TableInfo.Index("index_cache_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
				final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
				final TableInfo _existingCache = TableInfo.read(_db, "cache");
				if (!_infoCache.equals(_existingCache)) {
					return new RoomOpenHelper.ValidationResult(false, "cache(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cache).\n"
							+ " Expected:\n" + _infoCache + "\n"
							+ " Found:\n" + _existingCache);
				}
				// measurement is expected to have only its two columns; any column added by
				// migration without a matching entry here fails validation.
				final HashMap<String, TableInfo.Column> _columnsMeasurement = new HashMap<String, TableInfo.Column>(2);
				_columnsMeasurement.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMeasurement.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurement = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMeasurement = new HashSet<TableInfo.Index>(1);
				_indicesMeasurement.add(new TableInfo.Index("index_measurement_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
				final TableInfo _infoMeasurement = new TableInfo("measurement", _columnsMeasurement, _foreignKeysMeasurement, _indicesMeasurement);
				final TableInfo _existingMeasurement = TableInfo.read(_db, "measurement");
				if (!_infoMeasurement.equals(_existingMeasurement)) {
					return new RoomOpenHelper.ValidationResult(false, "measurement(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Measurement).\n"
							+ " Expected:\n" + _infoMeasurement + "\n"
							+ " Found:\n" + _existingMeasurement);
				}
				// The initial capacity equals the column count, eleven here.
				final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(11);
				_columnsDeviceInfo.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("apk_package_name", new TableInfo.Column("apk_package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("apk_version_code", new TableInfo.Column("apk_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("apk_version_code_major", new TableInfo.Column("apk_version_code_major", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// The false flag marks apk_version_name nullable, matching its lack of NOT NULL in
				// createAllTables.
				_columnsDeviceInfo.put("apk_version_name", new TableInfo.Column("apk_version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("module_version_code", new TableInfo.Column("module_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("module_version_name", new TableInfo.Column("module_version_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("os_version_code", new TableInfo.Column("os_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("os_version_name", new TableInfo.Column("os_version_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDeviceInfo.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysDeviceInfo.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
				final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
				if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
					return new RoomOpenHelper.ValidationResult(false, "device_info(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.DeviceInfo).\n"
							+ " Expected:\n" + _infoDeviceInfo + "\n"
							+ " Found:\n" + _existingDeviceInfo);
				}
				// Four of the location columns are NOT NULL: measurement_id, time_millis, latitude
				// and longitude.
				final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(10);
				_columnsLocation.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("time_millis", new TableInfo.Column("time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsLocation.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysLocation.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
				final TableInfo _existingLocation = TableInfo.read(_db, "location");
				if (!_infoLocation.equals(_existingLocation)) {
					return new RoomOpenHelper.ValidationResult(false, "location(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Location).\n"
							+ " Expected:\n" + _infoLocation + "\n"
							+ " Found:\n" + _existingLocation);
				}
				// Fifteen columns; only measurement_id, network_type, created_at and the four
				// operator strings are NOT NULL.
				final HashMap<String, TableInfo.Column> _columnsNetwork = new HashMap<String, TableInfo.Column>(15);
				_columnsNetwork.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("network_type", new TableInfo.Column("network_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("override_network_type", new TableInfo.Column("override_network_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("sim_carrier_id", new TableInfo.Column("sim_carrier_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("sim_carrier_id_name", new TableInfo.Column("sim_carrier_id_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("sim_country_iso", new TableInfo.Column("sim_country_iso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("network_operator", new TableInfo.Column("network_operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("network_operator_name", new TableInfo.Column("network_operator_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("sim_operator", new TableInfo.Column("sim_operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("sim_operator_name", new TableInfo.Column("sim_operator_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("access_point_name", new TableInfo.Column("access_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("wifi_rssi", new TableInfo.Column("wifi_rssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("wifi_ssid", new TableInfo.Column("wifi_ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("wifi_bssid", new TableInfo.Column("wifi_bssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNetwork.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysNetwork.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesNetwork = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoNetwork = new TableInfo("network", _columnsNetwork, _foreignKeysNetwork, _indicesNetwork);
				final TableInfo _existingNetwork = TableInfo.read(_db, "network");
				if (!_infoNetwork.equals(_existingNetwork)) {
					return new RoomOpenHelper.ValidationResult(false, "network(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Network).\n"
							+ " Expected:\n" + _infoNetwork + "\n"
							+ " Found:\n" + _existingNetwork);
				}
				// Only result, measured_at, measurement_id and created_at are required; packet
				// settings and error may be NULL.
				final HashMap<String, TableInfo.Column> _columnsRttMeasurement = new HashMap<String, TableInfo.Column>(8);
				_columnsRttMeasurement.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("packet_byte_size", new TableInfo.Column("packet_byte_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("packet_send_count", new TableInfo.Column("packet_send_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("packet_wait_time_millis", new TableInfo.Column("packet_wait_time_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("measured_at", new TableInfo.Column("measured_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRttMeasurement.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRttMeasurement = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysRttMeasurement.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesRttMeasurement = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoRttMeasurement = new TableInfo("rtt_measurement", _columnsRttMeasurement, _foreignKeysRttMeasurement, _indicesRttMeasurement);
				final TableInfo _existingRttMeasurement = TableInfo.read(_db, "rtt_measurement");
				if (!_infoRttMeasurement.equals(_existingRttMeasurement)) {
					return new RoomOpenHelper.ValidationResult(false, "rtt_measurement(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurement).\n"
							+ " Expected:\n" + _infoRttMeasurement + "\n"
							+ " Found:\n" + _existingRttMeasurement);
				}
				// Twenty-six columns, matching the CREATE TABLE for cell.
				final HashMap<String, TableInfo.Column> _columnsCell = new HashMap<String, TableInfo.Column>(26);
				_columnsCell.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				// Position 2 makes cell_index the second column of the composite key, after
				// measurement_id at position 1; swapping the positions would not match the
				// existing key.
				_columnsCell.put("cell_index", new TableInfo.Column("cell_index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("cell_type", new TableInfo.Column("cell_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("is_registered", new TableInfo.Column("is_registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("cell_connection_status", new TableInfo.Column("cell_connection_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("timestamp_millis", new TableInfo.Column("timestamp_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("operator_alpha_long", new TableInfo.Column("operator_alpha_long", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("operator_alpha_short", new TableInfo.Column("operator_alpha_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("arfcn", new TableInfo.Column("arfcn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("area_code", new TableInfo.Column("area_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("pci", new TableInfo.Column("pci", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("bsic", new TableInfo.Column("bsic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("base_station_id", new TableInfo.Column("base_station_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("base_station_latitude", new TableInfo.Column("base_station_latitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("base_station_longitude", new TableInfo.Column("base_station_longitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("network_id", new TableInfo.Column("network_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("system_id", new TableInfo.Column("system_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("psc", new TableInfo.Column("psc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("cpid", new TableInfo.Column("cpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// bandWidth keeps its mixed case because the expected name must equal the name in
				// the CREATE TABLE.
				_columnsCell.put("bandWidth", new TableInfo.Column("bandWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("cid", new TableInfo.Column("cid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("mnc", new TableInfo.Column("mnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("mobile_network_operator", new TableInfo.Column("mobile_network_operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("bands", new TableInfo.Column("bands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCell.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysCell = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysCell.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesCell = new HashSet<TableInfo.Index>(1);
				// The three columns must appear in the same order as in the CREATE INDEX statement
				// for the comparison to succeed.
				_indicesCell.add(new TableInfo.Index("index_cell_measurement_id_is_registered_cell_index", false, Arrays.asList("measurement_id", "is_registered", "cell_index"), Arrays.asList("ASC", "ASC", "ASC")));
				final TableInfo _infoCell = new TableInfo("cell", _columnsCell, _foreignKeysCell, _indicesCell);
				final TableInfo _existingCell = TableInfo.read(_db, "cell");
				if (!_infoCell.equals(_existingCell)) {
					return new RoomOpenHelper.ValidationResult(false, "cell(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cell).\n"
							+ " Expected:\n" + _infoCell + "\n"
							+ " Found:\n" + _existingCell);
				}
				// Thirty-two columns; apart from the key columns only signal_type, level,
				// csi_cqi_report and created_at are NOT NULL.
				final HashMap<String, TableInfo.Column> _columnsSignal = new HashMap<String, TableInfo.Column>(32);
				_columnsSignal.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				// signal_index at position 2 makes the key (measurement_id, signal_index), the
				// same shape as cell.
				_columnsSignal.put("signal_index", new TableInfo.Column("signal_index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("signal_type", new TableInfo.Column("signal_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("asu_level", new TableInfo.Column("asu_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("dbm", new TableInfo.Column("dbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("rssi", new TableInfo.Column("rssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("timing_advance", new TableInfo.Column("timing_advance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("bit_error_rate", new TableInfo.Column("bit_error_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("cdma_dbm", new TableInfo.Column("cdma_dbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("cdma_ecio", new TableInfo.Column("cdma_ecio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("cdma_level", new TableInfo.Column("cdma_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("evdo_dbm", new TableInfo.Column("evdo_dbm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("evdo_ecio", new TableInfo.Column("evdo_ecio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("evdo_level", new TableInfo.Column("evdo_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("evdo_snr", new TableInfo.Column("evdo_snr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("ec_no", new TableInfo.Column("ec_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("rscp", new TableInfo.Column("rscp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("cqi", new TableInfo.Column("cqi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("cqi_table_index", new TableInfo.Column("cqi_table_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("rsrp", new TableInfo.Column("rsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("rsrq", new TableInfo.Column("rsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("rssnr", new TableInfo.Column("rssnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("csi_cqi_table_index", new TableInfo.Column("csi_cqi_table_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("csi_rsrp", new TableInfo.Column("csi_rsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("csi_rsrq", new TableInfo.Column("csi_rsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("csi_sinr", new TableInfo.Column("csi_sinr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("ss_rsrp", new TableInfo.Column("ss_rsrp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("ss_rsrq", new TableInfo.Column("ss_rsrq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("ss_sinr", new TableInfo.Column("ss_sinr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("csi_cqi_report", new TableInfo.Column("csi_cqi_report", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSignal.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSignal = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSignal.add(new TableInfo.ForeignKey("measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesSignal = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoSignal = new TableInfo("signal", _columnsSignal, _foreignKeysSignal, _indicesSignal);
				final TableInfo _existingSignal = TableInfo.read(_db, "signal");
				if (!_infoSignal.equals(_existingSignal)) {
					return new RoomOpenHelper.ValidationResult(false, "signal(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Signal).\n"
							+ " Expected:\n" + _infoSignal + "\n"
							+ " Found:\n" + _existingSignal);
				}
				final HashMap<String, TableInfo.Column> _columnsTransceivedPacket = new HashMap<String, TableInfo.Column>(6);
				_columnsTransceivedPacket.put("measurement_id", new TableInfo.Column("measurement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				// packet_index at position 2 completes the composite key (measurement_id,
				// packet_index).
				_columnsTransceivedPacket.put("packet_index", new TableInfo.Column("packet_index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTransceivedPacket.put("data_hash_code", new TableInfo.Column("data_hash_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTransceivedPacket.put("sent_time_nanos", new TableInfo.Column("sent_time_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTransceivedPacket.put("received_time_nanos", new TableInfo.Column("received_time_nanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTransceivedPacket.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTransceivedPacket = new HashSet<TableInfo.ForeignKey>(1);
				// Unlike the other child tables, the expected parent here is rtt_measurement,
				// matching the CREATE TABLE for transceived_packet.
				_foreignKeysTransceivedPacket.add(new TableInfo.ForeignKey("rtt_measurement", "CASCADE", "NO ACTION",Arrays.asList("measurement_id"), Arrays.asList("measurement_id")));
				final HashSet<TableInfo.Index> _indicesTransceivedPacket = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTransceivedPacket = new TableInfo("transceived_packet", _columnsTransceivedPacket, _foreignKeysTransceivedPacket, _indicesTransceivedPacket);
				final TableInfo _existingTransceivedPacket = TableInfo.read(_db, "transceived_packet");
				if (!_infoTransceivedPacket.equals(_existingTransceivedPacket)) {
					return new RoomOpenHelper.ValidationResult(false, "transceived_packet(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.TransceivedPacket).\n"
							+ " Expected:\n" + _infoTransceivedPacket + "\n"
							+ " Found:\n" + _existingTransceivedPacket);
				}
				// Views are compared by their stored CREATE VIEW text, so this string must match
				// the one executed in createAllTables character for character, whitespace and
				// embedded comments included. In that query, execute_result is 0 for SUCCEEDED or
				// CANCELED and 1 otherwise, and send and receive counts default to 0 when no
				// packets exist. Example: 10 packets sent, 8 answered with gaps of 20 and 30 ms on
				// average give send 10, receive 8 and rtt_avg 25.0, since AVG skips the NULL rows.
				// location_provider is 1 for 'gps', 2 for 'network' and 3 otherwise, including
				// when there is no location row.
				final ViewInfo _infoRttMeasurementResult = new ViewInfo("rtt_measurement_result", "CREATE VIEW `rtt_measurement_result` AS SELECT\n            m.measurement_id                AS measurement_id,\n            network.network_operator_name   AS operator_name,\n            network.sim_operator_name       AS sim_operator_name,\n            network.access_point_name       AS access_point_name,\n            rtt.measured_at                 AS measure_date,\n            CASE\n                WHEN rtt.result = 'SUCCEEDED' THEN 0\n                WHEN rtt.result = 'CANCELED'  THEN 0\n                ELSE 1\n            END                             AS execute_result,\n            null                            AS foreground_app,\n            IFNULL(packets.sent_num, 0)     AS send_packet_num,\n            IFNULL(packets.received_num, 0) AS receive_packet_num,\n            rtt.packet_byte_size            AS send_packet_data_size,\n            packets.rtt_avg                 AS rtt_avg,\n            CASE\n                WHEN location.provider_name = 'gps'     THEN 1\n                WHEN location.provider_name = 'network' THEN 2\n                ELSE 3\n            END                             AS location_provider,\n            location.latitude               AS location_lat,\n            location.longitude              AS location_lon,\n            location.altitude               AS location_altitude,\n            location.accuracy               AS location_accuracy,\n            location.speed                  AS location_speed,\n            location.bearing                AS location_bearing,\n            network.network_type            AS network_detail,\n            network.override_network_type   AS override_network_type,\n            network.wifi_rssi               AS wifi_rssi,\n            CASE\n                WHEN network.wifi_ssid IS NULL            THEN NULL\n                WHEN network.wifi_ssid LIKE '\\\"%docomo\\\"' THEN network.wifi_bssid\n                ELSE '********'\n            END                             AS ssid,\n            CASE\n                WHEN cell.types LIKE 'TDSCDMA%' THEN cell.area_code\n                WHEN cell.types LIKE 'WCDMA%'   THEN cell.area_code\n                WHEN cell.types LIKE 'GSM%'     THEN cell.area_code\n                ELSE NULL\n            END                             AS lac,\n            cell.cid                        AS cid,\n            cell.psc                        AS psc,\n            cell.network_id                 AS cdma_network_id,\n            cell.system_id                  AS cdma_system_id,\n            CASE\n                WHEN cell.types LIKE 'NR%'  THEN cell.area_code\n                WHEN cell.types LIKE 'LTE%' THEN cell.area_code\n                ELSE NULL\n            END                             AS tac,\n            cell.arfcn                      AS arfcn,\n            signal.rsrp                     AS rsrp,\n            signal.rsrq                     AS rsrq,\n            signal.rssi                     AS rssi,\n            signal.rssnr                    AS rssnr,\n            signal.cqi                      AS cqi,\n            signal.timing_advance           AS tadv,\n            device.module_version_code      AS module_version,\n            device.apk_package_name         AS apk_package_name,\n            device.apk_version_code         AS apk_version,\n            device.os_version_name          AS os_version,\n            device.model_name               AS model\n\n        -- Measurement\n        FROM measurement AS m\n\n        -- Device Info\n        INNER JOIN device_info AS device ON m.measurement_id = device.measurement_id\n\n        -- Network\n        INNER JOIN network ON m.measurement_id = network.measurement_id\n\n        -- Rtt Measurement\n        INNER JOIN rtt_measurement AS rtt\n            ON m.measurement_id = rtt.measurement_id\n            AND rtt.result != 'NOT_ALLOWED'\n\n        -- Transceived Packets\n        LEFT OUTER JOIN (\n            SELECT\n                measurement_id,\n                COUNT(sent_time_nanos)      AS sent_num,\n                COUNT(received_time_nanos)  AS received_num,\n                AVG(CASE\n                    WHEN received_time_nanos IS NULL THEN NULL\n                    ELSE CAST(received_time_nanos - sent_time_nanos AS REAL) / 1000000.0\n                END)                        AS rtt_avg\n            FROM transceived_packet\n            GROUP BY measurement_id\n        ) AS packets ON m.measurement_id = packets.measurement_id\n\n        -- Location\n        LEFT OUTER JOIN location ON m.measurement_id = location.measurement_id\n\n        -- Cells\n        LEFT OUTER JOIN (\n            SELECT\n                measurement_id,\n                GROUP_CONCAT(cell_type) AS types,\n                MAX(area_code)          AS area_code,\n                MAX(cid)                AS cid,\n                MAX(psc)                AS psc,\n                MAX(network_id)         AS network_id,\n                MAX(system_id)          AS system_id,\n                MAX(arfcn)              AS arfcn\n            FROM cell\n            WHERE is_registered = 1\n            GROUP BY measurement_id\n        ) AS cell ON m.measurement_id = cell.measurement_id\n\n        -- Signals\n        LEFT OUTER JOIN (\n            SELECT\n                measurement_id,\n                AVG(rsrp)           AS rsrp,\n                AVG(rsrq)           AS rsrq,\n                AVG(rssi)           AS rssi,\n                AVG(rssnr)          AS rssnr,\n                AVG(cqi)            AS cqi,\n                AVG(timing_advance) AS timing_advance\n            FROM signal\n            GROUP BY measurement_id\n        ) AS signal ON m.measurement_id = signal.measurement_id");
				// Reads the stored definition of the view from the file for comparison; a missing
				// view yields info that cannot equal the expected one.
				final ViewInfo _existingRttMeasurementResult = ViewInfo.read(_db, "rtt_measurement_result");
				if (!_infoRttMeasurementResult.equals(_existingRttMeasurementResult)) {
					return new RoomOpenHelper.ValidationResult(false, "rtt_measurement_result(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementResult).\n"
							+ " Expected:\n" + _infoRttMeasurementResult + "\n"
							+ " Found:\n" + _existingRttMeasurementResult);
				}
				// Same text rule as above: the detail view SQL here must stay identical to the
				// statement in createAllTables.
				final ViewInfo _infoRttMeasurementDetail = new ViewInfo("rtt_measurement_detail", "CREATE VIEW `rtt_measurement_detail` AS SELECT\n            measurement_id  AS measurement_id,\n            packet_index    AS row_id,\n            CASE\n                WHEN received_time_nanos IS NULL THEN -1\n                ELSE CAST(received_time_nanos - sent_time_nanos AS REAL) / 1000000.0\n            END             AS rtt\n        FROM transceived_packet");
				final ViewInfo _existingRttMeasurementDetail = ViewInfo.read(_db, "rtt_measurement_detail");
				if (!_infoRttMeasurementDetail.equals(_existingRttMeasurementDetail)) {
					return new RoomOpenHelper.ValidationResult(false, "rtt_measurement_detail(jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementDetail).\n"
							+ " Expected:\n" + _infoRttMeasurementDetail + "\n"
							+ " Found:\n" + _existingRttMeasurementDetail);
				}
				// Reached only when all ten tables and both views matched.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "eedabed91cd988c25fbc70e7e1e62370", "d34d665e7285c8c3d74d0a2281917cfe");
		// The helper is configured with the context and database name from the Room configuration
		// and with the callback built above, so the delegate's hooks run for this file.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
		// The factory decides the concrete helper implementation; this method returns it unopened.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	/**
	 * Builds the tracker that turns table writes into change notifications. No FTS shadow tables
	 * exist, so that map is empty. Each view maps to the tables it reads, so an observer of a view
	 * is notified when any of those tables changes.
	 */
	public InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
		// rtt_measurement_result reads eight tables; app_data and cache are absent because the
		// view does not use them. A table added to the view's joins must be added here or its
		// changes will not reach view observers.
		HashSet<String> _tables_1 = new HashSet<String>(8);
		_tables_1.add("measurement");
		_tables_1.add("device_info");
		_tables_1.add("network");
		_tables_1.add("rtt_measurement");
		_tables_1.add("transceived_packet");
		_tables_1.add("location");
		_tables_1.add("cell");
		_tables_1.add("signal");
		_viewTables.put("rtt_measurement_result", _tables_1);
		// rtt_measurement_detail reads only transceived_packet.
		HashSet<String> _tables_2 = new HashSet<String>(1);
		_tables_2.add("transceived_packet");
		_viewTables.put("rtt_measurement_detail", _tables_2);
		// All ten entity tables are listed as tracked; room_master_table is not.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_data","cache","measurement","device_info","location","network","rtt_measurement","cell","signal","transceived_packet");
	}

	/**
	 * Deletes every row of every entity table and then shrinks the file. assertNotMainThread
	 * throws when called on the main thread, so callers must run this off the UI thread.
	 */
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			// Defers foreign key checks to commit time, so deleting measurement before its
			// children cannot fail part way. Every table is empty by commit, so no violation
			// remains. Because foreign keys are on, deleting measurement already cascades to the
			// child tables, and their later DELETEs find fewer rows.
			_db.execSQL("PRAGMA defer_foreign_keys = TRUE");
			_db.execSQL("DELETE FROM `app_data`");
			_db.execSQL("DELETE FROM `cache`");
			_db.execSQL("DELETE FROM `measurement`");
			_db.execSQL("DELETE FROM `device_info`");
			_db.execSQL("DELETE FROM `location`");
			_db.execSQL("DELETE FROM `network`");
			_db.execSQL("DELETE FROM `rtt_measurement`");
			_db.execSQL("DELETE FROM `cell`");
			_db.execSQL("DELETE FROM `signal`");
			_db.execSQL("DELETE FROM `transceived_packet`");
			// Marks the work for commit; if any DELETE throws, this is skipped and endTransaction
			// in the finally block rolls every delete back.
			super.setTransactionSuccessful();
		} finally {
			// Commits or rolls back. With an enclosing transaction already open on this thread,
			// this only ends the nested level and the outer one stays active.
			super.endTransaction();
			// wal_checkpoint returns a result row, so it runs through query and the cursor is
			// closed at once. FULL copies the write-ahead log into the main file before VACUUM
			// rewrites it.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM fails inside a transaction, so it is skipped when an outer transaction is
			// still open; the rows are gone either way, only the file is left uncompacted.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * Returns one DAO per database instance using double-checked locking: the unlocked read serves
	 * the common case, and the lock is taken only while the field is still null.
	 */
	public DAppModuleDao dao() {
		if (_dAppModuleDao != null) {
			return _dAppModuleDao;
		} else {
			synchronized(this) {
				// Checked again under the lock because another thread may have created the DAO
				// between the first check and acquiring the lock; without this two DAO instances
				// could be built.
				if(_dAppModuleDao == null) {
					_dAppModuleDao = new DAppModuleDao_Impl(this);
				}
				return _dAppModuleDao;
			}
		}
	}

	/**
	 * Maps the DAO class to the type converter classes its implementation needs, so Room can check
	 * at build time that each of them was supplied to the database.
	 */
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(DAppModuleDao.class, DAppModuleDao_Impl.getRequiredConverters());
		return _typeConvertersMap;
	}

	/**
	 * Returns an empty set: this database needs no auto-migration spec classes.
	 */
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	/**
	 * Returns an empty list, so no auto-migrations are added and the given spec map is not read;
	 * any upgrade must come from migrations registered elsewhere or from a destructive migration.
	 */
	public List<Migration> getAutoMigrations(
			@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		return new ArrayList<>();
	}
}
