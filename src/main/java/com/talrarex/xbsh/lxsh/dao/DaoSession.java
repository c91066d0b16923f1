/*
 * Copies the HistoryDataDao config from the master's map, gives the copy its own identity scope
 * and builds the DAO on it.
 */
package com.talrarex.xbsh.lxsh.dao;

import com.talrarex.xbsh.lxsh.dao.data.HistoryData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database session, in the form greenDAO's generator writes.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyDataDaoConfig;
    private final HistoryDataDao historyDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's entity cache apart from other sessions built on the same
        // map.
        historyDataDaoConfig = daoConfigMap.get(HistoryDataDao.class).clone();
        // With IdentityScopeType.None, no cache is made.
        historyDataDaoConfig.initIdentityScope(type);
        historyDataDao = new HistoryDataDao(historyDataDaoConfig, this);
        registerDao(HistoryData.class, historyDataDao);
    }

    public void clear() {
        // Empties only the entity cache; database rows stay as they are.
        historyDataDaoConfig.clearIdentityScope();
    }

    public HistoryDataDao getHistoryDataDao() {
        return historyDataDao;
    }
}
