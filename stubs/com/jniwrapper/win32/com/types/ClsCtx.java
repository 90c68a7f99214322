// Stand-in for the native-interop runtime's ClsCtx, not the real library.
package com.jniwrapper.win32.com.types;

/**
 * Where a class's object runs. The stand-in runs every object in process.
 */
public class ClsCtx extends ComEnumeration {
    /**
     * The only context defined here; CLSCTX also has in-process handler, local server and remote
     * server values.
     */
    public static final ClsCtx INPROC_SERVER = new ClsCtx(1);

    private ClsCtx(long value) {
        super(value);
    }

    public Object clone() {
        return new ClsCtx(getValue());
    }
}
