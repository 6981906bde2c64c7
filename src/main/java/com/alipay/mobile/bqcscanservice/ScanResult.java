package com.alipay.mobile.bqcscanservice;

/******
 * 通用扫描结果。
 *
 */
public class ScanResult {

}
