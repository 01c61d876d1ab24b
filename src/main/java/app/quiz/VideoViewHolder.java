/*
 * Holds a YouTube player view for one list row. The listener added in the constructor stores the
 * player once it is ready and loads the id last stored by loadVideo. After that, loadVideo loads
 * directly, so a video requested before or after readiness is loaded from 0 seconds either way.
 */
package app.quiz;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    
    @NotNull
    public final YouTubePlayerView playerView;
    
    @Nullable
    public YouTubePlayer youTubePlayer;
    
    @Nullable
    public String videoId;
    
    public VideoViewHolder(@NotNull YouTubePlayerView playerView) {
        super(playerView);
        this.playerView = playerView;
        this.playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NotNull final YouTubePlayer youTubePlayer) {
                    VideoViewHolder.this.youTubePlayer = youTubePlayer;
                    // The id is read when the player becomes ready, so the latest loadVideo call
                    // wins. If none has happened yet, videoId is still null.
                    final String videoId = VideoViewHolder.this.videoId;
                    youTubePlayer.loadVideo(videoId, 0.0f);
                }
            });
    }
    
    public final void loadVideo(@NotNull String videoId) {
        this.videoId = videoId;
        final YouTubePlayer youTubePlayer = this.youTubePlayer;
        // Before the player is ready the id is only stored; onReady loads it later.
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(videoId, 0.0f);
        }
    }
}
