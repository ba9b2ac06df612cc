/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry serves: where a
 * captured photo would be stored (public or private storage, and the FileProvider authority).
 */
package com.zhihu.matisse.internal.entity;

public final class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
