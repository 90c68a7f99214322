// Stand-in for the native-interop runtime's IntegerParameter, not the real library.
package com.jniwrapper;

/**
 * An integer of a fixed byte width; signed values sign-extend and unsigned ones stay in range.
 */
public abstract class IntegerParameter implements Parameter {
    private final int _length;
    private final boolean _signed;
    private long _value;

    protected IntegerParameter(int length, boolean signed, long value) {
        _length = length;
        _signed = signed;
        setValue(value);
    }

    public long getValue() {
        return _value;
    }

    public void setValue(long value) {
        int unused = 64 - 8 * _length;
        _value = _signed ? (value << unused) >> unused : (value << unused) >>> unused;
    }

    public int getLength() {
        return _length;
    }

    public abstract Object clone();
}
