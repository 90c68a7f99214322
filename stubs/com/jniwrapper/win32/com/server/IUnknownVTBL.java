// Stand-in for the native-interop runtime's IUnknownVTBL, not the real library.
package com.jniwrapper.win32.com.server;

/**
 * A vtable that starts with IUnknown's three slots. Reference counting and interface queries are
 * not modelled: those slots answer E_NOTIMPL.
 */
public class IUnknownVTBL extends CoInterfaceVTBL {
    public IUnknownVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        addMembers(new VirtualMethodCallback[3]);
    }
}
