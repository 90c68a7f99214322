// Stand-in for the native-interop runtime's Pointer, not the real library.
package com.jniwrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Refers to an object by reference, so what a callee writes into it is what the caller reads.
 */
public class Pointer implements Parameter {
    private Parameter _referent;
    private boolean _null;

    public Pointer(Parameter referent) {
        _referent = referent;
    }

    /**
     * A typed template: it refers to nothing until an object is set.
     */
    public Pointer(Class type) {
    }

    public boolean isNull() {
        return _null || _referent == null;
    }

    public void setNull(boolean value) {
        _null = value;
    }

    public Parameter getReferencedObject() {
        return _referent;
    }

    public void setReferencedObject(Parameter referent) {
        _referent = referent;
    }

    public int getLength() {
        return 4;
    }

    /**
     * The copy refers to a copy of the referenced object.
     */
    public Object clone() {
        Pointer copy = new Pointer(_referent == null ? null : (Parameter) _referent.clone());
        copy._null = _null;
        return copy;
    }

    /**
     * A pointer the callee only reads.
     */
    public static class Const extends Pointer {
        public Const(Parameter referent) {
            super(referent);
        }
    }

    /**
     * A pointer the callee only writes.
     */
    public static class OutOnly extends Pointer {
        public OutOnly(Parameter referent) {
            super(referent);
        }
    }

    /**
     * Raw memory: a little-endian buffer, or none for NULL.
     */
    public static class Void implements Parameter {
        private final ByteBuffer _buffer;

        public Void() {
            this(null);
        }

        public Void(ByteBuffer buffer) {
            _buffer = buffer == null ? null : buffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        public ByteBuffer getBuffer() {
            return _buffer;
        }

        public int getLength() {
            return 4;
        }

        /**
         * The copy points at the same memory.
         */
        public Object clone() {
            return new Void(_buffer);
        }
    }
}
