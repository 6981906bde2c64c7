/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alipay.watch.util;

class EmptyPlaceholder {
}
