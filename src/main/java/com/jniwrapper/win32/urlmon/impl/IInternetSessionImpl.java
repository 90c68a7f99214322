/*
 * Calls a native COM session object through its vtable: it registers and unregisters protocol
 * namespace handlers and MIME filters, creates bindings for a URL, and sets or reads session
 * options. Each interface method passes a fixed slot index and a Parameter array to
 * invokeStandardVirtualMethod. Null object arguments become PTR_NULL, inputs are wrapped as Const
 * or Pointer.Const, and out-values are wrapped as Pointer.OutOnly. The native interface pointer is
 * held by the IUnknownImpl base, which the constructors fill.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetSession;

public class IInternetSessionImpl extends IUnknownImpl implements IInternetSession {
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E7-BAF9-11CE-8C82-00AA004BA90B}";
    /**
     * Parsed once from INTERFACE_IDENTIFIER in the static block and shared by every instance
     * through getIID.
     */
    private static final IID _iid;

    static {
        _iid = IID.create(INTERFACE_IDENTIFIER);
    }

    public IInternetSessionImpl() {
    }

    protected IInternetSessionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IInternetSessionImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new object of the given class in the given context through the base class. The
     * four-argument form adds an outer unknown for COM aggregation.
     */
    public IInternetSessionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public IInternetSessionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public void registerNameSpace(
            final IClassFactory pCF,
            final GUID rclsid,
            final WideString pwzProtocol,
            final UInt32 cPatterns,
            final Pointer ppwzPatterns,
            final UInt32 dwReserved
    ) throws ComException {
        // Slot 3 is the first slot after the three IUnknown methods, and slots 3 to 9 follow the
        // native interface order, so an index changed on its own calls the wrong method. Array
        // order must match the native argument order. cPatterns and dwReserved go through by
        // value.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{(pCF == null) ? PTR_NULL : new Const((Parameter) pCF), (rclsid == null) ? PTR_NULL : new Pointer.Const(rclsid), (pwzProtocol == null) ? PTR_NULL : new Pointer.Const(pwzProtocol), cPatterns, (ppwzPatterns == null) ? PTR_NULL : new Pointer.Const(ppwzPatterns), dwReserved});
    }

    public void unregisterNameSpace(final IClassFactory pCF, final WideString pszProtocol) throws ComException {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{(pCF == null) ? PTR_NULL : new Const((Parameter) pCF), (pszProtocol == null) ? PTR_NULL : new Pointer.Const(pszProtocol)});
    }

    public void registerMimeFilter(final IClassFactory pCF, final GUID rclsid, final WideString pwzType) throws ComException {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{(pCF == null) ? PTR_NULL : new Const((Parameter) pCF), (rclsid == null) ? PTR_NULL : new Pointer.Const(rclsid), (pwzType == null) ? PTR_NULL : new Pointer.Const(pwzType)});
    }

    public void unregisterMimeFilter(final IClassFactory pCF, final WideString pwzType) throws ComException {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{(pCF == null) ? PTR_NULL : new Const((Parameter) pCF), (pwzType == null) ? PTR_NULL : new Pointer.Const(pwzType)});
    }

    public void createBinding(
            final IBindCtx pbc,
            final WideString szUrl,
            final IUnknown pUnkOuter,
            final IUnknown ppunk,
            final IInternetProtocol ppOInetProt,
            final UInt32 dwOption
    ) throws ComException {
        // ppunk and ppOInetProt are wrapped as Pointer.OutOnly, so the native side writes them and
        // the Java wrappers receive the results. pUnkOuter is an input, like pbc.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(pbc == null) ? PTR_NULL : new Const((Parameter) pbc), (szUrl == null) ? PTR_NULL : new Pointer.Const(szUrl), (pUnkOuter == null) ? PTR_NULL : new Const((Parameter) pUnkOuter), (ppunk == null) ? PTR_NULL : new Pointer.OutOnly((Parameter) ppunk), (ppOInetProt == null) ? PTR_NULL : new Pointer.OutOnly((Parameter) ppOInetProt), dwOption});
    }

    public void setSessionOption(
            final UInt32 dwOption,
            final Pointer.Void pBuffer,
            final UInt32 dwBufferLength,
            final UInt32 dwReserved
    ) throws ComException {
        // All four arguments pass through unwrapped, so a null pBuffer gets no PTR_NULL
        // substitution here.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{dwOption, pBuffer, dwBufferLength, dwReserved});
    }

    public void getSessionOption(
            final UInt32 dwOption,
            final Pointer.Void pBuffer,
            final UInt32 pdwBufferLength,
            final UInt32 dwReserved
    ) throws ComException {
        // Unlike setSessionOption, the length goes in a plain Pointer, so its address is passed
        // and the value can be read and updated by the native side.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{dwOption, pBuffer, (pdwBufferLength == null) ? PTR_NULL : new Pointer(pdwBufferLength), dwReserved});
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Copies through the protected constructor instead of a CLSID, so no new object of the class
     * is created here.
     */
    public Object clone() {
        return new IInternetSessionImpl(this);
    }
}
