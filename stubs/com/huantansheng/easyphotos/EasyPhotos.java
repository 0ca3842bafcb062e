// Stand-in for the EasyPhotos picker, not served here: opens the system's image picker.
package com.huantansheng.easyphotos;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;

public class EasyPhotos {
    private final ComponentActivity activity;

    private EasyPhotos(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * The camera flag, the second flag and the image engine are all ignored in this stub, whereas
     * EasyPhotos uses the camera flag to offer a camera entry in its own album.
     */
    public static EasyPhotos createAlbum(ComponentActivity activity, boolean camera, boolean width, ImageEngine engine) {
        return new EasyPhotos(activity);
    }

    /** The number of pictures to pick; the system's picker picks one. */
    public EasyPhotos Ilil(int count) {
        return this;
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(SelectCallback callback) {
        activity.getActivityResultRegistry().register("pick_photo", new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) {
                callback.onCancel();
                return;
            }
            Photo photo = new Photo();
            photo.I1I = uri.toString();
            callback.onResult(new ArrayList<>(Collections.singletonList(photo)), false);
        }).launch("image/*");
    }
}
