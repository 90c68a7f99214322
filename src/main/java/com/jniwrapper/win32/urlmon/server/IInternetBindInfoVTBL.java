/*
 * Declares the vtable of a Java-implemented bind-info provider, with one entry that supplies flags
 * and a bind-info structure and one that supplies bind strings.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.urlmon.tagBindInfo;

public class IInternetBindInfoVTBL extends IUnknownVTBL {
    public IInternetBindInfoVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // getBindInfo's flags are out-only, while its tagBindInfo pointer is plain and so both
        // sides can read and write it. getBindString takes a UInt32 kind, a pointer to a
        // wide-string pointer, a UInt32 by value, and a plain pointer to a UInt32.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBindInfo", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new UInt32()),
                        new Pointer(new tagBindInfo())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBindString", new HResult(), new Parameter[]{
                        new UInt32(),
                        new Pointer(new Pointer(new WideString())),
                        new UInt32(),
                        new Pointer(new UInt32())
                })
        });
    }
}
