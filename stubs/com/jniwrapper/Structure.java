// Stand-in for the native-interop runtime's Structure, not the real library.
package com.jniwrapper;

/**
 * A native structure: its fields laid out in order, each on a boundary of the smaller of its own
 * alignment and the packing, and the whole padded to its alignment.
 */
public abstract class Structure implements Parameter {
    private int _length;
    private int _alignment = 1;

    protected void init(Parameter[] fields, short pack) {
        int offset = 0;
        for (Parameter field : fields) {
            int alignment = Math.min(pack, field instanceof Structure ? ((Structure) field)._alignment : field.getLength());
            offset = align(offset, alignment) + field.getLength();
            _alignment = Math.max(_alignment, alignment);
        }
        _length = align(offset, _alignment);
    }

    private static int align(int offset, int alignment) {
        return (offset + alignment - 1) / alignment * alignment;
    }

    public int getLength() {
        return _length;
    }

    public abstract Object clone();
}
