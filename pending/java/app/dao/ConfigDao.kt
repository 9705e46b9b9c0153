package app.dao

import app.db.Config
import h5.i_2

abstract class ConfigDao: BaseDao<Config>() {

    /**
     * Config may be absent, so the result type allows null.
     */
    abstract fun getConfig(): i_2<Config?>
}
