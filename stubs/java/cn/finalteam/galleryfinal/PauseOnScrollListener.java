/*
 * Stand-in for GalleryFinal (the device's photo gallery and camera are not here): the hook that
 * pauses and resumes image loading while the gallery's grid scrolls.
 */
package cn.finalteam.galleryfinal;

public abstract class PauseOnScrollListener {
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    public abstract void resume();

    public abstract void pause();
}
