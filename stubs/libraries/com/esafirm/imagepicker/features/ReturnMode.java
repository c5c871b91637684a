// Stand-in for the ImagePicker library (com.esafirm.imagepicker), written for this project.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    ALL
}
