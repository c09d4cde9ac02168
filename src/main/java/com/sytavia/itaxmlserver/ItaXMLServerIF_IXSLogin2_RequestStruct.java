/*
 * Holds the single string member of a login request, set either through the one-argument
 * constructor or the setter.
 */
package com.sytavia.itaxmlserver;

public class ItaXMLServerIF_IXSLogin2_RequestStruct {
    protected String string_1;

    public ItaXMLServerIF_IXSLogin2_RequestStruct() {
    }

    public ItaXMLServerIF_IXSLogin2_RequestStruct(String string_1) {
        this.string_1 = string_1;
    }

    public String getString_1() {
        return string_1;
    }

    public void setString_1(String string_1) {
        this.string_1 = string_1;
    }
}
