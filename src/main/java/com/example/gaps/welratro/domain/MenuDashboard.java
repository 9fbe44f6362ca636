/*
 * One dashboard menu tile: icon resource, label, colour and a MenuEnum that identifies the tile.
 */
package com.example.gaps.welratro.domain;

public class MenuDashboard {
    public int Icon;

    public String Name, Color;

    public MenuEnum Type;

    /**
     * Copies each argument straight into the matching field, with no checks.
     */
    public MenuDashboard(int iconDb, String name, String fontColor, MenuEnum type) {
        Icon=iconDb;
        Name=name;
        Color=fontColor;
        Type=type;
    }
}
