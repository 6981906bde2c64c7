/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.alipay.watch.ui.adapter;

class Placeholder {

}
