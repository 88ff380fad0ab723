/*
 * The id is set once by the constructor and only read afterwards, since there is no setter.
 */
package com.galridex.mask.pixel.editor;

/**
 * One cell of the frame picker: the drawable id of its thumbnail.
 */
public class ItemObject {

    private int photo;

    public ItemObject(int photo) {
        this.photo = photo;
    }

    public int getPhoto() {
        return photo;
    }
}
