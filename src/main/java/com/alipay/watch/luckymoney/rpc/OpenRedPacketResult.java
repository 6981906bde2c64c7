/*
 * Wraps the RedPacketBean that the open call returns as the next packet's data.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * Description: OpenRedPacketResult
 * Detail: OpenRedPacketResult
 *
 */
public class OpenRedPacketResult extends BaseToString {

   @SuppressWarnings("unused")
   public RedPacketBean nextRedPacketInfo;
}
