/*
 * Wraps a native COM object with eight URL security operations at virtual-table slots 3 to 10,
 * after IUnknown's three. URLs, zone patterns and the policy key GUID go by read-only pointer.
 * Most values the native side fills, such as zones, identifiers, policy buffers and returned
 * interfaces, go through Pointer.OutOnly, and null pointer arguments become PTR_NULL.
 * Interface-typed arguments are cast to Parameter before wrapping, so the objects passed must
 * implement it. Each method returns void, so callers read results from the objects they supplied.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IEnumString;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetSecurityManager;
import com.jniwrapper.win32.urlmon.IInternetSecurityMgrSite;

public class IInternetSecurityManagerImpl extends IUnknownImpl implements IInternetSecurityManager
{

    /**
     * Represents the interface identifier (IID) of the COM interface
     * IInternetSecurityManager. The binary interface hierarchy is as follows:
     * <pre IndentFactor=0 SpaceBeforeNestedListItem=0>
     * IUnknown
     *     IInternetSecurityManager
     * </pre>
     */
    public static final String INTERFACE_IDENTIFIER = "{79EAC9EE-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Built once from INTERFACE_IDENTIFIER and shared by every instance through getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IInternetSecurityManagerImpl()
    {
    }

    protected IInternetSecurityManagerImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IInternetSecurityManagerImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public IInternetSecurityManagerImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IInternetSecurityManagerImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * pSite is cast to Parameter and passed read-only through Const; a null site is sent as
     * PTR_NULL.
     */
    public void setSecuritySite(IInternetSecurityMgrSite pSite) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte)2, new Parameter[]{
            (pSite == null) ? PTR_NULL : new Const((Parameter) pSite)});
    }

    /**
     * ppSite is the object that receives the returned interface, wrapped output-only after a cast
     * to Parameter. A null ppSite sends PTR_NULL, leaving no Java object to read back.
     */
    public void getSecuritySite(IInternetSecurityMgrSite ppSite) throws ComException
    {
        invokeStandardVirtualMethod(4, (byte)2, new Parameter[]{
            (ppSite == null) ? PTR_NULL : new Pointer.OutOnly((Parameter) ppSite)});
    }

    /**
     * pdwZone is the only output here; pwszUrl is read-only and dwFlags goes by value.
     */
    public void mapUrlToZone(WideString pwszUrl, UInt32 pdwZone, UInt32 dwFlags) throws ComException
    {
        invokeStandardVirtualMethod(5, (byte)2, new Parameter[]{
            (pwszUrl == null) ? PTR_NULL : new Pointer.Const(pwszUrl),
            (pdwZone == null) ? PTR_NULL : new Pointer.OutOnly(pdwZone),
            dwFlags});
    }

    /**
     * pbSecurityId is wrapped output-only, but pcbSecurityId uses a plain Pointer, so unlike the
     * identifier it is not marked output-only.
     */
    public void getSecurityId(WideString pwszUrl, UInt8 pbSecurityId,
                              UInt32 pcbSecurityId, UInt32 dwReserved) throws ComException
    {
        invokeStandardVirtualMethod(6, (byte)2, new Parameter[]{
            (pwszUrl == null) ? PTR_NULL : new Pointer.Const(pwszUrl),
            (pbSecurityId == null) ? PTR_NULL : new Pointer.OutOnly(pbSecurityId),
            (pcbSecurityId == null) ? PTR_NULL : new Pointer(pcbSecurityId),
            dwReserved});
    }

    /**
     * pPolicy is wrapped output-only while pContext is read-only. Each is followed in the array by
     * its size value, cbPolicy and cbContext, passed by value.
     */
    public void processUrlAction(WideString pwszUrl, UInt32 dwAction, Pointer.Void pPolicy,
                                 UInt32 cbPolicy, Pointer.Void pContext, UInt32 cbContext,
                                 UInt32 dwFlags, UInt32 dwReserved) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
            (pwszUrl == null) ? PTR_NULL : new Pointer.Const(pwszUrl),
            dwAction,
            (pPolicy == null) ? PTR_NULL : new Pointer.OutOnly(pPolicy),
            cbPolicy,
            (pContext == null) ? PTR_NULL : new Pointer.Const(pContext),
            cbContext,
            dwFlags,
            dwReserved});
    }

    /**
     * guidKey is passed by read-only pointer rather than by value. ppPolicy, itself a Pointer, is
     * wrapped again as output-only so the native side writes into that Pointer object, and
     * pcbPolicy is also output-only.
     */
    public void queryCustomPolicy(WideString pwszUrl, GUID guidKey, Pointer ppPolicy,
                                  UInt32 pcbPolicy, UInt8 pContext, UInt32 cbContext, UInt32 dwReserved) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
            (pwszUrl == null) ? PTR_NULL : new Pointer.Const(pwszUrl),
            (guidKey == null) ? PTR_NULL : new Pointer.Const(guidKey),
            (ppPolicy == null) ? PTR_NULL : new Pointer.OutOnly(ppPolicy),
            (pcbPolicy == null) ? PTR_NULL : new Pointer.OutOnly(pcbPolicy),
            (pContext == null) ? PTR_NULL : new Pointer.Const(pContext),
            cbContext,
            dwReserved});
    }

    /**
     * Only lpszPattern is a pointer; dwZone before it and dwFlags after it go by value.
     */
    public void setZoneMapping(UInt32 dwZone, WideString lpszPattern, UInt32 dwFlags) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
            dwZone,
            (lpszPattern == null) ? PTR_NULL : new Pointer.Const(lpszPattern),
            dwFlags});
    }

    /**
     * Slot 10 is the last one this wrapper uses. ppenumString is cast to Parameter and wrapped
     * output-only to receive an enumerator, so it must implement Parameter or the cast throws.
     */
    public void getZoneMappings(UInt32 dwZone, IEnumString ppenumString, UInt32 dwFlags) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
            dwZone,
            (ppenumString == null) ? PTR_NULL : new Pointer.OutOnly((Parameter) ppenumString),
            dwFlags});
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
        return new IInternetSecurityManagerImpl(this);
    }
}
