// Stand-in for the ImagePicker library (com.esafirm.imagepicker), written for this project: a picked image file.
package com.esafirm.imagepicker.model;

/**
 * Holds only a path in this stub, unlike the library's Image, which also carries an id and a name.
 */
public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
