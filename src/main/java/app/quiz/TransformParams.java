/*
 * Plain holder for translate, scale and pivot values along x and y, with no behaviour of its own.
 */
package app.quiz;

public class TransformParams extends MarkerBase implements Cloneable {

    public float translateX;
    public float translateY;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;

}
