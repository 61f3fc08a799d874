/*
 * One-method callback that receives a result of type T, and is also Serializable.
 */
package nu.zalbebex.rememberyourtime.util;

import java.io.Serializable;

public interface Callbacker<T> extends Serializable {

    void handleCallback(T param);
}
