/*
 * Keeps history records keyed by their HistoryString text, using the HistoryData DAO taken from
 * the application's DAO session. A single shared instance holds the DAO and the session, and every
 * method hands its work straight to the DAO or its query builder. Lookups by string expect at most
 * one matching row.
 */
package app.util;

import com.talrarex.xbsh.lxsh.app.AppApplication;
import com.talrarex.xbsh.lxsh.dao.DaoSession;
import com.talrarex.xbsh.lxsh.dao.HistoryDataDao;
import com.talrarex.xbsh.lxsh.dao.data.HistoryData;

import java.util.List;

public class HistoryManager {

    private static HistoryManager instance;
    public HistoryDataDao historyDao;
    public DaoSession daoSession;

    /**
     * Both fields come from AppApplication.getDaoSession(), so that session must exist before the
     * first getInstance call.
     */
    private HistoryManager() {
        historyDao = AppApplication.getDaoSession().getHistoryDataDao();
        daoSession = AppApplication.getDaoSession();
    }

    /**
     * The null check is repeated inside the lock, so two threads racing on first use still build
     * only one manager.
     */
    public static HistoryManager getInstance() {
        if (instance == null) {
            synchronized (HistoryManager.class) {
                if (instance == null) {
                    instance = new HistoryManager();
                }
            }
        }
        return instance;
    }

    //增加
    public void insert(HistoryData listData) {
        historyDao.insert(listData);
    }

    /**
     * 删除全部历史记录
     */
    public void clear() {
        historyDao.deleteAll();
    }

    /**
     * 删除一条数据
     */
    public void delete(HistoryData data) {
        historyDao.delete(data);
    }


    /**
     * 按Id排序查询全部历史记录
     */
    public List<HistoryData> loadAll() {
        // Results come in descending Id order, so the row with the highest id is first.
        return historyDao.queryBuilder().orderDesc(HistoryDataDao.Properties.Id).list();
    }

    /**
     * 查找历史记录是否存在
     */
    public boolean exists(String hisString) {
       // exists and find run the same equality query; unique() gives null when no row has this
       // text, which exists turns into false.
       HistoryData data= historyDao.queryBuilder().where(HistoryDataDao.Properties.HistoryString.eq(hisString)).unique();
       if(data!=null){
           return true;
       }else {
           return false;
       }
    }

    /**
     * 查找对应历史记录
     */
    public HistoryData find(String hisString) {
        return historyDao.queryBuilder().where(HistoryDataDao.Properties.HistoryString.eq(hisString)).unique();
    }

    /**
     * 更新对应历史记录
     */
    public void update(HistoryData historyData) {
        historyDao.update(historyData);
    }

}
