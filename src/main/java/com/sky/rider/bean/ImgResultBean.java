package com.sky.rider.bean;

/**
 * Uploaded image: url is what the server stored, srcUrl the local file it came from (set locally).
 */
public class ImgResultBean {
    private String url;

    private String srcUrl;

    public String getUrl() {
        return url;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    /**
     * Set after the upload returns, so url and srcUrl describe the same picture.
     */
    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }
}
