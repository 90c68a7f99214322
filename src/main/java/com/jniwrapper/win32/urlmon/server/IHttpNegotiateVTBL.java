/*
 * Declares the vtable of an HTTP negotiation callback implemented in Java, with the two HResult
 * entries beginningTransaction and onResponse.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;

public class IHttpNegotiateVTBL extends IUnknownVTBL{
    public IHttpNegotiateVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Both entries take their string inputs as OleStr and a UInt32 by value. Both hand back
        // extra text through an out-only pointer to a wide-string pointer, which only the callee
        // writes.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "beginningTransaction", new HResult(), new Parameter[]{
                        new OleStr(),
                        new OleStr(),
                        new UInt32(),
                        new Pointer.OutOnly(new Pointer(new WideString()))
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onResponse", new HResult(), new Parameter[]{
                        new UInt32(),
                        new OleStr(),
                        new OleStr(),
                        new Pointer.OutOnly(new Pointer(new WideString()))
                }),
        });
    }
}
