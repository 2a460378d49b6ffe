// Stand-in for the maker's CrankedUtils arrow glyph.
package net.selvalor.crankedutils.utils;

public final class Arrow {

    public static String arrow() {
        return "\u00BB";
    }
}
