/*
 * Chicken action states, each pairing an upper-case name with a lower-case value. The static
 * lookups map a name string to a constant or to its value, and fall back to NONE or "none" when
 * nothing matches.
 */
package com.alipay.watch.manor.model;

public enum ActionTypeEnum {

    /**
     * 无状态
     */
    NONE("NONE", "none"),

    /**
     * 困了
     */
    SLEEPY("SLEEPY", "sleepy"),

    /**
     * 饿了
     */
    HUNGRY("HUNGRY", "hungry"),

    /**
     * 吃了
     */
    EATING("EATING", "eating");

    private String name;
    private String value;

    private ActionTypeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 根据名称获取 ActionTypeEnum，未匹配时返回 NONE
     */
    public static ActionTypeEnum getAction(String name) {
        // Linear scan with an exact, case-sensitive match, so null or "sleepy" matches nothing and
        // yields NONE.
        for (ActionTypeEnum actionType : ActionTypeEnum.values()) {
            if (actionType.getName().equals(name)) {
                return actionType;
            }
        }

        return NONE;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * 根据名称获取 value 值，未匹配时返回 "none"
     */
    public static String getValue(String name) {
        // Same scan as getAction, for example "HUNGRY" returns "hungry".
        for (ActionTypeEnum actionType : ActionTypeEnum.values()) {
            if (actionType.getName().equals(name)) {
                return actionType.getValue();
            }
        }

        return "none";
    }

}
