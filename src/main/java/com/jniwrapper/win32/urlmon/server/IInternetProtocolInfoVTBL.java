/*
 * Declares the vtable of a Java-implemented protocol-info object that parses, combines and
 * compares URLs and answers queries about them. Four HResult entries are appended after the
 * IUnknownVTBL base entries, and their order fixes the slot that each native call reaches.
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
import com.jniwrapper.win32.urlmon.tagParseAction;
import com.jniwrapper.win32.urlmon.tagQueryOption;

public class IInternetProtocolInfoVTBL extends IUnknownVTBL {
    public IInternetProtocolInfoVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // parseUrl and combineUrl share one output shape: a wide-string buffer written out-only, a
        // UInt32 by value after the flags, an out-only UInt32 for the result, and a trailing
        // UInt32. queryInfo writes into an untyped Pointer.Void buffer and takes its UInt32
        // through a plain Pointer, so the value goes in and comes back. compareUrl only reads its
        // two strings and one UInt32.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "parseUrl", new HResult(), new Parameter[]{
                new Pointer.Const(new WideString()),
                new tagParseAction(),
                new UInt32(),
                new Pointer.OutOnly(new WideString()),
                new UInt32(),
                new Pointer.OutOnly(new UInt32()),
                new UInt32()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "combineUrl", new HResult(), new Parameter[]{
                new Pointer.Const(new WideString()),
                new Pointer.Const(new WideString()),
                new UInt32(),
                new Pointer.OutOnly(new WideString()),
                new UInt32(),
                new Pointer.OutOnly(new UInt32()),
                new UInt32()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "compareUrl", new HResult(), new Parameter[]{
                new Pointer.Const(new WideString()),
                new Pointer.Const(new WideString()),
                new UInt32()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "queryInfo", new HResult(), new Parameter[]{
                new Pointer.Const(new WideString()),
                new tagQueryOption(),
                new UInt32(),
                new Pointer.Void(),
                new UInt32(),
                new Pointer(new UInt32()),
                new UInt32()
            })
        });
    }
}
