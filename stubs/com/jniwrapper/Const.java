// Stand-in for the native-interop runtime's Const, not the real library.
package com.jniwrapper;

/**
 * Passes a value, such as an interface, by value and read-only.
 */
public class Const implements Parameter {
    private final Parameter _value;

    public Const(Parameter value) {
        _value = value;
    }

    public Parameter getValue() {
        return _value;
    }

    public int getLength() {
        return _value.getLength();
    }

    public Object clone() {
        return new Const((Parameter) _value.clone());
    }
}
