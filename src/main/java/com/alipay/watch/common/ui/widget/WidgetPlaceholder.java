/*
 * Empty package-private class with no fields or methods.
 */
package com.alipay.watch.common.ui.widget;

class WidgetPlaceholder {
}
