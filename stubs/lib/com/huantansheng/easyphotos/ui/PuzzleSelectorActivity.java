package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos' PuzzleSelectorActivity, written from this app's calls: the album
 * picker for 1 to 10 pictures, handing them back as an activity result.
 */
public class PuzzleSelectorActivity extends AlbumActivity {

    /** Opens the picker with request code 16; the result carries the pictures under "keyOfEasyPhotosResult". */
    public static void start(Activity activity) {
        activity.startActivityForResult(intent(activity, PuzzleSelectorActivity.class, 10, false, 0, 0), 16);
    }

    @Override
    void deliver(ArrayList<Photo> photos, ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        finish();
    }
}
