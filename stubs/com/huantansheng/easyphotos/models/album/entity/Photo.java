// Stand-in for the EasyPhotos picker, not served here.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** The picked image's path or uri. */
    public String I1I;
}
