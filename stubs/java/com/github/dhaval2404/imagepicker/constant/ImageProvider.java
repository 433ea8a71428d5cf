// Stand-in for the image picker library's ImageProvider (com.github.dhaval2404.imagepicker), which
// no registry serves: where ImagePickerActivity takes the photo from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA
}
