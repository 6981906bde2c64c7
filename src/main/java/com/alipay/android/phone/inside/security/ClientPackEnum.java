/*
 * Names the two packing modes a caller can choose between.
 */
package com.alipay.android.phone.inside.security;

public enum ClientPackEnum {
    RPC, // android中RPC打包
    LOG // android中log打包
}
