// Stand-in for the ixrerex document-scanning SDK ImageData (not served): the files and focus of a captured image.
package com.ixrerex.commons.camera;

public class ImageData {
    private Float focusConfidence;
    private String imagePath;
    private String exactImagePath;

    public void setFocusConfidence(Float focusConfidence) {
        this.focusConfidence = focusConfidence;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getExactImagePath() {
        return exactImagePath;
    }

    public void setExactImagePath(String exactImagePath) {
        this.exactImagePath = exactImagePath;
    }

    public void clear() {
        focusConfidence = null;
        imagePath = null;
        exactImagePath = null;
    }
}
