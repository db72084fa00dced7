// Stand-in for the TakePhoto library: one picked image (its compressed path is the picked file itself).
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    private TImage(String path) {
        this.compressPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
