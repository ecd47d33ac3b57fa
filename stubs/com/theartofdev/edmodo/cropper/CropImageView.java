/*
 * Stand-in for the Android-Image-Cropper library's CropImageView types (the library is not served here):
 * the guidelines option and the crop result that unnamed.CropImageActivity hands back.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

import java.io.Serializable;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public static class CropResult implements Serializable {
        private final String uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri == null ? null : uri.toString();
            this.error = error;
        }

        public Uri getUri() {
            return uri == null ? null : Uri.parse(uri);
        }

        public Exception getError() {
            return error;
        }
    }
}
