// Stand-in for Bukkit's dye colours, with their 1.8 wool and dye data values.
package org.bukkit;

public enum DyeColor {
    /**
     * Only two of Bukkit's sixteen colours.
     */
    GRAY(7, 8), RED(14, 1);

    private final byte woolData;
    private final byte dyeData;

    DyeColor(int woolData, int dyeData) {
        this.woolData = (byte) woolData;
        this.dyeData = (byte) dyeData;
    }

    public byte getWoolData() {
        return woolData;
    }

    public byte getDyeData() {
        return dyeData;
    }
}
