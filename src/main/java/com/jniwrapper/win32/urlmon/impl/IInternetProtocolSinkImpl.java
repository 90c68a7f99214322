/*
 * Lets Java call four methods of a native COM sink object, mapped to virtual-table slots 3 to 6
 * after IUnknown's three. Numeric codes and HResult values go by value. Text and protocol data go
 * through read-only Pointer.Const wrappers, with null sent as PTR_NULL. None of these calls passes
 * an output pointer.
 */
package com.jniwrapper.win32.urlmon.impl;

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
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.tagProtocolData;

/**
 * IInternetProtocolSink COM interface implementation class.
 */
public class IInternetProtocolSinkImpl extends IUnknownImpl
        implements IInternetProtocolSink
{
    /**
     * Represents the interface identifier (IID) of the COM interface
     * IInternetProtocolSink. The binary interface hierarchy is as follows:
     * <pre IndentFactor=0 SpaceBeforeNestedListItem=0>
     * IUnknown
     *   IInternetProtocolSink
     * </pre>
     */
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E5-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Built once from INTERFACE_IDENTIFIER and shared by every instance through getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IInternetProtocolSinkImpl()
    {
    }

    protected IInternetProtocolSinkImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IInternetProtocolSinkImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public IInternetProtocolSinkImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IInternetProtocolSinkImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public void invokeSwitch(tagProtocolData pProtocolData) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte)2, new Parameter[]{
            (pProtocolData == null) ? PTR_NULL : new Pointer.Const(pProtocolData)});
    }

    /**
     * szStatusText may be null; it then goes as PTR_NULL rather than as a wrapped string.
     */
    public void reportProgress(UInt32 ulStatusCode, WideString szStatusText) throws ComException
    {
        invokeStandardVirtualMethod(4, (byte)2, new Parameter[]{
            ulStatusCode,
            (szStatusText == null) ? PTR_NULL : new Pointer.Const(szStatusText)});
    }

    /**
     * All three values pass by value in this order. Swapping ulProgress and ulProgressMax would
     * not be caught by the types, since both are UInt32.
     */
    public void reportData(UInt32 grfBSCF, UInt32 ulProgress, UInt32 ulProgressMax) throws ComException
    {
        invokeStandardVirtualMethod(5, (byte)2, new Parameter[]{
            grfBSCF,
            ulProgress,
            ulProgressMax});
    }

    /**
     * hrResult and dwError go by value ahead of the text; a null szResult is sent as PTR_NULL.
     */
    public void reportResult(HResult hrResult, UInt32 dwError, WideString szResult) throws ComException
    {
        invokeStandardVirtualMethod(6, (byte)2, new Parameter[]{
            hrResult,
            dwError,
            (szResult == null) ? PTR_NULL : new Pointer.Const(szResult)});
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
        return new IInternetProtocolSinkImpl(this);
    }
}
