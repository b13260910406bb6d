/*
 * Maps ImageWorksEntity objects to rows of one SQLite table for greenDAO. Columns 0 to 6 share one
 * order across the table definition, the Properties indices, the statement bind positions (index
 * plus one) and the cursor offsets, so a change to one must be made in all of them. The Long id is
 * the key, taken from the SQLite row id after insert.
 */
package com.belrerix.photoeditor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrerix.photoeditor.entity.ImageWorksEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImageWorksEntityDao extends AbstractDao<ImageWorksEntity, Long> {

    public static final String TABLENAME = "IMAGE_WORKS_ENTITY";

    public static class Properties {
        /**
         * Each Property's first argument is its column index in cursors; true marks the primary
         * key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", 
                true, "_id");
        public final static Property ImagePath = new Property(1, String.class, "imagePath", 
                false, "IMAGE_PATH");
        public final static Property ImageType = new Property(2, String.class, "imageType", 
                false, "IMAGE_TYPE");
        public final static Property Width = new Property(3, int.class, "width", 
                false, "WIDTH");
        public final static Property Height = new Property(4, int.class, "height", 
                false, "HEIGHT");
        public final static Property ImageSize = new Property(5, String.class, "imageSize", 
                false, "IMAGE_SIZE");
        public final static Property ModifyTime = new Property(6, long.class, "modifyTime", 
                false, "MODIFY_TIME");
    }


    public ImageWorksEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ImageWorksEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; the NOT NULL columns are
        // those backed by primitive fields, which bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_WORKS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_PATH\" TEXT," + // 1: imagePath
                "\"IMAGE_TYPE\" TEXT," + // 2: imageType
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"IMAGE_SIZE\" TEXT," + // 5: imageSize
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 6: modifyTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_WORKS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageWorksEntity entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value at that position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so it is NULL and SQLite assigns the next row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
 
        String imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindString(3, imageType);
        }
        // Primitive fields are bound unconditionally; width and height are ints widened to long.
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        String imageSize = entity.getImageSize();
        if (imageSize != null) {
            stmt.bindString(6, imageSize);
        }
        stmt.bindLong(7, entity.getModifyTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageWorksEntity entity) {
        // Same bindings as the DatabaseStatement overload above, for the platform statement type;
        // the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
 
        String imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindString(3, imageType);
        }
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        String imageSize = entity.getImageSize();
        if (imageSize != null) {
            stmt.bindString(6, imageSize);
        }
        stmt.bindLong(7, entity.getModifyTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImageWorksEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column indices.
        ImageWorksEntity entity = new ImageWorksEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageType
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4), // height
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageSize
            cursor.getLong(offset + 6) // modifyTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImageWorksEntity entity, int offset) {
        // Refills an existing entity in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setImageSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifyTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImageWorksEntity entity, long rowId) {
        // Copies the SQLite row id onto the entity after insert, so the caller's object gains its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImageWorksEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImageWorksEntity entity) {
        // True once an id is present, as after insert; the entity itself must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods be used for this entity.
        return true;
    }
    
}
