// Stand-in for the native-interop runtime's IID, not the real library.
package com.jniwrapper.win32.com.types;

public class IID extends GUID {
    public static IID create(String guid) {
        IID result = new IID();
        result.setValue(guid);
        return result;
    }
}
