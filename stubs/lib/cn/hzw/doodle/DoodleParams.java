package cn.hzw.doodle;

/** Stand-in for Doodle's DoodleParams (cn.hzw.doodle), written from this app's calls. */
public class DoodleParams {

    public float mZoomerScale = 2.5f;
    public boolean mIsDrawableOutside = false;
    public boolean mOptimizeDrawing = true;
    public float mMinScale = 0.25f;
    public float mMaxScale = 5f;
}
