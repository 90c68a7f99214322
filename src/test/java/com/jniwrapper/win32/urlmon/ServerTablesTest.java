/*
 * Checks each urlmon server table by the round trip a call makes: client wrapper, IUnknownImpl
 * over the table, the table built from CoClassMetaInfo, and the recording proxy that answers. Each
 * test asserts three things. Arguments arrive at the Java object equal to those passed, out
 * arguments the proxy fills appear in the caller's objects, and a ComException thrown on the Java
 * side returns to the caller with its HRESULT. Calls are checked by their index in the shared
 * calls list, so the order of client calls within a test matters.
 */
package com.jniwrapper.win32.urlmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.jniwrapper.Int32;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.types.FormatEtc;
import com.jniwrapper.win32.ole.types.StgMedium;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.urlmon.impl.IAuthenticateImpl;
import com.jniwrapper.win32.urlmon.impl.IBindHostImpl;
import com.jniwrapper.win32.urlmon.impl.IBindProtocolImpl;
import com.jniwrapper.win32.urlmon.impl.IBindStatusCallbackImpl;
import com.jniwrapper.win32.urlmon.impl.IBindingImpl;
import com.jniwrapper.win32.urlmon.impl.IHttpNegotiateImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetBindInfoImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolInfoImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolRootImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolSinkImpl;
import com.jniwrapper.win32.urlmon.server.IAuthenticateVTBL;
import com.jniwrapper.win32.urlmon.server.IBindHostVTBL;
import com.jniwrapper.win32.urlmon.server.IBindProtocolVTBL;
import com.jniwrapper.win32.urlmon.server.IBindStatusCallbackVTBL;
import com.jniwrapper.win32.urlmon.server.IBindingVTBL;
import com.jniwrapper.win32.urlmon.server.IHttpNegotiateVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetBindInfoVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetProtocolInfoVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetProtocolRootVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetProtocolSinkVTBL;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

/**
 * Java objects behind the server tables, called through the client wrappers.
 */
public class ServerTablesTest extends RecordingTest {
    /**
     * Hex int literals, so these HRESULTs are negative ints that compare directly with getHResult.
     */
    private static final int E_ACCESSDENIED = 0x80070005;
    private static final int E_ABORT = 0x80004004;
    private static final int E_NOTIMPL = 0x80004001;
    private static final int E_OUTOFMEMORY = 0x8007000E;
    private static final int INET_E_DEFAULT_ACTION = 0x800C0011;

    @Test
    public void authenticateHandsBackUserNameAndPassword() {
        // A null window makes the proxy throw E_ACCESSDENIED before it touches the pointers.
        // Otherwise it replaces each Pointer's referenced WideString with the user name and the
        // password.
        IAuthenticate java = server(IAuthenticate.class, (name, args) -> {
            if (args[0] == null) {
                throw new ComException(E_ACCESSDENIED);
            }
            ((Pointer) args[1]).setReferencedObject(new WideString("alice"));
            ((Pointer) args[2]).setReferencedObject(new WideString("secret"));
        });
        // The wrapping chain every test repeats: Java object, CoClassMetaInfo, server table,
        // IUnknownImpl, then the client wrapper that the test calls.
        IAuthenticateImpl client = new IAuthenticateImpl(new IUnknownImpl(new IAuthenticateVTBL(behind(java))));
        Wnd window = new Wnd(0x1234);
        Pointer user = new Pointer(new WideString());
        Pointer password = new Pointer(new WideString());

        client.authenticate(window, user, password);

        // The window and both pointers reach the Java object equal to those passed, and the
        // strings the proxy set are read back through the same pointers.
        assertCall(0, "authenticate", window, user, password);
        assertEquals("alice", text(user));
        assertEquals("secret", text(password));
        // The HRESULT thrown on the Java side reaches the caller unchanged. The failed call is
        // still recorded, as call 1.
        assertEquals(E_ACCESSDENIED, hresultOf(() -> client.authenticate(null, user, password)));
    }

    @Test
    public void bindStatusCallbackGetsEveryNotificationAndCallsTheBindingBack() {
        // This binding's proxy only records calls. Passed into onStartBinding, it lets the
        // callback call out again through a second server table.
        IBindingImpl binding = new IBindingImpl(new IUnknownImpl(new IBindingVTBL(behind(server(IBinding.class, (name, args) -> { })))));
        IBindStatusCallback java = server(IBindStatusCallback.class, (name, args) -> {
            switch (name) {
                // The callback's first action is a call through its IBinding argument, so abort is
                // recorded as call 1, right after onStartBinding.
                case "onStartBinding" -> ((IBinding) args[1]).abort();
                case "getPriority" -> ((Int32) args[0]).setValue(-2);
                case "getBindInfo" -> {
                    ((UInt32) args[0]).setValue(0x10);
                    ((tagBindInfo) args[1]).setDwBindVerb(1);
                }
                case "onLowResource" -> throw new ComException(E_OUTOFMEMORY);
                default -> { }
            }
        });
        IBindStatusCallbackImpl client = new IBindStatusCallbackImpl(new IUnknownImpl(new IBindStatusCallbackVTBL(behind(java))));

        UInt32 reserved = new UInt32();
        client.onStartBinding(reserved, binding);
        // Only the name and reserved value are compared; the binding argument is checked instead
        // by its effect, the abort in call 1.
        assertEquals(Arrays.asList("onStartBinding", reserved), calls.get(0).subList(0, 2));
        assertCall(1, "abort");

        Int32 priority = new Int32();
        // getPriority is call 2; the -2 the proxy set flows back into the caller's Int32.
        client.getPriority(priority);
        assertEquals(-2, priority.getValue());

        UInt32 progress = new UInt32(500);
        UInt32 progressMax = new UInt32(1000);
        UInt32 status = new UInt32(5);
        WideString statusText = new WideString("http://example.com/");
        // All four arguments arrive equal to those passed, as call 3.
        client.onProgress(progress, progressMax, status, statusText);
        assertCall(3, "onProgress", progress, progressMax, status, statusText);

        HResult result = new HResult(E_ABORT);
        // The null second argument passes through and is recorded as null in call 4.
        client.onStopBinding(result, null);
        assertCall(4, "onStopBinding", result, null);

        UInt32 flags = new UInt32();
        tagBindInfo bindInfo = new tagBindInfo();
        // The proxy fills both the flags and the structure in one call, which is call 5; that is
        // why onDataAvailable is call 6.
        client.getBindInfo(flags, bindInfo);
        assertEquals(0x10, flags.getValue());
        assertEquals(1, bindInfo.getDwBindVerb());

        UInt32 bscf = new UInt32(1);
        UInt32 size = new UInt32(64);
        FormatEtc format = new FormatEtc();
        StgMedium medium = new StgMedium();
        client.onDataAvailable(bscf, size, format, medium);
        assertCall(6, "onDataAvailable", bscf, size, format, medium);

        // The IID is built from IBinding's identifier string, and the null object argument passes
        // through to call 7.
        IID riid = IID.create(IBinding.INTERFACE_IDENTIFIER);
        client.onObjectAvailable(riid, null);
        assertCall(7, "onObjectAvailable", riid, null);

        // onLowResource fails with E_OUTOFMEMORY but is still recorded as call 8.
        assertEquals(E_OUTOFMEMORY, hresultOf(() -> client.onLowResource(new UInt32())));
        assertEquals("onLowResource", calls.get(8).get(0));
    }

    @Test
    public void bindProtocolWritesABindingThatTheCallerThenControls() {
        // The binding proxy writes priority 7 and all three bind-result outputs, and fails suspend
        // with E_NOTIMPL.
        IBinding java = server(IBinding.class, (name, args) -> {
            switch (name) {
                case "getPriority" -> ((Int32) args[0]).setValue(7);
                case "remoteGetBindResult" -> {
                    ((GUID) args[0]).setValue("{79EAC9E2-BAF9-11CE-8C82-00AA004BA90B}");
                    ((UInt32) args[1]).setValue(404);
                    ((Pointer) args[2]).setReferencedObject(new WideString("not found"));
                }
                case "suspend" -> throw new ComException(E_NOTIMPL);
                default -> { }
            }
        });
        // createBinding's third argument is an IUnknownImpl that the protocol fills by assign with
        // a new table over the binding proxy. That turns the caller's empty IBindingImpl into a
        // working binding.
        IBindProtocol protocol = server(IBindProtocol.class,
            (name, args) -> ((IUnknownImpl) args[2]).assign(new IUnknownImpl(new IBindingVTBL(behind(java)))));
        IBindProtocolImpl client = new IBindProtocolImpl(new IUnknownImpl(new IBindProtocolVTBL(behind(protocol))));

        WideString url = new WideString("http://example.com/");
        IBindingImpl binding = new IBindingImpl();
        client.createBinding(url, null, binding);
        assertCall(0, "createBinding", url, null, binding);

        // Calls through the filled binding land on the binding proxy and are recorded after
        // createBinding, in the order made here: abort 1, resume 2, setPriority 3.
        binding.abort();
        binding.resume();
        Int32 newPriority = new Int32(3);
        binding.setPriority(newPriority);
        assertCall(3, "setPriority", newPriority);
        Int32 priority = new Int32();
        binding.getPriority(priority);
        assertEquals(7, priority.getValue());

        GUID protocolId = new GUID();
        UInt32 code = new UInt32();
        Pointer resultText = new Pointer(new WideString());
        // One call writes the GUID, the code 404 and the pointer's referenced string; the GUID is
        // compared by its string form.
        binding.remoteGetBindResult(protocolId, code, resultText, new UInt32());
        assertEquals("{79EAC9E2-BAF9-11CE-8C82-00AA004BA90B}", protocolId.toString());
        assertEquals(404, code.getValue());
        assertEquals("not found", text(resultText));

        assertEquals(E_NOTIMPL, hresultOf(binding::suspend));
        // Both proxies share calls, so createBinding and the binding's own calls form one list in
        // call order. The failed suspend is still recorded last.
        assertEquals(Arrays.asList("createBinding", "abort", "resume", "setPriority", "getPriority",
            "remoteGetBindResult", "suspend"), calls.stream().map(call -> call.get(0)).toList());
    }

    @Test
    public void bindHostCreatesAndBindsMonikers() {
        // A moniker made by UrlMonFunctions, so its display name can be read back after it passes
        // through the table.
        IMoniker moniker = UrlMonFunctions.createURLMoniker("http://example.com/a");
        IBindHost java = server(IBindHost.class, (name, args) -> {
            switch (name) {
                // CreateMoniker hands the moniker back by assign into pmk, and
                // MonikerBindToStorage hands back its own moniker argument as the bound object.
                // Any other method fails with E_ABORT.
                case "CreateMoniker" -> ((IUnknownImpl) args[2]).assign(moniker);
                case "MonikerBindToStorage" -> ((IUnknownImpl) args[4]).assign((IUnknown) args[0]);
                default -> throw new ComException(E_ABORT);
            }
        });
        IBindHostImpl client = new IBindHostImpl(new IUnknownImpl(new IBindHostVTBL(behind(java))));

        OleStr name = new OleStr("a");
        IMonikerImpl created = new IMonikerImpl();
        UInt32 reserved = new UInt32();
        client.CreateMoniker(name, null, created, reserved);
        assertCall(0, "CreateMoniker", name, null, created, reserved);
        Pointer displayName = new Pointer(new WideString());
        // Reading the display name through created shows that it now wraps the moniker assigned on
        // the Java side.
        created.getDisplayName(null, null, displayName);
        assertEquals("http://example.com/a", text(displayName));

        IID riid = IID.create("{0000000C-0000-0000-C000-000000000046}");
        IUnknownImpl bound = new IUnknownImpl();
        client.MonikerBindToStorage(created, null, null, riid, bound);
        // Index 4 because riid is the fourth argument and the method name sits at index 0;
        // assertSame checks that the same object arrived.
        assertSame(riid, calls.get(1).get(4));
        // bound now holds the moniker that was passed in, so viewing it as IMonikerImpl yields the
        // same display name.
        new IMonikerImpl(bound).getDisplayName(null, null, displayName);
        assertEquals("http://example.com/a", text(displayName));

        // MonikerBindToObject takes the default branch, and its E_ABORT reaches the caller.
        assertEquals(E_ABORT, hresultOf(() -> client.MonikerBindToObject(created, null, null, riid, bound)));
    }

    @Test
    public void httpNegotiateHandsBackAdditionalHeaders() {
        // Both methods share one answer. A null second argument throws E_ABORT; otherwise the
        // fourth argument's referenced string is replaced with a header chosen by method name.
        IHttpNegotiate java = server(IHttpNegotiate.class, (name, args) -> {
            if (args[1] == null) {
                throw new ComException(E_ABORT);
            }
            ((Pointer) args[3]).setReferencedObject(new WideString(name.equals("onResponse") ? "X-Retry: 1" : "Accept: */*"));
        });
        IHttpNegotiateImpl client = new IHttpNegotiateImpl(new IUnknownImpl(new IHttpNegotiateVTBL(behind(java))));

        OleStr url = new OleStr("http://example.com/");
        OleStr headers = new OleStr("Host: example.com");
        UInt32 reserved = new UInt32();
        Pointer additional = new Pointer(new WideString());
        client.beginningTransaction(url, headers, reserved, additional);
        assertCall(0, "beginningTransaction", url, headers, reserved, additional);
        assertEquals("Accept: */*", text(additional));

        UInt32 status = new UInt32(200);
        OleStr responseHeaders = new OleStr("HTTP/1.1 200 OK");
        // The same additional pointer is reused, so onResponse's header replaces the one
        // beginningTransaction wrote.
        client.onResponse(status, responseHeaders, headers, additional);
        assertCall(1, "onResponse", status, responseHeaders, headers, additional);
        assertEquals("X-Retry: 1", text(additional));

        // Null response headers take the throwing branch, so the call fails with E_ABORT.
        assertEquals(E_ABORT, hresultOf(() -> client.onResponse(status, null, headers, additional)));
    }

    @Test
    public void protocolRootIsStartedWithASinkAndBindInfoItCallsBack() {
        IInternetProtocolSink sink = server(IInternetProtocolSink.class, (name, args) -> { });
        // This proxy sets the first argument to 0x100 on any call; only getBindInfo reaches it
        // here.
        IInternetBindInfo bindInfo = server(IInternetBindInfo.class, (name, args) -> ((UInt32) args[0]).setValue(0x100));
        UInt32 askedFlags = new UInt32();
        // During start the root calls back into the bind info and sink it was passed. Those
        // callbacks are recorded between start and the next client call.
        IInternetProtocolRoot java = server(IInternetProtocolRoot.class, (name, args) -> {
            switch (name) {
                case "start" -> {
                    ((IInternetBindInfo) args[2]).getBindInfo(askedFlags, new tagBindInfo());
                    ((IInternetProtocolSink) args[1]).reportData(new UInt32(13), new UInt32(8), new UInt32(8));
                }
                case "terminate" -> throw new ComException(E_ABORT);
                default -> { }
            }
        });
        IInternetProtocolRootImpl client = new IInternetProtocolRootImpl(new IUnknownImpl(new IInternetProtocolRootVTBL(behind(java))));

        WideString url = new WideString("file:///tmp/a.txt");
        UInt32 grfPI = new UInt32(1);
        client.start(url,
            new IInternetProtocolSinkImpl(new IUnknownImpl(new IInternetProtocolSinkVTBL(behind(sink)))),
            new IInternetBindInfoImpl(new IUnknownImpl(new IInternetBindInfoVTBL(behind(bindInfo)))),
            grfPI, new UInt32());
        // Only the name and URL are compared, and grfPI by identity at index 4; the sink and bind
        // info arguments are left out.
        assertEquals(Arrays.asList("start", url), calls.get(0).subList(0, 2));
        assertSame(grfPI, calls.get(0).get(4));
        // Calls 1 and 2 happen inside start: getBindInfo reached the bindInfo proxy and wrote
        // 0x100 into askedFlags, then reportData reached the sink proxy.
        assertEquals("getBindInfo", calls.get(1).get(0));
        assertEquals(0x100, askedFlags.getValue());
        assertEquals("reportData", calls.get(2).get(0));

        tagProtocolData data = new tagProtocolData();
        client.invokeContinue(data);
        assertCall(3, "invokeContinue", data);
        HResult reason = new HResult(E_ABORT);
        UInt32 options = new UInt32();
        client.abort(reason, options);
        assertCall(4, "abort", reason, options);
        client.suspend();
        client.resume();
        // The Object cast makes null a single varargs element rather than a null array, so the
        // expected record is the name followed by null.
        client.invokeContinue(null);
        assertCall(7, "invokeContinue", (Object) null);
        // terminate fails with E_ABORT, yet it is recorded as call 8 after suspend and resume.
        assertEquals(E_ABORT, hresultOf(() -> client.terminate(options)));
        assertEquals(Arrays.asList("suspend", "resume", "terminate"),
            Arrays.asList(calls.get(5).get(0), calls.get(6).get(0), calls.get(8).get(0)));
    }

    @Test
    public void sinkIsToldAndBindInfoHandsBackFlagsStructureAndStrings() {
        // The sink proxy records every call and throws only for reportResult.
        IInternetProtocolSink sink = server(IInternetProtocolSink.class, (name, args) -> {
            if (name.equals("reportResult")) {
                throw new ComException(E_ABORT);
            }
        });
        IInternetProtocolSinkImpl sinkClient = new IInternetProtocolSinkImpl(new IUnknownImpl(new IInternetProtocolSinkVTBL(behind(sink))));
        tagProtocolData data = new tagProtocolData();
        sinkClient.invokeSwitch(data);
        UInt32 status = new UInt32(14);
        WideString path = new WideString("/tmp/a.txt");
        sinkClient.reportProgress(status, path);
        UInt32 bscf = new UInt32(13);
        UInt32 size = new UInt32(8);
        // The one size object is passed as both progress and maximum, so the record holds it
        // twice.
        sinkClient.reportData(bscf, size, size);
        assertCall(0, "invokeSwitch", data);
        assertCall(1, "reportProgress", status, path);
        assertCall(2, "reportData", bscf, size, size);
        // reportResult fails with E_ABORT; its null szResult is still recorded at index 3, after
        // the HRESULT and error code.
        assertEquals(E_ABORT, hresultOf(() -> sinkClient.reportResult(new HResult(), new UInt32(), null)));
        assertEquals(null, calls.get(3).get(3));

        // getBindInfo writes the flags and the code page. Every other call, here getBindString,
        // replaces args[1]'s referenced string and sets the fetched count in args[3] to 1.
        IInternetBindInfo bindInfo = server(IInternetBindInfo.class, (name, args) -> {
            if (name.equals("getBindInfo")) {
                ((UInt32) args[0]).setValue(0x4000);
                ((tagBindInfo) args[1]).setDwCodePage(65001);
            } else {
                ((Pointer) args[1]).setReferencedObject(new WideString("text/html"));
                ((UInt32) args[3]).setValue(1);
            }
        });
        IInternetBindInfoImpl infoClient = new IInternetBindInfoImpl(new IUnknownImpl(new IInternetBindInfoVTBL(behind(bindInfo))));
        UInt32 flags = new UInt32();
        tagBindInfo info = new tagBindInfo();
        infoClient.getBindInfo(flags, info);
        assertEquals(0x4000, flags.getValue());
        assertEquals(65001, info.getDwCodePage());
        Pointer mimes = new Pointer(new WideString());
        UInt32 fetched = new UInt32();
        // The string type 2 and cEl 1 pass through to the proxy, which does not read them.
        infoClient.getBindString(new UInt32(2), mimes, new UInt32(1), fetched);
        assertEquals("text/html", text(mimes));
        assertEquals(1, fetched.getValue());
    }

    @Test
    public void protocolInfoHandsBackParsedAndCombinedUrlsAndQueryAnswers() {
        // parseUrl and combineUrl both write the same result with length 20. queryInfo writes an
        // int into the buffer and 4 as the length, and anything else throws INET_E_DEFAULT_ACTION.
        IInternetProtocolInfo java = server(IInternetProtocolInfo.class, (name, args) -> {
            switch (name) {
                case "parseUrl", "combineUrl" -> {
                    ((WideString) args[3]).setValue("http://example.com/b");
                    ((UInt32) args[5]).setValue(20);
                }
                case "queryInfo" -> {
                    ((Pointer.Void) args[3]).getBuffer().putInt(0, 1);
                    ((UInt32) args[5]).setValue(4);
                }
                default -> throw new ComException(INET_E_DEFAULT_ACTION);
            }
        });
        IInternetProtocolInfoImpl client = new IInternetProtocolInfoImpl(new IUnknownImpl(new IInternetProtocolInfoVTBL(behind(java))));

        WideString url = new WideString("HTTP://Example.com/b");
        tagParseAction action = new tagParseAction(tagParseAction.PARSE_CANONICALIZE);
        WideString result = new WideString();
        UInt32 length = new UInt32();
        // result is written in place and read back from the same WideString; 20 is the proxy's
        // reported length, equal to the result's character count.
        client.parseUrl(url, action, new UInt32(), result, new UInt32(256), length, new UInt32());
        assertEquals(Arrays.asList("parseUrl", url, action), calls.get(0).subList(0, 3));
        assertEquals("http://example.com/b", result.getValue());
        assertEquals(20, length.getValue());

        WideString base = new WideString("http://example.com/a");
        WideString relative = new WideString("b");
        // result and length are reset so the combineUrl assertions cannot pass on values left over
        // from parseUrl.
        result.setValue("");
        length.setValue(0);
        client.combineUrl(base, relative, new UInt32(), result, new UInt32(256), length, new UInt32());
        assertEquals(Arrays.asList("combineUrl", base, relative), calls.get(1).subList(0, 3));
        assertEquals("http://example.com/b", result.getValue());
        assertEquals(20, length.getValue());

        tagQueryOption option = new tagQueryOption(tagQueryOption.QUERY_USES_NETWORK);
        // The proxy writes through getBuffer, so the int lands at offset 0 of the caller's own
        // 4-byte buffer.
        Pointer.Void buffer = new Pointer.Void(ByteBuffer.allocate(4));
        UInt32 bufferLength = new UInt32();
        client.queryInfo(url, option, new UInt32(), buffer, new UInt32(4), bufferLength, new UInt32());
        assertSame(option, calls.get(2).get(2));
        assertEquals(1, buffer.getBuffer().getInt(0));
        assertEquals(4, bufferLength.getValue());

        // compareUrl takes the default branch; its null second URL is recorded at index 2.
        assertEquals(INET_E_DEFAULT_ACTION, hresultOf(() -> client.compareUrl(url, null, new UInt32())));
        assertNull(calls.get(3).get(2));
    }
}
