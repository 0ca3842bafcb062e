/*
 * Implements the photo-picking library's ImageEngine interface; its body declares nothing.
 */
package com.seldelix.new_tol_173.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
