/*
 * Stores the three values exactly as given, without checks, and only hands them back through
 * getters. Nothing changes them after construction.
 */
package com.galridex.mask.pixel.editor;

/**
 * One entry of the start screen's more-apps list: its label, icon drawable id and link.
 */
public class MoreAppItemObject {

    private String name;
    private int photo;
    private String link;

    public MoreAppItemObject(String name, int photo, String link) {
        this.name = name;
        this.photo = photo;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }

    public String getLink() {
        return link;
    }
}
