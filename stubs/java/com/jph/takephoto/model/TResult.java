// Stand-in for the TakePhoto library: the images a pick produced.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    /**
     * Always holds exactly one image, where the library's result can hold several.
     */
    private TResult(TImage image) {
        images.add(image);
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
