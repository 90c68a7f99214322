// Stand-in for the native-interop runtime's IClassFactory, not the real library.
package com.jniwrapper.win32.com;

/**
 * Creates the objects of a class.
 */
public interface IClassFactory extends IUnknown {
}
