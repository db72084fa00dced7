// Stand-in for the TakePhoto library: picks a photo through an Intent and hands back a TResult.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Gallery pick of up to limit images (this stand-in hands back the first). */
    void onPickMultiple(int limit);

    void onPickFromCapture(Uri outPutUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
