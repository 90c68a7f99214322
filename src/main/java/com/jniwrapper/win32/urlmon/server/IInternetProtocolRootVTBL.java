/*
 * Declares the vtable of a protocol root interface implemented in Java. Native code can start work
 * on a URL, continue with protocol data, abort, terminate, suspend and resume through its six
 * HResult entries.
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
import com.jniwrapper.win32.urlmon.impl.IInternetBindInfoImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolSinkImpl;
import com.jniwrapper.win32.urlmon.tagProtocolData;

public class IInternetProtocolRootVTBL extends IUnknownVTBL {
    public IInternetProtocolRootVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // start receives the URL as a read-only string, a sink and a bind-info object as interface
        // wrappers, and two UInt32 values. invokeContinue reads a tagProtocolData through
        // Pointer.Const. abort takes an HResult and a UInt32, terminate takes one UInt32, and
        // suspend and resume take nothing. Entry order sets the slot that each native call
        // reaches.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "start", new HResult(), new Parameter[]{
                        new Pointer.Const(new WideString()),
                        new IInternetProtocolSinkImpl(),
                        new IInternetBindInfoImpl(),
                        new UInt32(),
                        new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeContinue", new HResult(), new Parameter[]{
                        new Pointer.Const(new tagProtocolData())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "abort", new HResult(), new Parameter[]{
                        new HResult(),
                        new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "terminate", new HResult(), new Parameter[]{
                        new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "suspend", new HResult(), new Parameter[]{
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "resume", new HResult(), new Parameter[]{
                })
        });
    }
}
