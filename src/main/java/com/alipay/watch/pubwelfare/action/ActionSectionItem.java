/*
 * Holds one row of the medal section list: type 1 is a title carrying typeName, and type 2 is a
 * medal row whose iconIds and progresses are parallel lists.
 */
package com.alipay.watch.pubwelfare.action;

import java.util.ArrayList;
import java.util.List;

public class ActionSectionItem {
    public int type;
    public String typeName;
    public String actionType;
    public List<Integer> iconIds = new ArrayList<>();
    public List<Double> progresses = new ArrayList<>();
}
