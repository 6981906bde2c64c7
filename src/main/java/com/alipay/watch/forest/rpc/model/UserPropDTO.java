/*
 * Describes a prop a user holds, with its id, type, group, effective and end times and extension
 * text. The class parses a JSON array into a list of props and tells whether a prop belongs to the
 * shield group.
 */
package com.alipay.watch.forest.rpc.model;

import util.text.StringUtils;
import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPropDTO implements Serializable {
    private static final long serialVersionUID = -4544953204202091035L;

    private String propId; // 道具Id
    private String propType; // 道具类型
    private String propGroup; // 道具组
    private long effectTime; // 生效时间
    private long endTime; // 截止时间
    private String propExtend; // 道具拓展属性

    /**
     * Unlike the other list parsers here, a null array returns null rather than an empty list;
     * like the rank parsers, null elements are not skipped, and an empty array gives an empty
     * list.
     */
    public static List<UserPropDTO> parse(JSONArray jsonArray) {
        if (jsonArray != null) {
            List<UserPropDTO> resultList = new ArrayList<>();
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject propItem = jsonArray.g(i);
                UserPropDTO prop = new UserPropDTO();
                prop.propId = propItem.o("propId");
                prop.effectTime = propItem.n("effectTime");
                prop.endTime = propItem.n("endTime");
                prop.propExtend = propItem.o("propExtend");
                prop.propType = propItem.o("propType");
                prop.propGroup = propItem.o("propGroup");
                resultList.add(prop);
            }
            return resultList;
        }
        return null;
    }

    /**
     * Compares the group, not the type, with "shield".
     */
    public boolean hasShield() {
        return StringUtils.equals("shield", propGroup);
    }
}
