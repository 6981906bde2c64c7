/*
 * Parses app params as JSON and copies the version key into AppVersion.version. A null parse or a
 * missing key leaves the current value.
 */
package app.version;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class VersionParser {

    public void updateVersion(String appParams) {
        JSONObject jo = JSON.parseObject(appParams);
        if(jo != null) {
            String version = jo.getString("ismip.statistic.appVersion");
            if(version != null) {
                AppVersion.version = version;
            }
        }
    }
}
