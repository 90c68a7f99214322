// Stand-in for the native-interop runtime's IUnknown, not the real library.
package com.jniwrapper.win32.com;

/**
 * The root of every COM interface.
 */
public interface IUnknown {
}
