/*
 * Wraps one user's forest payload: the constructor passes it to the base model, then fills the
 * public fields from the payload's "bubbles", "userBaseInfo", "userUsingProps" and "properties"
 * entries. The two query methods read only the stored props and properties, so their answers are
 * fixed at construction.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;
import com.alipay.watch.forest.rpc.model.UserBaseInfoDTO;
import com.alipay.watch.forest.rpc.model.UserPropDTO;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

import java.util.List;

public class ForestUserResponse extends BaseModel {

    public String userId;

    public List<EnergyBubbleDTO> bubbles;

    public UserBaseInfoDTO userBaseInfo;

    public List<UserPropDTO> userProps;

    public JSONObject properties;

    public ForestUserResponse(String userId, JSONObject payload) {
        super(payload);
        this.userId = userId;
        this.bubbles = EnergyBubbleDTO.parse(payload.l("bubbles"));
        this.userBaseInfo = UserBaseInfoDTO.parse(payload.m("userBaseInfo"));

        // Props come from the "userUsingProps" key, and hasShieldProp scans only these.
        this.userProps = UserPropDTO.parse(payload.l("userUsingProps"));

        properties = payload.m("properties");
    }

    /**
     * 是否使用了护罩
     */
    public boolean hasShieldProp() {
        if (userProps == null) {
            return false;
        }
        // Null entries are skipped and the first shielded prop returns true at once, so a null or
        // empty list yields false.
        for (int i = 0, s = userProps.size(); i < s; i++) {
            UserPropDTO it = userProps.get(i);
            if (it == null) {
                continue;
            }
            if (it.hasShield()) {
                return true;
            }
        }
        return false;
    }

    /**
     * hideBubbleNo 为空或为 "N" 时返回 true
     */
    public boolean hasHideBubbleNo() {
        // A payload without "properties" counts as a missing flag.
        if (properties == null) {
            return true;
        }
        String val = properties.o("hideBubbleNo");
        // Any other value, such as "Y" or lowercase "n", returns false.
        return StringUtils.isEmpty(val) || StringUtils.equals(val, "N");
    }
}
