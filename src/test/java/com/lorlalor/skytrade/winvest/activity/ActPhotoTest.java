/*
 * Runs the three photo screens, ActPhotoKTP, ActPhotoSignature and ActPhotoKTPSelfie, against a
 * shadowed Camera whose takePicture returns a fixed two-colour landscape JPEG. captureAndAccept
 * taps capture and checks that ActPreview is started for result. It answers with RESULT_OK and
 * reads the saved file back from PhotoPaths.PHOTO_DIR. The tests judge the rotation by where the
 * red half ends up and the crop by the bitmap's size. The camera infos registered in @Before and
 * in the selfie test set the sensor orientation each screen sees.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import storage.PhotoPaths;

/**
 * The stand-alone camera screens: a capture is turned upright, saved under PhotoPaths, shown in ActPreview,
 * and its file name handed back once the preview is accepted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ActPhotoTest.LandscapeCamera.class)
public class ActPhotoTest {

    /** The device's camera: an 800x600 landscape JPEG, red on the left half and blue on the right. */
    @Implements(Camera.class)
    public static class LandscapeCamera extends ShadowCamera {
        /**
         * The Camera this shadow belongs to, passed to the JPEG callback the way the real camera
         * passes itself.
         */
        @RealObject
        private Camera camera;

        /**
         * Replaces the real capture. It calls the shutter callback and then the JPEG callback at
         * once, on the calling thread, and never calls the raw callback.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            // Clipping the canvas to x 0..400 makes drawColor fill only the left half with red, so
            // the right half stays blue.
            Canvas left = new Canvas(picture);
            left.clipRect(0, 0, 400, 600);
            left.drawColor(Color.RED);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            shutter.onShutter();
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /**
     * Registers camera 0 as back-facing with a 90-degree sensor orientation before each test. The
     * turn applied to a capture follows this value, as the selfie test shows with 270.
     */
    @Before
    public void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Captures, checks the preview request, accepts it and returns the saved picture. */
    private static Bitmap captureAndAccept(Activity screen) throws Exception {
        // Drains the main looper so work the screen queued during setup has run before capture is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_capture).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActPreview.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(29, preview.requestCode);
        String name = preview.intent.getStringExtra("image_name");

        // The result intent can be null here. The image_name the screen returns must equal the one
        // it sent to the preview, so the screen keeps the name it chose rather than reading one
        // back.
        shadowOf(screen).receiveResult(preview.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(name, shadowOf(screen).getResultIntent().getStringExtra("image_name"));
        // The saved file is decoded so the checks look at the real stored pixels, not at what the
        // screen displays.
        byte[] saved = Files.readAllBytes(new File(PhotoPaths.PHOTO_DIR, name).toPath());
        return BitmapFactory.decodeByteArray(saved, 0, saved.length);
    }

    /**
     * JPEG is lossy, so a pixel counts as red when its red channel is above 200 and its blue below
     * 60, not only when it equals Color.RED exactly.
     */
    private static boolean red(Bitmap picture, int x, int y) {
        int pixel = picture.getPixel(x, y);
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    @Test
    public void ktpPhotoIsTurnedUprightAndCutToTheCardFrame() throws Exception {
        Activity screen = Robolectric.buildActivity(ActPhotoKTP.class).setup().get();
        // The ratio of the frame's size to the container's is the share of the 600x800 upright
        // picture that is kept. Example: a frame half the container's width gives a card about 300
        // pixels wide, within the 1-pixel tolerance.
        View frame = screen.findViewById(R.id.iv_frame);
        View container = screen.findViewById(R.id.rl_container);
        Bitmap card = captureAndAccept(screen);
        // Upright the picture is 600x800; the card frame's share of the screen is cut from it.
        assertEquals(600f * frame.getWidth() / container.getWidth(), card.getWidth(), 1f);
        assertEquals(800f * frame.getHeight() / container.getHeight(), card.getHeight(), 1f);
    }

    @Test
    public void signatureIsTurnedAQuarterClockwise() throws Exception {
        // Example for back camera orientation 90: a clockwise quarter turn takes 800x600 to
        // 600x800 and moves the red left half to the top, so pixel (300,100) is red and (300,700)
        // is not.
        Bitmap signature = captureAndAccept(Robolectric.buildActivity(ActPhotoSignature.class).setup().get());
        assertEquals(600, signature.getWidth());
        assertEquals(800, signature.getHeight());
        assertTrue(red(signature, 300, 100) && !red(signature, 300, 700));
    }

    @Test
    public void selfieStartsOnTheFrontCameraAndTheRotateButtonSwitchesToTheBackOne() throws Exception {
        // With the front-camera feature on and camera 1 registered as front-facing at 270 degrees,
        // the selfie screen starts on camera 1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);

        Activity frontSelfie = Robolectric.buildActivity(ActPhotoKTPSelfie.class).setup().get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Bitmap fromFront = captureAndAccept(frontSelfie);
        // The 270-degree turn puts the red half at the bottom, the opposite of the back camera's
        // result.
        assertTrue(!red(fromFront, 300, 100) && red(fromFront, 300, 700));

        Activity backSelfie = Robolectric.buildActivity(ActPhotoKTPSelfie.class).setup().get();
        // A second selfie screen switches to camera 0 with btn_rotate, and its capture then comes
        // out like the signature, red on top.
        backSelfie.findViewById(R.id.btn_rotate).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Bitmap fromBack = captureAndAccept(backSelfie);
        assertTrue(red(fromBack, 300, 100) && !red(fromBack, 300, 700));
    }
}
