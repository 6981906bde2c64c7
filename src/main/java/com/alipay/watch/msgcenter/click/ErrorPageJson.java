/*
 * Fills a new JSONObject for an error page through its b and a calls: a confirm-button drawable
 * id, a fixed page color, the logo type "ErrorType" and the caller's message.
 */
package com.alipay.watch.msgcenter.click;

import com.alipay.watch.msgcenter.resource.MsgCenterDrawableIds;

import org.json.alipay.JSONObject;

public class ErrorPageJson {

    public static JSONObject buildErrorPageJson(String errorMsg){
        JSONObject result = new JSONObject();
        try{
            result.b("key_confirm_bg_id", MsgCenterDrawableIds.bg_msg_center_main_btn);
            result.b("key_page_bg_color", -13222302);
            result.a("key_logo_image_type", (Object)"ErrorType");
            result.a("key_content_txt", (Object)errorMsg);
        }catch (Throwable ignore) {

        }
        // The object is returned even when one of the calls above throws, because the Throwable is
        // swallowed.
        return result;
    }

}
