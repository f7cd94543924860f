package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ ad SDK's TTImage: one creative image of a native ad.
 */
public class TTImage {
    public int width;
    public int height;
    public String imageUrl;

    public TTImage(int width, int height, String imageUrl) {
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && imageUrl.length() > 0 && width > 0 && height > 0;
    }
}
