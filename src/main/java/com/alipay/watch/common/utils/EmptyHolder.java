/*
 * Package-private class with no fields and only a no-argument constructor.
 */
package com.alipay.watch.common.utils;

class EmptyHolder {
    EmptyHolder() {
    }
}
