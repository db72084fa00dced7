/*
 * Builds the image viewer with an imgurl extra and checks that tapping text_finish finishes it.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;

import com.jalsalin.lenovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImgDetialsActivityTest {

    @Test
    public void showsTheImageAndClosesOnFinish() {
        // "imgurl" is the extra key the bill and patrol screens put on the intent when they start
        // this viewer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetialsActivity.class)
                .putExtra("imgurl", "http://photo-host.example:8088/soms/files/1.png?imageView2/1/w/200");
        ActivityController<ImgDetialsActivity> controller = Robolectric.buildActivity(ImgDetialsActivity.class, intent).setup();
        ImgDetialsActivity activity = controller.get();

        // text_finish must end the activity, so isFinishing is true straight after the click.
        activity.findViewById(R.id.text_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
