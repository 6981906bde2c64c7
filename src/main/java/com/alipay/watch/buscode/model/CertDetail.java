/*
 * Parses a certificate JSON string into public fields, one per key, plus a string-to-string map
 * built from a nested config object. Objects come only from the static parse, which CardInfo calls
 * with its cardData.
 */
package com.alipay.watch.buscode.model;

import com.alipay.android.phone.inside.log.agent.LogAgent;

import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import util.text.StringUtils;

public class CertDetail {
    public String certPrivateKey;
    /**
     * Stays 0 unless parse sets it; CardInfo.getExpiredTime uses -1, not 0, to signal a missing
     * certificate.
     */
    public long   expiredTime    = 0L;
    public String offlineCert;
    public String certServiceType;
    public String authMode;
    public String qrcode;
    public boolean    isNativeRender = false;
    public Map<String, String> config;
    public String              scriptType;
    public String              scriptName;
    public String              mac;
    public boolean             uploadRawCode;

    /**
     * Returns null for empty input or if the outer JSON fails to parse; failures are logged, never
     * thrown.
     */
    public static CertDetail parse(String certInfo) {
        if (StringUtils.isEmpty(certInfo)) {
            return null;
        }
        CertDetail detail = null;
        try {
            JSONObject object = new JSONObject(certInfo);
            String certPrivateKey = object.o("certPrivateKey");
            long expiredTime = object.n("expiredTime");
            String offlineCert = object.o("offlineCert");
            String certServiceType = object.o("certServiceType");
            String authMode = object.o("authMode");
            String qrcode = object.o("qrcode");
            // The flag is true only when renderType is "NATIVE"; it is false when renderType is
            // absent.
            boolean isNativeRender = StringUtils.equals(object.o("renderType"), "NATIVE");
            String scriptType = object.o("scriptType");
            String scriptName = object.o("scriptName");
            String mac = object.o("mac");
            boolean uploadRawCode = object.j("uploadRawCode");

            // The object is assigned before config is read, so if config is absent or malformed
            // the scalar fields are still returned and config stays null. That makes
            // CardInfo.getConfigInt return -1.
            detail = new CertDetail();
            detail.certPrivateKey = certPrivateKey;
            detail.expiredTime = expiredTime;
            detail.offlineCert = offlineCert;
            detail.certServiceType = certServiceType;
            detail.authMode = authMode;
            detail.qrcode = qrcode;
            detail.isNativeRender = isNativeRender;
            detail.scriptType = scriptType;
            detail.scriptName = scriptName;
            detail.mac = mac;
            detail.uploadRawCode = uploadRawCode;

            JSONObject jo = new JSONObject(object.o("config"));
            detail.config = new HashMap<String, String>();
            Iterator<String> itr = jo.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                String value = jo.o(key);
                detail.config.put(key, value);
            }
        } catch (Throwable e) {
            LogAgent.getInstance().logException("inside", e);
        }
        return detail;
    }


}
