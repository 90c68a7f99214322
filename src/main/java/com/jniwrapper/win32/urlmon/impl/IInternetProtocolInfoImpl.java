/*
 * Exposes four URL operations of a native COM object to Java by forwarding each call to a numbered
 * slot of the object's virtual table through the inherited invokeStandardVirtualMethod. Every
 * method builds a Parameter array in native argument order. Null pointer arguments become
 * PTR_NULL, input strings become Pointer.Const, and buffers the callee writes into become
 * Pointer.OutOnly. The methods return void, so callers read results from the objects they passed
 * once the call returns.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetProtocolInfo;
import com.jniwrapper.win32.urlmon.tagParseAction;
import com.jniwrapper.win32.urlmon.tagQueryOption;

/**
 * IInternetProtocolInfo COM interface implementation class.
 */
public class IInternetProtocolInfoImpl extends IUnknownImpl
        implements IInternetProtocolInfo
{
    /**
     * Represents the interface identifier (IID) of the COM interface
     * IInternetProtocolInfo. The binary interface hierarchy is as follows:
     * <pre IndentFactor=0 SpaceBeforeNestedListItem=0>
     * IUnknown
     *   IInternetProtocolInfo
     * </pre>
     */
    public static final String INTERFACE_IDENTIFIER = "{79EAC9EC-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Built once at class load from INTERFACE_IDENTIFIER and shared by all instances; getIID
     * returns this same object.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IInternetProtocolInfoImpl()
    {
    }

    /**
     * Used by clone to build a second wrapper from an existing one.
     */
    protected IInternetProtocolInfoImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IInternetProtocolInfoImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public IInternetProtocolInfoImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IInternetProtocolInfoImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * pwzResult and pcchResult are handed over as output-only pointers for the native side to
     * fill, while cchResult is passed by value.
     */
    public void parseUrl(WideString pwzUrl, tagParseAction ParseAction, UInt32 dwParseFlags,
                         WideString pwzResult, UInt32 cchResult, UInt32 pcchResult, UInt32 dwReserved) throws ComException
    {
        // Slot 3 is the first after IUnknown's three methods. The array order must match the
        // native signature, because the values are delivered by position, not by name.
        invokeStandardVirtualMethod(3, (byte)2, new Parameter[]{
            (pwzUrl == null) ? PTR_NULL : new Pointer.Const(pwzUrl),
            ParseAction,
            dwParseFlags,
            (pwzResult == null) ? PTR_NULL : new Pointer.OutOnly(pwzResult),
            cchResult,
            (pcchResult == null) ? PTR_NULL : new Pointer.OutOnly(pcchResult),
            dwReserved});
    }

    public void combineUrl(WideString pwzBaseUrl,
                           WideString pwzRelativeUrl,
                           UInt32 dwCombineFlags,
                           WideString pwzResult,
                           UInt32 cchResult,
                           UInt32 pcchResult,
                           UInt32 dwReserved) throws ComException
    {
        // Both URLs go in read-only; a null for either is sent as PTR_NULL rather than wrapped.
        invokeStandardVirtualMethod(4, (byte)2, new Parameter[]{
            (pwzBaseUrl == null) ? PTR_NULL : new Pointer.Const(pwzBaseUrl),
            (pwzRelativeUrl == null) ? PTR_NULL : new Pointer.Const(pwzRelativeUrl),
            dwCombineFlags,
            (pwzResult == null) ? PTR_NULL : new Pointer.OutOnly(pwzResult),
            cchResult,
            (pcchResult == null) ? PTR_NULL : new Pointer.OutOnly(pcchResult),
            dwReserved});
    }

    public void compareUrl(WideString pwzUrl1, WideString pwzUrl2, UInt32 dwCompareFlags) throws ComException
    {
        // Nothing is written back here, so the outcome shows only in whether the call returns or
        // throws ComException.
        invokeStandardVirtualMethod(5, (byte)2, new Parameter[]{
            (pwzUrl1 == null) ? PTR_NULL : new Pointer.Const(pwzUrl1),
            (pwzUrl2 == null) ? PTR_NULL : new Pointer.Const(pwzUrl2),
            dwCompareFlags});
    }

    public void queryInfo(WideString pwzUrl, tagQueryOption QueryOption, UInt32 dwQueryFlags,
                          Pointer.Void pBuffer, UInt32 cbBuffer, UInt32 pcbBuf, UInt32 dwReserved) throws ComException
    {
        // pBuffer goes into the array exactly as passed, without the null check or wrapper the
        // other pointer arguments get. pcbBuf is wrapped in a plain Pointer rather than
        // Pointer.OutOnly.
        invokeStandardVirtualMethod(6, (byte)2, new Parameter[]{
            (pwzUrl == null) ? PTR_NULL : new Pointer.Const(pwzUrl),
            QueryOption,
            dwQueryFlags,
            pBuffer,
            cbBuffer,
            (pcbBuf == null) ? PTR_NULL : new Pointer(pcbBuf),
            dwReserved});
    }

    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns a new wrapper built through the protected constructor instead of calling
     * Object.clone.
     */
    public Object clone()
    {
        return new IInternetProtocolInfoImpl(this);
    }
}
