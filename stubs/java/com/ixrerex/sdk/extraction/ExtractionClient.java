// Stand-in for the ixrerex document-scanning SDK ExtractionClient (not served): no camera frames arrive here, so it only keeps whether extraction is on.
package com.ixrerex.sdk.extraction;

public class ExtractionClient {
    private boolean active;

    public void setDataExtractionActive(boolean active) {
        this.active = active;
    }

    public boolean takePictureManually() {
        return active;
    }

    public void takePicture() {
    }

    public void cancel() {
        active = false;
    }

    public void reinit() {
    }

    public static class ExtractionUpdate {
        private final int state;
        private final Object data;

        public ExtractionUpdate(int state, Object data) {
            this.state = state;
            this.data = data;
        }

        public int getState() {
            return state;
        }

        public Object getData() {
            return data;
        }
    }
}
