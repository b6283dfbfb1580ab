/*
 * Keeps one Room database, stored in the file "Bgm.db", for the whole process, along with a
 * background coroutine scope. Nothing is built until the first getDatabase call. That call runs
 * BgmDbFactory, which attaches CreateCallback so the database logs when it is created or opened.
 * Main-thread queries are allowed, so callers can use the database from any thread.
 */
package app.music.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.common2.AppState
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.musicbg.db.BgmDB
import coroutines.Dispatchers2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object BgmDbHolder {
    /**
     * Built on a plain Job rather than a SupervisorJob, so if one child coroutine fails, the whole
     * scope and all its other children are cancelled.
     */
    val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers2.background)
    /**
     * lazy() uses synchronized mode by default, so several threads racing on the first access
     * still build only one database.
     */
    private val database: Lazy<BgmDB> = lazy(BgmDbFactory)

    object BgmDbFactory : () -> BgmDB {
        // allowMainThreadQueries turns off Room's check that would otherwise throw when a query
        // runs on the main thread.
        override fun invoke(): BgmDB =
            Room.databaseBuilder<BgmDB>(AppState.context, BgmDB::class.java, "Bgm.db")
                .allowMainThreadQueries()
                .addCallback(CreateCallback)
                .addMigrations()
                .build()
    }

    // Logs the version and path of the database when it is created and when it is opened.
    object CreateCallback : RoomDatabase.Callback() {
        /**
         * Room calls this only when the database file is first created, and it runs before onOpen.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            val version = db.version
            val path = db.path
            LogFacade.debug("TAG-BgmDB", "first onCreate db version=$version, path=$path")
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            val version = db.version
            val path = db.path
            LogFacade.debug("TAG-BgmDB", "first onOpen db version=$version, path=$path")
        }
    }

    /**
     * Returns the cached instance; the first call builds it on whatever thread is calling.
     */
    fun getDatabase(): BgmDB {
        return database.value
    }
}
