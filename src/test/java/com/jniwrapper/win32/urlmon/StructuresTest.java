/*
 * Checks that the urlmon structures have their 32-bit Windows sizes, and that a value set through
 * a field setter reads back unchanged after cloning, when all 64 bits are set, and when it is
 * null.
 */
package com.jniwrapper.win32.urlmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StructuresTest {
    @Test
    public void layoutsMatch32BitWindows() {
        // cbSize is expected to be 84 even when the structure is built from another tagBindInfo.
        assertEquals(84, new tagBindInfo(new tagBindInfo()).getCbSize());
        assertEquals(16, new tagProtocolData().getLength());
        assertEquals(20, new tagRemFORMATETC().getLength());
        assertEquals(24, new tagRemSTGMEDIUM().getLength());
        assertEquals(8, new LargeInteger().getLength());
    }

    @Test
    public void valuesSurviveTheirFields() {
        tagRemFORMATETC format = new tagRemFORMATETC();
        format.setLindex(-1);
        // The clone must carry lindex -1 across, not only the original.
        assertEquals(-1, ((tagRemFORMATETC) format.clone()).getLindex());

        ULargeInteger largest = new ULargeInteger();
        largest.setQuadPart(0xFFFFFFFFFFFFFFFFL);
        // A value with all 64 bits set reads back as -1, because a Java long holds the same bits
        // signed.
        assertEquals(-1, largest.getQuadPart());

        tagRemSTGMEDIUM medium = new tagRemSTGMEDIUM();
        medium.setData(null);
        assertNull(medium.getData());
    }
}
