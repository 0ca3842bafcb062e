// Stand-in for the EasyPhotos picker, not served here; the system's picker loads its own pictures.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
