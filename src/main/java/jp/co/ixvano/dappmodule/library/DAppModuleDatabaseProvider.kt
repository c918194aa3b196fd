/*
 * Creates the module's Room database, wiring in a Converters instance backed by the JsonMapper
 * from Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context
import androidx.room.Room
import jp.co.ixvano.dappmodule.library.data.source.local.database.Converters
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper

/**
 * DAppModuleDatabase
 *
 * @property dependencies
 */
internal class DAppModuleDatabaseProvider(private val dependencies: Dependencies) :
    () -> DAppModuleDatabase {

    override fun invoke(): DAppModuleDatabase {
        val context: Context by dependencies
        val jsonMapper: JsonMapper by dependencies

        // Passing a constructed Converters to addTypeConverter makes Room use this mapper-backed
        // instance instead of creating the converter itself.
        return Room.databaseBuilder(
            context,
            DAppModuleDatabase::class.java,
            DATABASE_NAME,
        ).addTypeConverter(
            Converters(jsonMapper)
        ).build()
    }

    companion object {
        /**
         * Room uses this as the database file name, so renaming it would open a different, empty
         * file.
         */
        private const val DATABASE_NAME = "d-app-module-database"
    }
}
