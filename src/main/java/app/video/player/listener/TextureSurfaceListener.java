/*
 * Keeps one SurfaceTexture for the player core across the TextureView being detached and
 * reattached. The first available texture is stored, handed to the core and the core prepared.
 * Later textures are not stored; the stored one is put back on the view so frames keep going to
 * the same surface. On destroy the stored texture is forgotten, the core saves its position and
 * the completion reset runs.
 */
package app.video.player.listener;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.TextureView;

public class TextureSurfaceListener implements TextureView.SurfaceTextureListener {

    public CompletionListener completionListener;


    public VideoPlayerHost player;

    public SurfaceTexture surface;

    public TextureView textureView;


    public TextureSurfaceListener(VideoPlayerHost player, TextureView textureView,
                                  CompletionListener completionListener) {
        this.player = player;
        this.textureView = textureView;
        this.completionListener = completionListener;
    }

    /**
     * Needs a stored surface and a core; a stored surface the core lacks is installed on it,
     * otherwise the view gets it back, and the core is prepared in both cases.
     */
    public void restoreSurface() {
        if (null != surface && null != player.getController()) {
            if (!surface.equals(player.getController().getSurfaceTexture())) {
                player.getController().setSurfaceTexture(surface);
            } else {
                // TextureView.setSurfaceTexture exists only from API 16.
                if (16 <= Build.VERSION.SDK_INT) {
                    if (!textureView.getSurfaceTexture().equals(
                            surface)) {
                        textureView.setSurfaceTexture(surface);
                    }
                }
            }
            player.getController().prepare();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (this.surface == null) {
            this.surface = surface;
            if (player.getController() != null) {
                if (!this.surface.equals(player.getController()
                        .getSurfaceTexture())) {
                    player.getController().setSurfaceTexture(this.surface);
                }
                player.getController().prepare();
            }
        } else {
            if (16 <= Build.VERSION.SDK_INT) {
                if (!textureView.getSurfaceTexture().equals(this.surface)) {
                    textureView.setSurfaceTexture(this.surface);
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surface = null;
        if (player.getController() != null) {
            player.getController().savePosition();
        }
        completionListener.handleCompletion(null, true);
        // Returning true lets the TextureView release the texture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
