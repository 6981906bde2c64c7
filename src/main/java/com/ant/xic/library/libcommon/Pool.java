/*
 * Marker interface with no methods, implemented by BoundedPool.
 */
package com.ant.xic.library.libcommon;

public interface Pool<T> {}
