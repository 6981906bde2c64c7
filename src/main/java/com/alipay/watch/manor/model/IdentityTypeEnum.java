/*
 * Chicken identity as sharing, hiring, stealing or none, each constant pairing an upper-case name
 * with a lower-case value. The lookups work like those of the action enum and fall back to NONE or
 * "none".
 */
package com.alipay.watch.manor.model;

public enum IdentityTypeEnum {

    /**
     * 无状态
     */
    NONE("NONE", "none"),

    SHARING("SHARING", "sharing"),

    HIRING("HIRING", "hiring"),

    STEALING("STEALING", "stealing");

    private String name;
    private String value;

    private IdentityTypeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 根据身份名获取 IdentityTypeEnum，未匹配时返回 NONE
     */
    public static IdentityTypeEnum getIdentity(String name) {
        // Exact, case-sensitive match on the name, so null input never matches and NONE is
        // returned.
        for (IdentityTypeEnum type : IdentityTypeEnum.values()) {
            if (type.getName().equals(name)) {
                return type;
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
     * 根据身份名获取 value 值，未匹配时返回 "none"
     */
    public static String getValue(String name) {
        // For example "STEALING" gives "stealing", while "stealing" gives "none".
        for (IdentityTypeEnum type : IdentityTypeEnum.values()) {
            if (type.getName().equals(name)) {
                return type.getValue();
            }
        }

        return "none";
    }
}
