// Stands in for the scan SDK's scan kinds (com.alipay.scansdk.widget.ScanType).
package com.alipay.scansdk.widget;

public enum ScanType {
    SCAN_MA
}
