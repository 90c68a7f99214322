/*
 * Declares the vtable of a protocol sink implemented in Java, through which protocol code passes
 * protocol data and reports progress, data and its final result.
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
import com.jniwrapper.win32.urlmon.tagProtocolData;

public class IInternetProtocolSinkVTBL extends IUnknownVTBL {
    public IInternetProtocolSinkVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // invokeSwitch reads a tagProtocolData through Pointer.Const. reportProgress and
        // reportResult carry read-only wide-string text, and reportResult puts an HResult and a
        // UInt32 ahead of it. reportData takes three UInt32 values by value. The order of these
        // four entries fixes their slots after the IUnknownVTBL base entries.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeSwitch", new HResult(), new Parameter[]{
                        new Pointer.Const(new tagProtocolData())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "reportProgress", new HResult(), new Parameter[]{
                        new UInt32(),
                        new Pointer.Const(new WideString())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "reportData", new HResult(), new Parameter[]{
                        new UInt32(),
                        new UInt32(),
                        new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "reportResult", new HResult(), new Parameter[]{
                        new HResult(),
                        new UInt32(),
                        new Pointer.Const(new WideString())
                })
        });
    }
}
