// Stand-in for the native-interop runtime's WideString, not the real library.
package com.jniwrapper;

/**
 * A zero-terminated UTF-16 string, held as a Java string.
 */
public class WideString implements Parameter {
    private String _value;

    public WideString() {
        this("");
    }

    public WideString(String value) {
        _value = value;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    public int getLength() {
        return 2 * (_value.length() + 1);
    }

    public Object clone() {
        return new WideString(_value);
    }
}
