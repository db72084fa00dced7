// Stand-in for the TakePhoto library: one picked image (its original and compressed paths are the same file).
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    private TImage(String path) {
        this.originalPath = path;
        this.compressPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
