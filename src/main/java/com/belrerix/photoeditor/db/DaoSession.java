/*
 * Holds one greenDAO session over a database, with a single DAO for ImageWorksEntity built from a
 * cloned config and registered with the session; clear empties that config's identity scope.
 */
package com.belrerix.photoeditor.db;

import com.belrerix.photoeditor.entity.ImageWorksEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig imageWorksEntityDaoConfig;

    private final ImageWorksEntityDao imageWorksEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMapping) {
        super(db);

        // Cloning gives this session its own config, on which the identity scope of the requested
        // type is set up; a mapping without this DAO's class makes get return null and this line
        // throw.
        imageWorksEntityDaoConfig = daoConfigMapping.get(ImageWorksEntityDao.class).clone();
        imageWorksEntityDaoConfig.initIdentityScope(type);

        imageWorksEntityDao = new ImageWorksEntityDao(imageWorksEntityDaoConfig, this);

        registerDao(ImageWorksEntity.class, imageWorksEntityDao);
    }

    public void clear() {
        // Drops only cached entity instances; table rows stay.
        imageWorksEntityDaoConfig.clearIdentityScope();
    }

    public ImageWorksEntityDao getImageWorksEntityDao() {
        return imageWorksEntityDao;
    }

}
