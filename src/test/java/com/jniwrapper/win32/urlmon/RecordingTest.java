/*
 * Test base that builds Java COM objects as dynamic proxies. Each call to a proxy is appended to
 * the shared calls list and then handed to a per-test lambda that fills out arguments or throws
 * ComException. Tests put the proxy behind a server table, call it through a client wrapper, then
 * check calls by index with assertCall or values. hresultOf and text unwrap failures and pointer
 * results.
 */
package com.jniwrapper.win32.urlmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Java COM objects for the tests, which record every call that reaches them.
 */
abstract class RecordingTest {
    /**
     * Every call that reached a Java object: its method's name, then its arguments.
     */
    protected final List<List<Object>> calls = new ArrayList<>();

    /**
     * A Java object of the interface that records each call, then lets answer fill its out
     * arguments or throw.
     */
    protected <T> T server(Class<T> type, BiConsumer<String, Object[]> answer) {
        // Every proxy method returns null, so it serves only interfaces whose methods are void, as
        // the urlmon interfaces here are.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The proxy machinery passes null args for a method with no parameters. An empty array
            // keeps answer and the record uniform, so abort is recorded as just its name.
            Object[] values = args == null ? new Object[0] : args;
            List<Object> call = new ArrayList<>(Arrays.asList(values));
            // The name goes first, so index 0 holds the method and argument i sits at index i + 1.
            call.add(0, method.getName());
            // The call is recorded before answer runs, so a call that answer fails with
            // ComException still appears in calls.
            calls.add(call);
            answer.accept(method.getName(), values);
            return null;
        }));
    }

    protected static CoClassMetaInfo behind(Object server) {
        return new CoClassMetaInfo(server);
    }

    protected void assertCall(int index, Object... expected) {
        // The comparison uses List.equals, so tests pass the very argument objects they handed to
        // the client.
        assertEquals(Arrays.asList(expected), calls.get(index));
    }

    /**
     * A recorded call with its integers and strings as plain values.
     */
    protected List<Object> values(int index) {
        List<Object> values = new ArrayList<>();
        for (Object value : calls.get(index)) {
            // An IntegerParameter becomes its numeric value and a WideString its text; every other
            // value stays as recorded.
            values.add(value instanceof IntegerParameter ? (Object) ((IntegerParameter) value).getValue()
                : value instanceof WideString ? ((WideString) value).getValue() : value);
        }
        return values;
    }

    protected static int hresultOf(Runnable call) {
        try {
            call.run();
        } catch (ComException e) {
            // Returns the HRESULT of the ComException that call throws. Any other exception
            // propagates.
            return e.getHResult();
        }
        // fail throws when call returns normally, so the trailing return is never reached.
        fail("no ComException");
        return 0;
    }

    protected static String text(Pointer pointer) {
        // The Pointer must reference a WideString, as the tests' out-argument pointers do;
        // otherwise the cast throws.
        return ((WideString) pointer.getReferencedObject()).getValue();
    }
}
