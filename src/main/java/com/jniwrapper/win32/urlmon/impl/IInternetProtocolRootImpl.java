/*
 * Forwards six calls to virtual-table slots 3 to 8 of a native COM object, following IUnknown's
 * three. Strings and the protocol data structure are passed read-only through Pointer.Const, and
 * null pointer arguments become PTR_NULL. The two callback interfaces taken by start are cast to
 * Parameter and wrapped in Const instead. Each method returns void, and two of them send an empty
 * argument array.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;
import com.jniwrapper.win32.urlmon.IInternetProtocolRoot;
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.tagProtocolData;

/**
 * IInternetProtocolRoot COM interface implementation class.
 */
public class IInternetProtocolRootImpl extends IUnknownImpl
        implements IInternetProtocolRoot
{
    /**
     * Represents the interface identifier (IID) of the COM interface
     * IInternetProtocolRoot. The binary interface hierarchy is as follows:
     * <pre IndentFactor=0 SpaceBeforeNestedListItem=0>
     * IUnknown
     *   IInternetProtocolRoot
     * </pre>
     */
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E3-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Built once from INTERFACE_IDENTIFIER and returned unchanged by every getIID call.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IInternetProtocolRootImpl()
    {
    }

    protected IInternetProtocolRootImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IInternetProtocolRootImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public IInternetProtocolRootImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IInternetProtocolRootImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * pOIProtSink and pOIBindInfo must also implement Parameter, since each is cast to it. An
     * object that does not throws ClassCastException before any native call is made.
     */
    public void start(WideString szUrl, IInternetProtocolSink pOIProtSink,
                      IInternetBindInfo pOIBindInfo, UInt32 grfPI, UInt32 dwReserved) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte)2, new Parameter[]{
            (szUrl == null) ? PTR_NULL : new Pointer.Const(szUrl),
            (pOIProtSink == null) ? PTR_NULL : new Const((Parameter) pOIProtSink),
            (pOIBindInfo == null) ? PTR_NULL : new Const((Parameter) pOIBindInfo),
            grfPI,
            dwReserved});
    }

    /**
     * A null pProtocolData is sent as PTR_NULL; otherwise the structure goes by read-only pointer.
     */
    public void invokeContinue(tagProtocolData pProtocolData) throws ComException
    {
        invokeStandardVirtualMethod(4, (byte)2, new Parameter[]{
            (pProtocolData == null) ? PTR_NULL : new Pointer.Const(pProtocolData)});
    }

    /**
     * hrReason and dwOptions both travel by value; no pointer is involved.
     */
    public void abort(HResult hrReason, UInt32 dwOptions) throws ComException
    {
        invokeStandardVirtualMethod(5, (byte)2, new Parameter[]{
            hrReason,
            dwOptions});
    }

    public void terminate(UInt32 dwOptions) throws ComException
    {
        invokeStandardVirtualMethod(6, (byte)2, new Parameter[]{
            dwOptions});
    }

    /**
     * Takes no arguments, so an empty array is passed and the slot index alone selects the native
     * call.
     */
    public void suspend() throws ComException
    {
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[0]);
    }

    public void resume() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[0]);
    }

    public IID getIID()
    {
        return _iid;
    }

    /**
     * Builds the copy through the protected constructor, passing this wrapper as the source.
     */
    public Object clone()
    {
        return new IInternetProtocolRootImpl(this);
    }
}
