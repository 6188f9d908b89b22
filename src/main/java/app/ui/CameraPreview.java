package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Esta classe espera um objeto de câmera
 * e lida com o ciclo de vida da pré-visualização da câmera.
 */
@SuppressWarnings("ALL")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "b";

    private SurfaceHolder holder;
    private Camera camera;
    private List<Camera.Size> supportedPreviewSizes;
    private Camera.Size previewSize;

    /**
     * Expects an already opened camera. Rotation is fixed at 90 degrees, and supported sizes are
     * read once here for later use by onMeasure.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        // Gira a pré-visualização em 90 graus.
        this.camera.setDisplayOrientation(90);

        // Registra este objeto como callback do SurfaceHolder e define o tipo da superfície.
        holder = getHolder();
        holder.addCallback(this);
        // Only older platform versions need this type; later ones set it themselves and ignore the
        // call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        supportedPreviewSizes = this.camera.getParameters().getSupportedPreviewSizes();
    }

    /**
     * Compares height/width ratios within 0.1. Example: for a 1280x720 view the target is 0.5625.
     * Both 1920x1080 and 1280x720 match, and 1280x720 wins with a height difference of 0.
     */
    private Camera.Size findOptimalSize(List<Camera.Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        // When w or h is 0 the ratio is 0 or NaN, so the first loop rejects or accepts every
        // size and only height decides.
        double targetRatio=(double)Math.min(w, h) / Math.max(w, h);

        // Tentar encontrar um tamanho cuja proporção se aproxime o mais possível
        // da proporção da tela.
        if (sizes == null) return null;

        // An empty list also returns null, because neither loop assigns a size.
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // Entre os tamanhos com proporção próxima, escolha o de altura mais próxima.
        for (Camera.Size size : sizes) {
            double ratio = (double) size.height / size.width;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // Strict less-than keeps the earliest of equally close sizes, in list order.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Caso não tenha sido possível encontrar uma opção ideal, ignore a proporção e escolha a altura mais próxima.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    /**
     * Does nothing until the holder has a surface. Errors are logged and swallowed, so callers
     * cannot tell whether the preview started.
     */
    public void startPreview(Camera camera) {
        if (this.holder.getSurface() == null) {
            // Preview surface não existe
            return;
        }

        // Pare a pré-visualização antes de fazer
        // quaisquer mudanças.
        try {
            // Stops the camera held before this call, so it must come before setCamera replaces
            // the reference.
            this.camera.stopPreview();
        } catch (Exception e) {
            // ignorar: nenhuma pré-visualização para parar
        }

        setCamera(camera);
        try {
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();

            List<String> mSupportedFocusModes;
            Camera.Parameters parameters = this.camera.getParameters();
            mSupportedFocusModes = parameters.getSupportedFocusModes();
            // With no focus mode list, the parameters are written back unchanged.
            if (mSupportedFocusModes!=null) {
                String model = android.os.Build.MODEL;
                Log.i("video", model);
                // Listed models get continuous picture if supported. Otherwise continuous video is
                // used if supported, auto for "GT" models, else fixed. A setParameters failure
                // lands in the catch after the preview has already started.
                if ((model.startsWith("GT-I950") || model.endsWith("SCH-I959") || model.endsWith("MEIZU MX3")) && mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    } else if (model.startsWith("GT")) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                    }
                }
            }
            this.camera.setParameters(parameters);

        } catch (Exception e) {
            Log.d("View", "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * previewSize must be non-null here. When supportedPreviewSizes is null, it keeps the value
     * from an earlier pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);

        if (supportedPreviewSizes != null) {
            previewSize = findOptimalSize(supportedPreviewSizes, width, height);
        }

        float ratio;
        // The ratio is always at least 1, long side over short side. For 1280x720 it is 1.778.
        if(previewSize.height >= previewSize.width) {
            ratio = (float) previewSize.height / (float) previewSize.width;
        } else {
            ratio = (float) previewSize.width / (float) previewSize.height;
        }

        int measuredWidth = width;
        int measuredHeight = (int) (measuredWidth * ratio);

        // Example: a 1080x2160 view with a 1280x720 preview gives height 1920, which is below
        // 2160. Scale is 2160/1920 = 1.125, giving 1215x2160. The compound assignment truncates to int.
        if(measuredHeight < height) {
            float scale = ((float)height) / measuredHeight;
            measuredWidth = (int) (measuredWidth * scale);
            measuredHeight *= scale;
        }

        // Replaces the first measurement, and the result may exceed what the parent offered.
        setMeasuredDimension(measuredWidth , measuredHeight);
    }

    /**
     * The previous camera is neither stopped nor released here. Orientation is reapplied because
     * it belongs to each camera.
     */
    public void setCamera(Camera c) {
        this.camera = c;
        this.camera.setDisplayOrientation(90);
    }

    /**
     * The camera is not started here, and surfaceDestroyed does not release it. Its owner must do
     * both.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Relies on onMeasure having set previewSize. Otherwise the NullPointerException is caught
     * below and the preview stays stopped.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.e(TAG, "surfaceChanged => w="+w + ", h="+h);

        if (this.holder.getSurface() == null) {
            // a superfície de pré-visualização não existe
            return;
        }

        // Pare a pré-visualização antes de fazer quaisquer mudanças.
        try {
            // The preview size cannot change while previewing, so this stop must precede
            // setParameters.
            camera.stopPreview();
        } catch (Exception e){
            Log.e(TAG, "surfaceChanged: ", e);
        }

        // set preview size and make any resize, rotate or
        // reformatting changes here
        // start preview with new settings
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);

            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();

            // Same focus rules as in startPreview; keep the two copies in step.
            Camera.Parameters parameters1 = this.camera.getParameters();
            List<String> mSupportedFocusModes = parameters1.getSupportedFocusModes();
            if (mSupportedFocusModes!=null) {
                String model = android.os.Build.MODEL;
                Log.i("video", model);
                if ((model.startsWith("GT-I950") || model.endsWith("SCH-I959") || model.endsWith("MEIZU MX3")) && mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters1.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        parameters1.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    } else if (model.startsWith("GT")) {
                        parameters1.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else {
                        parameters1.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                    }
                }
            }
            this.camera.setParameters(parameters1);

        } catch (Exception e){
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
