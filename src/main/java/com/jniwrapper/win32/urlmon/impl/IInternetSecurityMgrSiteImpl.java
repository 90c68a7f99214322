/*
 * Gives Java access to two methods of a native COM site object, at virtual-table slots 3 and 4
 * right after IUnknown's three. One fills a caller-supplied Wnd through an output-only pointer,
 * and the other passes an Int32 by value.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.urlmon.IInternetSecurityMgrSite;

public class IInternetSecurityMgrSiteImpl extends IUnknownImpl implements IInternetSecurityMgrSite
{
    /**
     * Represents the interface identifier (IID) of the COM interface
     * IInternetSecurityMgrSite. The binary interface hierarchy is as follows:
     * <pre IndentFactor=0 SpaceBeforeNestedListItem=0>
     * IUnknown
     *     IInternetSecurityMgrSite
     * </pre>
     */
    public static final String INTERFACE_IDENTIFIER = "{79EAC9ED-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Built once from INTERFACE_IDENTIFIER and shared by every instance through getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IInternetSecurityMgrSiteImpl()
    {
    }

    protected IInternetSecurityMgrSiteImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IInternetSecurityMgrSiteImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public IInternetSecurityMgrSiteImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IInternetSecurityMgrSiteImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * phwnd is written through Pointer.OutOnly, so the handle is read from it after the call.
     * Passing null sends PTR_NULL, leaving no handle to read back.
     */
    public void getWindow(Wnd phwnd) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte)2, new Parameter[]{
            (phwnd == null) ? PTR_NULL : new Pointer.OutOnly(phwnd)});
    }

    /**
     * fEnable is passed by value as a signed 32-bit integer, not wrapped in a pointer.
     */
    public void enableModeless(Int32 fEnable) throws ComException
    {
        invokeStandardVirtualMethod(4, (byte)2, new Parameter[]{
            fEnable});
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
        return new IInternetSecurityMgrSiteImpl(this);
    }
}
