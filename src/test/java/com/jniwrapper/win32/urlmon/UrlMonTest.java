/*
 * Drives the urlmon exports through UrlMonFunctions: the shared internet session and its options,
 * URL monikers, bind contexts with status callbacks, feature switches, namespace and MIME filter
 * registration, and the file protocol's start, read, seek and lock cycle. Callback objects made
 * with server are wrapped in their VTBL and Impl classes so the code under test calls back into
 * them. The inherited calls and values record what those callbacks received, in the order
 * received. Failures are checked by the HRESULT that hresultOf captures from the call.
 */
package com.jniwrapper.win32.urlmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jniwrapper.Int32;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IClassFactoryImpl;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.ole.impl.IBindCtxImpl;
import com.jniwrapper.win32.urlmon.impl.IBindStatusCallbackImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetBindInfoImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolSinkImpl;
import com.jniwrapper.win32.urlmon.server.IBindStatusCallbackVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetBindInfoVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetProtocolSinkVTBL;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * UrlMonFunctions' exports, the session, and the file protocol, on the urlmon stand-in.
 */
public class UrlMonTest extends RecordingTest {
    private static final int S_OK = 0;
    /**
     * Hex literals above 0x7FFFFFFF are negative ints, so each failure code here compares equal to
     * the signed HRESULT a failing call gives.
     */
    private static final int E_FAIL = 0x80004005;
    private static final int E_INVALIDARG = 0x80070057;
    private static final int MK_E_SYNTAX = 0x800401E4;
    private static final int INET_E_RESOURCE_NOT_FOUND = 0x800C0005;
    private static final int INET_E_UNKNOWN_PROTOCOL = 0x800C000D;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Taken once per test instance; the first test checks that a second getSession call sees
     * options set through this one.
     */
    private final IInternetSession session = UrlMonFunctions.getInstance().getSession();

    @Test
    public void getSessionGivesTheProcessSession() {
        // Both buffers are compared after Pointer.Void has switched them to little-endian, so the
        // check is that the four bytes were copied, in whatever order they were written.
        ByteBuffer value = ByteBuffer.allocate(4).putInt(0, 0x12345678);
        session.setSessionOption(new UInt32(7), new Pointer.Void(value), new UInt32(4), new UInt32());
        // The buffer is larger than the option; the length out-parameter must report the 4 bytes
        // stored, not the 8 offered.
        ByteBuffer readBack = ByteBuffer.allocate(8);
        UInt32 length = new UInt32();
        UrlMonFunctions.getInstance().getSession().getSessionOption(new UInt32(7), new Pointer.Void(readBack), length, new UInt32());
        assertEquals(4, length.getValue());
        assertEquals(value.getInt(0), readBack.getInt(0));
        // Option 8 is not set in this test and is expected to fail with E_INVALIDARG.
        assertEquals(E_INVALIDARG, hresultOf(() -> session.getSessionOption(new UInt32(8), new Pointer.Void(readBack), length, new UInt32())));
    }

    @Test
    public void createURLMonikerNamesTheUrl() {
        IMonikerImpl moniker = (IMonikerImpl) UrlMonFunctions.createURLMoniker("http://example.com/index.html");
        Pointer displayName = new Pointer(new WideString());
        // The display name comes back as a WideString in the pointer, which text reads.
        moniker.getDisplayName(null, null, displayName);
        assertEquals("http://example.com/index.html", text(displayName));
        // An empty URL is expected to give MK_E_SYNTAX, not a moniker.
        assertEquals(MK_E_SYNTAX, hresultOf(() -> UrlMonFunctions.createURLMoniker("")));
    }

    private IBindStatusCallbackImpl callbackWithPriority(int priority) {
        // The lambda ignores the method name and writes priority into the first argument as an
        // Int32, so getPriority reports it; any call whose first argument is not an Int32 would
        // throw ClassCastException.
        IBindStatusCallback java = server(IBindStatusCallback.class, (name, args) -> ((Int32) args[0]).setValue(priority));
        // The VTBL over behind(java) lets calls made through the Impl reach the Java lambda.
        return new IBindStatusCallbackImpl(new IUnknownImpl(new IBindStatusCallbackVTBL(behind(java))));
    }

    @Test
    public void registerBindStatusCallbackHandsBackTheCallbackBeforeIt() {
        IBindCtx context = UrlMonFunctions.createAsyncBindCtx(null, callbackWithPriority(1));
        Int32 priority = new Int32();
        // Registering returns the callback registered before it: first the one from
        // createAsyncBindCtx, with priority 1.
        UrlMonFunctions.registerBindStatusCallback(context, callbackWithPriority(2)).getPriority(priority);
        assertEquals(1, priority.getValue());
        // Registering a third returns the second, priority 2, so each registration replaces the
        // last.
        UrlMonFunctions.registerBindStatusCallback(context, callbackWithPriority(3)).getPriority(priority);
        assertEquals(2, priority.getValue());

        assertEquals(E_INVALIDARG, hresultOf(() -> UrlMonFunctions.createAsyncBindCtx(null, null)));
        // A bind context not made by createAsyncBindCtx is rejected.
        assertEquals(E_INVALIDARG, hresultOf(() -> UrlMonFunctions.registerBindStatusCallback(new IBindCtxImpl(), callbackWithPriority(4))));
    }

    @Test
    public void internetFeaturesAreEnabledAndDisabled() {
        UrlMonFunctions.setInternetFeatureEnabled(1, 2, true);
        assertTrue(UrlMonFunctions.isInternetFeatureEnabled(1, 2));
        UrlMonFunctions.setInternetFeatureEnabled(1, 2, false);
        assertFalse(UrlMonFunctions.isInternetFeatureEnabled(1, 2));
        // Feature number 1000 is expected to fail with E_FAIL both when setting and when querying.
        assertEquals(E_FAIL, hresultOf(() -> UrlMonFunctions.setInternetFeatureEnabled(1000, 2, true)));
        assertEquals(E_FAIL, hresultOf(() -> UrlMonFunctions.isInternetFeatureEnabled(1000, 2)));
    }

    @Test
    public void sessionRegistersNameSpacesAndMimeFiltersAndBindsFileUrls() {
        IClassFactoryImpl factory = new IClassFactoryImpl();
        CLSID clsid = CLSID.create("{3050F3BC-98B5-11CF-BB82-00AA00BDCE0B}");
        WideString protocol = new WideString("test-protocol");
        session.registerNameSpace(factory, clsid, protocol, new UInt32(), null, new UInt32());
        session.unregisterNameSpace(factory, protocol);
        // The pair was removed one line before, so removing it again fails.
        assertEquals(E_INVALIDARG, hresultOf(() -> session.unregisterNameSpace(factory, protocol)));
        assertEquals(E_INVALIDARG, hresultOf(() -> session.registerNameSpace(null, clsid, protocol, new UInt32(), null, new UInt32())));

        WideString type = new WideString("text/x-test");
        session.registerMimeFilter(factory, clsid, type);
        session.unregisterMimeFilter(factory, type);
        assertEquals(E_INVALIDARG, hresultOf(() -> session.unregisterMimeFilter(factory, type)));

        IUnknownImpl unknown = new IUnknownImpl();
        IInternetProtocolImpl fileProtocol = new IInternetProtocolImpl();
        // The lock below is taken through fileProtocol and released through a new wrapper over
        // unknown, which the test expects to reach the same binding.
        session.createBinding(null, new WideString("file:///tmp/a.txt"), null, unknown, fileProtocol, new UInt32());
        fileProtocol.lockRequest(new UInt32());
        new IInternetProtocolImpl(unknown).unlockRequest();
        // A scheme with no protocol registered gives INET_E_UNKNOWN_PROTOCOL.
        assertEquals(INET_E_UNKNOWN_PROTOCOL, hresultOf(() -> session.createBinding(null,
            new WideString("gopher://example.com/"), null, null, new IInternetProtocolImpl(), new UInt32())));
    }

    /**
     * Binds the file's URL and starts its protocol with a recording sink and bind info.
     */
    private IInternetProtocolImpl start(Path file) {
        // The URL comes from Path.toUri, so it is a file: URL to the absolute path.
        WideString url = new WideString(file.toUri().toString());
        IInternetProtocolImpl protocol = new IInternetProtocolImpl();
        session.createBinding(null, url, null, null, protocol, new UInt32());
        // Neither callback does anything but record its calls in calls.
        IInternetProtocolSink sink = server(IInternetProtocolSink.class, (name, args) -> { });
        IInternetBindInfo bindInfo = server(IInternetBindInfo.class, (name, args) -> { });
        // By the time start returns, the protocol has called getBindInfo and the sink's reports,
        // which the file tests read back at once.
        protocol.start(url,
            new IInternetProtocolSinkImpl(new IUnknownImpl(new IInternetProtocolSinkVTBL(behind(sink)))),
            new IInternetBindInfoImpl(new IUnknownImpl(new IInternetBindInfoVTBL(behind(bindInfo)))),
            new UInt32(), new UInt32());
        return protocol;
    }

    private static String read(IInternetProtocolImpl protocol, int cb) {
        ByteBuffer buffer = ByteBuffer.allocate(cb);
        UInt32 count = new UInt32();
        protocol.read(new Pointer.Void(buffer), new UInt32(cb), count);
        // count gives the bytes actually read, so an empty string means the data is used up; each
        // piece is decoded alone, so callers read ASCII text.
        return new String(buffer.array(), 0, (int) count.getValue(), StandardCharsets.UTF_8);
    }

    private static long seek(IInternetProtocolImpl protocol, long move, int origin) {
        LargeInteger offset = new LargeInteger();
        offset.setQuadPart(move);
        ULargeInteger position = new ULargeInteger();
        // origin follows the COM stream seek origins: 0 from the start, 1 from the current
        // position, 2 from the end; a negative move goes through the signed LargeInteger.
        protocol.seek(offset, new UInt32(origin), position);
        return position.getQuadPart();
    }

    @Test
    public void fileProtocolReportsTheFileAndHandsOutItsBytes() throws Exception {
        // The content is 15 bytes: h0 e1 l2 l3 o4 ,5 space6 p7 r8 o9 t10 o11 c12 o13 l14.
        Path file = Files.writeString(folder.getRoot().toPath().resolve("a.txt"), "hello, protocol");
        IInternetProtocolImpl protocol = start(file);
        assertEquals(Arrays.asList("getBindInfo", 0L), values(0).subList(0, 2));
        // The third argument of the first recorded call is the bind info the protocol handed over,
        // sized 84 like in StructuresTest.
        assertEquals(84L, ((tagBindInfo) calls.get(0).get(2)).getCbSize());
        assertEquals(Arrays.asList("reportProgress", 14L, file.toString()), values(1));
        // Both 15s match the file's 15 bytes.
        assertEquals(Arrays.asList("reportData", 13L, 15L, 15L), values(2));
        assertEquals(Arrays.asList("reportResult", (long) S_OK, 0L, null), values(3));

        StringBuilder text = new StringBuilder();
        // Reads come in pieces "hell", "o, p", "roto", "col", then an empty one that ends the
        // loop.
        for (String piece = read(protocol, 4); !piece.isEmpty(); piece = read(protocol, 4)) {
            text.append(piece);
        }
        assertEquals("hello, protocol", text.toString());

        // From the start to 7, the "p"; reading 4 gives "prot" and leaves the position at 11.
        assertEquals(7, seek(protocol, 7, 0));
        assertEquals("prot", read(protocol, 4));
        // 11 minus 3 from the current position gives 8.
        assertEquals(8, seek(protocol, -3, 1));
        // 15 minus 4 from the end gives 11.
        assertEquals(11, seek(protocol, -4, 2));

        protocol.lockRequest(new UInt32());
        protocol.terminate(new UInt32());
        // The lock taken before terminate keeps the data readable; the read from 11 gives "ocol".
        assertEquals("ocol", read(protocol, 4));
        protocol.unlockRequest();
        // Once the lock is released after terminate, reading fails with E_FAIL.
        assertEquals(E_FAIL, hresultOf(() -> read(protocol, 4)));
    }

    @Test
    public void fileProtocolReportsAMissingFile() {
        Path missing = folder.getRoot().toPath().resolve("missing.txt");
        // A missing file makes start itself fail with INET_E_RESOURCE_NOT_FOUND.
        assertEquals(INET_E_RESOURCE_NOT_FOUND, hresultOf(() -> start(missing)));
        // reportResult is the second recorded call, right after getBindInfo, so no progress or
        // data is reported before it.
        assertEquals(Arrays.asList("reportResult", (long) INET_E_RESOURCE_NOT_FOUND, 0L, null), values(1));
    }
}
