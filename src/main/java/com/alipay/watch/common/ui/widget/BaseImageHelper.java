/*
 * Empty abstract base type that SkinImageHelper extends.
 */
package com.alipay.watch.common.ui.widget;

abstract class BaseImageHelper {
}
