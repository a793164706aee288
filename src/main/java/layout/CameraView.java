package layout;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Camera preview that PictureSource adds to its camerapreview frame. It shows the camera's preview
 * once its surface exists. Stopping the preview and releasing the camera are left to PictureSource.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;
    private SurfaceHolder mHolder;
    private int cameraInPreview = 0;        //1 mientras la vista previa está activa
    private int cameraViewCreated = 0;      //1 cuando la superficie existe

    public CameraView(Context context, Camera camera, int width, int height) {
        super(context);
        mCamera = camera;
        // Sized as the frame is now. Before the frame's first layout this is 0x0, and
        // CameraUtils.SetLayoutParams sizes the view afterwards.
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // PictureSource starts the preview before the surface exists, so the display is
            // attached and the preview started again here.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            cameraViewCreated = 1;
            cameraInPreview = 1;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (cameraInPreview == 1) {
            mCamera.stopPreview();
            cameraInPreview = 0;
        }
    }

    public int getCameraInPreview() {
        return cameraInPreview;
    }

    public void setCameraInPreview(int value) {
        cameraInPreview = value;
    }

    public int getCameraViewCreated() {
        return cameraViewCreated;
    }

    /**
     * Detaches from the holder, so a later surfaceDestroyed does not touch a camera that
     * PictureSource has already released.
     */
    public void DestroyHolder() {
        mHolder.removeCallback(this);
    }
}
