// Stand-in for the native-interop runtime's CoClassMetaInfo, not the real library.
package com.jniwrapper.win32.com.server;

/**
 * Names the Java object that a server table puts behind its vtable.
 */
public class CoClassMetaInfo {
    private final Object _serverObject;

    public CoClassMetaInfo(Object serverObject) {
        _serverObject = serverObject;
    }

    Object getServerObject() {
        return _serverObject;
    }
}
