/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry serves: the Glide
 * thumbnail loader. The system picker that the stand-in opens draws its own thumbnails, so this
 * engine has nothing to load.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
