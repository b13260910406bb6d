/*
 * Static helpers for ImageWorksEntity rows; each call fetches the DAO from the GreenDaoManager
 * singleton's session, so that session must exist before any is used. Single-entity and key
 * operations map directly onto DAO calls, the list versions use the DAO's InTx methods that run in
 * one transaction, and both list queries sort by modification time, newest first.
 */
package com.belrerix.photoeditor.db;

import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.manager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ImageWorksDbTool {

    public static void add(ImageWorksEntity entity) {
        // insert sets the generated row id back on the entity through the DAO's
        // updateKeyAfterInsert.
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().insert(entity);
    }

    public static void addList(List<ImageWorksEntity> entityList) {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().insertInTx(entityList);
    }

    public static void delete(ImageWorksEntity entity) {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().delete(entity);
    }

    public static void deleteList(List<ImageWorksEntity> entityList) {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().deleteInTx(entityList);
    }

    public static void deleteById(long id) {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().deleteByKey(id);
    }

    public static void deleteListById(List<Long> idList) {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().deleteByKeyInTx(idList);
    }

    public static void deleteAll() {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().deleteAll();
    }

    public static void update(ImageWorksEntity entity) {
        // The row is matched by the entity's id, so the entity needs a non-null id.
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().update(entity);
    }

    public static void updateList(List<ImageWorksEntity> entityList) {
        GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().updateInTx(entityList);
    }

    public static List<ImageWorksEntity> queryAll() {
        QueryBuilder<ImageWorksEntity> builder = GreenDaoManager.getInstance().getSession()
                .getImageWorksEntityDao().queryBuilder();
        builder.orderDesc(ImageWorksEntityDao.Properties.ModifyTime);
        List<ImageWorksEntity> list = builder.build().list();
        return list;
    }

    public static List<ImageWorksEntity> queryByPage(int pageNo, int pageSize) {
        QueryBuilder<ImageWorksEntity> builder = GreenDaoManager.getInstance().getSession()
                .getImageWorksEntityDao().queryBuilder();
        builder.orderDesc(ImageWorksEntityDao.Properties.ModifyTime);
        // pageNo is 1-based: pageNo 3 with pageSize 20 skips (3 - 1) * 20 = 40 rows and returns at
        // most the next 20, while pageNo 1 starts at offset 0.
        List<ImageWorksEntity> list  = builder.offset((pageNo - 1) * pageSize).limit(pageSize).build().list();
        return list;
    }

    public static ImageWorksEntity queryById(long id) {
        // load returns null when no row has this id.
        return GreenDaoManager.getInstance().getSession().getImageWorksEntityDao().load(id);
    }

    public static long queryCount() {
        QueryBuilder<ImageWorksEntity> builder = GreenDaoManager.getInstance().getSession()
                .getImageWorksEntityDao().queryBuilder();
        // Counts every row, since the builder has no conditions.
        return builder.count();
    }

}
