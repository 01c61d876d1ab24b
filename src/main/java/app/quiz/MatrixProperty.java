package app.quiz;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Animatable property over an ImageView's image matrix. get copies the view's matrix into one
 * reused Matrix, so each returned value is the same object and the next get overwrites it.
 */
public class MatrixProperty extends Property<ImageView, Matrix> {

    public final Matrix matrix;

    public MatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }

    @Override
    public Matrix get(ImageView view) {
        this.matrix.set(view.getImageMatrix());
        return this.matrix;
    }

    @Override
    public void set(ImageView view, Matrix matrix) {
        view.setImageMatrix(matrix);
    }
}
