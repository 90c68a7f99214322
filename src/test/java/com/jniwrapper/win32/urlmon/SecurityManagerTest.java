/*
 * Exercises the security manager client against the class created from the fixed CLSID. The tests
 * cover URL-to-zone mapping as patterns are added and removed, policy answers per zone, security
 * ids, handing a Java site in and getting it back, and the constructor failing for an unregistered
 * CLSID. The helpers wrap the out-argument calls: zone reads the zone number, map creates or
 * deletes a pattern, and patterns walks the enumerator one string at a time. JUnit builds a new
 * instance per test method, so each test gets its own manager field.
 */
package com.jniwrapper.win32.urlmon;

import static org.junit.Assert.assertEquals;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.impl.IEnumStringImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.urlmon.impl.IInternetSecurityManagerImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetSecurityMgrSiteImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The internet security manager on the urlmon stand-in, and the caller's site behind it.
 */
public class SecurityManagerTest extends RecordingTest {
    /**
     * These HRESULTs are written as hex int literals, so values above 0x7FFFFFFF are negative
     * ints, matching what getHResult returns.
     */
    private static final int E_INVALIDARG = 0x80070057;
    private static final int E_FILE_EXISTS = 0x80070050;
    private static final int REGDB_E_CLASSNOTREG = 0x80040154;
    private static final int SZM_CREATE = 0;
    private static final int SZM_DELETE = 1;
    private static final int URLZONE_TRUSTED = 2;
    private static final int URLZONE_UNTRUSTED = 4;
    private static final String INTERNET = "http://www.example.com/";
    private static final String RESTRICTED = "http://bad.example.org/page";

    /**
     * Created per test instance; the constructor throws ComException if the class cannot be
     * created.
     */
    private final IInternetSecurityManagerImpl manager = new IInternetSecurityManagerImpl(
        CLSID.create("{7B8A2D94-0AC9-11D1-896C-00C04FB6BFC4}"), ClsCtx.INPROC_SERVER);

    /**
     * Returns the zone written into the out UInt32; the flags argument is zero.
     */
    private long zone(String url) {
        UInt32 zone = new UInt32();
        manager.mapUrlToZone(new WideString(url), zone, new UInt32());
        return zone.getValue();
    }

    /**
     * flags is SZM_CREATE or SZM_DELETE; the same call both adds and removes a mapping.
     */
    private void map(int zone, String pattern, int flags) {
        manager.setZoneMapping(new UInt32(zone), new WideString(pattern), new UInt32(flags));
    }

    /**
     * Asks for one string per next call and stops once fetched is not 1. Two mappings therefore
     * take two collecting passes plus a third call that ends the loop. The one WideString is
     * reused, so its text is copied out on each pass.
     */
    private List<String> patterns(int zone) {
        IEnumStringImpl mappings = new IEnumStringImpl();
        manager.getZoneMappings(new UInt32(zone), mappings, new UInt32());
        List<String> patterns = new ArrayList<>();
        WideString pattern = new WideString();
        UInt32 fetched = new UInt32();
        for (mappings.next(new UInt32(1), pattern, fetched); fetched.getValue() == 1; mappings.next(new UInt32(1), pattern, fetched)) {
            patterns.add(pattern.getValue());
        }
        return patterns;
    }

    @Test
    public void zonesFollowTheZoneMappings() {
        assertEquals(3, zone(INTERNET));
        assertEquals(0, zone("file:///tmp/a.txt"));

        // Two trusted patterns are added: a host wildcard and a scheme-plus-host pattern. The
        // second matches only https, so the http form of the same host stays in zone 3.
        map(URLZONE_TRUSTED, "*.example.com", SZM_CREATE);
        map(URLZONE_TRUSTED, "https://intranet", SZM_CREATE);
        assertEquals(URLZONE_TRUSTED, zone(INTERNET));
        assertEquals(URLZONE_TRUSTED, zone("https://intranet/a"));
        assertEquals(3, zone("http://intranet/a"));
        // Adding an existing pattern again fails with E_FILE_EXISTS. The next line confirms that
        // the list still holds the two patterns in the order they were added.
        assertEquals(E_FILE_EXISTS, hresultOf(() -> map(URLZONE_TRUSTED, "*.example.com", SZM_CREATE)));
        assertEquals(Arrays.asList("*.example.com", "https://intranet"), patterns(URLZONE_TRUSTED));

        // Deleting the wildcard returns the internet URL to its earlier zone 3.
        map(URLZONE_TRUSTED, "*.example.com", SZM_DELETE);
        assertEquals(3, zone(INTERNET));
        // An empty URL is rejected with E_INVALIDARG rather than being mapped to a zone.
        assertEquals(E_INVALIDARG, hresultOf(() -> zone("")));
    }

    @Test
    public void policyDisallowsActionsInTheRestrictedZone() {
        // Only the restricted host is mapped to URLZONE_UNTRUSTED, so the same action gets a
        // different policy for each URL.
        map(URLZONE_UNTRUSTED, "http://bad.example.org", SZM_CREATE);
        ByteBuffer policy = ByteBuffer.allocate(4);
        // policy is a 4-byte buffer that the manager writes as one int at offset 0. The context is
        // null with length zero.
        manager.processUrlAction(new WideString(INTERNET), new UInt32(0x1400), new Pointer.Void(policy), new UInt32(4),
            null, new UInt32(), new UInt32(), new UInt32());
        assertEquals(0, policy.getInt(0));
        manager.processUrlAction(new WideString(RESTRICTED), new UInt32(0x1400), new Pointer.Void(policy), new UInt32(4),
            null, new UInt32(), new UInt32(), new UInt32());
        // The same action and buffer now read 3 for the restricted URL, against 0 for the internet
        // URL.
        assertEquals(3, policy.getInt(0));

        // The manager replaces the pointer's referenced UInt32 with the policy value and sets size
        // to its length, 4 bytes.
        Pointer customPolicy = new Pointer(new UInt32());
        UInt32 size = new UInt32();
        manager.queryCustomPolicy(new WideString(RESTRICTED), new GUID(), customPolicy, size, null, new UInt32(), new UInt32());
        assertEquals(3, ((UInt32) customPolicy.getReferencedObject()).getValue());
        assertEquals(4, size.getValue());

        UInt8 firstByte = new UInt8();
        UInt32 length = new UInt32();
        // Only the first byte is written into the UInt8, while length gets the full id length.
        // That length is the scheme, a colon and the host (20 characters) plus 4, giving 24, and
        // the first byte is 'h'.
        manager.getSecurityId(new WideString(INTERNET), firstByte, length, new UInt32());
        assertEquals("http:www.example.com".length() + 4, length.getValue());
        assertEquals('h', firstByte.getValue());
    }

    @Test
    public void securitySiteIsHandedBackToTheCaller() {
        // The site proxy answers getWindow by setting the handle; enableModeless is only recorded.
        IInternetSecurityMgrSite site = server(IInternetSecurityMgrSite.class, (name, args) -> {
            if (name.equals("getWindow")) {
                ((Wnd) args[0]).setValue(0x5678);
            }
        });
        // The anonymous IUnknownVTBL subclass adds the two site methods by name with their return
        // and parameter types. getWindow's Wnd is wrapped in Pointer.OutOnly so the value the
        // proxy sets travels back to the caller.
        IUnknownVTBL siteTable = new IUnknownVTBL(behind(site)) {
            {
                addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                    new CoInterfaceVTBL.VirtualMethodCallback(this, "getWindow", new HResult(), new Parameter[]{new Pointer.OutOnly(new Wnd())}),
                    new CoInterfaceVTBL.VirtualMethodCallback(this, "enableModeless", new HResult(), new Parameter[]{new Int32()})
                });
            }
        };
        // The site given to setSecuritySite is read back into an empty wrapper through
        // getSecuritySite. The window value and the recorded enableModeless show that calls on it
        // reach the same proxy.
        manager.setSecuritySite(new IInternetSecurityMgrSiteImpl(new IUnknownImpl(siteTable)));
        IInternetSecurityMgrSiteImpl handedBack = new IInternetSecurityMgrSiteImpl();
        manager.getSecuritySite(handedBack);

        Wnd window = new Wnd();
        handedBack.getWindow(window);
        assertEquals(0x5678, window.getValue());
        Int32 enable = new Int32(1);
        handedBack.enableModeless(enable);
        // Index 1 because getWindow was the proxy's first recorded call.
        assertCall(1, "enableModeless", enable);
    }

    @Test
    public void unregisteredClassIsNotCreated() {
        // The constructor itself throws, carrying REGDB_E_CLASSNOTREG, when no class is registered
        // for the CLSID.
        assertEquals(REGDB_E_CLASSNOTREG, hresultOf(() -> new IInternetSecurityManagerImpl(
            CLSID.create("{00000000-0000-0000-0000-000000000001}"), ClsCtx.INPROC_SERVER)));
    }
}
