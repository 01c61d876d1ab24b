/*
 * Marker type for binder interfaces; it adds no methods to IInterface.
 */
package app.quiz;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
