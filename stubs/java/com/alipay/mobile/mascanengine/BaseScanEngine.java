// Stands in for the MA scan engine's base class (com.alipay.mobile.mascanengine.BaseScanEngine).
package com.alipay.mobile.mascanengine;

public abstract class BaseScanEngine {
}
