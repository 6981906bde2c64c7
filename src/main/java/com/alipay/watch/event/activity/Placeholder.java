/*
 * Declares an empty package-private class with no members.
 */
package com.alipay.watch.event.activity;

class Placeholder {
}
