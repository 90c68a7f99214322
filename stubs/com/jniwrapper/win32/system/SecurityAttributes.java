// Stand-in for the native-interop runtime's SecurityAttributes, not the real library.
package com.jniwrapper.win32.system;

import com.jniwrapper.Bool;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/**
 * SECURITY_ATTRIBUTES: the structure's size, a security descriptor and whether handles are inherited.
 * Only its layout is modelled: no field can be set, so a new one is a copy.
 */
public class SecurityAttributes extends Structure {
    public SecurityAttributes() {
        // nLength is fixed at 12, the 32-bit size, though a 64-bit SECURITY_ATTRIBUTES takes 24
        // bytes.
        init(new Parameter[]{new UInt32(12), new Pointer.Void(), new Bool(false)}, (short) 8);
    }

    public Object clone() {
        return new SecurityAttributes();
    }
}
