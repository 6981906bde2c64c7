/*
 * Empty package-private class declaring no fields, methods or constructors.
 */
package com.ant.xic.library.libcommon;

class PlaceholderTwo {
}
