/*
 * Turns a tap on a message-center notice or activity into navigation. openMsgDetail first asks
 * resolveTemplateCode whether the installed version can show the notice's template. It then jumps
 * either to the notice's scheme URL or to an upgrade page, passing toLogJson's JSON as page
 * parameters. Afterwards it marks the message read through MarkReadTask on TaskExecutor and logs
 * the click. fromJson rebuilds a WatchNotifyCharityInfo from the keys toLogJson writes.
 */
package com.alipay.watch.msgcenter.click;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.common.utils.VersionComparator;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

public class MsgClickUtils {

    // 9999 means the installed version cannot show the template
    public static int resolveTemplateCode(WatchNotifyCharityInfo charityInfo){
        // Traced cases: null info gives 9998, and style "1" gives 1001 with no version check.
        // Style "2" or "3" gives 1002 or 1003 only when compareVersions(installed version name,
        // supporLowVersion) is not negative, and 9999 otherwise. Any other style, including null,
        // gives 9999, and styles are compared ignoring case.
        int resultCode;
        if(null == charityInfo){
            resultCode = 9998;
        } else if ("2".equalsIgnoreCase(charityInfo.templateStyle)) {
            if (VersionComparator.compareVersions(DeviceInfo.getVersionName(), charityInfo.supporLowVersion) >= 0) {
                resultCode = 1002;
            } else {
                resultCode = 9999;
            }
        } else if ("1".equalsIgnoreCase(charityInfo.templateStyle)) {
            resultCode = 1001;
        } else if ("3".equalsIgnoreCase(charityInfo.templateStyle) &&
                VersionComparator.compareVersions(DeviceInfo.getVersionName(), charityInfo.supporLowVersion) >= 0) {
            resultCode = 1003;
        } else {
            // Reached by style "3" below the minimum version as well as by unknown or null styles.
            resultCode = 9999;
        }
        return resultCode;
    }

    /**
     * Converts the charity info to a JSON object
     * @param charityInfo info
     * @return JSON object, or null on failure
     */
    public static JSONObject toLogJson(WatchNotifyCharityInfo charityInfo, String source){
        // Fields are copied as they are. A Throwable, such as one from a null charityInfo, is
        // logged and the method then returns null.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.a("msgId", (Object) charityInfo.msgId);
            jsonObject.a("gmtCreate", (Object) charityInfo.gmtCreate);
            jsonObject.a("templateId", (Object) charityInfo.templateId);
            // title wins over mainTitle, and when both are empty neither is passed. fromJson reads
            // only "title", so when title was empty it gets the mainTitle under that key.
            if(!StringUtils.isEmpty(charityInfo.title)){
                jsonObject.a("title", (Object) charityInfo.title);
            }else if(!StringUtils.isEmpty(charityInfo.mainTitle)){
                jsonObject.a("title", (Object) charityInfo.mainTitle);
            }
            jsonObject.a("description", (Object) charityInfo.description);
            jsonObject.a("actionUrl", (Object) charityInfo.actionUrl);
            jsonObject.a("picUrl", (Object) charityInfo.picUrl);
            jsonObject.a("msgStatus", (Object) charityInfo.msgStatus);
            jsonObject.a("notifyForm", (Object) charityInfo.notifyForm);
            jsonObject.a("bizType", (Object) charityInfo.bizType);
            jsonObject.a("iconUrl", (Object) charityInfo.iconUrl);
            jsonObject.a("rotationIconUrl", (Object) charityInfo.rotationIconUrl);
            jsonObject.a("supporLowVersion", (Object) charityInfo.supporLowVersion);
            jsonObject.a("templateStyle", (Object) charityInfo.templateStyle);
            jsonObject.a("schemeUrl", (Object) charityInfo.schemeUrl);
            jsonObject.a("msgContent", (Object) charityInfo.msgContent);
            // source is the only entry not taken from charityInfo, and fromJson does not read it
            // back.
            jsonObject.a("source", (Object) source);
            return jsonObject;
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("MsgClkUtils", "convert", t);
        }
        return null;
    }

    public static WatchNotifyCharityInfo fromJson(JSONObject json){
        try {
            WatchNotifyCharityInfo watchNotifyCharityInfo = new WatchNotifyCharityInfo();
            // Each field is assigned from json.a with its key and the field's current value on
            // this fresh object. The keys map one to one onto the ones toLogJson writes, except
            // that mainTitle and source are not read.
            watchNotifyCharityInfo.msgId = json.a("msgId", watchNotifyCharityInfo.msgId);
            watchNotifyCharityInfo.gmtCreate = json.a("gmtCreate", watchNotifyCharityInfo.gmtCreate);
            watchNotifyCharityInfo.templateId = json.a("templateId", watchNotifyCharityInfo.templateId);
            watchNotifyCharityInfo.title = json.a("title", watchNotifyCharityInfo.title);
            watchNotifyCharityInfo.description = json.a("description", watchNotifyCharityInfo.description);
            watchNotifyCharityInfo.actionUrl = json.a("actionUrl", watchNotifyCharityInfo.actionUrl);
            watchNotifyCharityInfo.picUrl = json.a("picUrl", watchNotifyCharityInfo.picUrl);
            watchNotifyCharityInfo.msgStatus = json.a("msgStatus", watchNotifyCharityInfo.msgStatus);
            watchNotifyCharityInfo.notifyForm = json.a("notifyForm", watchNotifyCharityInfo.notifyForm);
            watchNotifyCharityInfo.bizType = json.a("bizType", watchNotifyCharityInfo.bizType);
            watchNotifyCharityInfo.iconUrl = json.a("iconUrl", watchNotifyCharityInfo.iconUrl);
            watchNotifyCharityInfo.rotationIconUrl = json.a("rotationIconUrl", watchNotifyCharityInfo.rotationIconUrl);
            watchNotifyCharityInfo.supporLowVersion = json.a("supporLowVersion", watchNotifyCharityInfo.supporLowVersion);
            watchNotifyCharityInfo.templateStyle = json.a("templateStyle", watchNotifyCharityInfo.templateStyle);
            watchNotifyCharityInfo.schemeUrl = json.a("schemeUrl",watchNotifyCharityInfo.schemeUrl);
            watchNotifyCharityInfo.msgContent = json.a("msgContent",watchNotifyCharityInfo.msgContent);
            return watchNotifyCharityInfo;
        } catch (Throwable t) {
            // A Throwable, for example one from a null json, is logged and null is returned.
            WatchLogger.errorWithTagAndThrowable("MsgClkUtils", "convert", t);
        }
        return null;

    }

    /**
     * open message detail page
     * @param microContext microContext
     * @param charityInfo charity info
     */
    public static void openMsgDetail(MicroContext microContext, WatchNotifyCharityInfo charityInfo, String source){
        // A null notice is ignored silently, so resolveTemplateCode's 9998 never reaches the
        // branch below.
        if(null == charityInfo){
            return;
        }
        try{
            final int templateCode = MsgClickUtils.resolveTemplateCode(charityInfo);
            // 9999 means the installed version cannot show this template, so the user is sent to
            // an upgrade page instead of schemeUrl.
            if (9999 == templateCode) {
                final JSONObject errParams = MsgClickUtils.toLogJson(charityInfo, source);
                // The log JSON is reused as the upgrade page's params, with title and description
                // replaced by a prompt saying the version is too old and should be upgraded to
                // view the message.
                errParams.a("title", (Object) "版本需要升级啦");
                errParams.a("description", (Object) "当前版本过低，无法查看消息，请升级后查看");
                String upgradeUrl = "alipays://platformapi/startapp?appId=30000017&micro_intent_action=detail";
                SchemeHelper.jumpToPage(microContext, upgradeUrl, errParams);
            } else {
                // Codes 1001 to 1003 open the notice's own schemeUrl.
                SchemeHelper.jumpToPage(microContext, charityInfo.schemeUrl, MsgClickUtils.toLogJson(charityInfo, source));
            }
            // The message is marked read even when the upgrade page was shown. This step and the
            // click log run only if jumpToPage returned without throwing, because a Throwable
            // skips to the catch.
            MsgClickUtils.submitMarkRead(charityInfo.msgId);

            BehaviorLogger.logExposureWithExtras("Bound_Main_MsgNotify_Clk", "", charityInfo.msgId, source);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("MsgClkUtils", "openMsgDetail", t);
        }
    }

    /**
     * open activity detail page
     * @param microContext microContext
     * @param activityInfo activity info
     */
    public static void openActivityDetail(MicroContext microContext, ActivityInfo activityInfo){
        // Null activity info is ignored.
        if(null == activityInfo){
            return;
        }
        try{
            // Activities jump to openUrl with no params and log the click with bizId; nothing is
            // marked read for them.
            SchemeHelper.jumpToPage(microContext, activityInfo.openUrl, null);
            BehaviorLogger.logExposureWithParams("Bound_Main_MsgAct_Clk", "", activityInfo.bizId);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("MsgClkUtils", "openActivityDetail", t);
        }
    }

    /**
     * Hands the mark-read call to TaskExecutor.runInBackground, wrapped in MarkReadTask, which
     * logs its own failures.
     */
    private static void submitMarkRead(String msgId){
        TaskExecutor.runInBackground(new MarkReadTask(msgId));
    }
}
