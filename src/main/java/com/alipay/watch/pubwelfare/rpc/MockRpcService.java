/*
 * Resolves an RPC operation type to a fixed JSON response string for RpcResultHandler. Operation
 * names map to case numbers first, and then each case returns its canned body. Unknown operations
 * and unmatched proxy actions get null.
 */
package com.alipay.watch.pubwelfare.rpc;

import com.alibaba.fastjson.JSON;

import com.alipay.watch.f.rpc.RpcResultHandler;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class MockRpcService extends RpcResultHandler {
   /**
    * Only the action "queryOpenStatus" gets a response, and that response's data field is itself a
    * JSON string. Every other action, including null, yields null.
    */
   private String handleProxyAction(String action) {
      return "queryOpenStatus".equals(action) ? "{\"data\":\"{\\\"resultCode\\\":\\\"SUCCESS\\\",\\\"resultDesc\\\":\\\"成功\\\",\\\"success\\\":true,\\\"userTagDTO\\\":{\\\"tagGmtCreateMap\\\":{\\\"STEP_AUTH\\\":1685014362713},\\\"tagGmtModifiedMap\\\":{\\\"STEP_AUTH\\\":1685014362713},\\\"tagMap\\\":{\\\"STEP_AUTH\\\":\\\"ENABLE\\\"}}}\",\"success\":true}" : null;
   }

   @Override
   protected String resolveTemplate(String operationType, Object[] params) {
      int type;
      // Case numbers are not in switch order: type 1 is the account query and type 5 the device
      // proxy. Keep both switches in step when adding an operation.
      switch (operationType) {
         case "alipay.mobile.payinnovation.walkcharity.record.list.query":
            type = 0;
            break;
         case "com.alipay.payinnovation.watchAppCenter.queryAppConfigs":
            type = 2;
            break;
         case "alipay.mobile.payinnovation.walkcharity.query":
            type = 3;
            break;
         case "alipay.mobile.alideviceinfo.rpcProxy":
            type = 5;
            break;
         case "alipay.mobile.payinnovation.charitydonate.account.query":
            type = 1;
            break;
         case "alipay.mobile.payinnovation.walkcharity.donate":
            type = 4;
            break;
         default:
            type = -1;
            break;
      }

      switch(type) {
      case 0:
         // The record list query reports failure with a memo instead of returning data.
         return "{\"memo\":\"可捐步数做公益\n先让家长开通后可使用\",\"success\":false}";
      case 1:
         return "{\"charityTimes\":0,\"msgFlag\":false,\"signFlag\":true,\"success\":true,\"unreadNotifyAmount\":0}";
      case 2:
         return "{\"boothAppConfigMap\":{\"30000015\":{\"appConfigsToken\":\"300000151685013907705\",\"forceRefreshToken\":false,\"refreshToken\":true,\"staticAppConfigVOS\":[{\"appId\":\"30000007\",\"appName\":\"行走捐\",\"appNickName\":\"StepDonate\",\"appPreCheck\":false,\"boothExtInfo\":\"{\\\"bgColor\\\":\\\"A7DC39\\\", \\\"icon\\\":\\\"ic_steps_donate_item\\\"}\",\"iconUrl\":\"steps_donate_icon\",\"nickName\":\"StepDonate\",\"requiredHardWare\":\"\"}]}},\"success\":true}";
      case 3:
         return "{\"exerciseSteps\":0,\"historyUserFlag\":false,\"signFlag\":true,\"stepLimit\":10,\"success\":true,\"walkCharityItemInfo\":{\"description\":\"帮助残疾人家庭圆大学梦，让他们平等、参与、共享新时代发展。\",\"id\":\"20201106001110080000000011770682\",\"limitMoney\":\"1000000.00\",\"picUrl\":\"https://cdn.example/charity_donate/afts/img/A*OQyPQL6iIKsAAAAAAAAAAAAAASwnAQ/original\",\"remainMoney\":\"753258.91\",\"title\":\"圆残疾人家庭大学梦\"},\"walkDonateAccountInfo\":{\"todayExchangeMoney\":\"0.00\",\"todayWalkSteps\":0,\"totalExchangeMoney\":\"0.00\"}}";
      case 4:
         return "{\"success\":true}";
      case 5:
         // For the proxy, the first parameter is serialized with fastjson, reparsed, and its
         // "action" read through a with an empty default.
         if (params.length > 0) {
            try {
               String result = this.handleProxyAction((new JSONObject(JSON.toJSONString(params[0]))).a("action", ""));
               return result;
            } catch (JSONException e) {
               WatchLogger.errorThrowable(e);
            }
         }
      // Case 5 falls through to here when there are no parameters or parsing throws JSONException,
      // so it also returns null.
      default:
         return null;
      }
   }
}
