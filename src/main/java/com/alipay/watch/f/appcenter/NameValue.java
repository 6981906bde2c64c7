/*
 * A simple mutable pair of a name string and a value string, with plain getters and setters.
 */
package com.alipay.watch.f.appcenter;

public class NameValue {
    private String name;
    private String value;

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
