// Stand-in for the internet security manager of Windows' urlmon library, not the real library.
package windows.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IEnumString;
import com.jniwrapper.win32.com.impl.IEnumStringImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.urlmon.IInternetSecurityManager;
import com.jniwrapper.win32.urlmon.IInternetSecurityMgrSite;
import com.jniwrapper.win32.urlmon.impl.IInternetSecurityMgrSiteImpl;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps URLs to zones through its zone mappings, and disallows actions in the restricted zone.
 */
class SecurityManager implements IInternetSecurityManager {
    private static final int SZM_DELETE = 1;
    private static final int URLZONE_LOCAL_MACHINE = 0;
    private static final int URLZONE_INTERNET = 3;
    private static final int URLZONE_UNTRUSTED = 4;
    private static final int URLPOLICY_ALLOW = 0;
    private static final int URLPOLICY_DISALLOW = 3;
    /**
     * HRESULT_FROM_WIN32(ERROR_FILE_EXISTS).
     */
    private static final int E_FILE_EXISTS = 0x80070050;

    /**
     * Patterns, `scheme://host` or `*.domain`, in the order they were added, and their zones.
     */
    private final Map<String, Long> _mappings = new LinkedHashMap<>();
    private IUnknownImpl _site;

    public void setSecuritySite(IInternetSecurityMgrSite pSite) {
        _site = (IUnknownImpl) pSite;
    }

    public void getSecuritySite(IInternetSecurityMgrSite ppSite) {
        ((IUnknownImpl) ppSite).assign(_site);
    }

    public void mapUrlToZone(WideString pwszUrl, UInt32 pdwZone, UInt32 dwFlags) {
        // dwFlags is ignored here, while Windows honours MUTZ_ flags when it maps a URL.
        pdwZone.setValue(zoneOf(parse(pwszUrl)));
    }

    /**
     * The id is scheme:host followed by the zone as 4 little-endian bytes.
     */
    public void getSecurityId(WideString pwszUrl, UInt8 pbSecurityId, UInt32 pcbSecurityId, UInt32 dwReserved) {
        URI url = parse(pwszUrl);
        byte[] site = (url.getScheme() + ":" + host(url)).getBytes(StandardCharsets.US_ASCII);
        ByteBuffer id = ByteBuffer.allocate(site.length + 4).order(ByteOrder.LITTLE_ENDIAN);
        id.put(site).putInt((int) zoneOf(url));
        pcbSecurityId.setValue(id.capacity());
        // Only the id's first byte is written back, and the buffer size passed in pcbSecurityId is
        // not checked; Windows fills the caller's buffer with the whole id.
        pbSecurityId.setValue(id.get(0));
    }

    /**
     * Writes the policy when cbPolicy holds 4 bytes; S_FALSE when it disallows.
     */
    public void processUrlAction(WideString pwszUrl, UInt32 dwAction, Pointer.Void pPolicy, UInt32 cbPolicy,
                                 Pointer.Void pContext, UInt32 cbContext, UInt32 dwFlags, UInt32 dwReserved) {
        // dwAction is ignored, so every action gets the policy of the URL's zone; Windows looks up
        // each action's own policy in that zone.
        int policy = policyOf(pwszUrl);
        if (cbPolicy.getValue() >= 4) {
            pPolicy.getBuffer().putInt(0, policy);
        }
        if (policy == URLPOLICY_DISALLOW) {
            throw new ComException(UrlMon.S_FALSE);
        }
    }

    public void queryCustomPolicy(WideString pwszUrl, GUID guidKey, Pointer ppPolicy, UInt32 pcbPolicy, UInt8 pContext,
                                  UInt32 cbContext, UInt32 dwReserved) {
        // guidKey is ignored, so any key gets the URL action policy as a 4-byte value, while
        // Windows picks the policy by that key.
        ppPolicy.setReferencedObject(new UInt32(policyOf(pwszUrl)));
        pcbPolicy.setValue(4);
    }

    /**
     * Mappings live only in this object's map, whereas Windows keeps zone mappings in the
     * registry, shared by every security manager.
     */
    public void setZoneMapping(UInt32 dwZone, WideString lpszPattern, UInt32 dwFlags) {
        String pattern = lpszPattern.getValue();
        if ((dwFlags.getValue() & SZM_DELETE) != 0) {
            _mappings.remove(pattern, dwZone.getValue());
        } else if (_mappings.putIfAbsent(pattern, dwZone.getValue()) != null) {
            throw new ComException(E_FILE_EXISTS);
        }
    }

    public void getZoneMappings(UInt32 dwZone, IEnumString ppenumString, UInt32 dwFlags) {
        List<String> patterns = new ArrayList<>();
        _mappings.forEach((pattern, zone) -> {
            if (zone == dwZone.getValue()) {
                patterns.add(pattern);
            }
        });
        ZoneMappings mappings = new ZoneMappings(patterns);
        ((IUnknownImpl) ppenumString).assign(new IUnknownImpl(new ZoneMappings.VTBL(new CoClassMetaInfo(mappings))));
    }

    private static URI parse(WideString url) {
        if (url == null || url.getValue().isEmpty()) {
            throw new ComException(UrlMon.E_INVALIDARG);
        }
        return URI.create(url.getValue());
    }

    private static String host(URI url) {
        return url.getHost() == null ? "" : url.getHost().toLowerCase();
    }

    /**
     * The zone of the first pattern that matches, else the local machine for file: URLs and the
     * internet for the rest.
     */
    private long zoneOf(URI url) {
        String host = host(url);
        for (Map.Entry<String, Long> mapping : _mappings.entrySet()) {
            String pattern = mapping.getKey().toLowerCase();
            boolean matches = pattern.startsWith("*.")
                ? host.equals(pattern.substring(2)) || host.endsWith(pattern.substring(1))
                : pattern.equals(url.getScheme() + "://" + host);
            if (matches) {
                return mapping.getValue();
            }
        }
        return "file".equalsIgnoreCase(url.getScheme()) ? URLZONE_LOCAL_MACHINE : URLZONE_INTERNET;
    }

    private int policyOf(WideString url) {
        return zoneOf(parse(url)) == URLZONE_UNTRUSTED ? URLPOLICY_DISALLOW : URLPOLICY_ALLOW;
    }

    static class VTBL extends IUnknownVTBL {
        VTBL(CoClassMetaInfo metaInfo) {
            super(metaInfo);
            addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSecuritySite", new HResult(), new Parameter[]{
                    new IInternetSecurityMgrSiteImpl()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSecuritySite", new HResult(), new Parameter[]{
                    new Pointer.OutOnly(new IInternetSecurityMgrSiteImpl())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "mapUrlToZone", new HResult(), new Parameter[]{
                    new Pointer.Const(new WideString()),
                    new Pointer.OutOnly(new UInt32()),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSecurityId", new HResult(), new Parameter[]{
                    new Pointer.Const(new WideString()),
                    new Pointer.OutOnly(new UInt8()),
                    new Pointer(new UInt32()),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "processUrlAction", new HResult(), new Parameter[]{
                    new Pointer.Const(new WideString()),
                    new UInt32(),
                    new Pointer.OutOnly(new Pointer.Void()),
                    new UInt32(),
                    new Pointer.Const(new Pointer.Void()),
                    new UInt32(),
                    new UInt32(),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "queryCustomPolicy", new HResult(), new Parameter[]{
                    new Pointer.Const(new WideString()),
                    new Pointer.Const(new GUID()),
                    new Pointer.OutOnly(new Pointer(new UInt32())),
                    new Pointer.OutOnly(new UInt32()),
                    new Pointer.Const(new UInt8()),
                    new UInt32(),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setZoneMapping", new HResult(), new Parameter[]{
                    new UInt32(),
                    new Pointer.Const(new WideString()),
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getZoneMappings", new HResult(), new Parameter[]{
                    new UInt32(),
                    new Pointer.OutOnly(new IEnumStringImpl()),
                    new UInt32()
                })
            });
        }
    }

    /**
     * An enumerator of one zone's patterns.
     */
    static class ZoneMappings implements IEnumString {
        private final List<String> _patterns;
        private int _next;

        ZoneMappings(List<String> patterns) {
            _patterns = patterns;
        }

        public void next(UInt32 celt, WideString rgelt, UInt32 pceltFetched) {
            // At most one pattern is returned per call, even when celt asks for more, while COM's
            // IEnumString Next may fill up to celt strings.
            int fetched = _next < _patterns.size() ? 1 : 0;
            if (fetched == 1) {
                rgelt.setValue(_patterns.get(_next++));
            }
            pceltFetched.setValue(fetched);
            if (fetched < celt.getValue()) {
                throw new ComException(UrlMon.S_FALSE);
            }
        }

        static class VTBL extends IUnknownVTBL {
            VTBL(CoClassMetaInfo metaInfo) {
                super(metaInfo);
                addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                    new CoInterfaceVTBL.VirtualMethodCallback(this, "next", new HResult(), new Parameter[]{
                        new UInt32(),
                        new Pointer.OutOnly(new WideString()),
                        new Pointer.OutOnly(new UInt32())
                    })
                });
            }
        }
    }
}
