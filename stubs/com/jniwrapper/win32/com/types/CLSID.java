// Stand-in for the native-interop runtime's CLSID, not the real library.
package com.jniwrapper.win32.com.types;

public class CLSID extends GUID {
    public static CLSID create(String guid) {
        CLSID result = new CLSID();
        result.setValue(guid);
        return result;
    }
}
