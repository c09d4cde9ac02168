/*
 * Carries the arguments of a login request: eight strings and one long, each kept in a protected
 * field with a plain getter and setter. The nine-argument constructor assigns the fields in
 * parameter order, string_1 through long_9. The no-argument constructor leaves every string null
 * and long_9 at 0. Nothing is validated or copied, so callers read and change exactly the values
 * stored.
 */
package com.sytavia.itaxmlserver;

public class ItaXMLServerIF_IXSLogin_RequestStruct {
    protected String string_1;
    protected String string_2;
    protected String string_3;
    protected String string_4;
    protected String string_5;
    protected String string_6;
    protected String string_7;
    protected String string_8;
    /**
     * Unlike the strings, this primitive cannot be null; an unset value reads as 0.
     */
    protected long long_9;

    public ItaXMLServerIF_IXSLogin_RequestStruct() {
    }

    /**
     * Arguments are matched by position, so passing two string arguments in swapped order swaps
     * the stored fields without any error, since all eight strings share one type.
     */
    public ItaXMLServerIF_IXSLogin_RequestStruct(String string_1, String string_2, String string_3, String string_4, String string_5, String string_6, String string_7, String string_8, long long_9) {
        this.string_1 = string_1;
        this.string_2 = string_2;
        this.string_3 = string_3;
        this.string_4 = string_4;
        this.string_5 = string_5;
        this.string_6 = string_6;
        this.string_7 = string_7;
        this.string_8 = string_8;
        this.long_9 = long_9;
    }

    public String getString_1() {
        return string_1;
    }

    public void setString_1(String string_1) {
        this.string_1 = string_1;
    }

    public String getString_2() {
        return string_2;
    }

    public void setString_2(String string_2) {
        this.string_2 = string_2;
    }

    public String getString_3() {
        return string_3;
    }

    public void setString_3(String string_3) {
        this.string_3 = string_3;
    }

    public String getString_4() {
        return string_4;
    }

    public void setString_4(String string_4) {
        this.string_4 = string_4;
    }

    public String getString_5() {
        return string_5;
    }

    public void setString_5(String string_5) {
        this.string_5 = string_5;
    }

    public String getString_6() {
        return string_6;
    }

    public void setString_6(String string_6) {
        this.string_6 = string_6;
    }

    public String getString_7() {
        return string_7;
    }

    public void setString_7(String string_7) {
        this.string_7 = string_7;
    }

    public String getString_8() {
        return string_8;
    }

    public void setString_8(String string_8) {
        this.string_8 = string_8;
    }

    public long getLong_9() {
        return long_9;
    }

    public void setLong_9(long long_9) {
        this.long_9 = long_9;
    }
}
