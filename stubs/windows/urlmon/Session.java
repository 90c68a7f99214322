// Stand-in for the internet session of Windows' urlmon library, not the real library.
package windows.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IClassFactoryImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.ole.impl.IBindCtxImpl;
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetSession;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the registered name spaces and mime filters and the session options, and binds file: URLs
 * to the file protocol.
 */
class Session implements IInternetSession {
    private static final int INET_E_UNKNOWN_PROTOCOL = 0x800C000D;

    private final Map<String, Registration> _nameSpaces = new HashMap<>();
    private final Map<String, Registration> _mimeFilters = new HashMap<>();
    private final Map<Long, byte[]> _options = new HashMap<>();

    private record Registration(IClassFactory factory, GUID clsid) {
    }

    public void registerNameSpace(IClassFactory pCF, GUID rclsid, WideString pwzProtocol, UInt32 cPatterns,
                                  Pointer ppwzPatterns, UInt32 dwReserved) {
        register(_nameSpaces, pCF, rclsid, pwzProtocol);
    }

    public void unregisterNameSpace(IClassFactory pCF, WideString pszProtocol) {
        unregister(_nameSpaces, pszProtocol);
    }

    public void registerMimeFilter(IClassFactory pCF, GUID rclsid, WideString pwzType) {
        register(_mimeFilters, pCF, rclsid, pwzType);
    }

    public void unregisterMimeFilter(IClassFactory pCF, WideString pwzType) {
        unregister(_mimeFilters, pwzType);
    }

    private static void register(Map<String, Registration> table, IClassFactory factory, GUID clsid, WideString name) {
        if (factory == null || name == null) {
            throw new ComException(UrlMon.E_INVALIDARG);
        }
        table.put(name.getValue(), new Registration(factory, clsid));
    }

    private static void unregister(Map<String, Registration> table, WideString name) {
        if (name == null || table.remove(name.getValue()) == null) {
            throw new ComException(UrlMon.E_INVALIDARG);
        }
    }

    public void createBinding(IBindCtx pbc, WideString szUrl, IUnknown pUnkOuter, IUnknown ppunk,
                              IInternetProtocol ppOInetProt, UInt32 dwOption) {
        // In this stub, registered name spaces and mime filters take no part in binding, and only
        // file: URLs bind, each to a new FileProtocol; urlmon also binds its other built-in
        // protocols such as http:.
        if (!szUrl.getValue().toLowerCase().startsWith("file:")) {
            throw new ComException(INET_E_UNKNOWN_PROTOCOL);
        }
        IUnknownImpl protocol = new IUnknownImpl(new FileProtocol.VTBL(new CoClassMetaInfo(new FileProtocol())));
        if (ppunk != null) {
            ((IUnknownImpl) ppunk).assign(protocol);
        }
        ((IUnknownImpl) ppOInetProt).assign(protocol);
    }

    public void setSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 dwBufferLength, UInt32 dwReserved) {
        byte[] bytes = new byte[(int) dwBufferLength.getValue()];
        pBuffer.getBuffer().get(0, bytes);
        _options.put(dwOption.getValue(), bytes);
    }

    public void getSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 pdwBufferLength, UInt32 dwReserved) {
        byte[] bytes = _options.get(dwOption.getValue());
        if (bytes == null) {
            throw new ComException(UrlMon.E_INVALIDARG);
        }
        pBuffer.getBuffer().put(0, bytes);
        pdwBufferLength.setValue(bytes.length);
    }

    static class VTBL extends IUnknownVTBL {
        VTBL(CoClassMetaInfo metaInfo) {
            super(metaInfo);
            addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "registerNameSpace", new HResult(), new Parameter[]{
                    new IClassFactoryImpl(),
                    new Pointer.Const(new GUID()),
                    new Pointer.Const(new WideString()),
                    new UInt32(),
                    new Pointer.Const(new Pointer(new WideString())),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "unregisterNameSpace", new HResult(), new Parameter[]{
                    new IClassFactoryImpl(),
                    new Pointer.Const(new WideString())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "registerMimeFilter", new HResult(), new Parameter[]{
                    new IClassFactoryImpl(),
                    new Pointer.Const(new GUID()),
                    new Pointer.Const(new WideString())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "unregisterMimeFilter", new HResult(), new Parameter[]{
                    new IClassFactoryImpl(),
                    new Pointer.Const(new WideString())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "createBinding", new HResult(), new Parameter[]{
                    new IBindCtxImpl(),
                    new Pointer.Const(new WideString()),
                    new IUnknownImpl(),
                    new Pointer.OutOnly(new IUnknownImpl()),
                    new Pointer.OutOnly(new IInternetProtocolImpl()),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSessionOption", new HResult(), new Parameter[]{
                    new UInt32(),
                    new Pointer.Void(),
                    new UInt32(),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSessionOption", new HResult(), new Parameter[]{
                    new UInt32(),
                    new Pointer.Void(),
                    new Pointer(new UInt32()),
                    new UInt32()
                })
            });
        }
    }
}
